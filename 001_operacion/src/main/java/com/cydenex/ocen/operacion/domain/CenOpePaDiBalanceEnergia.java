/*
 * Builds an energy balance for a generation group on a reference date. It reads the group's
 * configured measurement codes, fetches their readings in one batch, converts each value to the
 * configured energy unit and stores it under its description, then adds unavailable energy
 * computed over the group's reference nodes. obtenerBalanceEnergia runs these steps in a fixed
 * order: request validation, daily period and unit lookup, the BAL_ENE codes, the hourly period
 * and the BAL_EN2 codes, the readings call, per-reading conversion and finally unavailable energy.
 * The two code lookups share one codes vector and one description table, so BAL_EN2 entries land
 * after the BAL_ENE ones. getBalanceEnergia wraps that flow, turns the filled holder into a result
 * DOM and maps checked failures to BusinessRuleException.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiConfigHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiBalEneResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiGeneralRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiBalEneResult;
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
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpePaDiBalanceEnergia {
	/**
	 * Module id passed to the node lookup in obtenerEnergiaIndisponible when selecting the group's
	 * reference nodes.
	 */
	private final long _ID_MODULO_INGE =4;

	/**
	 * Group names given to CenOpePaDiHelper.findCodParamMedidas; _BAL_ENE is looked up with the
	 * daily period code and _BAL_EN2 with the hourly one.
	 */
	private final String _BAL_ENE = "BAL_ENE";	
	private final String _BAL_EN2 = "BAL_EN2";
	private final String _ERROR_BBDD = "ErrorWhileOperatingDataBase";
	private final String _ERROR_FORMATO_XML = "InvalidXMLFormat";

	/**
	 * Exact number of codes BAL_ENE must resolve to; any other count makes obtenerCodParamMedidas
	 * throw MeasurementsNotConfig.
	 */
	private final int _I_NUM_MEDIDAS_BALANCE_ENERGIA = 21;
	/**
	 * Expected total once the BAL_EN2 codes are appended, so indices 21 and 22 hold the two
	 * BAL_EN2 codes; with any other total those requests are skipped without an error.
	 */
	private final int _I_NUM_MEDIDAS_BALANCE_ENERGIA2 = 23;
	/**
	 * 60000 milliseconds, that is one minute, subtracted from the next-day instant when building
	 * the end date of hourly requests.
	 */
	private final long _SEGUNDO = 60000;
	
    /**
     * Initial capacity for the lists, table and vectors created on each call.
     */
    private static final int _TAM_INICIAL = 10;

	/**
	 * Holder of the balance: day, month and year figures per quantity, plus one hourly value with
	 * its date for net active and programmed energy. The setters are private, so only the
	 * enclosing class fills it, through guardarDatos and calculaEnergiaIndisponible; anything
	 * never set stays 0 and the two dates stay null.
	 */
	public class CenOpePaDiDatosBalEnergia {
		private double dActBrutaDia = 0;
		private double dActBrutaMes = 0;
		private double dActBrutaAno = 0;
		
		private double dCsmoAuxDia = 0;
		private double dCsmoAuxMes = 0;
		private double dCsmoAuxAno = 0;

		private double dActNetaDia = 0;
		private double dActNetaMes = 0;
		private double dActNetaAno = 0;

		private double dReactivaDia = 0;
		private double dReactivaMes = 0;
		private double dReactivaAno = 0;
		
		private double dIndisponibleDia = 0;
		private double dIndisponibleMes = 0;
		private double dIndisponibleAno = 0;

		private double dPosibleDia = 0;
		private double dPosibleMes = 0;
		private double dPosibleAno = 0;

		private double dPosBrutaDia = 0;
		private double dPosBrutaMes = 0;
		private double dPosBrutaAno = 0;
		
		private double dProgDia = 0;
		private double dProgMes = 0;
		private double dProgAno = 0;
		
		/**
		 * Each hourly figure keeps a single reading; guardarDatos overwrites it on every matching
		 * reading.
		 */
		private double dActNetaHour = 0;
		private double dProgHour = 0;
		
		private Date dateActNetaHour;
		private Date dateProgHour;
		
		private void setActBrutaDia(double dValor){	dActBrutaDia = dValor;	}
		private void setActBrutaMes(double dValor){	dActBrutaMes = dValor;	}
		private void setActBrutaAno(double dValor){	dActBrutaAno = dValor;	}
		
		private void setCsmoAuxDia(double dValor){	dCsmoAuxDia = dValor;	}
		private void setCsmoAuxMes(double dValor){	dCsmoAuxMes = dValor;	}
		private void setCsmoAuxAno(double dValor){	dCsmoAuxAno = dValor;	}

		private void setActNetaDia(double dValor){	dActNetaDia = dValor;	}
		private void setActNetaMes(double dValor){	dActNetaMes = dValor;	}
		private void setActNetaAno(double dValor){	dActNetaAno = dValor;	}

		private void setReactivaDia(double dValor){	dReactivaDia = dValor;	}
		private void setReactivaMes(double dValor){	dReactivaMes = dValor;	}
		private void setReactivaAno(double dValor){	dReactivaAno = dValor;	}

		private void setIndisponibleDia(double dValor){	dIndisponibleDia = dValor;	}
		private void setIndisponibleMes(double dValor){	dIndisponibleMes = dValor;	}
		private void setIndisponibleAno(double dValor){	dIndisponibleAno = dValor;	}

		private void setPosibleDia(double dValor){	dPosibleDia = dValor;	}
		private void setPosibleMes(double dValor){	dPosibleMes = dValor;	}
		private void setPosibleAno(double dValor){	dPosibleAno = dValor;	}
		
		private void setPosBrutaDia(double dValor){	dPosBrutaDia = dValor;	}
		private void setPosBrutaMes(double dValor){	dPosBrutaMes = dValor;	}
		private void setPosBrutaAno(double dValor){	dPosBrutaAno = dValor;	}

		private void setProgDia(double dValor){	dProgDia = dValor;	}
		private void setProgMes(double dValor){	dProgMes = dValor;	}
		private void setProgAno(double dValor){	dProgAno = dValor;	}

		private void setActNetaHour(double dValor){	dActNetaHour = dValor;	}
		private void setProgHour(double dValor){	dProgHour = dValor;	}
		
		private void setDateActNetaHour(Date dFecha){	dateActNetaHour = dFecha;	}
		private void setDateProgHour(Date dFecha){	dateProgHour = dFecha;	}

		public double getActBrutaDia(){		return dActBrutaDia;	}
		public double getActBrutaMes(){		return dActBrutaMes;	}
		public double getActBrutaAno(){		return dActBrutaAno;	}

		public double getCsmoAuxDia(){		return dCsmoAuxDia;	}
		public double getCsmoAuxMes(){		return dCsmoAuxMes;	}
		public double getCsmoAuxAno(){		return dCsmoAuxAno;	}
		
		public double getActNetaDia(){		return dActNetaDia;	}
		public double getActNetaMes(){		return dActNetaMes;	}
		public double getActNetaAno(){		return dActNetaAno;	}

		public double getReactivaDia(){		return dReactivaDia;	}
		public double getReactivaMes(){		return dReactivaMes;	}
		public double getReactivaAno(){		return dReactivaAno;	}
		
		public double getIndisponibleDia(){		return dIndisponibleDia;	}
		public double getIndisponibleMes(){		return dIndisponibleMes;	}
		public double getIndisponibleAno(){		return dIndisponibleAno;	}

		public double getPosibleDia(){		return dPosibleDia;	}
		public double getPosibleMes(){		return dPosibleMes;	}
		public double getPosibleAno(){		return dPosibleAno;	}

		public double getPosBrutaDia(){		return dPosBrutaDia;	}
		public double getPosBrutaMes(){		return dPosBrutaMes;	}
		public double getPosBrutaAno(){		return dPosBrutaAno;	}

		public double getProgDia(){			return dProgDia;		}
		public double getProgMes(){			return dProgMes;		}
		public double getProgAno(){			return dProgAno;		}

		public double getActNetaHour(){		return dActNetaHour;	}
		public double getProgHour(){		return dProgHour;		}

		public Date getDateActNetaHour(){	return dateActNetaHour;	}
		public Date getDateProgHour(){		return dateProgHour;	}
	}
	
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this,false,true);		
	}
	
	/**
	 * Returns a fresh holder with every value 0 and both dates null; nothing is read from the
	 * database.
	 */
	public CenOpePaDiDatosBalEnergia getDatosBalEnergia() {
		CenOpePaDiDatosBalEnergia refDatosBalEnergia = null;
		
		refDatosBalEnergia = new CenOpePaDiDatosBalEnergia();
		
		return refDatosBalEnergia;
	}
	
	/**
	 * Requires rq to be a CenOpePaDiGeneralRequestDOMImpl, since it is cast without a check. The
	 * order of steps matters: the BAL_ENE lookup must fill vecListCodMed from index 0 and throws
	 * unless it finds 21 codes, and only then are the BAL_EN2 codes appended. The
	 * unavailable-energy step runs last and can still abort the whole call after readings were
	 * fetched.
	 */
	public CenOpePaDiDatosBalEnergia obtenerBalanceEnergia(Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance)
		throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
		
		CenOpePaDiDatosBalEnergia refDatos;

		String sCodPeriod;
		
		int intSize = 0;
		int intCount = 0;
		long lIntervalos;
		long lCodMed = 0;
		long lCodUnidadConfig = 0;
			
		List lstMeasuresRequest;
		List alMedidas;
		
		Hashtable htCodMed;
		List vecListCodMed;
		
		Calendar cal;
		CenBdiMeasureReadingsRequestData data;
		String sCodGrupo = "";
		String sDesMed = "";
		
		Timestamp tsFecHorRef = null;
		
		refDatos = new CenOpePaDiDatosBalEnergia();

		lstMeasuresRequest = new ArrayList(_TAM_INICIAL);
		alMedidas = new ArrayList(_TAM_INICIAL);
		htCodMed = new Hashtable(_TAM_INICIAL);
		vecListCodMed = new Vector(_TAM_INICIAL);
		
		cal = Calendar.getInstance();
		
		// Each BAL_ENE request asks for a single period starting at the reference date.
		lIntervalos = 1;
		sCodPeriod = "";
		
		CenOpeRqHeaderData header= new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);
		// The readings helper takes its own header type, so the connection, user, language,
		// profile and country are copied over from the operation header.
		CenRqHeaderData bdiHeader= new CenRqHeaderData();
		
		bdiHeader.setConn(header.getConn());
		bdiHeader.setUser(header.getUser());
		bdiHeader.setLanguage(header.getLanguage());
		bdiHeader.setProfile(header.getProfile());
		bdiHeader.setCountry(header.getCountry());
		
		data = null;
		CenOpePaDiGeneralRequestDOMImpl paDiGeneralRq = (CenOpePaDiGeneralRequestDOMImpl)rq;
		
    	//Validar los parámetros del XML entrante.
    	paDiGeneralRq.validateMandatoryFields();
		
    	// The group code and date come from the validated request. The date becomes the start
    	// timestamp of every reading request and the reference for the unavailable-energy windows.
    	sCodGrupo = paDiGeneralRq.getCodGrupo();
    	tsFecHorRef = new Timestamp(paDiGeneralRq.getFecha().getTime());
			
		// The daily period code and the configured unit are resolved before any measure is
		// requested; a missing one aborts with BusinessRuleException.
		sCodPeriod = this.obtenerPeriodicidad(header);
		lCodUnidadConfig = this.obtenerUnidadEnergia(header);
		// Fills htCodMed and vecListCodMed with the BAL_ENE codes and appends 21 daily requests to
		// lstMeasuresRequest, or throws.
		this.obtenerCodParamMedidas(header, sCodGrupo, sCodPeriod, tsFecHorRef, htCodMed, vecListCodMed, lIntervalos, lstMeasuresRequest);

        //Periodicidad por hora para calcular med horarias
    	CenbdtRefCodParam refCodParamAux2 = null;
        // sCodPeriod is reused from here on and now holds the hourly period code; a null code
        // aborts like the daily one.
        refCodParamAux2= CenbdtRefCodParam.read(header.getConn(), CenOpePaDiConfigHelper._lCodPerHour);
        sCodPeriod= refCodParamAux2.getCodigo();
        if(sCodPeriod == null) {
        	throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).
       			 getString("CodPeriodoNotFound"),-100L);
        }
       
        //***PREPARAMOS LA PREPARACION DE MEDIDAS A LEER BAL_EN2***
        CenOpePaDiHelper.findCodParamMedidas(header, _BAL_EN2, sCodGrupo,  sCodPeriod,  tsFecHorRef, (Vector)vecListCodMed, htCodMed);
        
    	// The size now counts the BAL_ENE codes plus the BAL_EN2 codes, because both lookups
    	// append to the same vector.
    	intSize = vecListCodMed.size();		
    	
    	// The hourly codes are requested only when exactly two were appended. For example, 21 + 2
    	// = 23 reads indices 21 and 22, while 21 + 3 = 24 requests none of them, leaving the
    	// hourly values at 0 with null dates.
    	if (intSize == _I_NUM_MEDIDAS_BALANCE_ENERGIA2) {
 	        //***PREPARAMOS LA PREPARACION DE MEDIDAS A LEER BAL_EN2***
    		for (intCount = _I_NUM_MEDIDAS_BALANCE_ENERGIA; intCount < intSize; intCount++) {
    			lCodMed = ((Long)vecListCodMed.get(intCount)).longValue();
    			
    			// The description decides the end date in preparaMedidasALeerBAL_EN2, which calls
    			// equals on it, so every code here must have an entry in htCodMed.
    			sDesMed = (String)htCodMed.get(new Long(lCodMed));
        					
    			// A new request object is needed per code because each instance is stored in the
    			// list.
    			data = new CenBdiMeasureReadingsRequestData();
    			this.preparaMedidasALeerBAL_EN2(data, lCodMed, sDesMed, tsFecHorRef, cal, (ArrayList)lstMeasuresRequest);
    		}	
    	}
		
		Log.getInstance().trace("CenOpePaDiBalanceEnergia - " + bdiHeader.getUser());
		// One batched call returns readings for both the daily and the hourly requests; each
		// reading carries its measure code, value and date.
		alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, (ArrayList)lstMeasuresRequest);
		
		this.tratarMedidasObtenidas(header, alMedidas, htCodMed, lCodUnidadConfig, refDatos);

        //Calcular Energías indisponibles. Se calculan a Nivel Nodal.
    	this.obtenerEnergiaIndisponible(conn, header, tsFecHorRef, sCodGrupo, refDatos, (CenOpeResourceBundle)errorBundle);
		
		return refDatos;
	}
	
	/**
	 * Public entry point that returns the result DOM. Every caught checked exception is logged and
	 * rethrown as BusinessRuleException with code -100 and a message from errorBundle, which must
	 * be a CenOpeResourceBundle. A BusinessRuleException is logged and rethrown unchanged, and
	 * GcgcCorruptedRegisterException is not caught, so it propagates as is.
	 */
	public ResultDOMImpl getBalanceEnergia(Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance)
		throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
		
		CenOpePaDiDatosBalEnergia refDatos;
		ResultDOMImpl rs;		
		Object[] errores;

		rs = new ResultDOMImpl();
		rs.setUser(rq.getUser());

		try {
			refDatos = new CenOpePaDiDatosBalEnergia();
			refDatos = this.obtenerBalanceEnergia(rq, conn, errorBundle, logInstance);
				
			// The result built here replaces the user-only one created above and sets the user
			// again itself.
			rs = this.obtenerXMLResultado(refDatos, rq.getUser());
		} 
		catch(InvalidResult e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// The XML-format message takes one argument, here the number 1.
			errores = new Object[] {new Integer(1)};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(_ERROR_FORMATO_XML, errores),-100L);		
		} 
		catch(InvalidRequest e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"),-100L);		
		} 		
		catch(SQLException e) {
			// SQL and query-system failures share the database error message, with the exception
			// text as its argument.
			errores = new Object[] {e.toString()};
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(_ERROR_BBDD, errores),-100L);		
		}
		catch(InvalidValueFormatException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"),-100L);		
		}
		catch(MissingMandatoryFieldException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"),-100L);		
		}
		catch(GcqsQuerySystemException e) {
			errores = new Object[] {e.toString()};
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(_ERROR_BBDD, errores),-100L);		
		}
		catch(BusinessRuleException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw e;		
		}

		return rs;
	}

	/**
	 * Copies every day, month and year figure into the result. Each hourly value is wrapped as the
	 * only entry of its list, with the date stored by guardarDatos; if no hourly reading was
	 * stored, that entry has value 0 and a null date.
	 */
	private ResultDOMImpl obtenerXMLResultado(CenOpePaDiDatosBalEnergia refDatos, User user)
		throws InvalidResult {

		CenOpePaDiBalEneResultDOMImpl rs = new CenOpePaDiBalEneResultDOMImpl();
		 rs.setUser(user);

		//Get data
		//ActBruta
		rs.setActBrutaDia(refDatos.getActBrutaDia());
		rs.setActBrutaMes(refDatos.getActBrutaMes());
		rs.setActBrutaAno(refDatos.getActBrutaAno());
		
		//Consumos Auxiliares
		rs.setCsmoAuxDia(refDatos.getCsmoAuxDia());
		rs.setCsmoAuxMes(refDatos.getCsmoAuxMes());
		rs.setCsmoAuxAno(refDatos.getCsmoAuxAno());
		
		//ActNet
		rs.setActNetaDia(refDatos.getActNetaDia());
		rs.setActNetaMes(refDatos.getActNetaMes());
		rs.setActNetaAno(refDatos.getActNetaAno());
		
		//Reactiva
		rs.setReactivaDia(refDatos.getReactivaDia());
		rs.setReactivaMes(refDatos.getReactivaMes());
		rs.setReactivaAno(refDatos.getReactivaAno());
		
		//Energía indisponible
		rs.setIndisponibleDia(refDatos.getIndisponibleDia());
		rs.setIndisponibleMes(refDatos.getIndisponibleMes());
		rs.setIndisponibleAno(refDatos.getIndisponibleAno());
		
		//Energía posible
		rs.setEnePosDia(refDatos.getPosibleDia());
		rs.setEnePosMes(refDatos.getPosibleMes());
		rs.setEnePosAno(refDatos.getPosibleAno());
		
		//Energía posible bruta
		rs.setEnePosBrutaDia(refDatos.getPosBrutaDia());
		rs.setEnePosBrutaMes(refDatos.getPosBrutaMes());
		rs.setEnePosBrutaAno(refDatos.getPosBrutaAno());
		
		//Energía programada
		rs.setEneProgDia(refDatos.getProgDia());
		rs.setEneProgMes(refDatos.getProgMes());
		rs.setEneProgAno(refDatos.getProgAno());
		
		//ActNet_Hour
		ICenOpePaDiBalEneResult.ActNetaHour actNetaHour = new ICenOpePaDiBalEneResult.ActNetaHour();
    	ICenOpePaDiBalEneResult.ActNetaHour.DataE data_e = new ICenOpePaDiBalEneResult.ActNetaHour.DataE();
    	
    	data_e.setValor(refDatos.getActNetaHour());
 	    data_e.setFecha(refDatos.getDateActNetaHour());
	    actNetaHour.addDataE(data_e);
	    rs.setActNetaHour(actNetaHour);
		
        //Prog_Hour
		ICenOpePaDiBalEneResult.EneProgHour eneProgHour = new ICenOpePaDiBalEneResult.EneProgHour(); 
		ICenOpePaDiBalEneResult.EneProgHour.DataP data_p = new ICenOpePaDiBalEneResult.EneProgHour.DataP();
		
    	data_p.setValor(refDatos.getProgHour());
		data_p.setFecha(refDatos.getDateProgHour());
	    eneProgHour.addDataP(data_p);
	    rs.setEneProgHour(eneProgHour);
		
		 return rs;
	}
	
	/**
	 * Maps a reading's description code to the holder field it fills, and ignores a code that
	 * matches no branch. sCodParam must not be null, because equals is called on it. Each call
	 * overwrites its field, so when several readings share a code only the last one processed
	 * survives; tsFec is used only for the two hourly codes.
	 */
	private static void guardarDatos(CenOpePaDiDatosBalEnergia refDatos, String sCodParam, double dValMed, Timestamp tsFec) throws InvalidResult {
		
		if (sCodParam.equals(CenOpePaDiConfigHelper._sEneActBrutaDay)) {
			refDatos.setActBrutaDia(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneActBrutaMonth)) {
			refDatos.setActBrutaMes(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneActBrutaYear)) {
			refDatos.setActBrutaAno(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sCsmoAuxDay)) {
			refDatos.setCsmoAuxDia(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sCsmoAuxMonth)) {
			refDatos.setCsmoAuxMes(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sCsmoAuxYear)) {
			refDatos.setCsmoAuxAno(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneActNetDay)) {
			refDatos.setActNetaDia(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneActNetMonth)) {
			refDatos.setActNetaMes(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneActNetYear)) {
			refDatos.setActNetaAno(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneReActNetDay)) {
			refDatos.setReactivaDia(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneReActNetMonth)) {
			refDatos.setReactivaMes(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneReActNetYear)) {
			refDatos.setReactivaAno(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEnePossibleDay)) {
			refDatos.setPosibleDia(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEnePossibleMonth)) {
			refDatos.setPosibleMes(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEnePossibleYear)) {
			refDatos.setPosibleAno(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEnePossibleBruteDay)) {
			refDatos.setPosBrutaDia(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEnePossibleBruteMonth)) {
			refDatos.setPosBrutaMes(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEnePossibleBruteYear)) {
			refDatos.setPosBrutaAno(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneProgramDay)) {
			refDatos.setProgDia(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneProgramMonth)) {
			refDatos.setProgMes(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneProgramYear)) {
			refDatos.setProgAno(dValMed);
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneActNetHour)) {
			refDatos.setActNetaHour(dValMed);
			refDatos.setDateActNetaHour(new Date(tsFec.getTime()));
		}else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneProgHour)) {
			refDatos.setProgHour(dValMed);
			refDatos.setDateProgHour(new Date(tsFec.getTime()));
		}
	} 
	
	/**
	 * Fills a daily request. initAll clears the object first, then the code, start date and number
	 * of periods are set (1 when called from obtenerBalanceEnergia); no end date is set.
	 */
	private void preparaMedidasALeerBAL_ENE(CenBdiMeasureReadingsRequestData data, long lCodMed, Timestamp tsFecHorRef, 
			long lIntervalos, List lstMeasuresRequest) {
		
		data.initAll();
		data.setMeasureCode(lCodMed);
		data.setIniDate(tsFecHorRef);
		data.setNumPeriod(lIntervalos);
		lstMeasuresRequest.add(data);
	}
	

	
	/**
	 * Fills a BAL_EN2 request starting at the reference date. Only the two hourly descriptions get
	 * an end date, and any other BAL_EN2 code is requested without one.
	 */
	private void preparaMedidasALeerBAL_EN2(CenBdiMeasureReadingsRequestData data, long lCodMed, String sDesMed, Timestamp tsFecHorRef, Calendar cal, 
			List lstMeasuresRequest) {
		
		data.initAll();
		data.setMeasureCode(lCodMed);
		data.setIniDate(tsFecHorRef);
		
		//Las medidas horarias se piden para el día completo, hasta un minuto antes del día siguiente.
		if (sDesMed.equals(CenOpePaDiConfigHelper._sEneActNetHour) || sDesMed.equals(CenOpePaDiConfigHelper._sEneProgHour)) {
			// The shared Calendar must be reset from the reference first. The end is computed from
			// the reference timestamp itself: a reference at 00:00 on day D ends at 23:59 on D,
			// while one at 10:00 ends at 09:59 on D+1.
			cal.setTime(new Date(tsFecHorRef.getTime()));
			cal.add(Calendar.DATE, 1); // pone la fecha de cada día al día siguiente
			data.setEndDate(new Timestamp(cal.getTime().getTime() - _SEGUNDO));
		} 	

		lstMeasuresRequest.add(data);
	}	
	
	/**
	 * Reads the measure's own unit from its record and converts dValMed from that unit to the
	 * configured one through CenOpeComunHelper.convertUnits, which costs one database read per
	 * reading.
	 */
	private double obtieneValorMedida(CenOpeRqHeaderData header, long lCodMed, long lCodUnidadConfig, double dValMed) 
		throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {	

		CenbdmMedidas medida = null;
		double dResultado = 0;
		
		long lCodUnidad = 0;

        
        medida= CenbdmMedidas.read(header.getConn(), lCodMed);
        
        lCodUnidad = medida.getCodUnidad();
        
        dResultado = CenOpeComunHelper.convertUnits(header, lCodUnidad, lCodUnidadConfig, dValMed);
		
		return dResultado;
	}
	
	/**
	 * Resolves the group's reference nodes and passes them to calculaEnergiaIndisponible.
	 * sCodGrupo must be numeric, otherwise Long.parseLong throws NumberFormatException, which is
	 * not caught here. SQL errors from the element read or the node lookup become
	 * BusinessRuleException with the database message.
	 */
	private void obtenerEnergiaIndisponible(Connection conn, CenOpeRqHeaderData header, Timestamp tsFecHorRef, String sCodGrupo,
			CenOpePaDiDatosBalEnergia refDatos, CenOpeResourceBundle errorBundle)
        throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException {
		
		List vListaNodosRef = new Vector(_TAM_INICIAL);
		
		CenbdeElementos dbElem=null;
		
		Object[] errores;
		
		try {
	        dbElem= CenbdeElementos.read(conn, Long.parseLong(sCodGrupo));

	         if(dbElem != null){ // puede no existir el grupo problemas en BDI  

	        	 //Leemos nodos asociados al grupo
	        	 CenOpeComunHelper.getNodosRef(conn, false, false, dbElem.getIdSecuencialEmpresa(), Long.parseLong(sCodGrupo), _ID_MODULO_INGE, (Vector)vListaNodosRef);
	         } 
		 }catch(SQLException e) {
				errores = new Object[] {e.toString()};
				Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				throw new BusinessRuleException(errorBundle.getString(_ERROR_BBDD, errores),-100L);		
		 }  
		 

		 
		 // A missing group element or an empty node list aborts the whole balance with
		 // NoDataFound.
		 if(dbElem == null || vListaNodosRef.size() == 0) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + errorBundle.getString("NoDataFound") + "]");
		 	throw new BusinessRuleException( errorBundle.getString("NoDataFound"),-100L);
		 } 
		 else {
		  calculaEnergiaIndisponible(conn, header, tsFecHorRef, vListaNodosRef, refDatos);
		 }
	}
	
	/**
	 * Computes unavailable energy for three windows that all end at midnight after the reference
	 * day, so the month and year figures are totals to date. For example, a reference at 14:30 on
	 * the 20th of a month gives the day window 20th 00:00 to 21st 00:00, the month window 1st
	 * 00:00 to 21st 00:00, and the year window 1 January 00:00 to the same end.
	 */
	private void calculaEnergiaIndisponible(Connection conn, CenOpeRqHeaderData header, Timestamp tsFecHorRef, List vListaNodosRef,
			CenOpePaDiDatosBalEnergia refDatos)
		throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException {
		
		String sFecHorAux = "";
		
		Timestamp tsFecHorDayIni = null, tsFecHorFin = null;
		Timestamp tsFecHorMonthIni = null, tsFecHorYearIni = null;
		
		SimpleDateFormat DayFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat MonthFormat = new SimpleDateFormat("yyyy-MM");
		SimpleDateFormat YearFormat = new SimpleDateFormat("yyyy");
		
		Calendar cal = Calendar.getInstance();	
		
		double dEneIndispDia = 0;
		double dEneIndispMes = 0;
		double dEneIndispAno = 0;
		
		boolean booIsREE = false;
		
		// Formatting the reference and parsing it back truncates it to midnight in the default
		// time zone.
		sFecHorAux = DayFormat.format(tsFecHorRef);
		tsFecHorDayIni = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");
		
		// Se necesita el intervalo (día-a-...) pero la BDI necesita (día-.. a día+1-00:00) por eso se suma un día a la fecha fin.
		tsFecHorFin=Timestamp.valueOf(sFecHorAux + " 00:00:00.0");
		cal.setTime(new Date(tsFecHorFin.getTime()));
		cal.add(Calendar.DATE, 1); // pone la fecha de día al día siguiente
		tsFecHorFin = new Timestamp(cal.getTime().getTime());
		
		//Para obtener durante todo el mes y todo el año
		sFecHorAux = MonthFormat.format(tsFecHorRef);
		tsFecHorMonthIni = Timestamp.valueOf(sFecHorAux + "-01 00:00:00.0");

		sFecHorAux = YearFormat.format(tsFecHorRef);
		tsFecHorYearIni = Timestamp.valueOf(sFecHorAux + "-01-01 00:00:00.0");

		// The flag is read once and used for all three calcEneIndisp calls.
		booIsREE = CenOpeComunHelper.isREEModifsActivated(conn);
		
		dEneIndispDia = CenOpePaDiHelper.calcEneIndisp(header, (Vector)vListaNodosRef, tsFecHorDayIni, tsFecHorFin, booIsREE);		
		dEneIndispMes = CenOpePaDiHelper.calcEneIndisp(header, (Vector)vListaNodosRef, tsFecHorMonthIni, tsFecHorFin, booIsREE);
		dEneIndispAno = CenOpePaDiHelper.calcEneIndisp(header, (Vector)vListaNodosRef, tsFecHorYearIni, tsFecHorFin, booIsREE);
		
		refDatos.setIndisponibleDia(dEneIndispDia);
		refDatos.setIndisponibleMes(dEneIndispMes);
		refDatos.setIndisponibleAno(dEneIndispAno);
		
	}
	
	
	/**
	 * Reads the parameter _lCodPerDaily and returns its code; a null code throws
	 * CodPeriodoNotFound.
	 */
	private String obtenerPeriodicidad(CenOpeRqHeaderData header) 
		throws SQLException, BusinessRuleException {

		String sCodPeriodo = "";
		
		// This instance is discarded and replaced by the result of read.
		CenbdtRefCodParam refCodParam = new CenbdtRefCodParam();
		
        //Leemos el Código del parámetro Periodo
        refCodParam= CenbdtRefCodParam.read(header.getConn(), CenOpePaDiConfigHelper._lCodPerDaily);
		sCodPeriodo = refCodParam.getCodigo();
        
        if (sCodPeriodo == null) {
        	throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).
       			 getString("CodPeriodoNotFound"),-100L);
        }
        
        return sCodPeriodo;
	}
	
	/**
	 * Reads the configured energy unit code as text and parses it to a long. A zero value throws
	 * ParametersNotConfig, while a null or non-numeric code makes Long.parseLong throw
	 * NumberFormatException.
	 */
	private long obtenerUnidadEnergia(CenOpeRqHeaderData header)
		throws SQLException, BusinessRuleException {
		
		long lUnidadEnergia = 0;
		
		CenbdtRefCodParam refCodParamAux = new CenbdtRefCodParam();
		
        // Obtener la Unidad de energía configurada
        refCodParamAux= CenbdtRefCodParam.read(header.getConn(), CenOpePaDiConfigHelper._lMwh);
        String sCodUnidadConfig= refCodParamAux.getCodigo();
        
        //Comprobar que hemos obtenido los parámetros necesarios para realizar la consulta
        lUnidadEnergia = Long.parseLong(sCodUnidadConfig);
        
        if (lUnidadEnergia == 0) {
        	throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).
	        		 	getString("ParametersNotConfig"),-100L);
        }
        
        return lUnidadEnergia;
	}
	
	/**
	 * For each reading it looks up the description by measure code, converts the value to the
	 * configured unit and stores it. The order of alMedidas decides which reading survives when a
	 * code repeats.
	 */
	private void tratarMedidasObtenidas(CenOpeRqHeaderData header, List alMedidas, Hashtable htCodMed, long lCodUnidadConfig, CenOpePaDiDatosBalEnergia refDatos) 
	throws SQLException, InvalidResult, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException {
	
	int intSize = 0;
	long lCodMed = 0;
	double dValMed = 0;
	double dValMed2 = 0; // Medida que ha sido convertida a la unidad configurada
	
	String sDesMed = "";

	intSize = alMedidas.size();
	
	//Recorremos los vectores de medidas obtenidos para guardar los datos de la respuesta.
	for (int i=0; i<intSize; i++) {
		CenBdiMeasureReadingsValuesData values = (CenBdiMeasureReadingsValuesData)alMedidas.get(i);
	
		lCodMed = values.getMeasureCode();
		// A code with no entry in htCodMed yields null, which guardarDatos cannot accept.
		sDesMed = (String)htCodMed.get(new Long(lCodMed));

		dValMed = values.getValue();
		
		dValMed2 = this.obtieneValorMedida(header, lCodMed, lCodUnidadConfig, dValMed);
		
		// The measure date only matters for the two hourly codes.
		guardarDatos(refDatos, sDesMed, dValMed2, new Timestamp(values.getMeasureDate().getTime()));
	}

}
	/**
	 * Resolves the BAL_ENE codes into vecListCodMed and appends one daily request per code to
	 * lstMeasuresRequest. Their descriptions are put into htCodMed.
	 */
	private void obtenerCodParamMedidas(CenOpeRqHeaderData header, String sCodGrupo, String sCodPeriod, Timestamp tsFecHorRef,
			Hashtable htCodMed, List vecListCodMed, long lIntervalos, List lstMeasuresRequest)
        throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException { 
		
		int intSize = 0;
		long lCodMed = 0;
		CenBdiMeasureReadingsRequestData data;
		
		data = null;
		
     	// Appends to the vector and table passed in; because obtenerBalanceEnergia passes them
     	// empty, the BAL_ENE codes take indices 0 to 20.
     	CenOpePaDiHelper.findCodParamMedidas(header, _BAL_ENE, sCodGrupo,  sCodPeriod,  tsFecHorRef, (Vector)vecListCodMed, htCodMed);
    	intSize = vecListCodMed.size();
     	
        // Any count other than 21, including 0, aborts with MeasurementsNotConfig before any
        // request is added.
        if (intSize == _I_NUM_MEDIDAS_BALANCE_ENERGIA) {
        	
        	//***PREPARAMOS LA PREPARACIÓN DE MEDIDAS A LEER BAL_ENE***
        	for (int i=0; i<intSize; i++) {	
        		lCodMed = ((Long)vecListCodMed.get(i)).longValue();
        						
				data = new CenBdiMeasureReadingsRequestData();
				// Every request uses lIntervalos, which obtenerBalanceEnergia sets to 1.
				this.preparaMedidasALeerBAL_ENE(data, lCodMed, tsFecHorRef, lIntervalos, (ArrayList)lstMeasuresRequest);
        	}

        	
        } else {
        	throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).
        			getString("MeasurementsNotConfig"),-100L);
        }
	}
}

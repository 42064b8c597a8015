/*
 * Answers read and update requests for one generation group, identified by a group code and a
 * reference date, over a single pooled JDBC connection. execute opens the connection with
 * auto-commit off, sends the request to a handler chosen by its method name, commits, and in
 * finally rolls back and returns the connection to the pool. The read handlers follow one pattern.
 * They copy the request header into a CenRqHeaderData, resolve period and unit codes from
 * configuration tables, and fetch measure codes through CenOpePaDiHelper. They check the number of
 * codes against a fixed count, fetch the readings in one call and write them into a typed result
 * DOM. The update handlers loop over the request records and report the outcome through
 * setReturnCode. Failures become BusinessRuleException with code -100 and a message from the
 * resource bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiInterfazCmbOpeCEPCData;
import com.cydenex.ocen.bdi.funexp.helper.CenBdiSearchElementsHelper;
import com.cydenex.ocen.bdi.persistence.CenBdiSearchElementsData;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiComentariosData;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiConfigHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiValorCptoAcuData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeComunParametros;
import com.cydenex.ocen.operacion.persistence.CenopePadiConfigMedidas;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiBalEneResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCmbCostsResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCmbCsmoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiConfigResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCurvCargResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiEvolParamParametrosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiEvolParamParametrosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiEvolParamRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiEvolParamResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiGeneralRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiHorFuncResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiModComentarioRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiModValorAcuRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiBalEneResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCmbCostsResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCmbCsmoResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCurvCargResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEvolParamParametrosResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEvolParamRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEvolParamResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiHorFuncResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiModComentarioRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiModValorAcuRequest;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Implements the platform Service contract. Apart from the shared Log, the instance holds only
 * constants, so each call works on its own connection, header objects and local collections.
 */
public class CenOpePaDi implements Service {

	/**
	 * Base name of the resource bundle loaded per request. Every error branch casts the loaded
	 * bundle to CenOpeResourceBundle so that it can format messages with arguments, so this name
	 * must resolve to that class.
	 */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle"; 
	
	/**
	 * One logger shared by all methods. execute passes it down to the handlers along with the
	 * request, connection and bundle.
	 */
	private Log logInstance = Log.getInstance();
    
    /**
     * Module identifier passed to CenOpeComunHelper.getNodosRef. It selects the reference nodes
     * used for the unavailable-energy figures in getBalEne and getEvolParam.
     */
    private final long _ID_MODULO_INGE = 4; 

    /**
     * Compared with each VALOR_CARACTERISTICA row that the plant-type query returns for the group.
     * A single matching row switches getEvolParam and getParametros to their alternate branch.
     */
    private final String _sCENTRAL_CICLO_COMBINADO = "CCC";

	private static final int _TAM_INICIAL = 0;

	/**
	 * Entry point called by the platform. It loads the locale bundle, takes a connection for the
	 * profile read from that bundle, and runs the handler that matches the method name. It then
	 * commits, stamps the user and method on the result, and in every case rolls back and frees
	 * the connection.
	 */
	public Result execute(Request rq) throws BusinessRuleException {
	    Result rs = null;
		Language language = null;
		Country country = null;
		Method method = null;
		String methodName = null;
		ResourceBundle errBundle = null;
		Pool dbPool = null;
		Connection conn = null;
		String DB = null;
		
		try{
			// Created before the dispatch, so a method name that matches no branch still returns
			// an empty ResultDOMImpl that carries the user and the method.
			rs = new ResultDOMImpl();
			rs.setUser(rq.getUser());
			
			language = rq.getLanguage();
			country = rq.getCountry();
			method = rq.getMethod();
			methodName = method.getMethodName();
			
			// Loaded first because every catch block below formats its message from this bundle.
			// The locale is built from the request's language and country codes, so each caller
			// gets messages in its own language.
			errBundle = ResourceBundle.getBundle(
					_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
			
            // The profile name read from the bundle is also the pool key. finally frees the
            // connection under the same name and class name, and only when DB is set.
            DB = CenFilePropertiesHelper.getProfileNameOPE(errBundle);
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(DB, this.getClass().getName());
			// With auto-commit off, every write a handler makes becomes visible only at the commit
			// below. This covers every record of modifyValorAcu or modifyComentario. An exception
			// skips the commit, and the rollback in finally then discards those writes.
			conn.setAutoCommit(false);
			
			// Method names are matched exactly and case-sensitively. The branches are independent
			// if statements, but the names differ, so at most one of them assigns rs.
			if (methodName.compareTo("CenOpePaDiModifyAcuValor") == 0) {
	            
				rs = modifyValorAcu(rq, conn, errBundle, logInstance);
			}
	
			// Energy balance is delegated to CenOpePaDiBalanceEnergia, not to getBalEne in this
			// class. A new instance is created for each request.
			if (methodName.compareTo("CenOpePaDiGetBalEne") == 0) {
				CenOpePaDiBalanceEnergia refBalance = new CenOpePaDiBalanceEnergia();                
				rs = refBalance.getBalanceEnergia(rq, conn, errBundle, logInstance);
			}

			if (methodName.compareTo("CenOpePaDiModComentario") == 0) {                
				rs = modifyComentario(rq, conn, errBundle, logInstance);
			}

	        // Operating hours are delegated to CenOpePaDiHorasFunc.getHorasFuncionamiento with the
	        // same four arguments every handler receives.
	        if (methodName.compareTo("CenOpePaDiGetHorasFunc") == 0) {
	            CenOpePaDiHorasFunc refBalance = new CenOpePaDiHorasFunc();                
	            rs = refBalance.getHorasFuncionamiento(rq, conn, errBundle, logInstance);
	        }

	        // The load curve is delegated to CenOpePaDiCurvaCarga.getCurvaCarga, not to
	        // getCurvCarg below.
	        if (methodName.compareTo("CenOpePaDiGetCurvCarg") == 0) {
	            CenOpePaDiCurvaCarga refCurva = new CenOpePaDiCurvaCarga();                
	            rs = refCurva.getCurvaCarga(rq, conn, errBundle, logInstance);
	        }

			// CenOpePaDiCmbCsmo and CenOpePaDiCmbCosts share CenOpePaDiCostesPrecios. The leading
			// boolean picks the consumption variant (true) or the cost variant (false).
			if (methodName.compareTo("CenOpePaDiGetCmbCsmo") == 0) {
		        CenOpePaDiCostesPrecios refBalance = new CenOpePaDiCostesPrecios();                
		        rs = refBalance.getCostesPrecios(true, rq, conn, errBundle, logInstance);
			}
		
			if (methodName.compareTo("CenOpePaDiGetCmbCosts") == 0) {
                CenOpePaDiCostesPrecios refBalance = new CenOpePaDiCostesPrecios();                
                rs = refBalance.getCostesPrecios(false, rq, conn, errBundle, logInstance);
			}
					
			if (methodName.compareTo("CenOpePaDiGetEvolParam") == 0) {
				rs = getEvolParam(rq, conn, errBundle, logInstance);
			}
			
			if (methodName.compareTo("CenOpePaDiGetParams") == 0) {
				rs = getParametros(rq, conn, errBundle, logInstance);
			}
			// The user and method are set after the handler returns because each handler builds
			// its own result object. The method is never set on those objects inside the handlers.
			conn.commit();
			rs.setUser(rq.getUser());
			rs.setMethod(method);
		}
		catch (InvalidResult e) {
			logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() +"]");
			Object errores []= {new Integer(1)};
			throw new BusinessRuleException(((CenOpeResourceBundle)errBundle).getString("InvalidXMLFormat", errores), -100);
		}
		catch (InvalidRequest e) {
			logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() +"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errBundle).getString("InvalidRequestXMLFormat"), -100);
		}
		catch (SQLException e) {
			Object errores []= {e.toString()};
			logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() +"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		catch (InvalidValueFormatException e) {
			logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() +"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errBundle).getString("InvalidRequestXMLFormat"), -100);
		}
		catch (MissingMandatoryFieldException e) {
			logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() +"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errBundle).getString("MissingMandatoryFieldInRequestXML"), -100);		
		} 
		catch (GcqsQuerySystemException e) {
			Object errores []= {e.toString()};
            logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() +"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errBundle).getString("ErrorWhileOperatingDatabase", errores), -100);		
		} 
		catch (BusinessRuleException e) {
            logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() +"]");
			throw e;
		} 
        catch (Exception e) {
            logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() +"]");
	        Object errores []= {e.toString()};
	        throw new BusinessRuleException(((CenOpeResourceBundle)errBundle).getString("GenericError", errores), -100);
	    }
		finally {
			if (conn != null && DB != null) {
				try {
					conn.rollback();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				dbPool.freeConnection(DB, this.getClass().getName(), conn);
			}
			conn = null;
		}
		return rs;
	}

	/**
	 * Builds the result that the update handlers return: ret is 1 when every record succeeded and
	 * -1 otherwise, wrapped in a CenOpePaDiConfigResultDOMImpl.
	 */
	private CenOpePaDiConfigResultDOMImpl setReturnCode(boolean booRet)
				throws InvalidResult, InvalidRequest {
		long lRetCode = -1;
		CenOpePaDiConfigResultDOMImpl rs = new CenOpePaDiConfigResultDOMImpl();
		if (booRet == true) {
			lRetCode = 1;
		}
		rs.setRet(lRetCode);
		return rs;
	}

	/**
	 * Applies each record of the request's ValorAcu list through
	 * CenOpePaDiHelper.modifyValorCptoAcu. A record that affects fewer than one row clears booRet,
	 * but the loop still processes the records after it. execute commits whatever was written
	 * unless an exception is thrown.
	 */
	private ResultDOMImpl modifyValorAcu(Request rq, Connection conn, ResourceBundle errBundle, Log logInstance)
			throws InvalidResult, InvalidRequest, InvalidValueFormatException,
			MissingMandatoryFieldException, SQLException, BusinessRuleException,
			GcqsQuerySystemException, GcgcCorruptedRegisterException {

        boolean booRet = true;
        int intSize = 0;
        int intCount = 0;		
		
		ResultDOMImpl rs = new ResultDOMImpl();
		rs.setUser(rq.getUser());
	
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errBundle, logInstance);
		
		// The request must be a CenOpePaDiModValorAcuRequestDOMImpl. validateMandatoryFields
		// throws MissingMandatoryFieldException before any record is touched.
		CenOpePaDiModValorAcuRequestDOMImpl paDiModValorAcuRq = (CenOpePaDiModValorAcuRequestDOMImpl) rq;
		paDiModValorAcuRq.validateMandatoryFields();
		
		ICenOpePaDiModValorAcuRequest.ValorAcuList.ValorAcuReg valorAcuReg = null;
		CenOpePaDiValorCptoAcuData valorAcu = null;
		
		ICenOpePaDiModValorAcuRequest.ValorAcuList valorAcuList = paDiModValorAcuRq.getValorAcuList();
		// An empty list skips the loop, leaves booRet true and returns ret 1.
		intSize = valorAcuList.getValorAcuRegCount();
		
		for(intCount = 0; intCount < intSize; intCount++) {
			valorAcuReg = new ICenOpePaDiModValorAcuRequest.ValorAcuList.ValorAcuReg();
			valorAcuReg = valorAcuList.getValorAcuReg(intCount);
			// Each request record is wrapped in a CenOpePaDiValorCptoAcuData. The helper reads
			// that object together with the header, which carries the connection and the user.
			valorAcu = new CenOpePaDiValorCptoAcuData(valorAcuReg);
			if (CenOpePaDiHelper.modifyValorCptoAcu(header, valorAcu) < 1)
				booRet = false;
		}
		rs = setReturnCode(booRet);
		return rs;
	}

	/**
	 * Builds the energy balance for a group and reference time. It requires exactly 21 daily
	 * measures from "BAL_ENE", and reads them along with the "BAL_EN2" hourly measures when that
	 * lookup brings the total to 23. It converts every reading to the configured unit and routes
	 * it by description. It then adds the unavailable energy for the day, the month to date and
	 * the year to date.
	 */
	public ResultDOMImpl getBalEne(Request rq, Connection conn, ResourceBundle errBundle, Log logInstance)
				throws InvalidResult, InvalidRequest, InvalidValueFormatException,
						MissingMandatoryFieldException, SQLException,
						BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

	    int intSize = 0;
		int intCount = 0;
		
		// Each daily measure is requested for a single period that starts at the reference time.
		long lIntervalos = 1;
		long lCodMed = 0;
		long lCodUnidad = 0;
		long lCodUnidadConfig = 0;
		
		double dEneIndispDia = 0.0;
		double dEneIndispMes = 0.0;
		double dEneIndispAno = 0.0;

		double dValMed = 0.0;
		double dValMed2 = 0.0;

        String sCodGrupo = "";
		String sFecHorAux = "";
		
        String sDesMed = "";
		String sCodPeriod = "";

		Timestamp tsFecHorRef = null;
        Timestamp tsFecHorFin = null;
        Timestamp tsFecHorDayIni = null;
        Timestamp tsFecHorMonthIni = null;
        Timestamp tsFecHorYearIni = null;
        
        Calendar cal = Calendar.getInstance();

        ArrayList lstMeasuresRequest = new ArrayList();
		Hashtable htCodMed = new Hashtable();
		Vector vecListCodMed = new Vector();
        SimpleDateFormat DayFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat MonthFormat = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat YearFormat = new SimpleDateFormat("yyyy");

        CenbdmMedidas medida = new CenbdmMedidas();
        Vector vListaNodosRef = new Vector();
		
		// The two hourly holders are filled by writeBalEneXMLField during the reading loop and
		// attached to rs once the loop ends.
		CenOpePaDiBalEneResultDOMImpl rs = new CenOpePaDiBalEneResultDOMImpl();

		ICenOpePaDiBalEneResult.ActNetaHour actNetaHour = new ICenOpePaDiBalEneResult.ActNetaHour();
		ICenOpePaDiBalEneResult.EneProgHour eneProgHour = new ICenOpePaDiBalEneResult.EneProgHour();

		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errBundle, logInstance);

        // The measurement-reading helpers take a CenRqHeaderData, so the connection, user,
        // language, profile and country are copied over from the operation header. Both headers
        // then share the same connection.
        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        bdiHeader.setConn(header.getConn());
        bdiHeader.setUser(header.getUser());
        bdiHeader.setLanguage(header.getLanguage());
        bdiHeader.setProfile(header.getProfile());
        bdiHeader.setCountry(header.getCountry());
        
        CenBdiMeasureReadingsRequestData data = null;
        CenBdiMeasureReadingsValuesData values = null;
		
		rs.setUser(rq.getUser());
		
		CenOpePaDiGeneralRequestDOMImpl paDiGeneralRq = (CenOpePaDiGeneralRequestDOMImpl) rq;
		paDiGeneralRq.validateMandatoryFields();
		
        sCodGrupo = paDiGeneralRq.getCodGrupo();
        // Unlike the other read methods, this one keeps the time of day of the requested date. The
        // readings start at that exact time, and only the day, month and year bounds further down
        // are cut to midnight.
        tsFecHorRef = new Timestamp(paDiGeneralRq.getFecha().getTime());
        
		CenbdtRefCodParam refCodParam = new CenbdtRefCodParam();
		// Resolves the daily period code from the reference-code table. A null code stops the
		// request with CodPeriodoNotFound before any measure lookup runs.
		refCodParam = CenbdtRefCodParam.read(header.getConn(), CenOpePaDiConfigHelper._lCodPerDaily);
		sCodPeriod = refCodParam.getCodigo();
		if (sCodPeriod == null) {
			throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("CodPeriodoNotFound"), -100);                
		}
		
	    CenbdtRefCodParam refCodParamAux = new CenbdtRefCodParam();
	    refCodParamAux = CenbdtRefCodParam.read(header.getConn(), CenOpePaDiConfigHelper._lMwh);
        String sCodUnidadConfig = refCodParamAux.getCodigo();
        // The configured target unit is parsed from the reference code. A value of 0 is treated as
        // not configured, and a non-numeric code fails in parseLong and reaches the generic error
        // branch.
        lCodUnidadConfig = Long.parseLong(sCodUnidadConfig);
        if (lCodUnidadConfig == 0) {
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ParametersNotConfig"), -100);
        }

		// Appends the matching measure codes (as Long) to vecListCodMed and maps each code to its
		// description in htCodMed. That description later decides which output field a reading
		// fills.
		CenOpePaDiHelper.findCodParamMedidas(header, "BAL_ENE", sCodGrupo, sCodPeriod, tsFecHorRef, vecListCodMed, htCodMed);
		
		intSize = vecListCodMed.size();
		// The daily set must contain exactly 21 measures. Any other count, including none, ends in
		// MeasurementsNotConfig at the bottom of the method.
		if (intSize == 21) {
			for(intCount = 0; intCount < intSize; intCount++) {
				lCodMed = ((Long) vecListCodMed.elementAt(intCount)).longValue();
				data = new CenBdiMeasureReadingsRequestData();
				data.initAll();
				data.setMeasureCode(lCodMed);
				data.setIniDate(tsFecHorRef);
				data.setNumPeriod(lIntervalos);
				lstMeasuresRequest.add(data);
			}

	        refCodParam = CenbdtRefCodParam.read(header.getConn(), CenOpePaDiConfigHelper._lCodPerHour);
	        sCodPeriod = refCodParam.getCodigo();
	        if (sCodPeriod == null) {
	            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("CodPeriodoNotFound"), -100);                
	        }
            // Reuses the same vector and table, so the hourly codes are appended after the 21
            // daily ones. That is why the check below expects 23 and the loop starts at index 21.
            CenOpePaDiHelper.findCodParamMedidas(header, "BAL_EN2", sCodGrupo, sCodPeriod, tsFecHorRef, vecListCodMed, htCodMed);
            
            intSize = vecListCodMed.size();
            // If the hourly lookup does not bring the total to exactly 23, the hourly measures are
            // simply not requested. The daily readings are still fetched and no exception is
            // raised.
            if (intSize == 23) {

                for(intCount = 21; intCount < intSize; intCount++) {

                    lCodMed = ((Long) vecListCodMed.elementAt(intCount)).longValue();
                    sDesMed = (String) htCodMed.get(new Long(lCodMed));
                    data = new CenBdiMeasureReadingsRequestData();
                    data.initAll();
                    data.setMeasureCode(lCodMed);
                    data.setIniDate(tsFecHorRef);
                    // Only the two hourly series named by these constants get an end date: start
                    // plus one day minus 60000 ms. A 10:00 start therefore ends at 09:59 on the
                    // next day, which covers 24 hourly values. The other hourly measures get no
                    // end date.
                    if (sDesMed.equals(CenOpePaDiConfigHelper._sEneActNetHour) || sDesMed.equals(CenOpePaDiConfigHelper._sEneProgHour)) {
                        cal.setTime(new Date(tsFecHorRef.getTime()));
                        cal.add(Calendar.DATE, 1);
                        data.setEndDate(new Timestamp((cal.getTime()).getTime() - 60000));
                    }
                    lstMeasuresRequest.add(data);
                }
            }
            
            Log.getInstance().trace("CenOpePadi - " + bdiHeader.getUser());
            // Fetches all requested readings in one call. The list can hold several values for one
            // measure code, one for each hourly instant.
            ArrayList alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, lstMeasuresRequest);

            intSize = alMedidas.size();
            for(intCount = 0; intCount < intSize; intCount++) {
                
                values = null;
                values = (CenBdiMeasureReadingsValuesData)alMedidas.get(intCount);

                lCodMed = values.getMeasureCode();
                sDesMed = (String) htCodMed.get(new Long(lCodMed));
                dValMed = values.getValue();
                // Reads the measure's stored unit once for every reading and converts the value
                // into lCodUnidadConfig. writeBalEneXMLField then routes the value by description
                // either into rs or into the two hourly holders, with the reading's own time.
                medida = CenbdmMedidas.read(header.getConn(), lCodMed);

                lCodUnidad = medida.getCodUnidad();
                dValMed2 = CenOpeComunHelper.convertUnits(header, lCodUnidad, lCodUnidadConfig, dValMed);

				CenOpePaDiHelper.writeBalEneXMLField(rs, sDesMed, dValMed2, new Timestamp(values.getMeasureDate().getTime()), actNetaHour, eneProgHour);
	        }
			rs.setActNetaHour(actNetaHour);
			rs.setEneProgHour(eneProgHour);
	        
            // Derives the bounds of the unavailability windows from the formatted reference date.
            // For a reference of 10:30 on the 15th of a month, the day starts at 00:00 on the 15th
            // and ends at 00:00 on the 16th. The month starts on the 1st and the year on January
            // 1, and all three windows share that same end.
            sFecHorAux = DayFormat.format(tsFecHorRef);
            tsFecHorDayIni = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");

            sFecHorAux = DayFormat.format(tsFecHorRef);
            tsFecHorFin = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");
            cal.setTime(new Date(tsFecHorFin.getTime()));
            cal.add(Calendar.DATE, 1);
            // Timestamp.valueOf needs the form yyyy-mm-dd hh:mm:ss[.f], which the strings built
            // here match. The calendar step adds one day to reach the next midnight.
            tsFecHorFin= new Timestamp(cal.getTime().getTime());
            
            sFecHorAux = MonthFormat.format(tsFecHorRef);
            tsFecHorMonthIni = Timestamp.valueOf(sFecHorAux + "-01 00:00:00.0");

            sFecHorAux = YearFormat.format(tsFecHorRef);
            tsFecHorYearIni = Timestamp.valueOf(sFecHorAux + "-01-01 00:00:00.0");

            CenbdeElementos dbElem = null;
            boolean booIsREE = false;
            try {
                // The group code doubles as the element id and is parsed as a long, so a
                // non-numeric code throws NumberFormatException. An SQLException here is turned
                // into the same database message that execute would produce.
                dbElem = CenbdeElementos.read(conn, Long.parseLong(sCodGrupo));
                if (dbElem != null) {
                    CenOpeComunHelper.getNodosRef(conn, false, false, dbElem.getIdSecuencialEmpresa(), Long.parseLong(sCodGrupo), _ID_MODULO_INGE, vListaNodosRef);
                }    
            } catch (SQLException e) {
                Object errores []= {e.toString()};
                logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() +"]");
                throw new BusinessRuleException(((CenOpeResourceBundle)errBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
            } 

            // The energy figures need both the element and at least one reference node. Otherwise
            // NoDataFound is logged and thrown, and the readings gathered so far are discarded.
            if (dbElem != null && !vListaNodosRef.isEmpty()) {
                
                // The flag returned by isREEModifsActivated is passed unchanged to all three
                // calcEneIndisp calls, so the day, month and year figures are computed the same
                // way.
                booIsREE = CenOpeComunHelper.isREEModifsActivated(conn);
    
                dEneIndispDia = CenOpePaDiHelper.calcEneIndisp(header, vListaNodosRef, tsFecHorDayIni,
                        tsFecHorFin, booIsREE);
                dEneIndispMes = CenOpePaDiHelper.calcEneIndisp(header, vListaNodosRef, tsFecHorMonthIni,
                        tsFecHorFin, booIsREE);
                dEneIndispAno = CenOpePaDiHelper.calcEneIndisp(header, vListaNodosRef, tsFecHorYearIni,
                        tsFecHorFin, booIsREE);
    
                rs.setIndisponibleDia(dEneIndispDia);
                rs.setIndisponibleMes(dEneIndispMes);
                rs.setIndisponibleAno(dEneIndispAno);

            }
            else {
                logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString()+ "]: Error [" + ((CenOpeResourceBundle)errBundle).getString("NoDataFound") +"]");
                throw new BusinessRuleException(((CenOpeResourceBundle)errBundle).getString("NoDataFound"), -100);
            }

		}
        else
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementsNotConfig"), -100);
		
		
		return rs;
	}

 	/**
 	 * Applies each record of the request's Comentario list through
 	 * CenOpePaDiHelper.modifyComentario. It uses the same rule as modifyValorAcu: a record that
 	 * affects no row makes the overall ret -1, and later records are still processed.
 	 */
 	private ResultDOMImpl modifyComentario(Request rq, Connection conn, ResourceBundle errBundle, Log logInstance)
			throws InvalidResult, InvalidRequest, InvalidValueFormatException,
			MissingMandatoryFieldException, SQLException, BusinessRuleException,
			GcqsQuerySystemException, GcgcCorruptedRegisterException {

        boolean booRet = true;
        int intSize = 0;
        int intCount = 0;		
		
		ResultDOMImpl rs = new ResultDOMImpl();
		rs.setUser(rq.getUser());
	
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errBundle, logInstance);
		
		// The request must be a CenOpePaDiModComentarioRequestDOMImpl. A missing mandatory field
		// aborts the call before any comment is written.
		CenOpePaDiModComentarioRequestDOMImpl paDiModComentarioRq = (CenOpePaDiModComentarioRequestDOMImpl) rq;
		paDiModComentarioRq.validateMandatoryFields();
		
		ICenOpePaDiModComentarioRequest.ComentarioList.ComentarioReg comentarioReg = null;
		CenOpePaDiComentariosData comentario = null;
		
		ICenOpePaDiModComentarioRequest.ComentarioList comentarioList = paDiModComentarioRq.getComentarioList();
		intSize = comentarioList.getComentarioRegCount();
		
		for(intCount = 0; intCount < intSize; intCount++) {
			comentarioReg = new ICenOpePaDiModComentarioRequest.ComentarioList.ComentarioReg();
			comentarioReg = comentarioList.getComentarioReg(intCount);
			// Wraps the request record in a CenOpePaDiComentariosData, which the helper uses along
			// with the header's connection and user.
			comentario = new CenOpePaDiComentariosData(comentarioReg);
			if (CenOpePaDiHelper.modifyComentario(header, comentario) < 1)
				booRet = false;
		}
		rs = setReturnCode(booRet);
		return rs;
	}

	/**
	 * Builds one data block per node associated with the group under "HOR_FUN_D". For each node it
	 * may look up a power value, requests the node's daily measures and one seconds-period
	 * "HOR_FUN_S" series covering the day, and fills the hours list, the state list and the scalar
	 * fields. A node whose measure count does not match aborts the whole request.
	 */
	public ResultDOMImpl getHorasFunc(Request rq, Connection conn, ResourceBundle errBundle, Log logInstance)
				throws InvalidResult, InvalidRequest, InvalidValueFormatException,
						MissingMandatoryFieldException, SQLException,
						BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

	    int intSize = 0;
		int intCount = 0;
		int indMaxReading = 0;
        int intSizeNodos = 0;
		
		long lIntervalos = 1;
		long lNumDias = 0;
		long lCodMed = 0;
		
		double dValMed = 0.0;
        double dPotMaxBrutaGrupo = 0.0;
		
		int iManual = 0;
		
        String sCodGrupo = "";
		String sFecHorAux = "";
		
        String sDesMed = "";
        String sNumDias = "";
        String sParamName = "";
        String sCodPeriod = "";
        String sCodPerAux = "";
        Calendar cal = Calendar.getInstance();

		Timestamp tsFecHorRef = null;
		Timestamp tsFecMed = null;
        Timestamp tsFecMedMax = new Timestamp(0);

        SimpleDateFormat DayFormat = new SimpleDateFormat("yyyy-MM-dd");

		ArrayList lstMeasuresRequest = new ArrayList();
		Hashtable htCodMed = new Hashtable();
		Hashtable htMedParam = new Hashtable();
		Hashtable htMedOrigen = new Hashtable();
		Vector vecListCodMed = new Vector();
        Vector vListaNodos = new Vector();
        Vector vHorasEq = new Vector();
        Vector vListaNombres = new Vector();
        Vector vListaIds = new Vector();
        Vector vLstTechCharact = new Vector();
        Vector vSalInst = null;
		
		CenOpePaDiHorFuncResultDOMImpl rs = new CenOpePaDiHorFuncResultDOMImpl();
	    CenbdtRefCodParam refCodParam = null;
        CenBdiSearchElementsData elementData = new CenBdiSearchElementsData();

        CenBdiSearchElementsHelper elementsHelper = new CenBdiSearchElementsHelper();
		ICenOpePaDiHorFuncResult.ListaDatos.HorasList horasList = new ICenOpePaDiHorFuncResult.ListaDatos.HorasList();
		ICenOpePaDiHorFuncResult.ListaDatos.ConcList concList = new ICenOpePaDiHorFuncResult.ListaDatos.ConcList();
		ICenOpePaDiHorFuncResult.ListaDatos listasal = new ICenOpePaDiHorFuncResult.ListaDatos();
		
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errBundle, logInstance);

        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        bdiHeader.setConn(header.getConn());
        bdiHeader.setUser(header.getUser());
        bdiHeader.setLanguage(header.getLanguage());
        bdiHeader.setProfile(header.getProfile());
        bdiHeader.setCountry(header.getCountry());

        CenBdiMeasureReadingsRequestData data = null;
        CenBdiMeasureReadingsValuesData values = null;
		
		rs.setUser(rq.getUser());
		
		CenOpePaDiGeneralRequestDOMImpl paDiHorFuncRq = (CenOpePaDiGeneralRequestDOMImpl) rq;
		paDiHorFuncRq.validateMandatoryFields();
		
        sCodGrupo = paDiHorFuncRq.getCodGrupo();
        tsFecHorRef = new Timestamp(paDiHorFuncRq.getFecha().getTime());
        sFecHorAux = DayFormat.format(tsFecHorRef);
        // Cuts the reference time to midnight by formatting it to a date and parsing it back, so
        // every window in this method starts at 00:00.
        tsFecHorRef = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");
        
		refCodParam = CenbdtRefCodParam.read(header.getConn(), CenOpePaDiConfigHelper._lCodPerDaily);
		sCodPerAux = refCodParam.getCodigo();
		if (sCodPerAux == null) {
			throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("CodPeriodoNotFound"), -100);                
		}
        
        sParamName = CenOpePaDiConfigHelper._sConfigNumDays;
        // The number of days for the running-hours series is a common parameter of the group. A
        // null value raises ParametersNotConfig, and a non-numeric one fails in Long.parseLong.
        sNumDias = CenOpePaDiConfigHelper.findComunParametros(header, sParamName, CenOpePaDiConfigHelper._lIdCodModulo, sCodGrupo);
    	if (sNumDias != null) {
            lNumDias = Long.parseLong(sNumDias);
        } 
        else {
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ParametersNotConfig"), -100);
        }

        // Fills three vectors in parallel: node ids (Long), a flag per node (Long, compared with 1
        // and 0), and node names. Index v refers to the same node in all three.
        CenOpePaDiHelper.findCodNodosAsociados(header, "HOR_FUN_D", sCodGrupo, vListaNodos, vHorasEq, vListaNombres);
        intSizeNodos = vListaNodos.size();
        for(int v = 0; v < intSizeNodos; v++) {
            // Every per-node container is rebuilt here, so one node's readings never reach the
            // next node's block. tsFecMedMax goes back to the epoch so that the node's first day
            // reading counts as the latest one.
            vListaIds = new Vector();
            vLstTechCharact = new Vector();
            lstMeasuresRequest = new ArrayList();
            horasList = new ICenOpePaDiHorFuncResult.ListaDatos.HorasList();
            concList = new ICenOpePaDiHorFuncResult.ListaDatos.ConcList();
            listasal = new ICenOpePaDiHorFuncResult.ListaDatos();
            tsFecMedMax = new Timestamp(0);
            // When the node's flag is 1, characteristic "115" of the node is queried with
            // identifier type "3". The element returned at index 4 is parsed into
            // dPotMaxBrutaGrupo, and a value that is not positive raises MaxPowerNotFound.
            if (((Long) vHorasEq.elementAt(v)).longValue() == 1) {
                vListaIds.addElement(((Long) vListaNodos.elementAt(v)).toString());
                vLstTechCharact.addElement("115");
                elementData.setIdentifType("3");
                elementData.setLstId(vListaIds);
                elementData.setLstGenCharact(new Vector());
                elementData.setLstTechCharact(vLstTechCharact);
                vSalInst = elementsHelper.getCharactsOfElements(bdiHeader, elementData);
                if (vSalInst.size() >= 4)
                    dPotMaxBrutaGrupo = Double.parseDouble(vSalInst.elementAt(4).toString());
                if (dPotMaxBrutaGrupo <= 0) {
                    throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MaxPowerNotFound"), -100);                
                }
            } else
                dPotMaxBrutaGrupo = 0;
            vecListCodMed = new Vector();
            // Returns the manual indicator that is stored on the node's block. Codes are appended
            // to a fresh vector, but htCodMed is shared across nodes and keeps growing, keyed by
            // measure code.
            iManual = CenOpePaDiHelper.findCodParamMedidasHorFun(header, "HOR_FUN_D", sCodGrupo, ((Long) vListaNodos.elementAt(v)).toString(), sCodPerAux, tsFecHorRef, vecListCodMed, htCodMed);
    
            intSize = vecListCodMed.size();
            // Nodes with flag 1 must have exactly 6 daily measures and nodes with flag 0 exactly
            // 3. Any other combination stops the whole request with MeasurementsNotConfig.
            if ((((Long) vHorasEq.elementAt(v)).longValue() == 1 && intSize == 6) || (((Long) vHorasEq.elementAt(v)).longValue() == 0 && intSize == 3)) {
    
                for(intCount = 0; intCount < intSize; intCount++) {
                    lCodMed = ((Long) vecListCodMed.elementAt(intCount)).longValue();
                    data = new CenBdiMeasureReadingsRequestData();
                    data.initAll();
                    data.setMeasureCode(lCodMed);
                    // The running-hours series covers lNumDias days ending on the reference day.
                    // With 7 days, the start is 6 days before the reference and 7 periods are
                    // requested, so the reference day is included. The other daily measures get a
                    // single period at the reference date.
                    if (CenOpePaDiConfigHelper._sHoraFuncDay.equals((String) htCodMed.get(new Long(lCodMed)))) {
                        cal.setTime(new Date(tsFecHorRef.getTime()));
                        cal.add(Calendar.DATE, -1 * ((int)lNumDias - 1));
                        data.setIniDate(new Timestamp(cal.getTime().getTime()));
                        data.setNumPeriod(lNumDias);
                    } else {
                        data.setIniDate(tsFecHorRef);
                        data.setNumPeriod(lIntervalos);
                    }
                    lstMeasuresRequest.add(data);
                }
    
                // The seconds period code is read for each node. A null code raises
                // CodPeriodoNotFound.
                refCodParam = CenbdtRefCodParam.read(header.getConn(), CenOpePaDiConfigHelper._lCodPerSeconds);
                sCodPeriod = refCodParam.getCodigo();
                if (sCodPeriod == null) {
                    throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("CodPeriodoNotFound"), -100);                
                }
                vecListCodMed = new Vector();
    
                // The extended lookup also fills htMedParam and htMedOrigen, keyed by measure
                // code. These tables supply the parameter and origin codes of the state series.
                CenOpePaDiHelper.findCodParamMedidasHorFunExt(header, "HOR_FUN_S", sCodGrupo, ((Long) vListaNodos.elementAt(v)).toString(), sCodPeriod,
                        tsFecHorRef, vecListCodMed, htCodMed, htMedParam, htMedOrigen);
                intSize = vecListCodMed.size();
    
                // Exactly one seconds-period measure is required. It is read from midnight to the
                // next midnight of the reference day.
                if (intSize == 1) {
                    for(intCount = 0; intCount < intSize; intCount++) {
                        lCodMed = ((Long) vecListCodMed.elementAt(intCount)).longValue();
                        data = new CenBdiMeasureReadingsRequestData();
                        data.initAll();
                        data.setMeasureCode(lCodMed);
                        data.setIniDate(tsFecHorRef);
                        cal.setTime(new Date(tsFecHorRef.getTime()));
                        cal.add(Calendar.DATE, 1);
                        data.setEndDate(new Timestamp(cal.getTime().getTime()));
                        lstMeasuresRequest.add(data);
                    }
    
                    // lCodMed still holds the single code from the loop above. Its measure type,
                    // parameter, period and origin are stamped on the node's block.
                    CenbdmMedidas medCons = new CenbdmMedidas();
                    medCons = CenbdmMedidas.read(conn, lCodMed);
                    listasal.setCodParam(((Long) htMedParam.get(new Long(lCodMed))).longValue());
                    listasal.setCodTipoMedida(medCons.getCodTipoMedida());
                    listasal.setCodPeriodo(Long.parseLong(sCodPeriod));
                    listasal.setCodOrigen(((Long) htMedOrigen.get(new Long(lCodMed))).longValue());
                } else
                    throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementsNotConfig"), -100);
                
                Log.getInstance().trace("CenOpePadi - " + bdiHeader.getUser());
                ArrayList alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, lstMeasuresRequest);
                intSize = alMedidas.size();
    
                // The running-hours readings can arrive in any order. Every reading is added to
                // the hours list, but the scalar field is only rewritten when a reading is later
                // than all earlier ones, so it ends up holding the value of the latest date.
                for(intCount = 0; intCount < intSize; intCount++) {
                    indMaxReading = 0;
                    values = (CenBdiMeasureReadingsValuesData) alMedidas.get(intCount);
                    lCodMed = values.getMeasureCode();
                    sDesMed = (String) htCodMed.get(new Long(lCodMed));
                    dValMed = values.getValue();
                    tsFecMed = values.getMeasureDate();
    
                    if (CenOpePaDiConfigHelper._sHoraFuncDay.equals(sDesMed)) {
                        if (tsFecMed.after(tsFecMedMax)) {
                            tsFecMedMax = tsFecMed;
                            indMaxReading = 1;
                            CenOpePaDiHelper.writeHorFuncXMLField(listasal, sDesMed, dValMed);
                        }
                        
                        ICenOpePaDiHorFuncResult.ListaDatos.HorasList.HorasReg horasReg = new ICenOpePaDiHorFuncResult.ListaDatos.HorasList.HorasReg();
                        horasReg.setNumHoras(dValMed);
                        horasReg.setFecHorValor(tsFecMed);
                        horasList.addHorasReg(horasReg);
                    } else {
                        
                        // Readings of the state series become ConcReg entries. The value is cast
                        // to long, which drops any fraction, and each entry carries the parameter
                        // and origin looked up by measure code.
                        if (CenOpePaDiConfigHelper._sEstGrp.equals(sDesMed)) {
                            
                            ICenOpePaDiHorFuncResult.ListaDatos.ConcList.ConcReg concReg = new ICenOpePaDiHorFuncResult.ListaDatos.ConcList.ConcReg();
                            concReg.setConcepto((long) dValMed);
                            concReg.setFecHorValor(tsFecMed);
                            concReg.setCodParam(((Long) htMedParam.get(new Long(lCodMed))).longValue());
                            concReg.setCodTipoMedida(values.getMeasureType());
                            concReg.setCodPeriodo(Long.parseLong(sCodPeriod));
                            concReg.setCodOrigen(((Long) htMedOrigen.get(new Long(lCodMed))).longValue());
                            concList.addConcReg(concReg);
                        }
                        else {
                            // The gross-energy day, month and year values are divided by
                            // dPotMaxBrutaGrupo when it is nonzero. For example, 1200 divided by a
                            // power of 100 gives 12. For flag-0 nodes the power is 0 and the
                            // values are written unchanged.
                            if (dPotMaxBrutaGrupo != 0 && (CenOpePaDiConfigHelper._sEneActBrutaDay.equals(sDesMed) || CenOpePaDiConfigHelper._sEneActBrutaMonth.equals(sDesMed) || CenOpePaDiConfigHelper._sEneActBrutaYear.equals(sDesMed))) 
                                dValMed = dValMed / dPotMaxBrutaGrupo;

                            CenOpePaDiHelper.writeHorFuncXMLField(listasal, sDesMed, dValMed);
                        }
                    }
                }
                // Attaches both lists and the node's id, name and manual indicator. One ListaDatos
                // is then added to rs for each associated node.
                listasal.setHorasList(horasList);
                listasal.setConcList(concList);
                listasal.setCodNodoAsociado(((Long) vListaNodos.elementAt(v)).toString());
                listasal.setDesNodoAsociado((String) vListaNombres.elementAt(v));
                listasal.setIndManual(iManual);
                rs.addListaDatos(listasal);
    
            } else
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementsNotConfig"), -100);
        }
		return rs;
	}

	/**
	 * Builds the load curve of the reference day. It requires exactly two "CURV_CAR" measures at
	 * the configured curve frequency, reads them from 00:00 to 23:59 and writes each reading to
	 * the graph and table lists. It also reports the code of the programmed-energy measure and the
	 * parameter code for the client.
	 */
	public ResultDOMImpl getCurvCarg(Request rq, Connection conn, ResourceBundle errBundle, Log logInstance)
				throws InvalidResult, InvalidRequest, InvalidValueFormatException,
						MissingMandatoryFieldException, SQLException,
						BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

	    int intSize = 0;
		int intCount = 0;
		long lIntervalos = 1;
		long lCodMed = 0;

		double dValMed = 0.0;

        String sCodGrupo = "";
        String sFecHorAux = "";
		String sDesMed = "";
		String sCodPeriod = "";
        String sParamName = "";
        String sDesMedida = "";

		String sDescMed = null;

		Timestamp tsFecHorRef = null;
		Timestamp tsFecHorIni = null;
		Timestamp tsFecHorFin = null;
		Timestamp tsFecHorVal = null;
        Calendar cal = Calendar.getInstance();

		ArrayList lstMeasuresRequest = new ArrayList();
		Hashtable htCodMed = new Hashtable();
		Vector vecListCodMed = new Vector();

        SimpleDateFormat DayFormat = new SimpleDateFormat("yyyy-MM-dd");
		
		CenOpePaDiCurvCargResultDOMImpl rs = new CenOpePaDiCurvCargResultDOMImpl();

		ICenOpePaDiCurvCargResult.GraphList graphList = new ICenOpePaDiCurvCargResult.GraphList();
		ICenOpePaDiCurvCargResult.TableList tableList = new ICenOpePaDiCurvCargResult.TableList();

		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errBundle, logInstance);

        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        bdiHeader.setConn(header.getConn());
        bdiHeader.setUser(header.getUser());
        bdiHeader.setLanguage(header.getLanguage());
        bdiHeader.setProfile(header.getProfile());
        bdiHeader.setCountry(header.getCountry());

        CenBdiMeasureReadingsRequestData data = null;
        CenBdiMeasureReadingsValuesData values = null;
		
		rs.setUser(rq.getUser());
		
        CenbdmMedidas medida = new CenbdmMedidas();
        
		CenOpePaDiGeneralRequestDOMImpl paDiGeneralRq = (CenOpePaDiGeneralRequestDOMImpl) rq;
		paDiGeneralRq.validateMandatoryFields();
		
        sCodGrupo = paDiGeneralRq.getCodGrupo();
        tsFecHorRef = new Timestamp(paDiGeneralRq.getFecha().getTime());
        sFecHorAux = DayFormat.format(tsFecHorRef);
        tsFecHorRef = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");
        tsFecHorIni = tsFecHorRef;
        // The window ends one day later minus one minute, so a day that starts at 00:00 ends at
        // 23:59 of the same day. Both measures share this window.
        cal.setTime(new Date(tsFecHorRef.getTime()));
        cal.add(Calendar.DATE, 1);
        cal.add(Calendar.MINUTE, -1);

        tsFecHorFin= new Timestamp(cal.getTime().getTime());
        
		sParamName = CenOpePaDiConfigHelper._sConfigCurveFreq;
		// The curve period is a common parameter of the group, not a reference code. When it is
		// missing the request stops with ParametersNotConfig.
		sCodPeriod = CenOpePaDiConfigHelper.findComunParametros(header, sParamName, CenOpePaDiConfigHelper._lIdCodModulo, sCodGrupo);
        if (sCodPeriod == null) {
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ParametersNotConfig"), -100);                
        }

		CenOpePaDiHelper.findCodParamMedidas(header, "CURV_CAR", sCodGrupo, sCodPeriod, tsFecHorRef, vecListCodMed, htCodMed);
		
		intSize = vecListCodMed.size();
		if (intSize == 2) {
			for(intCount = 0; intCount < intSize; intCount++) {
				lCodMed = ((Long) vecListCodMed.elementAt(intCount)).longValue();
				data = new CenBdiMeasureReadingsRequestData();
				data.initAll();
				data.setMeasureCode(lCodMed);
                data.setIniDate(tsFecHorIni);
                data.setEndDate(tsFecHorFin);
				lstMeasuresRequest.add(data);
				if (sDescMed == null)
					sDescMed = (String) htCodMed.get(new Long(lCodMed));
			}
			
			Log.getInstance().trace("CenOpePadi - " + bdiHeader.getUser());
            ArrayList alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, lstMeasuresRequest);
            intSize = alMedidas.size();

			for(intCount = 0; intCount < intSize; intCount++) {
				values = new CenBdiMeasureReadingsValuesData();				
                values = (CenBdiMeasureReadingsValuesData)alMedidas.get(intCount);
                lCodMed = values.getMeasureCode();
                sDesMed = (String) htCodMed.get(new Long(lCodMed));
                tsFecHorVal = values.getMeasureDate();
                dValMed = values.getValue();
                
                // The measure record is read again for every reading to get its description, which
                // goes to the table list along with the configured description.
                medida = CenbdmMedidas.read(header.getConn(), lCodMed);
                sDesMedida = medida.getDesMedida();
                
                CenOpePaDiHelper.writeCurvCargXMLField(graphList, tableList, tsFecHorVal, sDesMed, dValMed, sDesMedida);
	        }

			// Fresh containers keep the programmed-energy lookup apart from the curve measures
			// found above.
			vecListCodMed = new Vector();
            htCodMed = new Hashtable();
            
            // Looks up "BAL_EN2" with the curve's period code, not the hourly code used in
            // getBalEne.
            CenOpePaDiHelper.findCodParamMedidas(header, "BAL_EN2", sCodGrupo, sCodPeriod, tsFecHorRef, vecListCodMed, htCodMed);
            intSize = vecListCodMed.size();
            boolean booHay = false;

            if (intSize > 0) {
            	// Stops at the first code whose description equals _sEneProgHour. When none
            	// matches, or the lookup returns nothing, the code is set to 0.
            	for(intCount = 0; (intCount < intSize && !booHay); intCount++) {

            	    lCodMed = ((Long) vecListCodMed.elementAt(intCount)).longValue();
                    sDesMed = (String) htCodMed.get(new Long(lCodMed));

                    if (sDesMed.equals(CenOpePaDiConfigHelper._sEneProgHour)) { 
                    	rs.setCodEneProg(lCodMed);
                    	booHay = true;
					}
            	}
            }

			if (!booHay)
			    rs.setCodEneProg(0);

			rs.setGraphList(graphList);
			rs.setTableList(tableList);

			// Reads the common parameter MEDIDAPADI and returns the DesParametro1 of its first
			// row. When no row exists, the literal "POT" is used.
			String sWhere = " COD_PARAMETRO = 'MEDIDAPADI'";
			Vector vParam = CenopeComunParametros.search(conn, sWhere, "");
			if (!vParam.isEmpty()) {
				CenopeComunParametros paramDB = (CenopeComunParametros)vParam.elementAt(0);
				rs.setCodParam(paramDB.getDesParametro1());
			}
			else {
				rs.setCodParam("POT");
			}				

		}
        else
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementsNotConfig"), -100);
		return rs;
	}

	/**
	 * Builds the fuel consumption or cost result for a group and day. It reads the three daily
	 * net-energy measures of "CMB_CSMO" and converts them to the configured unit. It then runs
	 * external interfaces for the enabled fuel codes and combines their output with those
	 * energies, either as consumption and stock lists (booCsmo true) or as price and variable-cost
	 * lists.
	 */
	public ResultDOMImpl getCmbInterfaz(boolean booCsmo, Request rq, Connection conn, ResourceBundle errBundle, Log logInstance)
				throws InvalidResult, InvalidRequest, InvalidValueFormatException,
						MissingMandatoryFieldException, SQLException,
						BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException, Exception {

	    int intSize = 0;
		int intCount = 0;
		long lIntervalos = 1;
		long lCodMed = 0;
		long lCodUnidadEne = 0;
		long lCodUnidadEneConfig = 0;
		long lCodUnidadMonConfig = 0;

		double dEneNetoDia = 0.0;
		double dEneNetoMes = 0.0;
		double dEneNetoAno = 0.0;
		double dValMed = 0;
		double dPercMult = 0.0;
        long codigo = 0;
		double dAux = 0.0;		
		boolean bday = false;
		boolean bmonth = false;
		boolean banno = false;
        
        Log log = Log.getInstance();
        
        String sCodGrupo = "";
        String sFecHorAux = "";
		String sDesMed = "";
		String sCodPeriod = "";
		String sParamName = "";
        
		ArrayList lstMeasuresRequest = new ArrayList();
		ArrayList alCmbArgs = new ArrayList();
		ArrayList alCodCmb = new ArrayList();
        ArrayList alCmbUsage = new ArrayList();
        ArrayList alCmbUsageData = new ArrayList();
        ArrayList alCmbUsageDataW = new ArrayList();
        ArrayList alCmbExist = new ArrayList();
        ArrayList alCmbExistData = new ArrayList();
        ArrayList alCmbPrice = new ArrayList();
        ArrayList alCmbPriceData = new ArrayList();
        ArrayList alCmbPriceDataW = new ArrayList();
        ArrayList alInterfaz = new ArrayList();
        ArrayList alArgLabels = new ArrayList();
        ArrayList alNew;
		Hashtable htCodMed = new Hashtable();
        Hashtable htCmbUsageData = new Hashtable();
        Hashtable htCmbUsageDataW = new Hashtable();
        Vector vecListCodMed = new Vector();
        
        Timestamp tsFecHorRef = null;
        Timestamp tsFecHorFin = null;

        SimpleDateFormat DayFormat = new SimpleDateFormat("yyyy-MM-dd");

        ResultDOMImpl rs = new ResultDOMImpl();

        CenBdiInterfazCmbOpeCEPCData data = null;

		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errBundle, logInstance);

        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        bdiHeader.setConn(header.getConn());
        bdiHeader.setUser(header.getUser());
        bdiHeader.setLanguage(header.getLanguage());
        bdiHeader.setProfile(header.getProfile());
        bdiHeader.setCountry(header.getCountry());
        
        CenbdmMedidas medida = new CenbdmMedidas();
		
		rs.setUser(rq.getUser());

        CenBdiMeasureReadingsRequestData readingsRq = null;
        CenBdiMeasureReadingsValuesData values = null;
		
		CenOpePaDiGeneralRequestDOMImpl paDiGeneralRq = (CenOpePaDiGeneralRequestDOMImpl) rq;
		paDiGeneralRq.validateMandatoryFields();
		
        sCodGrupo = paDiGeneralRq.getCodGrupo();
        tsFecHorRef = new Timestamp(paDiGeneralRq.getFecha().getTime());
        sFecHorAux = DayFormat.format(tsFecHorRef);
        tsFecHorRef = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");
        
		CenbdtRefCodParam refCodParam = new CenbdtRefCodParam();
		refCodParam = CenbdtRefCodParam.read(header.getConn(), CenOpePaDiConfigHelper._lCodPerDaily);
		sCodPeriod = refCodParam.getCodigo();
		if (sCodPeriod == null) {
			throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("CodPeriodoNotFound"), -100);                
		}

        sParamName = CenOpePaDiConfigHelper._sPercMult;
        String sdes_parametro = CenOpePaDiConfigHelper.findComunParametros(header, sParamName, CenOpePaDiConfigHelper._lIdCodModulo, sCodGrupo);
        if (sdes_parametro == null) {
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ParametersNotConfig"), -100);
        }
        // The percentage parameter is divided by 100, so "85" gives 0.85. A zero result is treated
        // as not configured, and a non-numeric value fails in Double.valueOf.
        dAux = Double.valueOf(sdes_parametro).doubleValue();
        dPercMult = dAux / 100;

        if (dPercMult == 0) {
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ParametersNotConfig"), -100);
        }
                
        sParamName = CenOpePaDiConfigHelper._sConfigEnergyUnit;
        // The energy and money unit codes come from common parameters of the group. A code of 0
        // counts as not configured and stops the request.
        lCodUnidadEneConfig = Long.valueOf(CenOpePaDiConfigHelper.findComunParametros(header, sParamName, CenOpePaDiConfigHelper._lIdCodModulo, sCodGrupo)).longValue();
        if (lCodUnidadEneConfig == 0) {
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ParametersNotConfig"), -100);
        }

        sParamName = CenOpePaDiConfigHelper._sConfigMoneyUnit;
        lCodUnidadMonConfig = Long.valueOf(CenOpePaDiConfigHelper.findComunParametros(header, sParamName, CenOpePaDiConfigHelper._lIdCodModulo, sCodGrupo)).longValue();
        if (lCodUnidadMonConfig == 0) {
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ParametersNotConfig"), -100);
        }
        
		CenOpePaDiHelper.findCodParamMedidas(header, "CMB_CSMO", sCodGrupo, sCodPeriod, tsFecHorRef, vecListCodMed, htCodMed);
		
		intSize = vecListCodMed.size();
		// Exactly three measures are required. The reading loop below then needs the net energy
		// for the day, the month and the year.
		if (intSize == 3) {
			for(intCount = 0; intCount < intSize; intCount++) {
				lCodMed = ((Long) vecListCodMed.elementAt(intCount)).longValue();
				readingsRq = new CenBdiMeasureReadingsRequestData();
				readingsRq.initAll();
				readingsRq.setMeasureCode(lCodMed);
				readingsRq.setIniDate(tsFecHorRef);
				readingsRq.setNumPeriod(lIntervalos);
				lstMeasuresRequest.add(readingsRq);
			}
			
			Log.getInstance().trace("CenOpePadi - " + bdiHeader.getUser());
            ArrayList alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, lstMeasuresRequest);
            intSize = alMedidas.size();
			for(intCount = 0; intCount < intSize; intCount++) {
				
				values = new CenBdiMeasureReadingsValuesData();				
				values = (CenBdiMeasureReadingsValuesData) alMedidas.get(intCount);
                lCodMed = values.getMeasureCode();
                // The description is trimmed before it is compared with the configuration
                // constants. Padding stored with the description therefore does not stop a match.
                sDesMed = ((String) htCodMed.get(new Long(lCodMed))).trim();
				dValMed = values.getValue();
                
                medida = CenbdmMedidas.read(header.getConn(), lCodMed);
                lCodUnidadEne = medida.getCodUnidad();

				// Infinite, NaN and zero readings are stored as 0 without unit conversion, but the
				// flag is still set. The check below therefore tests only whether each measure was
				// present, not its value.
				if (sDesMed.equals(CenOpePaDiConfigHelper._sEneActNetDay)) {
                    if (!(Double.isInfinite(dValMed) || Double.isNaN(dValMed)) && dValMed != 0) {
				        dEneNetoDia = CenOpeComunHelper.convertUnits(header, lCodUnidadEne, lCodUnidadEneConfig, dValMed);
                    }
                    else
                        dEneNetoDia = 0;
                    bday = true;
                }
				else if (sDesMed.equals(CenOpePaDiConfigHelper._sEneActNetMonth)) {
                    if (!(Double.isInfinite(dValMed) || Double.isNaN(dValMed)) && dValMed != 0) {
				        dEneNetoMes = CenOpeComunHelper.convertUnits(header, lCodUnidadEne, lCodUnidadEneConfig, dValMed);
                    }
					else
					    dEneNetoMes = 0;
                    bmonth = true;
                }
				else if (sDesMed.equals(CenOpePaDiConfigHelper._sEneActNetYear)) {
                    if (!(Double.isInfinite(dValMed) || Double.isNaN(dValMed)) && dValMed != 0) { 
				        dEneNetoAno = CenOpeComunHelper.convertUnits(header, lCodUnidadEne, lCodUnidadEneConfig, dValMed);
                    }
					else
					    dEneNetoAno = 0;
                    banno = true;
                }
	        }

			// Every one of the day, month and year readings must have come back. Otherwise the
			// request stops with EneNetNotFound.
			boolean bok = false;
			bok = bday && bmonth && banno;
			if (!bok) 
				throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("EneNetNotFound"), -100);                

			// The fuel configuration table feeds the converting loaders below. alCodCmb holds the
			// enabled fuel codes as Strings, one interface argument each.
			Hashtable htCmbConfig = CenOpePaDiConfigHelper.getConfigCmb(header, sCodGrupo, true);			
			alCodCmb = CenOpePaDiConfigHelper.getEnabledCmb(header, sCodGrupo);
			intSize = alCodCmb.size();

			String sDate = "";
            String sFormat = "";
		    ArrayList alOldInterface = new ArrayList();            
						
			// Each argument carries one fuel code, the group as a long and the reference midnight
			// as a java.sql.Date.
			for(intCount = 0; intCount < intSize; intCount++) {
                
		        data = new CenBdiInterfazCmbOpeCEPCData();
		        data.setComplexCodes((String)alCodCmb.get(intCount));
				
				data.setCodGrupo(Long.parseLong(sCodGrupo));
				data.setDateConsult(new java.sql.Date(tsFecHorRef.getTime()));
				
				alCmbArgs.add(data);				
			}
			
			// The interface receives a single argument named "ARRAY_ARGS". alArgLabels and
			// alInterfaz are read by position, so the label at index 0 belongs to the argument
			// list at index 0.
			alArgLabels.add("ARRAY_ARGS");
            alInterfaz.add(alCmbArgs);

			alNew = new ArrayList();
			// The interface code for key "59" is resolved through getCodInterfaz. Element 0 of the
			// interface's return value is the list of filled CenBdiInterfazCmbOpeCEPCData records.
			codigo = getCodInterfaz("59", bdiHeader, errBundle, logInstance);

			alNew = CenBdiInterfaceLaunchHelper.launchInterface(bdiHeader, codigo, alInterfaz, alArgLabels);
			alOldInterface = (ArrayList)alNew.get(0);
			
            intSize = alOldInterface.size();
			for(intCount = 0; intCount < intSize; intCount++) {
				data = (CenBdiInterfazCmbOpeCEPCData)alOldInterface.get(intCount);
				alCmbUsage.add(data);
			}		
			// The same usage records are loaded twice. The converted set, keyed in htCmbUsageData,
			// feeds the net-consumption and variable-cost lists. The unconverted set feeds the
			// plain consumption list and the stock list.
			CenOpePaDiHelper.loadUsageData(header, alCmbUsage, htCmbConfig, alCmbUsageData, htCmbUsageData);
			CenOpePaDiHelper.loadUsageDataWithoutConvert(header, alCmbUsage, alCmbUsageDataW, htCmbUsageDataW);
		
			if (booCsmo) {
				ICenOpePaDiCmbCsmoResult.CsmoList csmoList = new ICenOpePaDiCmbCsmoResult.CsmoList();
				ICenOpePaDiCmbCsmoResult.CsmoNetoList csmoNetoList = new ICenOpePaDiCmbCsmoResult.CsmoNetoList();
				ICenOpePaDiCmbCsmoResult.ExistList existList = new ICenOpePaDiCmbCsmoResult.ExistList();
				
				CenOpePaDiCmbCsmoResultDOMImpl rsCsmo = new CenOpePaDiCmbCsmoResultDOMImpl();
				rsCsmo.setUser(rq.getUser());
				
				codigo = getCodInterfaz("60", bdiHeader, errBundle, logInstance);
				
                // The stock list is built from the records returned by the first interface run.
                intSize = alOldInterface.size();
				for(intCount = 0; intCount < intSize; intCount++) {
					data = (CenBdiInterfazCmbOpeCEPCData)alOldInterface.get(intCount);
					alCmbExist.add(data);
				}

				// The stock loader receives the fraction derived from the percentage parameter
				// along with the unconverted records.
				CenOpePaDiHelper.loadExistDataWithoutConvert(header, alCmbExist, alCmbExistData,dPercMult);
				CenOpePaDiHelper.writeXMLCmbCsmoList(header,alCmbUsageDataW, csmoList);
				// The net-consumption list combines the converted usage with the three net
				// energies and their unit code.
				CenOpePaDiHelper.writeXMLCmbCsmoNetoList(header,alCmbUsageData, dEneNetoDia, dEneNetoMes, dEneNetoAno, lCodUnidadEneConfig, csmoNetoList);
				CenOpePaDiHelper.writeXMLCmbExistList(header,alCmbExistData, htCmbUsageDataW, existList);
				rsCsmo.setExistList(existList);
				rsCsmo.setCsmoList(csmoList);
				rsCsmo.setCsmoNetoList(csmoNetoList);
				rs = rsCsmo;			
			}
			else {
			    ICenOpePaDiCmbCostsResult.PriceList priceList = new ICenOpePaDiCmbCostsResult.PriceList();
				ICenOpePaDiCmbCostsResult.CostVarList costVarList = new ICenOpePaDiCmbCostsResult.CostVarList();				
				
				CenOpePaDiCmbCostsResultDOMImpl rsCosts = new CenOpePaDiCmbCostsResultDOMImpl();
				rsCosts.setUser(rq.getUser());

				Date utilDateCalc = null;
				java.sql.Date sqlDateCalc = null;

				// The interface for key "61" runs with the same argument list. Its first returned
				// element replaces alOldInterface and becomes the source of the price records.
				codigo = getCodInterfaz("61", bdiHeader, errBundle, logInstance);
				alOldInterface = (ArrayList)CenBdiInterfaceLaunchHelper.launchInterface(bdiHeader, codigo, alInterfaz, alArgLabels).get(0);				
				intSize = alOldInterface.size();

				for (intCount = 0; intCount < intSize; intCount++) {
					data = (CenBdiInterfazCmbOpeCEPCData)alOldInterface.get(intCount);
					alCmbPrice.add(data);
                }
			
				// Prices are loaded raw for the price list and converted to the configured money
				// unit for the variable-cost list. The cost list also combines the converted usage
				// and the three net energies.
				CenOpePaDiHelper.loadPriceDataWhitoutConvert(alCmbPrice, alCmbPriceDataW);
				CenOpePaDiHelper.loadPriceData(header, alCmbPrice, htCmbConfig, alCmbPriceData, lCodUnidadMonConfig);
			
				CenOpePaDiHelper.writeXMLCmbPriceList(header,alCmbPriceDataW, priceList);
				CenOpePaDiHelper.writeXMLCmbCostVarList(header,alCmbPriceData, htCmbUsageData, dEneNetoDia, dEneNetoMes, dEneNetoAno, lCodUnidadEneConfig, costVarList);
				rsCosts.setPriceList(priceList);
				rsCosts.setCostVarList(costVarList);
				rs = rsCosts;
			}
		}
		else
			throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementsNotConfig"), -100);
		
		return rs;
	}
	
	/**
	 * Builds the parameter-evolution graph for a group over the request's time window. A query
	 * first determines the plant type. On the "CCC" branch each requested measure code is read
	 * directly. Otherwise the requested parameter codes are resolved to measures, with special
	 * handling for the parameter that stands for CSMO_AUX. Derived series are then added according
	 * to the operation codes in the request.
	 */
	private ResultDOMImpl getEvolParam(Request rq, Connection conn, ResourceBundle errBundle, Log logInstance)
				throws InvalidResult, InvalidRequest, InvalidValueFormatException,
						MissingMandatoryFieldException, SQLException,
						BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

        boolean booRet = true;
        boolean lb_calcCsmoAux = false;
        boolean lb_calcFacUtil = false;
        boolean lb_calcIndisp = false;
        boolean bDesvioPrograma = false;
        boolean bCsmoCombustibles = false;
        
        int intSize = 0;
		int intCount = 0;
		int intParamCount = 0;
        int intMedCount = 0;
        
        Long lCodParamCA = null;
        Long lCodParamNe = null;
        Long lCodParamBr = null;
        Long lCodParam = null;
        
        Long lCodMedCA = null;
        Long lCodMedNe = null;
        Long lCodMedBr = null;
        Long lCodMed = null;
        
        double dValMed = 0.0;
        double dValMedBr = 0.0;
        double dValMedNe = 0.0;
        
        boolean booValMedBr = false;
        boolean booValMedNe = false;

        Vector vListaNodosRef = new Vector();
        String[] sParamList = null;
        String[] sParamList2 = null;
        String[] sCodMedOriginal = null;
        String[] sParamListOriginal = null;
        
        String sParamName = "";
        String sCodGrupo = "";
        String sDesMed = "";
        String sCodPeriod = "";
        String sDesMedida = "";
        
        String sDesFacUtil = "";
        String sDesCsmoAux = "";
        String sDesIndisp = "";
        
        String sDesvioPrograma = "";
        String sCsmoCombustibles = "";
        String sCodOpeMed = "";
        String sCodCmbOpe = "";
        
		Timestamp tsFecHorRef = null;
		Timestamp tsFecHorIni = null;
		Timestamp tsFecHorFin = null;
        
        Timestamp tsFecHorRefBr = null;
        Timestamp tsFecHorRefNe = null;
        Timestamp tsFecHorRefCA = null;
        
        ArrayList lstMeasuresRequest = new ArrayList();
        ArrayList lstMed = new ArrayList();
        ArrayList lstDes = new ArrayList();
        ArrayList lstPar = new ArrayList();

		CenOpePaDiEvolParamResultDOMImpl rs = new CenOpePaDiEvolParamResultDOMImpl();

		rs.setUser(rq.getUser());
		
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errBundle, logInstance);

        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        bdiHeader.setConn(header.getConn());
        bdiHeader.setUser(header.getUser());
        bdiHeader.setLanguage(header.getLanguage());
        bdiHeader.setProfile(header.getProfile());
        bdiHeader.setCountry(header.getCountry());
        
        CenBdiMeasureReadingsRequestData data = null;
        CenBdiMeasureReadingsValuesData values = null;
        CenBdiMeasureReadingsValuesData valuesBr = null;
        CenBdiMeasureReadingsValuesData valuesNe = null;
        
        CenopePadiConfigMedidas medConfig = new CenopePadiConfigMedidas();
		
        
        CenOpePaDiEvolParamRequestDOMImpl paDiEvolParamRq = (CenOpePaDiEvolParamRequestDOMImpl) rq;
        paDiEvolParamRq.validateMandatoryFields();
        
        ICenOpePaDiEvolParamRequest.BdmParam bdmParam = null;
        ICenOpePaDiEvolParamRequest.OpeMed opeMed = null;

        ICenOpePaDiEvolParamResult.GraphList graphList = new ICenOpePaDiEvolParamResult.GraphList();

        sCodGrupo = paDiEvolParamRq.getCodGrupo();
        // The unit requested by the client is passed only to findVariosCodParamMedidas on the
        // non-"CCC" branch.
        long lCodUnidad = paDiEvolParamRq.getCodUnidad();
        
        String sTipoCentral = "";
        boolean bCicloCombinado = false; 
        List lstMeasures = null;
        List lMeasurements = null;
        
        String sQSMethodName = "CENOPE_MET_BDI_TIPO_CENTRAL";
        
        Vector vQSArgsTipoCentral = new Vector();
        Vector vQSArgsListTipoCentral = new Vector();
        GcqsQuerySystem refQS = null;
        Vector vQSResult = new Vector();
        ResultSet rsQuery = null;
        
        try {

            vQSArgsTipoCentral.add(sCodGrupo);
            vQSArgsListTipoCentral.add(vQSArgsTipoCentral);
            
            // The query receives the user, profile, language and country, and runs on the
            // request's connection, so it sees the same transaction as the rest of the call.
            refQS = new GcqsQuerySystem(sQSMethodName, vQSArgsListTipoCentral, header.getUser().getId(), header.getUser().getName(),
                    header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
            refQS.setConnection(header.getConn());
            refQS.execute();
            vQSResult = refQS.getResults();

            if (vQSResult != null) {
                
                // Element 1 of the first result entry is the ResultSet. Any row with the value
                // "CCC" sets the flag, and the set is closed in finally.
                Vector vAuxTipoCentral = (Vector)vQSResult.elementAt(0);
                rsQuery = (ResultSet)vAuxTipoCentral.elementAt(1);
                while (rsQuery.next()) {
                    sTipoCentral = rsQuery.getString("VALOR_CARACTERISTICA");
                    if (sTipoCentral.equals(_sCENTRAL_CICLO_COMBINADO))
                        bCicloCombinado = true;
                }
            }
            
            if (bCicloCombinado) {

                tsFecHorIni = new Timestamp(paDiEvolParamRq.getFecHorIni().getTime());
                tsFecHorFin = new Timestamp(paDiEvolParamRq.getFecHorFin().getTime());


                intParamCount = paDiEvolParamRq.getBdmParamCount();
                intMedCount = paDiEvolParamRq.getOpeMedCount();

                if (intMedCount > 0) {


                    for(int iMedida = 0; iMedida < intMedCount; iMedida++) {
                        opeMed = new ICenOpePaDiEvolParamRequest.OpeMed();
                        opeMed = paDiEvolParamRq.getOpeMed(iMedida);

                        CenBdiMeasureReadingsRequestData refBdiData = null;
                        refBdiData = new CenBdiMeasureReadingsRequestData();
                        // On this branch each OpeMed entry names a measure code directly. On the
                        // other branch the same entries select operations such as "1" to "4".
                        refBdiData.setMeasureCode(new Long(opeMed.getCode()));
                        refBdiData.setIniDate(tsFecHorIni);
                        refBdiData.setEndDate(tsFecHorFin);
                        
                        if (refBdiData != null) {

                            lstMeasures = new ArrayList(0);
                            lstMeasures.add(refBdiData);

                            Log.getInstance().trace("CenOpePadi - " + bdiHeader.getUser());
                            // Each measure is fetched in its own call over the full window. This
                            // reading call receives the operation header itself rather than
                            // bdiHeader.
                            lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList)lstMeasures);

                            int MEASUREMENTS = lMeasurements.size();

                            CenBdiMeasureReadingsValuesData refBdiValues = null;

                            for(int j = 0; j < MEASUREMENTS; j++) {

                                refBdiValues = (CenBdiMeasureReadingsValuesData)lMeasurements.get(j);

                                // Readings flagged as null are skipped, so gaps remain gaps in the
                                // graph. The series name comes from the request entry, not from
                                // the database.
                                if (!refBdiValues.getValueIsNull()) {
                                    
                                    dValMed = refBdiValues.getValue();
                                    sDesMed = opeMed.getDesMed();

                                    tsFecHorRef = refBdiValues.getMeasureDate();

                                    CenOpePaDiHelper.writeEvolParmXMLReg(graphList, tsFecHorRef, sDesMed, dValMed);
                                }
                            }
                        }
                    }
                }
            }
            else {
                // A period code of 0 in the request falls back to the group's configured curve
                // frequency. Any other value is used as given.
                long lCodPeriodicidad = paDiEvolParamRq.getCodPeriodo();
                if (lCodPeriodicidad == 0) {
                    sParamName = CenOpePaDiConfigHelper._sConfigCurveFreq;
                    sCodPeriod = CenOpePaDiConfigHelper.findComunParametros(header, sParamName, CenOpePaDiConfigHelper._lIdCodModulo, sCodGrupo);
                    if (sCodPeriod == null) {
                        throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ParametersNotConfig"), -100);                
                    }    
                }
                else 
                    sCodPeriod = String.valueOf(lCodPeriodicidad);
    
                tsFecHorIni = new Timestamp(paDiEvolParamRq.getFecHorIni().getTime());
                tsFecHorFin = new Timestamp(paDiEvolParamRq.getFecHorFin().getTime());
                
                intParamCount = paDiEvolParamRq.getBdmParamCount();

                // The parameter for CSMO_AUX expands into three entries (itself, the minuend and
                // the subtrahend), so the working array needs room for two extra codes.
                int indice = intParamCount + 2;
                sParamList2 = new String[indice];
                sParamListOriginal = new String[intParamCount];
                
                boolean bCA = false;
    
                // Fills three parallel lists with measure codes, roles and parameter codes. The
                // MINUENDO, SUSTRAENDO and CSMO_AUX roles pick the three codes used in the
                // subtraction. If a role occurs twice, the last entry wins.
                CenOpePaDiHelper.findParamMedECA(header, "RESTA_ENE", sCodGrupo, sCodPeriod, tsFecHorIni,
                        lstMed, lstDes, lstPar);
    
                int i = 0;
                i = lstMed.size();
                for(intCount = 0; intCount < i; intCount++) {
                    String dato = (String) lstDes.get(intCount);
                    if (dato.compareTo("MINUENDO") == 0) {
                        lCodMedBr = (Long) lstMed.get(intCount);
                        lCodParamBr = (Long) lstPar.get(intCount);
                    } else if (dato.compareTo("SUSTRAENDO") == 0) {
                        lCodMedNe = (Long) lstMed.get(intCount);
                        lCodParamNe = (Long) lstPar.get(intCount);
    
                    } else if (dato.compareTo("CSMO_AUX") == 0) {
                        lCodMedCA = (Long) lstMed.get(intCount);
                        lCodParamCA = (Long) lstPar.get(intCount);
                    }
                }
    
                intCount = 0;
                i = 0;
                int iIndiceTmp = 0;
                intCount = 0;
                iIndiceTmp = 0;
                i = 0;
                
                // Copies every requested code into sParamListOriginal and sParamList2. After the
                // CSMO_AUX code it also inserts the minuend and subtrahend parameters. With a
                // request of [10, 20], where 20 is CSMO_AUX, 30 the minuend and 31 the subtrahend,
                // sParamList2 becomes [10, 20, 30, 31].
                while(intCount < intParamCount) {
                    bdmParam = paDiEvolParamRq.getBdmParam(intCount);
                    lCodParam = new Long(bdmParam.getCode());

                    sParamListOriginal[i] = String.valueOf(lCodParam);
                    // lCodParamCA comes from the RESTA_ENE lookup above and stays null when there is
                    // no CSMO_AUX entry; it is compared against every requested parameter here and
                    // again in the output loop.
                    if (lCodParamCA == null || lCodParam.compareTo(lCodParamCA) != 0) {
                        sParamList2[iIndiceTmp] = String.valueOf(lCodParam);
                    } else {
                        bCA = true;
                        sParamList2[iIndiceTmp] = String.valueOf(lCodParam);
                        iIndiceTmp++;
                        sParamList2[iIndiceTmp] = String.valueOf(lCodParamBr);
                        iIndiceTmp++;
                        sParamList2[iIndiceTmp] = String.valueOf(lCodParamNe);
                    }
                    intCount++;
                    iIndiceTmp++;
                    i++;
                }
    
                // The count grows by two to cover the two inserted parameter codes.
                if (bCA)
                    intParamCount = intParamCount + 2;
    
                // Without the special parameter no codes were inserted, so the first intParamCount
                // entries are copied unchanged.
                if (!bCA) {
                    sParamList = new String[intParamCount];
                    for(int m = 0; m < intParamCount; m++) {
                        sParamList[m] = sParamList2[m];
                    }
                } else {
                    // With the special parameter, duplicates are removed while the first
                    // occurrence keeps its place. The request [30, 20] with 20 as CSMO_AUX, 30 as
                    // minuend and 31 as subtrahend expands to [30, 20, 30, 31] and reduces to [30,
                    // 20, 31], a count of 3.
                    String[] sParamListAux = null;
                    sParamListAux = new String[intParamCount];
    
                    sParamListAux[0] = sParamList2[0];
                    int total = 1;
                    boolean ok = false;
                    for(int l = 1; l < intParamCount; l++) {
    
                        String sAux = sParamList2[l];
    
                        ok = false;
                        for(int h = 0; !ok && h < total; h++) {
                            if (sAux.compareTo(sParamListAux[h]) == 0)
                            {
                                ok = true;
                            }
                        }
    
                        if (!ok)
                        {
                            sParamListAux[total] = sAux;
                            total++;
                        }
                    }
    
                    intParamCount = total;
                    sParamList = new String[total];
                    for(int n = 0; n < total; n++)
                        sParamList[n] = sParamListAux[n];
                }
    
                Hashtable htCodMed = new Hashtable();
                Hashtable htCodMedPar = new Hashtable();
                Vector vecListCodMed = new Vector();
    
                // The lookup maps each parameter to one measure. It fills the code vector,
                // htCodMed (code to description) and htCodMedPar (code to parameter), and is
                // skipped when no parameter was requested.
                if (intParamCount > 0) {
                    CenOpePaDiHelper.findVariosCodParamMedidas(header, sParamList, sCodGrupo, lCodUnidad, sCodPeriod, tsFecHorIni,
                            vecListCodMed, htCodMed, htCodMedPar);
                }
    
                intSize = vecListCodMed.size();
    
                // One measure must be found for each distinct parameter. A mismatch stops the
                // request with MeasurementsNotConfig. With no parameters both counts are 0, and an
                // empty request list is sent.
                if (intSize == intParamCount) {
                    for(intCount = 0; intCount < intSize; intCount++) {
                        lCodMed = (Long) vecListCodMed.elementAt(intCount);
                        data = new CenBdiMeasureReadingsRequestData();
                        data.initAll();
                        data.setMeasureCode(lCodMed);
                        data.setIniDate(tsFecHorIni);
                        data.setEndDate(tsFecHorFin);
                        lstMeasuresRequest.add(data);
                    }
                } else
                    throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementsNotConfig"), -100);
                
                Log.getInstance().trace("CenOpePadi - " + bdiHeader.getUser());
                ArrayList alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, lstMeasuresRequest);
                intSize = alMedidas.size();
    
                // The output follows the order in which the client listed its parameters. i still
                // holds that original count, without the two inserted codes.
                for(int j = 0; j < i; j++) {
                    
                    String sCodParamAux = sParamListOriginal[j];
                    Long lCodParamAux = new Long(sCodParamAux);
                    Long ParamMedida = null;
    
                    // For the CSMO_AUX parameter, readings are split by measure into the CSMO_AUX,
                    // minuend and subtrahend lists. Only the timestamps of the CSMO_AUX readings
                    // are used. Each point takes the minuend and subtrahend values with the exact
                    // same timestamp.
                    if (lCodParamCA != null && lCodParamAux.compareTo(lCodParamCA) == 0) {
    
                        ArrayList lstCA = new ArrayList();
                        ArrayList lstBr = new ArrayList();
                        ArrayList lstNe = new ArrayList();
    
                        int c = 0;
                        int b = 0;
                        int n = 0;
    
                        for(int k = 0; k < intSize; k++) {
                            values = (CenBdiMeasureReadingsValuesData) alMedidas.get(k);
                            lCodMed = new Long(values.getMeasureCode());
    
                            if (lCodMed.compareTo(lCodMedCA) == 0) {
                                lstCA.add(values);
                                c++;
                            } else if (lCodMed.compareTo(lCodMedBr) == 0) {
                                lstBr.add(values);
                                b++;
                            } else if (lCodMed.compareTo(lCodMedNe) == 0) {
                                lstNe.add(values);
                                n++;
                            }
                        }
    
                        for(int k = 0; k < c; k++) {
                            values = (CenBdiMeasureReadingsValuesData) lstCA.get(k);
                            lCodMed = new Long(values.getMeasureCode());
                            sDesMed = (String) htCodMed.get(lCodMed);
                            tsFecHorRefCA = values.getMeasureDate();
    
                            dValMed = 0.0;
                            dValMedBr = 0.0;
                            dValMedNe = 0.0;
    
                            booValMedBr = false;
                            booValMedNe = false;
    
                            for(int r = 0; r < n && !booValMedNe; r++) {
                                valuesNe = (CenBdiMeasureReadingsValuesData) lstNe.get(r);
                                tsFecHorRefNe = valuesNe.getMeasureDate();
                                if (tsFecHorRefCA.equals(tsFecHorRefNe)) {
                                    dValMedNe = valuesNe.getValue();
                                    booValMedNe = true;
    
                                }
                            }
                            for(int r = 0; r < b && !booValMedBr; r++) {
                                valuesBr = (CenBdiMeasureReadingsValuesData) lstBr.get(r);
                                tsFecHorRefBr = valuesBr.getMeasureDate();
                                if (tsFecHorRefCA.equals(tsFecHorRefBr)) {
                                    dValMedBr = valuesBr.getValue();
                                    booValMedBr = true;
    
                                }
                            }
    
                            // The point is the minuend minus the subtrahend only when both were
                            // found, the minuend is nonzero and the subtrahend does not exceed it.
                            // Minuend 100 and subtrahend 30 give 70, subtrahend 120 gives 0, and a
                            // missing value also gives 0.
                            if (booValMedNe && booValMedBr && dValMedBr != 0) {
                                if (dValMedNe <= dValMedBr) {
                                    dValMed = dValMedBr - dValMedNe;
                                } else
                                    dValMed = 0.0;
                            } else
                                dValMed = 0.0;
    
                            CenOpePaDiHelper.writeEvolParmXMLReg(graphList, tsFecHorRefCA, sDesMed, dValMed);
                        }
                    } else {
                        // For any other parameter, each reading whose measure maps to this
                        // parameter is written under its own description. The CSMO_AUX measure is
                        // left out here because its points are built above.
                        for(int k = 0; k < intSize; k++) {
                            values = (CenBdiMeasureReadingsValuesData) alMedidas.get(k);
                            lCodMed = new Long(values.getMeasureCode());
                            ParamMedida = (Long) htCodMedPar.get(lCodMed);
                            if (ParamMedida != null) {
                                if (!((lCodMedCA != null && lCodMed.compareTo(lCodMedCA) == 0) || (lCodParamAux.compareTo(ParamMedida) != 0))) {
                                    sDesMed = (String) htCodMed.get(lCodMed);
                                    dValMed = values.getValue();
                                    tsFecHorRef = values.getMeasureDate();
    
                                    CenOpePaDiHelper.writeEvolParmXMLReg(graphList, tsFecHorRef, sDesMed, dValMed);
                                }
                            }
                        }
                    }
                }

                // Operation codes "1" to "4" switch on derived series and take their names from
                // the entry. Any other code sets the fuel description, but only codes longer than
                // one character enable the fuel series. When several entries of one kind exist,
                // the last one wins.
                intMedCount = paDiEvolParamRq.getOpeMedCount();

                for(intCount = 0; intCount < intMedCount; intCount++) {
                    opeMed = new ICenOpePaDiEvolParamRequest.OpeMed();
                    opeMed = paDiEvolParamRq.getOpeMed(intCount);

                    sCodOpeMed = opeMed.getCode();
                    if (sCodOpeMed.equals("1")) {
                        lb_calcIndisp = true;
                        sDesIndisp = opeMed.getDesMed();
                    } else if (sCodOpeMed.equals("2")) {
                        lb_calcCsmoAux = true;
                        sDesCsmoAux = opeMed.getDesMed();
                    } else if (sCodOpeMed.equals("3")) {
                        lb_calcFacUtil = true;
                        sDesFacUtil = opeMed.getDesMed();
                    } else if (sCodOpeMed.equals("4")) {
                        bDesvioPrograma = true;
                        sDesvioPrograma = opeMed.getDesMed();
                    } else {
                        if (sCodOpeMed.length() > 1) {
                            bCsmoCombustibles = true;
                            sCodCmbOpe = sCodOpeMed;
                        }
                        sCsmoCombustibles = opeMed.getDesMed();
                    }
                }

                CenbdeElementos dbElem = null;
                boolean booIsREE = false;

                // The unavailable energy uses the same element and reference-node lookup as
                // getBalEne, over the request window. A missing element or an empty node list
                // stops the request with NoDataFound.
                if (lb_calcIndisp) {
                
                    try {
                        dbElem = CenbdeElementos.read(conn, Long.parseLong(sCodGrupo));
                        if (dbElem != null) {
                            CenOpeComunHelper.getNodosRef(conn, false, false, dbElem.getIdSecuencialEmpresa(), Long.parseLong(sCodGrupo), _ID_MODULO_INGE, vListaNodosRef);
                        }    
                    } catch (SQLException e) {
                        Object errores []= {e.toString()};
                        logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() +"]");
                        throw new BusinessRuleException(((CenOpeResourceBundle)errBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
                    } 
    
                    if (dbElem != null && !vListaNodosRef.isEmpty()) {
                        
                        booIsREE = CenOpeComunHelper.isREEModifsActivated(conn);

                        CenOpePaDiHelper.calcEneIndispGraph(header, vListaNodosRef, tsFecHorIni, tsFecHorFin,
                                sDesIndisp, graphList, booIsREE);
                    }
                    else {
                        logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString()+ "]: Error [" + ((CenOpeResourceBundle)errBundle).getString("NoDataFound") +"]");
                        throw new BusinessRuleException(((CenOpeResourceBundle)errBundle).getString("NoDataFound"), -100);
                    }
                }
    
                // Each derived series is appended to the same graphList. The CSMO series receives
                // the three RESTA_ENE measure codes, which stay null when the lookup found no
                // entry with that role.
                if (lb_calcCsmoAux)
                    CenOpePaDiHelper.getEvolParamMedidas(header, graphList, "PER_CSMO", sCodGrupo, sDesCsmoAux, tsFecHorIni,
                            tsFecHorFin, lCodMedBr, lCodMedNe, lCodMedCA);
    
                if (lb_calcFacUtil)
                    CenOpePaDiHelper.getEvolParamMedidas(header, graphList, "FAC_UTIL", sCodGrupo, sDesFacUtil, tsFecHorIni, tsFecHorFin);
    
                if (bDesvioPrograma)
                    CenOpePaDiHelper
                            .getEvolParamMedidasDesvProg(header, graphList, "BAL_ENE", sCodGrupo, sDesvioPrograma, tsFecHorIni, tsFecHorFin);
    
                if (bCsmoCombustibles) {
                    CenOpePaDiHelper.getEvolParamMedCsmoComb(header, graphList, "CSMO_CMB", sCodGrupo, sCsmoCombustibles, sCodCmbOpe,
                            tsFecHorIni, tsFecHorFin);
                }
            }
            // The graph is attached on both branches, so a request that produced no points still
            // returns an empty list.
            rs.setGraphList(graphList);
        }
        finally {
            // Releases the plant-type query's statements and its ResultSet. rsQuery is only set
            // when that query returned results.
            if (refQS != null)
                refQS.closeStatements();
            if (rsQuery != null)
                rsQuery.close();
        }
		return rs;
	}

    /**
     * Lists the parameters a client can plot for the group. For a "CCC" plant a single query
     * supplies them. Otherwise two queries supply the plant's parameters and its fuel parameters,
     * and both are appended to one ParamList. Fuel rows keep COD_PARAM as a string, while other
     * rows convert it from a long.
     */
    private ResultDOMImpl getParametros(Request rq, Connection conn, ResourceBundle errBundle, Log logInstance)
                throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, 
                        SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

        String sCodGrupo = "";
        String sQSMethodName = "";
        
        Vector vQSArgsListTipoCentral = new Vector();
        Vector vQSArgsTipoCentral = new Vector();
        Vector vQSArgsListMedPadicc = new Vector();
        Vector vQSArgsMedPadicc = new Vector();
        Vector vQSArgsListQ1 = new Vector();
        Vector vQSArgsQ1 = new Vector();
        Vector vQSArgsListQ2 = new Vector();
        Vector vQSArgsQ2 = new Vector();
        GcqsQuerySystem refQSInst = null;
        Vector vQSResult = new Vector();
        GcqsQuerySystem refQS = null;
        
        long lCodParam = 0;
        long lCodUnidad = 0;
        long lCodPeriodo = 0;
        long lIndMedOpe = 0;
        
        String sDesParam = "";
        String sDesUnidad = "";
        String sDesPeriodo = "";
        String sCodCombustible = "";
        
        Vector vResultados = null;
        Hashtable htResultados = new Hashtable();

        CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errBundle, logInstance);

        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        bdiHeader.setConn(header.getConn());
        bdiHeader.setUser(header.getUser());
        bdiHeader.setLanguage(header.getLanguage());
        bdiHeader.setProfile(header.getProfile());
        bdiHeader.setCountry(header.getCountry());

        CenOpePaDiEvolParamParametrosRequestDOMImpl refParamRq = (CenOpePaDiEvolParamParametrosRequestDOMImpl) rq;
        refParamRq.validateMandatoryFields();
        
        sCodGrupo = refParamRq.getCodGrupo();

        String sTipoCentral = "";
        boolean bCicloCombinado = false;
        
        CenOpePaDiEvolParamParametrosResultDOMImpl rs = new CenOpePaDiEvolParamParametrosResultDOMImpl();
        rs.setUser(rq.getUser());

        ICenOpePaDiEvolParamParametrosResult.ParamList paramList = new ICenOpePaDiEvolParamParametrosResult.ParamList();
        ICenOpePaDiEvolParamParametrosResult.ParamList.ParamReg paramReg = null;

        sQSMethodName = "CENOPE_MET_BDI_TIPO_CENTRAL";
        
        try {
            vQSArgsTipoCentral.add(sCodGrupo);
            vQSArgsListTipoCentral.add(vQSArgsTipoCentral);
            refQS = new GcqsQuerySystem(sQSMethodName, vQSArgsListTipoCentral, header.getUser().getId(), header.getUser().getName(),
                    header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
            refQS.setConnection(header.getConn());
            refQS.execute();
            vQSResult = refQS.getResults();

            if (vQSResult != null) {
                
                Vector vAuxTipoCentral = (Vector)vQSResult.elementAt(0);
                ResultSet rsQuery = (ResultSet)vAuxTipoCentral.elementAt(1);
                while (rsQuery.next()) {
                    sTipoCentral = rsQuery.getString("VALOR_CARACTERISTICA");
                    if (sTipoCentral.equals(_sCENTRAL_CICLO_COMBINADO))
                        bCicloCombinado = true;
                }
            }
            
            if (bCicloCombinado) {
            
                sQSMethodName = "CENOPE_MET_PADICC_MEDIDAS";
                vQSArgsMedPadicc.add(sCodGrupo);
                vQSArgsListMedPadicc.add(vQSArgsMedPadicc);
                // The plant-type statements are closed before refQS is replaced. Without this
                // step, that query's resources would no longer be reachable from finally.
                if (refQS != null) refQS.closeStatements();
                refQS = new GcqsQuerySystem(sQSMethodName, vQSArgsListMedPadicc, header.getUser().getId(), header.getUser().getName(),
                        header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());

                refQS.setConnection(header.getConn());
                refQS.execute();
                vQSResult = refQS.getResults();

                if (vQSResult != null) {
                    
                    Vector vAuxMedidasPADICC = (Vector)vQSResult.elementAt(0);
                    ResultSet rsQuery = (ResultSet)vAuxMedidasPADICC.elementAt(1);
                    while (rsQuery.next()) {
                    
                        lCodParam = rsQuery.getLong("COD_PARAM");
                        sDesParam = rsQuery.getString("DES_PARAM");
            
                        lCodUnidad = rsQuery.getLong("COD_UNIDAD");
                        sDesUnidad = rsQuery.getString("ARV_UNIDAD");
    
                        lCodPeriodo = rsQuery.getLong("COD_PERIODO");
                        sDesPeriodo = rsQuery.getString("DES_PERIODO");
            
                        lIndMedOpe = rsQuery.getLong("IND_MED_OPE");
    
                        paramReg = new ICenOpePaDiEvolParamParametrosResult.ParamList.ParamReg();
                        
                        paramReg.setCodParam(String.valueOf(lCodParam));
                        paramReg.setDesParam(sDesParam);
                        paramReg.setCodUnidad(String.valueOf(lCodUnidad));
                        paramReg.setDesUnidad(sDesUnidad);
                        paramReg.setCodPeriodo(String.valueOf(lCodPeriodo));
                        paramReg.setDesPeriodo(sDesPeriodo);
                        // IND_MED_OPE is read as a long and turned into an Integer through its
                        // string form. A value outside the int range would fail with
                        // NumberFormatException.
                        paramReg.setIndMedOpe(new Integer(String.valueOf(lIndMedOpe)));
                        
                        paramList.addParamReg(paramReg);
                    }
                }
            }
            else {
                sQSMethodName = "CENOPE_MET_PADI_PARAM_INST";
                vQSArgsQ1.add(sCodGrupo);
                vQSArgsListQ1.add(vQSArgsQ1);
                if (refQS != null) refQS.closeStatements();
                refQS = new GcqsQuerySystem(sQSMethodName, vQSArgsListQ1, header.getUser().getId(), header.getUser().getName(),
                        header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
                refQS.setConnection(header.getConn());
                refQS.execute();
                vQSResult = refQS.getResults();
                // The entire result vector is stored, which keeps its ResultSet open while the
                // second query runs. That is why the first query object is kept in refQSInst
                // instead of being closed.
                htResultados.put("PARAM_LIST_1",vQSResult);
    
                sQSMethodName = "CENOPE_MET_PADI_PARAM_INST_CSMO_COMB";
                // The fuel query takes two arguments, and both are given the group code.
                vQSArgsQ2.add(sCodGrupo);
                vQSArgsQ2.add(sCodGrupo);
                vQSArgsListQ2.add(vQSArgsQ2);
                refQSInst = refQS;
                refQS = null;
                
                refQS = new GcqsQuerySystem(sQSMethodName, vQSArgsListQ2, header.getUser().getId(), header.getUser().getName(),
                        header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
                refQS.setConnection(header.getConn());
                refQS.execute();
                vQSResult = refQS.getResults();
                htResultados.put("PARAM_LIST_2",vQSResult);
    
                // The two result sets are read in order, so the plant's parameters come before the
                // fuel parameters in the output list.
                vResultados = (Vector)htResultados.get("PARAM_LIST_1");
                if (vResultados != null && !vResultados.isEmpty()) {
                    
                    Vector vAux = (Vector)vResultados.elementAt(0);
                    ResultSet refRS = (ResultSet)vAux.elementAt(1);
                    while (refRS.next()) {
                        
                        lCodParam = refRS.getLong("COD_PARAM");
                        sDesParam = refRS.getString("DES_PARAM");
    
                        lCodUnidad = refRS.getLong("COD_UNIDAD");
                        sDesUnidad = refRS.getString("ARV_UNIDAD");
    
                        lCodPeriodo = refRS.getLong("COD_PERIODO");
                        sDesPeriodo = refRS.getString("DES_PERIODO");
    
                        lIndMedOpe = refRS.getLong("IND_MED_OPE");
        
                        paramReg = new ICenOpePaDiEvolParamParametrosResult.ParamList.ParamReg();
        
                        paramReg.setCodParam(String.valueOf(lCodParam));
                        paramReg.setDesParam(sDesParam);
                        paramReg.setCodUnidad(String.valueOf(lCodUnidad));
                        paramReg.setDesUnidad(sDesUnidad);
                        paramReg.setCodPeriodo(String.valueOf(lCodPeriodo));
                        paramReg.setDesPeriodo(sDesPeriodo);
                        paramReg.setIndMedOpe(new Integer(String.valueOf(lIndMedOpe)));
        
                        paramList.addParamReg(paramReg);
                    }
                }
    
                vResultados = (Vector)htResultados.get("PARAM_LIST_2");
                if (vResultados != null && !vResultados.isEmpty()) {
    
                    Vector vAux = (Vector)vResultados.elementAt(0);
                    ResultSet refRS = (ResultSet)vAux.elementAt(1);
                    while (refRS.next()) {
        
                        sCodCombustible = refRS.getString("COD_PARAM");
                        sDesParam = refRS.getString("DES_PARAM");
    
                        lCodUnidad = refRS.getLong("COD_UNIDAD");
                        sDesUnidad = refRS.getString("ARV_UNIDAD");
    
                        lCodPeriodo = refRS.getLong("COD_PERIODO");
                        sDesPeriodo = refRS.getString("DES_PERIODO");
            
                        lIndMedOpe = refRS.getLong("IND_MED_OPE");
            
                        paramReg = new ICenOpePaDiEvolParamParametrosResult.ParamList.ParamReg();
            
                        paramReg.setCodParam(sCodCombustible);
                        paramReg.setDesParam(sDesParam);
                        paramReg.setCodUnidad(String.valueOf(lCodUnidad));
                        paramReg.setDesUnidad(sDesUnidad);
                        paramReg.setCodPeriodo(String.valueOf(lCodPeriodo));
                        paramReg.setDesPeriodo(sDesPeriodo);
                        paramReg.setIndMedOpe(new Integer(String.valueOf(lIndMedOpe)));
            
                        paramList.addParamReg(paramReg);
                    }
                }
            }
            rs.setParamList(paramList);
        }
        finally {
            // Closes the statements of the query system objects still open at the end.
            if (refQS != null)
                refQS.closeStatements();
            if (refQSInst != null)
                refQSInst.closeStatements();
        }
        return rs;
    }
    
    
    /**
     * Resolves the interface code stored for a key through the CENOPE_MET_BDI_COD_PARAM query. The
     * query's first result must be named CENOPE_QRY_BDI_COD_PARAM and hold a ResultSet. Only the
     * CODIGO of the first row is used. A missing, null or empty code raises NoEntityFoundForId
     * with the key and the table name, and a non-numeric code fails in parseLong.
     */
    public static long getCodInterfaz(String codClave, CenRqHeaderData header, ResourceBundle errBundle, 
																Log logInstance) throws SQLException, GcqsQuerySystemException,BusinessRuleException {
    
		ResultSet rs = null;
		GcqsQuerySystem querySystem = null;
		String codigo = null;
		String sMethodName = null;
		
        try {

			Vector vArguments = new Vector(); 
			Vector vArgumentsForQuery = new Vector();
            
			vArgumentsForQuery.addElement(String.valueOf(codClave));
			vArguments.addElement(vArgumentsForQuery);
			sMethodName = "CENOPE_MET_BDI_COD_PARAM";
			querySystem = new GcqsQuerySystem(sMethodName, vArguments, header.getUser().getId(), header.getUser().getName(), 
												header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
			querySystem.execute();
			Vector vResults = querySystem.getResults();
			Vector vAux = (Vector)vResults.elementAt(0);
			String name = (String)vAux.elementAt(0);
			
			if (name.equals("CENOPE_QRY_BDI_COD_PARAM") && vAux.elementAt(1) != null) {
				rs = (ResultSet)vAux.elementAt(1);
				if (rs.next()) {
					codigo = rs.getString("CODIGO");
				}
				// The check also covers the case of no rows, since codigo then stays null.
				if (codigo == null || codigo.equals("")) {
                	Object errores []= {codClave, "CENBDT_REF_COD_PARAM"};
                	throw new BusinessRuleException(((CenOpeResourceBundle)errBundle).getString("NoEntityFoundForId", errores), -100);
				}
	                
				// The result set is closed only on the success path. The statements behind it are
				// closed in finally in every case.
				if (rs != null) {
					rs.close();
				}
			}
			else {
                Object errores []= {codClave, "CENBDT_REF_COD_PARAM"};
                throw new BusinessRuleException(((CenOpeResourceBundle)errBundle).getString("NoEntityFoundForId", errores), -100);
			}
        } 
        finally {
            if (querySystem != null) {
               querySystem.closeStatements();
            }
        }
        return Long.parseLong(codigo);
    }

    /**
     * Writes each field of one fuel interface record to the info log. getDateConsult must not be
     * null, while the price calculation date is logged only when present.
     */
    public void printDataCmb(CenBdiInterfazCmbOpeCEPCData data) {
    
        Log log = Log.getInstance();
        
        log.info("Grupo [" + data.getCodGrupo() + "]");
        log.info("Fecha [ "+ data.getDateConsult().toString() + "]");
        log.info(" ComplexCode [" + data.getComplexCodes() + "]");
        log.info(" DailyCons [ " + data.getDailyConsume() + "]");
        log.info(" MonthCons [" + data.getMonthConsume () + "]");
        log.info(" YearCons [" + data.getYearConsume() + "]"); 
        log.info(" CodRefUnitCons [" + data.getCodReferenceUnitConsume() + "]");
        log.info(" Magnitud [" + data.getMagnitude() + "]");
        log.info(" ValueDailyInput [" + data.getValueDailyInput() + "]");
        log.info(" ValueReserve [" + data.getValueReserve() + "]");
        log.info(" CodRefUnitExist [" + data.getCodReferenceUnitExistence() + "]");
        log.info(" ReplacementPriceDay [" + data.getReplacementPriceDay() + "]");
        log.info(" ReplacementPriceMonth [" + data.getReplacementPriceMonth() + "]");
        log.info(" ReplacementPriceyear [" + data.getReplacementPriceYear() + "]");
        log.info(" CodReferenceCoinPrice [" + data.getCodReferenceCoinPrice() + "]");
        log.info(" CodReferenceUnitFuel [" + data.getCodReferenceUnitFuel() + "]");
        if (data.getDateCalculatePrice() != null) {
            log.info(" DatecalculatePrice [" + data.getDateCalculatePrice().toString() + "]");
        }
    }

}

/*
 * Static helpers that take measure-configuration requests and save each block of a request into
 * its own persistence table, then give back the saved record's key and optimistic-lock value.
 * Every save method follows the same steps: search the table by the element id, reuse the first
 * match or create a new record, copy each request field or null the column when the field is
 * absent, stamp the user and current date, then insert or update. The PADI methods fill a result
 * object passed in by the caller, so several of them can run in turn to build one response, while
 * the PAME and RAME methods create and return their own result. updateEffectiveDates loads each
 * listed measure definition, sets the new validity dates on a copy of it and hands it to the BDI
 * measures helper, recording a per-measure error flag when business rules reject a change. All
 * methods work on the caller's connection and neither commit nor close it.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasuresHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdmUbicacion;
import com.cydenex.ocen.operacion.persistence.CenopeConfigCounterReport;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelConfArraGeo;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelConfArraHid;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelConfArraTer;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelConfBalEner;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelConfCurvCar;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelConfHorafunc;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelConfVapor;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelConfVelVien;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelHidrMed;
import com.cydenex.ocen.operacion.persistence.CenopePameMed;
import com.cydenex.ocen.operacion.servlets.CenOpePadiEnelConfigMedidasResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePameConfigMedidasResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRameBilimpConfigMedidasResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateEffectiveDatesResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiEnelConfigMedidasRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiEnelConfigMedidasResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePameConfigMedidasRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePameConfigMedidasResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeRameBilimpConfigMedidasRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRameBilimpConfigMedidasResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateEffectiveDatesRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateEffectiveDatesResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Has only static methods and constants, so callers use it without creating an instance.
 */
public class CenOpeConfigMedidasReportsEnelHelper {
	/**
	 * Technology codes that insertArranque matches exactly, case-sensitively, against the request:
	 * _TERMO selects the ArraTer table, _HIDRO the ArraHid table and _GEO the ArraGeo table.
	 */
	private static final String _TERMO="TERM";
	private static final String _HIDRO="HIDR";
	private static final String _GEO="GEO";
	/**
	 * Inserts or updates the energy-balance configuration of one element. The row is found by
	 * ID_SECUENCIAL and only the first match is used, so one row per element is expected. The key
	 * and lock stored on the result's BalEne node are what the client must send back on its next
	 * save.
	 */
	public static void insertBalEne(Connection conn,ICenOpePadiEnelConfigMedidasRequest rq,CenOpePadiEnelConfigMedidasResultDOMImpl result)throws InvalidResult, InvalidRequest, GcqsQuerySystemException, SQLException, MissingMandatoryFieldException, InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException{
		java.sql.Date dFecHorAct=null;
		CenopePadiEnelConfBalEner pBalEne=null;
		boolean bNew=false;
		// Current time as a java.sql.Date, used as the last-update stamp; the same instant is
		// written whether the row is inserted or updated.
		dFecHorAct=new java.sql.Date(new java.util.Date().getTime());	
		java.util.List vVector=null;
		ICenOpePadiEnelConfigMedidasResult.BalEne balEneResult=new ICenOpePadiEnelConfigMedidasResult.BalEne();
		ICenOpePadiEnelConfigMedidasRequest.BalEne balEne=rq.getBalEne();
		// The element id is concatenated into the filter text; a null or empty list both mean no
		// row exists yet for this element.
		vVector=CenopePadiEnelConfBalEner.search(conn,"ID_SECUENCIAL = "+balEne.getIdSecuencialElementos(),"");
		// A fresh record is created and flagged for insert only when no stored row is found.
		if(vVector!=null && !vVector.isEmpty())
			pBalEne=(CenopePadiEnelConfBalEner)vVector.get(0);
		else{
			pBalEne=new CenopePadiEnelConfBalEner();
			bNew=true;
		}
		// The key is written on both paths, so a new record carries the same element id it was
		// searched by.
		pBalEne.setIdSecuencial(balEne.getIdSecuencialElementos());
		// Each optional value either overwrites its column or explicitly nulls it, so a field left
		// out of the request clears any value stored earlier instead of keeping it.
		if(balEne.getActBruta()!=null)
			pBalEne.setActBrutaD(balEne.getActBruta());
		else
			pBalEne.setNullActBrutaD();
		if(balEne.getActNeta()!=null)
			pBalEne.setActNetaD(balEne.getActNeta());
		else
			pBalEne.setNullActNetaD();
		if(balEne.getNatNeta()!=null)
			pBalEne.setNatNetaD(balEne.getNatNeta());
		else
			pBalEne.setNullNatNetaD();
		if(balEne.getBombProd()!=null)
			pBalEne.setBomProdD(balEne.getBombProd());
		else
			pBalEne.setNullBomProdD();
		if(balEne.getBombAbs()!=null)
			pBalEne.setBomAbsrD(balEne.getBombAbs());
		else
			pBalEne.setNullBomAbsrD();
		if(balEne.getCsmoAux()!=null)
			pBalEne.setCsmoAuxD(balEne.getCsmoAux());
		else
			pBalEne.setNullCsmoAuxD();
		if(balEne.getPerdidas()!=null)
			pBalEne.setPerdidasD(balEne.getPerdidas());
		else
			pBalEne.setNullPerdidasD();
		if(balEne.getAuxiliar()!=null)
			pBalEne.setAuxiliarD(balEne.getAuxiliar());
		else
			pBalEne.setNullAuxiliarD();
		// The acting user's numeric id is stored as text in the audit column.
		pBalEne.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
		pBalEne.setFecHorActExtended(dFecHorAct);
		if(bNew){
			// A new record gets its primary key from newId before insert; that key is what is
			// returned to the caller below.
			pBalEne.newId(conn);
			pBalEne.insert(conn);			
		}else{
			// A lock of 0 in the request means none was supplied: the lock just read from the row
			// is kept. Example: stored lock 5 with request 0 uses 5; request 3 uses 3. The
			// request's lock must be non-null on this path, since longValue() is called on it.
			if(balEne.getOptimistLock().longValue()==0)
				pBalEne.setOptimistLock(pBalEne.getOptimistLock());
			else
				pBalEne.setOptimistLock(balEne.getOptimistLock());
			pBalEne.update(conn);
		}
		// Key and lock are read after the write, so the caller gets them as the record holds them
		// after saving.
		balEneResult.setIdConfBalEner(pBalEne.getIdConfBalEner());
		balEneResult.setOptimistLock(pBalEne.getOptimistLock());
		result.setBalEne(balEneResult);
	}
	/**
	 * Same steps as insertBalEne for the operating-hours configuration; the request's
	 * getInactividad value goes to the HorasInact column.
	 */
	public static void insertHoraFunc(Connection conn,ICenOpePadiEnelConfigMedidasRequest rq,CenOpePadiEnelConfigMedidasResultDOMImpl result)throws InvalidResult, InvalidRequest, GcqsQuerySystemException, SQLException, MissingMandatoryFieldException, InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException{
		java.sql.Date dFecHorAct=null;
		CenopePadiEnelConfHorafunc pHoraFunc=null;
		boolean bNew=false;
		dFecHorAct=new java.sql.Date(new java.util.Date().getTime());	
		java.util.List vVector=null;
		ICenOpePadiEnelConfigMedidasResult.HoraFunc horaResult=new ICenOpePadiEnelConfigMedidasResult.HoraFunc();
		ICenOpePadiEnelConfigMedidasRequest.HoraFunc horaFunc=rq.getHoraFunc();
		vVector=CenopePadiEnelConfHorafunc.search(conn,"ID_SECUENCIAL = "+horaFunc.getIdSecuencialElementos(),"");
		if(vVector!=null && !vVector.isEmpty())
			pHoraFunc=(CenopePadiEnelConfHorafunc)vVector.get(0);
		else{
			pHoraFunc=new CenopePadiEnelConfHorafunc();
			bNew=true;
		}
		pHoraFunc.setIdSecuencial(horaFunc.getIdSecuencialElementos());
		if(horaFunc.getProduccion()!=null)
			pHoraFunc.setProduccion(horaFunc.getProduccion());
		else
			pHoraFunc.setNullProduccion();
		if(horaFunc.getSincrono()!=null)
			pHoraFunc.setSincrono(horaFunc.getSincrono());
		else
			pHoraFunc.setNullSincrono();
		if(horaFunc.getBombeo()!=null)
			pHoraFunc.setBombeo(horaFunc.getBombeo());
		else
			pHoraFunc.setNullBombeo();
		if(horaFunc.getInactividad()!=null)
			pHoraFunc.setHorasInact(horaFunc.getInactividad());
		else
			pHoraFunc.setNullHorasInact();
		if(horaFunc.getHorasListas()!=null)
			pHoraFunc.setHorasListas(horaFunc.getHorasListas());
		else
			pHoraFunc.setNullHorasListas();
		pHoraFunc.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
		pHoraFunc.setFecHorActExtended(dFecHorAct);		
		if(bNew){
			pHoraFunc.newId(conn);
			pHoraFunc.insert(conn);						
		}else{
			// Same lock rule as in insertBalEne: 0 keeps the stored lock, any other value replaces
			// it.
			if(horaFunc.getOptimistLock().longValue()==0)
				pHoraFunc.setOptimistLock(pHoraFunc.getOptimistLock());
			else
				pHoraFunc.setOptimistLock(horaFunc.getOptimistLock());
			pHoraFunc.update(conn);
		}
		horaResult.setIdEnelConfigHorafunc(pHoraFunc.getIdEnelConfigHorafunc());
		horaResult.setOptimistLock(pHoraFunc.getOptimistLock());
		result.setHoraFunc(horaResult);
	}
		/**
		 * Saves the load-curve configuration, which holds only the gross and net power columns
		 * besides the key and audit fields.
		 */
		public static void insertCurvaCarga(Connection conn,ICenOpePadiEnelConfigMedidasRequest rq,CenOpePadiEnelConfigMedidasResultDOMImpl result)throws InvalidResult, InvalidRequest, GcqsQuerySystemException, SQLException, MissingMandatoryFieldException, InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException{
		java.sql.Date dFecHorAct=null;
		CenopePadiEnelConfCurvCar pCurvCar=null;
		boolean bNew=false;
		dFecHorAct=new java.sql.Date( new java.util.Date().
														getTime());	
		java.util.List vVector=null;
		ICenOpePadiEnelConfigMedidasResult.LoadCurve loadCurveResult=new ICenOpePadiEnelConfigMedidasResult.LoadCurve();
		ICenOpePadiEnelConfigMedidasRequest.LoadCurve loadCurve=rq.getLoadCurve();
		vVector=CenopePadiEnelConfCurvCar.search(conn,"ID_SECUENCIAL = "+loadCurve.getIdSecuencialElementos(),"");
		if(vVector!=null && !vVector.isEmpty())
			pCurvCar=(CenopePadiEnelConfCurvCar)vVector.get(0);
		else{
			pCurvCar=new CenopePadiEnelConfCurvCar();
			bNew=true;
		}
		pCurvCar.setIdSecuencial(loadCurve.getIdSecuencialElementos());
		if(loadCurve.getBruta()!=null)
			pCurvCar.setPotBrutaH(loadCurve.getBruta());
		else
			pCurvCar.setNullPotBrutaH();
		if(loadCurve.getNeta()!=null)
			pCurvCar.setPotNetaH(loadCurve.getNeta());
		else
			pCurvCar.setNullPotNetaH();
		pCurvCar.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
		pCurvCar.setFecHorActExtended(dFecHorAct);		
		if(bNew){
			pCurvCar.newId(conn);
			pCurvCar.insert(conn);						
		}else{
			if(loadCurve.getOptimistLock().longValue()==0)
				pCurvCar.setOptimistLock(pCurvCar.getOptimistLock());
			else
				pCurvCar.setOptimistLock(loadCurve.getOptimistLock());
			pCurvCar.update(conn);
		}
		loadCurveResult.setIdConfCurvCarga(pCurvCar.getIdConfCurvCarga());
		loadCurveResult.setOptimistLock(pCurvCar.getOptimistLock());
		result.setLoadCurve(loadCurveResult);
	}
	/**
	 * Saves the steam configuration; the request's getBruta and getNeta values go to the
	 * specific-consumption columns CsmoEspBrutD and CsmoEspNetD.
	 */
	public static void insertSteam(Connection conn,ICenOpePadiEnelConfigMedidasRequest rq,CenOpePadiEnelConfigMedidasResultDOMImpl result)throws InvalidResult, InvalidRequest, GcqsQuerySystemException, SQLException, MissingMandatoryFieldException, InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException{		
		java.sql.Date dFecHorAct=null;
		CenopePadiEnelConfVapor pVapor=null;
		boolean bNew=false;
		dFecHorAct=new java.sql.Date(new java.util.Date().getTime());	
		java.util.List vVector=null;
		ICenOpePadiEnelConfigMedidasResult.Steam steamResult=new ICenOpePadiEnelConfigMedidasResult.Steam();
		ICenOpePadiEnelConfigMedidasRequest.Steam steam=rq.getSteam();
		vVector=CenopePadiEnelConfVapor.search(conn,"ID_SECUENCIAL = "+steam.getIdSecuencialElementos(),"");
		if(vVector!=null && !vVector.isEmpty())
			pVapor=(CenopePadiEnelConfVapor)vVector.get(0);
		else{
			pVapor=new CenopePadiEnelConfVapor();
			bNew=true;
		}
		pVapor.setIdSecuencial(steam.getIdSecuencialElementos());
		if(steam.getCsmo()!=null)
			pVapor.setCsmoVaporD(steam.getCsmo());
		else
			pVapor.setNullCsmoVaporD();
		if(steam.getEntalp()!=null)
			pVapor.setEntalpVaporD(steam.getEntalp());
		else
			pVapor.setNullEntalpVaporD();
		if(steam.getEnerTerm()!=null)
			pVapor.setEnerTermD(steam.getEnerTerm());
		else
			pVapor.setNullEnerTermD();
		if(steam.getBruta()!=null)
			pVapor.setCsmoEspBrutD(steam.getBruta());
		else
			pVapor.setNullCsmoEspBrutD();
		if(steam.getNeta()!=null)
			pVapor.setCsmoEspNetD(steam.getNeta());
		else
			pVapor.setNullCsmoEspNetD();
		pVapor.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
		pVapor.setFecHorActExtended(dFecHorAct);		
		if(bNew){
			pVapor.newId(conn);
			pVapor.insert(conn);						
		}else{
			if(steam.getOptimistLock().longValue()==0)
				pVapor.setOptimistLock(pVapor.getOptimistLock());
			else
				pVapor.setOptimistLock(steam.getOptimistLock());
			pVapor.update(conn);
		}
		steamResult.setIdConfVapor(pVapor.getIdConfVapor());
		steamResult.setOptimistLock(pVapor.getOptimistLock());
		result.setSteam(steamResult);		
	}
	/**
	 * Saves the wind-speed configuration: mean, maximum and minimum values are each stored or
	 * nulled independently of the others.
	 */
	public static void insertSpeed(Connection conn,ICenOpePadiEnelConfigMedidasRequest rq,CenOpePadiEnelConfigMedidasResultDOMImpl result)throws InvalidResult, InvalidRequest, GcqsQuerySystemException, SQLException, MissingMandatoryFieldException, InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException{
		java.sql.Date dFecHorAct=null;
		CenopePadiEnelConfVelVien pVelVien=null;
		boolean bNew=false;
		dFecHorAct=new java.sql.Date(new java.util.Date().getTime());	
		java.util.List vVector=null;
		ICenOpePadiEnelConfigMedidasResult.SpeedWind speedResult=new ICenOpePadiEnelConfigMedidasResult.SpeedWind();
		ICenOpePadiEnelConfigMedidasRequest.SpeedWind speedWind=rq.getSpeedWind();
		vVector=CenopePadiEnelConfVelVien.search(conn,"ID_SECUENCIAL = "+speedWind.getIdSecuencialElementos(),"");
		if(vVector!=null && !vVector.isEmpty())
			pVelVien=(CenopePadiEnelConfVelVien)vVector.get(0);
		else{
			pVelVien=new CenopePadiEnelConfVelVien();
			bNew=true;
		}
		pVelVien.setIdSecuencial(speedWind.getIdSecuencialElementos());
		if(speedWind.getMed()!=null)
			pVelVien.setVelocMedD(speedWind.getMed());
		else
			pVelVien.setNullVelocMedD();
		if(speedWind.getMax()!=null)
			pVelVien.setVelocMaxD(speedWind.getMax());
		else
			pVelVien.setNullVelocMaxD();
		if(speedWind.getMin()!=null)
			pVelVien.setVelocMinD(speedWind.getMin());
		else
			pVelVien.setNullVelocMinD();
		pVelVien.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
		pVelVien.setFecHorActExtended(dFecHorAct);		
		if(bNew){
			pVelVien.newId(conn);
			pVelVien.insert(conn);						
		}else{
			if(speedWind.getOptimistLock().longValue()==0)
				pVelVien.setOptimistLock(pVelVien.getOptimistLock());
			else
				pVelVien.setOptimistLock(speedWind.getOptimistLock());
			pVelVien.update(conn);
		}
		speedResult.setIdConfVelViento(pVelVien.getIdConfVelViento());
		speedResult.setOptimistLock(pVelVien.getOptimistLock());
		result.setSpeedWind(speedResult);
	}
	/**
	 * Chooses one of three tables by the request's technology code; each branch runs the same
	 * search, fill and insert-or-update steps on its own record type, and all branches report
	 * their key through the single setIdConfArranques field of the result.
	 */
	public static void insertArranque(Connection conn,ICenOpePadiEnelConfigMedidasRequest rq,CenOpePadiEnelConfigMedidasResultDOMImpl result)throws InvalidResult, InvalidRequest, GcqsQuerySystemException, SQLException, MissingMandatoryFieldException, InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException{
		/*(1)Leer tecnologia desde el request
*(2)Consulta y determina tipo de arranque a realizar en funcion de la tecnologia
*(3)Ejecutar pedido segun tipo de tecnologia*/
		java.sql.Date dFecHorAct=null;
		// Only the record of the matched branch is ever assigned; the other two stay null.
		CenopePadiEnelConfArraGeo pArraGeo=null;
		CenopePadiEnelConfArraHid pArraHid=null;
		CenopePadiEnelConfArraTer pArraTer=null;
		boolean bNew=false;
		dFecHorAct=new java.sql.Date(new java.util.Date().getTime());	
		java.util.List vVector=null;
		String strTecnologia=null;
		ICenOpePadiEnelConfigMedidasResult.Arranques arraResult=new ICenOpePadiEnelConfigMedidasResult.Arranques();
		ICenOpePadiEnelConfigMedidasRequest.Arranques arranque=rq.getArranques();
		strTecnologia=arranque.getTecnologia();
		// The technology must be non-null, since equals is called on it. A code matching none of
		// the three constants touches no table, yet an empty Arranques node is still set on the
		// result at the end.
		if(strTecnologia.equals(_TERMO)){
			vVector=CenopePadiEnelConfArraTer.search(conn,"ID_SECUENCIAL = "+arranque.getIdSecuencialElementos(),"");
			if(vVector!=null && !vVector.isEmpty())
				pArraTer=(CenopePadiEnelConfArraTer)vVector.get(0);
			else{
				pArraTer=new CenopePadiEnelConfArraTer();
				bNew=true;
			}
			pArraTer.setIdSecuencial(arranque.getIdSecuencialElementos());
			// This branch stores eleven counters: the three Exi values with their total, the three
			// Ot values with their total, an overall total, the OPR-required count and the failed
			// total. Totals are taken from the request as sent, not summed here.
			if(arranque.getExiCaliente()!=null)
				pArraTer.setExiCalor(arranque.getExiCaliente());
			else
				pArraTer.setNullExiCalor();
			if(arranque.getExiTibio()!=null)
				pArraTer.setExiTibio(arranque.getExiTibio());
			else
				pArraTer.setNullExiTibio();
			if(arranque.getExiFrio()!=null)
				pArraTer.setExiFrio(arranque.getExiFrio());
			else
				pArraTer.setNullExiFrio();
			if(arranque.getExiTotal()!=null)
				pArraTer.setExiTotal(arranque.getExiTotal());
			else
				pArraTer.setNullExiTotal();
			if(arranque.getOtCaliente()!=null)
				pArraTer.setOtCalor(arranque.getOtCaliente());
			else
				pArraTer.setNullOtCalor();
			if(arranque.getOtTibio()!=null)
				pArraTer.setOtTibio(arranque.getOtTibio());
			else
				pArraTer.setNullOtTibio();
			if(arranque.getOtFrio()!=null)
				pArraTer.setOtFrio(arranque.getOtFrio());
			else
				pArraTer.setNullOtFrio();
			if(arranque.getOtTotal()!=null)
				pArraTer.setOtTotal(arranque.getOtTotal());
			else
				pArraTer.setNullOtTotal();
			if(arranque.getTotal()!=null)
				pArraTer.setTotal(arranque.getTotal());
			else
				pArraTer.setNullTotal();
			if(arranque.getReqOPR()!=null)
				pArraTer.setRequeridoOpr(arranque.getReqOPR());
			else
				pArraTer.setNullRequeridoOpr();
			if(arranque.getTotalFallo()!=null)
				pArraTer.setTotalFallido(arranque.getTotalFallo());
			else
				pArraTer.setNullTotalFallido();
			pArraTer.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
			pArraTer.setFecHorActExtended(dFecHorAct);
			if(bNew){
				pArraTer.newId(conn);
				pArraTer.insert(conn);						
			}else{
				if(arranque.getOptimistLock().longValue()==0)
					pArraTer.setOptimistLock(pArraTer.getOptimistLock());
				else
					pArraTer.setOptimistLock(arranque.getOptimistLock());
				pArraTer.update(conn);
			}
			arraResult.setIdConfArranques(pArraTer.getIdConfArranTer());
			arraResult.setOptimistLock(pArraTer.getOptimistLock());
		}else if(strTecnologia.equals(_HIDRO)){
			// Uses only the Produccion, Bombeo and Sincrono fields of the request node; the Exi
			// and Ot counters sent with this technology are ignored.
			vVector=CenopePadiEnelConfArraHid.search(conn,"ID_SECUENCIAL = "+arranque.getIdSecuencialElementos(),"");
			if(vVector!=null && !vVector.isEmpty())
				pArraHid=(CenopePadiEnelConfArraHid)vVector.get(0);
			else{
				pArraHid=new CenopePadiEnelConfArraHid();
				bNew=true;
			}
			pArraHid.setIdSecuencial(arranque.getIdSecuencialElementos());
			if(arranque.getProduccion()!=null)
				pArraHid.setProduccion(arranque.getProduccion());
			else
				pArraHid.setNullProduccion();
			if(arranque.getBombeo()!=null)
				pArraHid.setBombeo(arranque.getBombeo());
			else
				pArraHid.setNullBombeo();
			if(arranque.getSincrono()!=null)
				pArraHid.setSincrono(arranque.getSincrono());
			else
				pArraHid.setNullSincrono();
			pArraHid.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
			pArraHid.setFecHorActExtended(dFecHorAct);		
			if(bNew){
				pArraHid.newId(conn);
				pArraHid.insert(conn);						
			}else{
				if(arranque.getOptimistLock().longValue()==0)
					pArraHid.setOptimistLock(pArraHid.getOptimistLock());
				else
					pArraHid.setOptimistLock(arranque.getOptimistLock());
				pArraHid.update(conn);
			}
			arraResult.setIdConfArranques(pArraHid.getIdConfArranHidro());
			arraResult.setOptimistLock(pArraHid.getOptimistLock());
			}else if(strTecnologia.equals(_GEO)){
				// Stores only the Produccion field, read from the same request getter the _HIDRO
				// branch uses.
				vVector=CenopePadiEnelConfArraGeo.search(conn,"ID_SECUENCIAL = "+arranque.getIdSecuencialElementos(),"");
				if(vVector!=null && !vVector.isEmpty())
					pArraGeo=(CenopePadiEnelConfArraGeo)vVector.get(0);
				else{
					pArraGeo=new CenopePadiEnelConfArraGeo();
					bNew=true;
				}
				pArraGeo.setIdSecuencial(arranque.getIdSecuencialElementos());
				if(arranque.getProduccion()!=null)
					pArraGeo.setProduccion(arranque.getProduccion());
				else
					pArraGeo.setNullProduccion();
				pArraGeo.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
				pArraGeo.setFecHorActExtended(dFecHorAct);		
				if(bNew){
					pArraGeo.newId(conn);
					pArraGeo.insert(conn);						
				}else{
					if(arranque.getOptimistLock().longValue()==0)
						pArraGeo.setOptimistLock(pArraGeo.getOptimistLock());
					else
						pArraGeo.setOptimistLock(arranque.getOptimistLock());
					pArraGeo.update(conn);
				}
				arraResult.setIdConfArranques(pArraGeo.getIdConfArranGeo());
				arraResult.setOptimistLock(pArraGeo.getOptimistLock());
			}
		// Reached for every technology value, including codes that matched no branch.
		result.setArranques(arraResult);
	}
	/**
	 * Writes five measure codes from the PMeasure node into CenopePadiEnelHidrMed. That table is
	 * keyed by COD_NODO_HIDR_ASOCIADO, not ID_SECUENCIAL, and the request's element id is used as
	 * that node code.
	 */
	public static void insertPMeasure(Connection conn,ICenOpePadiEnelConfigMedidasRequest rq,CenOpePadiEnelConfigMedidasResultDOMImpl result)throws InvalidResult, InvalidRequest, GcqsQuerySystemException, SQLException, MissingMandatoryFieldException, InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException{		
		java.sql.Date dFecHorAct=null;
		CenopePadiEnelHidrMed pHidrMed=null;
		boolean bNew=false;
		dFecHorAct=new java.sql.Date( new java.util.Date().getTime());	
		java.util.List vVector=null;
		ICenOpePadiEnelConfigMedidasResult.PMeasure pMeaResult=new ICenOpePadiEnelConfigMedidasResult.PMeasure();
		ICenOpePadiEnelConfigMedidasRequest.PMeasure pMeasure=rq.getPMeasure();
		// insertProduct searches the same table by the same key, so the two methods share one row
		// per node: each writes only its own columns and leaves the other's columns as loaded.
		// When both run for one node, the second finds the row the first inserted and takes the
		// update path.
		vVector=CenopePadiEnelHidrMed.search(conn,"COD_NODO_HIDR_ASOCIADO = "+pMeasure.getIdSecuencialElementos(),"");
		if(vVector!=null && !vVector.isEmpty())
			pHidrMed=(CenopePadiEnelHidrMed)vVector.get(0);
		else{
			pHidrMed=new CenopePadiEnelHidrMed();
		bNew=true;
	}		
	pHidrMed.setCodNodoHidrAsociado(pMeasure.getIdSecuencialElementos());
		if(pMeasure.getMedCotHor24()!=null)
			pHidrMed.setCodCotaHora24(pMeasure.getMedCotHor24());
		else
			pHidrMed.setNullCodCotaHora24();
		if(pMeasure.getMedVolInvHor24()!=null)
			pHidrMed.setCodInvaHora24(pMeasure.getMedVolInvHor24());
		else
			pHidrMed.setNullCodInvaHora24();
		if(pMeasure.getMedQMedDeriv()!=null)
			pHidrMed.setCodCotaMedDeriva(pMeasure.getMedQMedDeriv());
		else
			pHidrMed.setNullCodCotaMedDeriva();
		if(pMeasure.getMedQMedScar()!=null)
			pHidrMed.setCodCotaMedDescar(pMeasure.getMedQMedScar());
		else
			pHidrMed.setNullCodCotaMedDescar();
		if(pMeasure.getMedQMedPomp()!=null)
			pHidrMed.setCodCotaMedPompata(pMeasure.getMedQMedPomp());
		else
			pHidrMed.setNullCodCotaMedPompata();
		pHidrMed.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
		pHidrMed.setFecHorActExtended(dFecHorAct);		
		if(bNew){
			pHidrMed.newId(conn);
			pHidrMed.insert(conn);						
		}else{
			if(pMeasure.getOptimistLock().longValue()==0)
				pHidrMed.setOptimistLock(pHidrMed.getOptimistLock());
			else
				pHidrMed.setOptimistLock(pMeasure.getOptimistLock());
			pHidrMed.update(conn);
		}
		pMeaResult.setIdPadiEnelHidrMed(pHidrMed.getIdPadiEnelHidrMed());
		pMeaResult.setOptimistLock(pHidrMed.getOptimistLock());
		result.setPMeasure(pMeaResult);
	}
	/**
	 * Fills the seventeen production and productivity measure codes of the shared hydro row that
	 * insertPMeasure also writes; it reports in the Product node, while insertPMeasure reports in
	 * the PMeasure node.
	 */
	public static void insertProduct(Connection conn,ICenOpePadiEnelConfigMedidasRequest rq,CenOpePadiEnelConfigMedidasResultDOMImpl result)throws InvalidResult, InvalidRequest, GcqsQuerySystemException, SQLException, MissingMandatoryFieldException, InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException{
		java.sql.Date dFecHorAct=null;
		CenopePadiEnelHidrMed pHidrMed=null;
		boolean bNew=false;
		dFecHorAct=new java.sql.Date(new java.util.Date().getTime());	
		java.util.List vVector=null;
		ICenOpePadiEnelConfigMedidasResult.Product productResult=new ICenOpePadiEnelConfigMedidasResult.Product();
		ICenOpePadiEnelConfigMedidasRequest.Product product=rq.getProduct();
		vVector=CenopePadiEnelHidrMed.search(conn,"COD_NODO_HIDR_ASOCIADO = "+product.getIdSecuencialElementos(),"");
		if(vVector!=null && !vVector.isEmpty())
			pHidrMed=(CenopePadiEnelHidrMed)vVector.get(0);
		else{
			pHidrMed=new CenopePadiEnelHidrMed();
			bNew=true;
		}
		// The node code is rewritten on both paths, so a new row carries the value it was searched
		// by.
		pHidrMed.setCodNodoHidrAsociado(product.getIdSecuencialElementos());
		if(product.getProduccionDia()!=null)
			pHidrMed.setCodProduccionDia(product.getProduccionDia());
		else
			pHidrMed.setNullCodProduccionDia();
		if(product.getConsumoDia()!=null)
			pHidrMed.setCodConsumoDia(product.getConsumoDia());
		else
			pHidrMed.setNullCodConsumoDia();
		if(product.getProductividadPropia()!=null)
			pHidrMed.setCodProductivPropiaEne(product.getProductividadPropia());
		else
			pHidrMed.setNullCodProductivPropiaEne();
		if(product.getProductividadTotal()!=null)
			pHidrMed.setCodProductivTotalEne(product.getProductividadTotal());
		else
			pHidrMed.setNullCodProductivTotalEne();
		if(product.getProductividadMedia()!=null)
			pHidrMed.setCodProductivMedDia(product.getProductividadMedia());
		else
			pHidrMed.setNullCodProductivMedDia();
		if(product.getCoeEnerMargProd()!=null)
			pHidrMed.setCodCoeEnerMargProd(product.getCoeEnerMargProd());
		else
			pHidrMed.setNullCodCoeEnerMargProd();
		if(product.getCoeEnerMargPomp()!=null)
			pHidrMed.setCodCoeEnerMargPomp(product.getCoeEnerMargPomp());
		else
			pHidrMed.setNullCodCoeEnerMargPomp();
		if(product.getVariacInvaDia()!=null)
			pHidrMed.setCodVariacInvaDia(product.getVariacInvaDia());
		else
			pHidrMed.setNullCodVariacInvaDia();
		if(product.getPih()!=null)
			pHidrMed.setCodPih(product.getPih());
		else
			pHidrMed.setNullCodPih();
		if(product.getCotaMedDia()!=null)
			pHidrMed.setCodCotaMedDia(product.getCotaMedDia());
		else
			pHidrMed.setNullCodCotaMedDia();
		if(product.getProdH2o()!=null)
			pHidrMed.setCodProductivPropiaH2o(product.getProdH2o());
		else
			pHidrMed.setNullCodProductivPropiaH2o();
		if(product.getProdTotH2o()!=null)
			pHidrMed.setCodProductivTotalH2o(product.getProdTotH2o());
		else
			pHidrMed.setNullCodProductivTotalH2o();
		if(product.getDiaUlt35()!=null)
			pHidrMed.setCodProductivDiaHistUlt35(product.getDiaUlt35());
		else
			pHidrMed.setNullCodProductivDiaHistUlt35();
		if(product.getMedMes()!=null)
			pHidrMed.setCodProductivMedMes(product.getMedMes());
		else
			pHidrMed.setNullCodProductivMedMes();
		if(product.getMesUlt35()!=null)
			pHidrMed.setCodProductivMesHistUlt35(product.getMesUlt35());
		else
			pHidrMed.setNullCodProductivMesHistUlt35();
		if(product.getCotaMedHora()!=null)
			pHidrMed.setCodCotaMedHora(product.getCotaMedHora());
		else
			pHidrMed.setNullCodCotaMedHora();
		if(product.getMedCuartoHora()!=null)
			pHidrMed.setCodPotMedCuartoHora(product.getMedCuartoHora());
		else
			pHidrMed.setNullCodPotMedCuartoHora();
		pHidrMed.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
		pHidrMed.setFecHorActExtended(dFecHorAct);		
		// A new row gets its key here; on later calls for the same node, from either method, the
		// existing row is updated instead.
		if(bNew){
			pHidrMed.newId(conn);
			pHidrMed.insert(conn);						
		}else{
			if(product.getOptimistLock().longValue()==0)
				pHidrMed.setOptimistLock(pHidrMed.getOptimistLock());
			else
				pHidrMed.setOptimistLock(product.getOptimistLock());
			pHidrMed.update(conn);
		}
		productResult.setIdPadiEnelHidrMed(pHidrMed.getIdPadiEnelHidrMed());
		productResult.setOptimistLock(pHidrMed.getOptimistLock());
		result.setProduct(productResult);
	}
	/**
	 * Saves the PAME measure-code set of one element and, unlike the PADI methods, builds and
	 * returns its own result object. It writes the UpdateUser, UpdateDate and UpdateProgram audit
	 * columns and records this class's name as the program.
	 */
	public static CenOpePameConfigMedidasResultDOMImpl insertPameMed(Connection conn,ICenOpePameConfigMedidasRequest rq)throws InvalidResult, InvalidRequest, GcqsQuerySystemException, SQLException, MissingMandatoryFieldException, InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException{
		java.sql.Date dFecHorAct=null;
		CenopePameMed pPameMed=null;
		boolean bNew=false;
		dFecHorAct=new java.sql.Date(new java.util.Date().getTime());	
		java.util.List vVector=null;		
		CenOpePameConfigMedidasResultDOMImpl result = new CenOpePameConfigMedidasResultDOMImpl();
		ICenOpePameConfigMedidasResult.Global globalResult=new ICenOpePameConfigMedidasResult.Global();
		ICenOpePameConfigMedidasRequest.Global global=rq.getGlobal();		
		// Looked up by ID_SECUENCIAL_ELEMENTOS; only the first match is used.
		vVector=CenopePameMed.search(conn,"ID_SECUENCIAL_ELEMENTOS = "+global.getIdSecuencialElementos(),"");
		if(vVector!=null && !vVector.isEmpty())
			pPameMed=(CenopePameMed)vVector.get(0);
		else{
			pPameMed=new CenopePameMed();
			bNew=true;
		}
		// The element id is the identity reported back in the result; no newId call follows on
		// insert, so this id is what the new row carries.
		pPameMed.setIdSecuencialElementos(global.getIdSecuencialElementos());
		
		if(global.getCodMedEneBruta()!=null)
			pPameMed.setCodMedEneBruta(global.getCodMedEneBruta());
		else
			pPameMed.setNullCodMedEneBruta();
		
		if(global.getCodMedEneServAux()!=null)
			pPameMed.setCodMedEneServAux(global.getCodMedEneServAux());
		else
			pPameMed.setNullCodMedEneServAux();
		
		if(global.getCodMedEnePerd()!=null)
			pPameMed.setCodMedEnePerd(global.getCodMedEnePerd());
		else
			pPameMed.setNullCodMedEnePerd();
		
		if(global.getCodMedEneNeta()!=null)
			pPameMed.setCodMedEneNeta(global.getCodMedEneNeta());
		else
			pPameMed.setNullCodMedEneNeta();
		
		
		if(global.getCodMedConsBruta()!=null)
			pPameMed.setCodMedConsBruta(global.getCodMedConsBruta());
		else
			pPameMed.setNullCodMedConsBruta();
		
		if(global.getCodMedConsPerd()!=null)
			pPameMed.setCodMedConsPerd(global.getCodMedConsPerd());
		else
			pPameMed.setNullCodMedConsPerd();
		
		if(global.getCodMedConsNeta()!=null)
			pPameMed.setCodMedConsNeta(global.getCodMedConsNeta());
		else
			pPameMed.setNullCodMedConsNeta();
		
		
		if(global.getCodMedEneBomb()!=null)
			pPameMed.setCodMedEneBomb(global.getCodMedEneBomb());
		else
			pPameMed.setNullCodMedEneBomb();
		
		// IdElementoAsociado is the one field that is not a measure code; like the codes, it is
		// nulled when absent.
		if(global.getIdElementoAsociado()!=null)
			pPameMed.setIdElementoAsociado(global.getIdElementoAsociado());
		else
			pPameMed.setNullIdElementoAsociado();
		
		if(global.getCodMedOreFuncionamento()!=null)
			pPameMed.setCodMedOreFuncionamento(global.getCodMedOreFuncionamento());
		else
			pPameMed.setNullCodMedOreFuncionamento();
		
		if(global.getCodMedAvviamenti()!=null)
			pPameMed.setCodMedAvviamenti(global.getCodMedAvviamenti());
		else
			pPameMed.setNullCodMedAvviamenti();
		
		if(global.getCodMedConsumoVapore()!=null)
			pPameMed.setCodMedConsumoVapore(global.getCodMedConsumoVapore());
		else
			pPameMed.setNullCodMedConsumoVapore();
		
		if(global.getCodMedEnerNettaProd()!=null)
			pPameMed.setCodMedEnerNettaProd(global.getCodMedEnerNettaProd());
		else
			pPameMed.setNullCodMedEnerNettaProd();
		
		if(global.getCodMedLordaOrePiene()!=null)
			pPameMed.setCodMedLordaOrePiene(global.getCodMedLordaOrePiene());
		else
			pPameMed.setNullCodMedLordaOrePiene();
		
		if(global.getCodMedPuntaProduzione()!=null)
			pPameMed.setCodMedPuntaProduzione(global.getCodMedPuntaProduzione());
		else
			pPameMed.setNullCodMedPuntaProduzione();
		
		if(global.getCodMedEnerNettaProdPi()!=null)
			pPameMed.setCodMedEnerNettaProdPi(global.getCodMedEnerNettaProdPi());
		else
			pPameMed.setNullCodMedEnerNettaProdPi();
		
		// The same timestamp feeds both the update date and, for new rows, the create date.
		pPameMed.setUpdateUser(String.valueOf(rq.getUser().getId()));
		pPameMed.setUpdateDateExtended(dFecHorAct);
		pPameMed.setUpdateProgram(CenOpeConfigMedidasReportsEnelHelper.class.getName());
		
		
		if(bNew){
			// The create date is set only on insert, so an update keeps the creation date as
			// loaded.
			pPameMed.setCreateDateExtended(dFecHorAct);
			pPameMed.insert(conn);
		}else{			
			// Unlike the other methods, the request's lock is copied without the zero check, so a
			// 0 sent by the client reaches update as is.
			pPameMed.setOptimistLock(global.getOptimistLock());
			pPameMed.update(conn);
		}
		globalResult.setIdSecuencialElementos(pPameMed.getIdSecuencialElementos());
		globalResult.setOptimistLock(pPameMed.getOptimistLock());
		result.setGlobal(globalResult);		
		return result;
	}
	/**
	 * Links one counter to one measure code in the counter-report configuration, keyed by
	 * ID_SECUENCIAL_CONTADOR, and returns a new result carrying the counter id and lock.
	 */
	public static CenOpeRameBilimpConfigMedidasResultDOMImpl insertRameBilimpMed(Connection conn,ICenOpeRameBilimpConfigMedidasRequest rq)throws InvalidResult, InvalidRequest, GcqsQuerySystemException, SQLException, MissingMandatoryFieldException, InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException{
		java.sql.Date dFecHorAct=null;
		CenopeConfigCounterReport pConfReport=null;
		boolean bNew=false;
		dFecHorAct=new java.sql.Date(new java.util.Date().getTime());	
		java.util.List vVector=null;		
		CenOpeRameBilimpConfigMedidasResultDOMImpl result = new CenOpeRameBilimpConfigMedidasResultDOMImpl();
		ICenOpeRameBilimpConfigMedidasResult.Global globalResult=new ICenOpeRameBilimpConfigMedidasResult.Global();
		ICenOpeRameBilimpConfigMedidasRequest.Global global=rq.getGlobal();		
		
		vVector=CenopeConfigCounterReport.search(conn,"ID_SECUENCIAL_CONTADOR = "+global.getIdSecuencialElementos(),"");
		if(vVector!=null && !vVector.isEmpty())
			pConfReport=(CenopeConfigCounterReport)vVector.get(0);
		else{
			pConfReport=new CenopeConfigCounterReport();
			bNew=true;
		}
		// The request's element id is stored as the counter id; the record's own key comes from
		// newId on insert, but the result reports the counter id, not that key.
		pConfReport.setIdSecuencialContador(global.getIdSecuencialElementos());
		
		if(global.getCodMedida()!=null)
			pConfReport.setCodMedida(global.getCodMedida());
		else
			pConfReport.setNullCodMedida();
		
		pConfReport.setUpdateUser(String.valueOf(rq.getUser().getId()));
		pConfReport.setUpdateDateExtended(dFecHorAct);
		pConfReport.setUpdateProgram(CenOpeConfigMedidasReportsEnelHelper.class.getName());
		
		
		if(bNew){
			// Create date and newId are set before insert so the new row is written with both; an
			// update leaves the loaded creation date alone.
			pConfReport.setCreateDateExtended(dFecHorAct);
			pConfReport.newId(conn);
			pConfReport.insert(conn);
		}else{	
			// Same zero-lock rule as the PADI methods: 0 keeps the stored lock.
			if(global.getOptimistLock().longValue()==0)
				pConfReport.setOptimistLock(pConfReport.getOptimistLock());
			else
				pConfReport.setOptimistLock(global.getOptimistLock());
			pConfReport.update(conn);
		}
		globalResult.setIdSecuencialElementos(pConfReport.getIdSecuencialContador());
		globalResult.setOptimistLock(pConfReport.getOptimistLock());
		result.setGlobal(globalResult);		
		return result;
	}

	/**
	 * Changes the validity period of each listed measure through
	 * CenBdiMeasuresHelper.modifyMeasurement, which receives a complete measurement data object;
	 * each stored attribute is copied in so that what is passed on matches the stored definition
	 * except for the dates, lock and user. The result holds one Measure node per request entry, in
	 * request order, each with code, lock and an error flag of 0 or 1.
	 */
	public static CenOpeUpdateEffectiveDatesResultDOMImpl updateEffectiveDates(Connection conn,
																					Request request,
                                                                                   ResourceBundle errorBundle)
    throws BusinessRuleException, InvalidResult, InvalidRequest, MissingMandatoryFieldException,
	InvalidValueFormatException, SQLException{
		int nMeasures = 0;
		boolean bError = false;
		
		// The cast assumes the caller passes an effective-dates request; any other Request type
		// throws ClassCastException here.
		ICenOpeUpdateEffectiveDatesRequest rq = (ICenOpeUpdateEffectiveDatesRequest)request;
		
		ICenOpeUpdateEffectiveDatesRequest.Global globalNode = null;
		ICenOpeUpdateEffectiveDatesRequest.Global.Measure measure = null;
		
		CenOpeUpdateEffectiveDatesResultDOMImpl result = new CenOpeUpdateEffectiveDatesResultDOMImpl();
		ICenOpeUpdateEffectiveDatesResult.Global globalNodeResult = new ICenOpeUpdateEffectiveDatesResult.Global();
		ICenOpeUpdateEffectiveDatesResult.Global.Measure measureResult = new ICenOpeUpdateEffectiveDatesResult.Global.Measure();
		
		// Common header data
		CenRqHeaderData header = new CenRqHeaderData();
		// The header carries connection, user, locale and error bundle to the BDI helper, which
		// receives it for every measure.
		header.setConn(conn);
		header.setUser(request.getUser());
		header.setLanguage(request.getLanguage());
		header.setProfile(request.getProfile());
		header.setCountry(request.getCountry());
		header.setErrBundle(errorBundle);
		// Validate mandatory fields
		rq.validateMandatoryFields();
		
		CenBdiMeasurementData stMeasurementData = null;
		CenbdmMedidas pMedida = null;
		CenbdmUbicacion pUbicacion=null;
		List vMedidas = new Vector();
		java.util.List vUbi=new java.util.Vector();
		
		globalNode = rq.getGlobal();
		
		// Number of measures to modify
		nMeasures = globalNode.getMeasureCount();
		
		// A count of 0 leaves the loop unrun and returns a Global node with no Measure entries.
		for (int i = 0; i<nMeasures; i++)
		{
			// Reset on each pass so a failure on one measure does not mark the next.
			bError = false;	
			
			// A fresh data object per measure keeps values from the previous measure, such as
			// optional fields skipped by the null checks below, from leaking into this one.
			stMeasurementData = new CenBdiMeasurementData();
			measureResult = new ICenOpeUpdateEffectiveDatesResult.Global.Measure();
			
			
			measure = globalNode.getMeasure(i);
			
			// An entry without a code cannot be looked up; the else branch reports it without
			// touching the database.
			if (measure.getCode() != null)
			{
				stMeasurementData.setMeasurementCode(measure.getCode());
				
				// COD_MEDIDA is compared with the numeric code; only the first stored match is
				// used.
				vMedidas = CenbdmMedidas.search(conn,"COD_MEDIDA = " + measure.getCode().longValue(),"");
				
				// A code with no stored measure is reported as an error for this measure only.
				if (vMedidas == null || vMedidas.isEmpty())
				{
					// Code is echoed with lock -1 and error 1; the node is added here because
					// continue skips the add at the end of the loop.
					measureResult.setCodMedida(measure.getCode().longValue());
					measureResult.setOptimistLock(-1L);
					measureResult.setBError(1L);
					globalNodeResult.addMeasure(measureResult);
					continue;
				}
				
				pMedida = (CenbdmMedidas)vMedidas.get(0);
				
				stMeasurementData.setCodTipoRecalculo(pMedida.getCodTipoRecalculo());
				
				// Object-typed attributes are copied only when present, leaving the data object's
				// default otherwise.
				if(pMedida.getCodPerRecalculo()!=null){
					stMeasurementData.setCodPerRecalculo(pMedida.getCodPerRecalculo());
				}
				
				if(pMedida.getCodImportMedida()!=null){
					stMeasurementData.setCodImportMedida(pMedida.getCodImportMedida());
				}
				
				if(new Double(pMedida.getGradiente())!=null){
					stMeasurementData.setGradiente(new Double(pMedida.getGradiente()));
				}
				
				if(new Long(pMedida.getCodUtilizacion())!=null){
					stMeasurementData.setCodUtilizacion(pMedida.getCodUtilizacion());
				}
				
				if(pMedida.getValidacionAutomatica()!=null){
					stMeasurementData.setValAut(pMedida.getValidacionAutomatica());
				}
				
				stMeasurementData.setMeasurementDesc(pMedida.getDesMedida());
				
				// The allocation id comes from the stored measure definition.
				stMeasurementData.setAllocationId(pMedida.getIdUbicacion());
				
				// Location code, type and description are looked up by the location id carried in
				// the request entry; when no location is found, empty strings and type 0 are sent
				// instead.
				vUbi=CenbdmUbicacion.search(conn,"ID_UBICACION = " + measure.getIdUbicacion(),"");
				
				if(vUbi!=null && !vUbi.isEmpty()){
					pUbicacion=(CenbdmUbicacion)vUbi.get(0);
					stMeasurementData.setAllocationCode(pUbicacion.getCodUbicacion());
					stMeasurementData.setAllocationTypeCode(pUbicacion.getCodTipoUbicacion());
					stMeasurementData.setAllocationDes(pUbicacion.getDesUbicacion());
				}else{
					stMeasurementData.setAllocationCode("");
					stMeasurementData.setAllocationTypeCode(0L);
					stMeasurementData.setAllocationDes("");
				}	

				stMeasurementData.setParameterCode(pMedida.getCodParam());
					
				stMeasurementData.setMeasurementTypeCode(pMedida.getCodTipoMedida());
				
				stMeasurementData.setOriginCode(pMedida.getCodOrigen());
				
				if(new Long(pMedida.getCodUnidad())!=null){
					stMeasurementData.setUnitCode(pMedida.getCodUnidad());
				}else{
					stMeasurementData.setUnitCode(0L);
				}
				
				stMeasurementData.setPeriodicityCode(pMedida.getCodPeriodo());
				
				stMeasurementData.setModifyFlag(pMedida.getFModificable());
				
				stMeasurementData.setProtectedFlag(pMedida.getFProtegida());
				
				stMeasurementData.setValueTypeCode(pMedida.getCodTipoValor());
				
				if(new Long(pMedida.getCodTipoEnum())!=null)
					stMeasurementData.setEnumTypeCode(pMedida.getCodTipoEnum());
				else
					stMeasurementData.setEnumTypeCode(0L);
				
				if(new Long(pMedida.getCodForAct())!=null)
					stMeasurementData.setActForCode(pMedida.getCodForAct());
				else
					stMeasurementData.setActForCode(0L);

				if(new Long(pMedida.getCodEqmedAct())!=null)
					stMeasurementData.setActMDevCode(pMedida.getCodEqmedAct());
				else
					stMeasurementData.setActMDevCode(0L);
				
				if(new Double(pMedida.getValorMin())!=null){
					stMeasurementData.setMinValue(pMedida.getValorMin());
				}
				
				if(new Double(pMedida.getValorMax())!=null){
					stMeasurementData.setMaxValue(pMedida.getValorMax());
				}
				
				stMeasurementData.setHasMeasuresFlag(pMedida.getTieneMediciones());
				
				stMeasurementData.setGesCalendarFlag(pMedida.getGestionCalendario());
				
				// Optimistic lock
				if(measure.getOptimistLock()!=null){
					// A missing lock is sent as 0. This value, not the stored one, is what the
					// result reports if the modify call fails.
					stMeasurementData.setOptimistLock(measure.getOptimistLock());
				}else{
					stMeasurementData.setOptimistLock(0L);
				}	
					
				stMeasurementData.setStoreValueFlag(pMedida.getFGuardaValor());
				
				stMeasurementData.setStoreMaxminFlag(pMedida.getFGuardaMaxmin());
				
				stMeasurementData.setIndexAntFlag(pMedida.getFIndexAnt());
				
				stMeasurementData.setIndexPostFlag(pMedida.getFIndexPost());
				
				if(new Long(pMedida.getVMinContador())!=null){
					stMeasurementData.setMinCountValue(pMedida.getVMinContador());
				}

				if(new Long(pMedida.getVMaxContador())!=null){
					stMeasurementData.setMaxCountValue(pMedida.getVMaxContador());
				}
				
				
				// Only dates present in the request are set; an absent start or end date leaves
				// the data object's default, because the stored dates are not copied above.
				if(measure.getFechaIniVigencia()!=null)
					stMeasurementData.setFechaIniVigencia(measure.getFechaIniVigencia());
				if(measure.getFechaFinVigencia()!=null)
					stMeasurementData.setFechaFinVigencia(measure.getFechaFinVigencia());							

				
				// User
				stMeasurementData.setActualUser(String.valueOf(rq.getUser().getId()));
				
				// Modify measurement
				try
				{
					// On success the returned object replaces the local one, so the result shows
					// the code and lock it returns. A CenBusinessRuleException only flags this
					// measure and the loop goes on, reporting the values built here; any other
					// exception leaves the method and the remaining measures are not processed.
					stMeasurementData = CenBdiMeasuresHelper.modifyMeasurement(header, stMeasurementData,errorBundle);
				}
				catch(CenBusinessRuleException e)
				{
					bError = true;
				}
				
				// Set output data
				measureResult.setCodMedida(stMeasurementData.getMeasurementCode());
				measureResult.setOptimistLock(stMeasurementData.getOptimistLock());
				if (bError)
					measureResult.setBError(1L);
				else 
					measureResult.setBError(0L);
			}
			else
			{
				// Entry with no code: placeholder code -1, lock -1 and error 1.
				measureResult.setCodMedida(-1L);
				measureResult.setOptimistLock(-1L);
				measureResult.setBError(1L);
			}
			
			// A new result node is created on each iteration and added to the output
			globalNodeResult.addMeasure(measureResult);
			
		}

		// The Global node is attached once, after all measures; no rollback is done here for
		// measures saved before one that failed.
		result.setGlobal(globalNodeResult);
		
		return result;
				
	}
		
	
}

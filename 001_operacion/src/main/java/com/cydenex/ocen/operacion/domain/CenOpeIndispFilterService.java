/*
 * Runs a filtered search of unavailability records and builds the response, optionally with data
 * for a timeline graph. executeBusinessImpl validates the request and checks that the chosen
 * installation node belongs to the user's elements. getListadoIndisp then fills one positional
 * parameter row, objQueryValue, in a fixed order: filter slots 0–27, then the start, end and
 * request date helpers for slots 28–45, then the remaining filters. getIndisp runs a named query
 * method on that row, once per time zone in local mode and once in reference mode. setListaIndisp
 * turns each returned row into a result entry and, when asked, into graph bars grouped by node.
 * Every checked failure is rolled back and rethrown as a CenBusinessRuleException.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.funexp.helper.CenBdiSearchUserInfoData;
import com.cydenex.ocen.bdi.funexp.helper.CenBdiSearchUserInfoHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeIndispFilterData;
import com.cydenex.ocen.operacion.helper.CenOpeIndispFilterTimesData;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispFilterRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispFilterResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispFilterResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TimeZone;

/**
 * Service whose executeBusiness stores the result as the ExecuteObject's business object, and
 * whose getResult hands that same object back.
 */
public class CenOpeIndispFilterService extends CenOpeStandardService{

	/**
	 * Every exception converted in executeBusinessImpl, and the node-ownership rejection, carry
	 * this one business code; only the bundle key differs.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Bundle key used for both SQLException and GcqsQuerySystemException.
	 */
	private static final String _ERROR_BBDD = "ErrorWhileOperatingDatabase";
	/**
	 * Bundle key shared by ParseException, InvalidRequest and InvalidResult.
	 */
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	private static final String _ERROR_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQUEST = "InvalidRequestXMLFormat";
	/**
	 * Value of the request's TipoHusoHorario that selects local time-zone mode; any other value
	 * runs reference mode, which uses a shorter parameter row and a different query method.
	 */
	private static final long _HUSO_HORARIO_LOCAL = 1;
	/**
	 * Pattern used to turn the date part of a filter string into a reference-mode Timestamp at
	 * midnight.
	 */
	private static final String _DATE_FORMAT_WITHOUT_HOURS = "dd/MM/yyyy";
	/**
	 * Pattern of the strings that getRelativeDates produces and getDateWithHours builds.
	 */
	private static final String _DATE_FORMAT_WITH_HOURS = "dd/MM/yyyy HH:mm:ss";
	/**
	 * Placeholder sent for the "vigentes" date bounds when that pair of filters is off.
	 */
	private static final String _DEFAULT_DATE_WITH_HOURS = "01/01/1900 00:00:00";
	/**
	 * Placeholder sent for start, end and request date bounds whose filter is off; in reference
	 * mode it is parsed into a Timestamp first.
	 */
	private static final String _DEFAULT_DATE_WITHOUT_HOURS = "01/01/1900";
	/**
	 * Midnight suffix added to a date-only value when no hour filter applies.
	 */
	private static final String _DEFAULT_DATE_HOURS = " 00:00:00";
	/**
	 * Bundle key for rejecting an installation node outside the user's elements.
	 */
	private static final String _ERROR_ELEM= "IndispErrorElem";	
	
	@Override
	public String toString() {
		// The flags select what ObjectAnalyzer includes in the text; their meaning is defined
		// there.
		return ObjectAnalyzer.toString(this,false,true);
    }
	

	/**
	 * @see com.cydenex.ocen.domain.CenOpeStandardService#executeBusiness(com.cydenex.ocen.domain.ExecuteObject)
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		// Hook called by the CenOpeStandardService base class; all the work happens in
		// executeBusinessImpl.
		executeBusinessImpl(object);
	}

	/**
	 * Runs the whole search and leaves the built result in the ExecuteObject; any checked failure
	 * rolls the connection back first.
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {

		ICenOpeIndispFilterResult result = null;
		CenOpeIndispFilterRequestDOMImpl rq = (CenOpeIndispFilterRequestDOMImpl)object.getRequest();
		Connection conn = null;
		long lUserId = 0;
		List listSearch = null;
		boolean bCalcGraph = false;
		CenOpeRqHeaderData rqHeaderData = null;
		CenBdiSearchUserInfoData userData = null;

		try {
			// Throws MissingMandatoryFieldException, which is mapped to the mandatory-field key
			// below.
			rq.validateMandatoryFields();
			result = new CenOpeIndispFilterResultDOMImpl();
			result.setUser(object.getRequest().getUser());
			lUserId = object.getRequest().getUser().getId();
			conn = object.getConnection();
			// The header carries the request, the connection and the error bundle, and isSon needs
			// it for the ownership check.
			rqHeaderData = new CenOpeRqHeaderData(rq, object.getConnection());
			rqHeaderData.setErrBundle(object.getBundle());
			
			//Se comprueba que el elemento seleccionado pertenece a los elementos del usuario
			userData = CenBdiSearchUserInfoHelper.getUserInfoByModule(lUserId, CenOpeShared.getOpeModuleId());
			// Runs only when a positive node id is sent; zero or a negative id skips the check
			// entirely.
			if ((rq.getIdNodoInstal() > 0) && (!CenOpeComunHelper.isSon(userData.getIdSecuencialElementos(), rq.getIdNodoInstal(),rqHeaderData))) {
				throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE ,
						_ERROR_ELEM,
			        	rqHeaderData.getErrBundle().getString(_ERROR_ELEM),
			        	rqHeaderData.getErrBundle().getString(_ERROR_ELEM));
			}
			
			// Graph data is built only when the flag is present, non-null and exactly 1; any other
			// value leaves it false.
			if (rq.existsCalculteDataGraph() && rq.getCalculteDataGraph() != null)
				bCalcGraph = (rq.getCalculteDataGraph().longValue() == 1);
			
			// Returns a list with one entry per query run, not a flat list of rows; setListaIndisp
			// unpacks that layout.
			listSearch = getListadoIndisp(lUserId, rq, object.getBundle(), conn);
			this.setListaIndisp(rq, listSearch, bCalcGraph, result);
			// getResult later reads back this same object.
			object.setBusinessObject(result);

	    } catch (SQLException ex) {
	      	
	    	// Every catch follows the same steps: look up the message for its key, roll back, then
	    	// convert with code -100, so callers see one exception type.
	    	String key = _ERROR_BBDD;
	    	String message = object.getBundleValue(key);
	    	object.rollback();
	    	throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, key, message);
	    	
	    }catch (GcqsQuerySystemException ex) {
	    	
	    	String key = _ERROR_BBDD;
	    	String message = object.getBundleValue(key);
	    	object.rollback();
	    	throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, key, message);
	    	
	    } catch (ParseException ex) {
	    	
	    	// A date string that fails to parse, in a filter or in a returned row, is reported as
	    	// an XML format error.
	    	String key = _INVALID_XML_FORMAT;
	    	String message = object.getBundleValue(key);
	    	object.rollback();
	    	throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, key, message);
	    	
	    }catch (MissingMandatoryFieldException ex) {
	    	
	    	String key = _ERROR_MANDATORY_FIELD;
	    	String message = object.getBundleValue(key);     
	    	object.rollback();
	    	throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, key, message);
	    	
	    }catch (InvalidValueFormatException ex) {
	    	
	    	String key = _INVALID_REQUEST;
	    	String message = object.getBundleValue(key);                                                                              
	    	object.rollback();
	    	throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, key, message);
	    	
	    }catch (InvalidRequest ex) {
	    	
	    	String key = _INVALID_XML_FORMAT;
	    	String message = object.getBundleValue(key);   
	    	object.rollback();
	    	throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, key, message);
	    	
	    } catch (InvalidResult ex) {
	    	
	    	String key = _INVALID_XML_FORMAT;
	    	String message = object.getBundleValue(key);   
	    	object.rollback();
	    	throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, key, message);
	    }

	}
	
	/**
	 * Devuelve el listado de indisponibilidades en funcion de los filtros elegidos en la aplicacion
	 * 
	 * @param : lUserId - Id del usuario
	 * @param : rq - CenOpeIndispFilterRequestDOMImpl: Request del proceso
	 * @param : errorBundle - Fichero de error
	 * @param : conn - Conexion
	 * @exception : CenBusinessRuleException 
	 * @exception : InvalidRequest
     * @exception GcqsQuerySystemException
     * @exception : SQLException
     * @exception : ParseException 
	 */
	private static List getListadoIndisp(long lUserId, CenOpeIndispFilterRequestDOMImpl rq, ResourceBundle errorBundle, Connection conn) 
			throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException, ParseException{

			// Single-row parameter array whose slot positions must match the placeholders of the
			// query method chosen in getIndisp.
			Object[][] objQueryValue = null;
			// Stays -1 until the installation filter decides between the request node and the root
			// element.
			long lIdNodoInstal= -1;
			String strRelat = null;
			long lValueRelat = 0;
			String strIntIni = null;
			String strIntFin = null;
			CenOpeIndispFilterTimesData timesIni = null;
			CenOpeIndispFilterTimesData timesFin = null;
			CenOpeIndispFilterTimesData timesInt = null;
			long lHusoHorario = -1;
			CenBdiTimeZoneHelper timeZoneHelper = CenBdiTimeZoneHelper.getInstance();
			TimeZone timeZoneUser = null;
			List arrResult = new ArrayList();

			// The user's zone drives relative periods for the interval filter; the date helpers
			// look it up again themselves.
			timeZoneUser = timeZoneHelper.getTimeZoneToIdUser(lUserId);
			
			// Slot layouts depend on this mode from here on; the value is unboxed directly, so the
			// field must be present.
			lHusoHorario = rq.getTipoHusoHorario().longValue();
			if (lHusoHorario == _HUSO_HORARIO_LOCAL){
				// Local mode needs 71 slots: 52–55 stay empty here and getIndisp fills them per
				// zone, and the tail filters move up by four to 56–70.
				objQueryValue = new Object[1][71];
			}
			else{
				// Reference mode packs the tail filters into 52–66 and has no per-zone slots.
				objQueryValue = new Object[1][67];
			}
			// Most filters take two slots: an indicator at the even index and its value at the
			// next, with a neutral placeholder ("-1", "" or "0") when the value is absent.
			objQueryValue[0][0] = rq.getIndFilterDuracion();
			if(rq.existsDuracionDesde() && rq.getDuracionDesde()!=null){
				objQueryValue[0][1] = rq.getDuracionDesde();
			}else{
				objQueryValue[0][1] = "-1";
			}
			if(rq.existsDuracionHasta() && rq.getDuracionHasta()!=null){
				objQueryValue[0][2] = rq.getDuracionHasta();
			}else{
				objQueryValue[0][2] = "-1";
			}
			objQueryValue[0][3] = rq.getIndFilterTipoinstal();
			if(rq.existsTipoInstal() && rq.getTipoInstal()!=null){
				objQueryValue[0][4] = rq.getTipoInstal();
			}else{
				objQueryValue[0][4] = "";
			}
			
			objQueryValue[0][5] = rq.getIndFilterInstal();			
			// Only an indicator of exactly 1 uses the request node; otherwise the search is rooted
			// at the module's root element id.
			if(rq.getIndFilterInstal().longValue() == 1){ 
				lIdNodoInstal = rq.getIdNodoInstal();
			}
			else{
				lIdNodoInstal = CenOpeShared.getOpeIdSecElemRaiz();
			}
			// getIndisp receives the same node id to find the time zones under it.
			objQueryValue[0][6] = new Long(lIdNodoInstal);
			objQueryValue[0][7] = rq.getIndFilterGroup();
			if(rq.existsIdNodoGrupo() && rq.getIdNodoGrupo()!=null){
				objQueryValue[0][8] = rq.getIdNodoGrupo();
			}else{
				objQueryValue[0][8] = "-1";
			}
			objQueryValue[0][9] = rq.getIndEnergy();
			if(rq.existsEnergyIni() && rq.getEnergyIni()!=null){
				objQueryValue[0][10] = rq.getEnergyIni();
			}else{
				objQueryValue[0][10] = "-1";
			}
			if(rq.existsEnergyFin() && rq.getEnergyFin()!=null){
				objQueryValue[0][11] = rq.getEnergyFin();
			}else{
				objQueryValue[0][11] = "-1";
			}
			objQueryValue[0][12] = rq.getIndFilterCodIndisp();
			if(rq.existsCodIndisp() && rq.getCodIndisp()!=null){
				objQueryValue[0][13] = rq.getCodIndisp();
			}else{
				objQueryValue[0][13] = "";
			}
			objQueryValue[0][14] = rq.getIndFilterCodDeli();
			if(rq.existsCodDeli() && rq.getCodDeli()!=null){
				objQueryValue[0][15] = rq.getCodDeli();	
			}else{
				objQueryValue[0][15] = "";
			}
			objQueryValue[0][16] = rq.getIndFilterNumOt();
			if(rq.existsNumOt() && rq.getNumOt()!=null){
				objQueryValue[0][17] = rq.getNumOt();
			}else{
				objQueryValue[0][17] = "";
			}
			objQueryValue[0][18] = rq.getIndFilterCodAm();
			if(rq.existsCodAm() && rq.getCodAm()!=null){
				objQueryValue[0][19] = rq.getCodAm(); 
			}else{
				objQueryValue[0][19] = "";
			}
			objQueryValue[0][20] = rq.getIndFilterCausa(); 
			if(rq.existsCausa() && rq.getCausa()!=null){
				objQueryValue[0][21] = rq.getCausa(); 
			}else{
				objQueryValue[0][21] = "";
			}
			objQueryValue[0][22] = rq.getIndFilterIae(); 
			if(rq.existsIae() && rq.getIae()!=null){
				objQueryValue[0][23] = rq.getIae();
			}else{
				// The IAE value defaults to "0" rather than "-1".
				objQueryValue[0][23] = "0";
			}
			objQueryValue[0][24] = rq.getIndFilterCodTipo(); 
			if(rq.existsCodTipo() && rq.getCodTipo()!=null){
				objQueryValue[0][25] = rq.getCodTipo();
			}else{
				objQueryValue[0][25] = "";
			}
			objQueryValue[0][26] = rq.getIndFilterCodSubtipo();
			if(rq.existsCodSubtipo() && rq.getCodSubtipo()!=null){
				objQueryValue[0][27] = rq.getCodSubtipo(); 
			}else{
				objQueryValue[0][27] = "";
			}
			
			// These three calls must run in this order: they write slots 28–45, and the start and
			// end calls return the periods that the "vigentes" slots below reuse.
			timesIni = setTimeHoursIni(rq, objQueryValue); 
			timesFin = setTimeHoursFin(rq, objQueryValue);
			setTimeHoursSol(rq, objQueryValue);
			
			objQueryValue[0][46] = rq.getIndFilterValidado();
			if(rq.existsValidado() && rq.getValidado()!=null){
				objQueryValue[0][47] = rq.getValidado();
			}else{
				// Unlike the other value defaults, this one is an Integer rather than a String.
				objQueryValue[0][47] = new Integer(-1);
			}
			objQueryValue[0][48] = rq.getIndFilterNombre(); 
			if(rq.existsNombre() && rq.getNombre()!=null){
				objQueryValue[0][49] = rq.getNombre(); 
			}else{
				objQueryValue[0][49] = "";
			}
			// Model and technologist values are passed as they are, with no indicator slot and no
			// default.
			objQueryValue[0][50] = rq.getModelo(); 
			objQueryValue[0][51] = rq.getTecnologo(); 
		
			if(lHusoHorario == _HUSO_HORARIO_LOCAL){
				// One more than the configured maximum is requested, so a row count above the
				// maximum shows that more rows exist.
				objQueryValue[0][56] = CenOpeShared.getOpeIndispNumMaxRegistrosConsulIndisp()+1L;
				objQueryValue[0][57] = rq.getIndFilterDoce();
				if(rq.existsDoce() && rq.getDoce()!=null){
					objQueryValue[0][58] = rq.getDoce();
				}else{
					objQueryValue[0][58] = "";
				}
				objQueryValue[0][59] = rq.getIndFilterNoFinalizadas();
				
				// setTimeHoursIni returns a non-null period only when IndFilterFecIni is 1, and
				// this condition requires that too, so timesIni is set when it is read here.
				if(rq.getIndFilterVigentes().longValue() == 1 &&
				   rq.getIndFilterFecIni().longValue() == 1){
					objQueryValue[0][60] = new Integer(1);
					// The end bound is written first and the start bound in the following slot;
					// both "vigentes" blocks keep this order.
					objQueryValue[0][61] = timesIni.getFecHorFin();
					objQueryValue[0][62] = timesIni.getFecHorIni();
				}else{
					objQueryValue[0][60] = new Integer(-1);
					objQueryValue[0][61] = _DEFAULT_DATE_WITH_HOURS;
					objQueryValue[0][62] = _DEFAULT_DATE_WITH_HOURS;
				}
				if(rq.getIndFilterVigentes().longValue() == 1 &&
				   rq.getIndFilterFecFin().longValue() == 1){
					objQueryValue[0][63] = new Integer(1);
					objQueryValue[0][64] = timesFin.getFecHorFin();
					objQueryValue[0][65] = timesFin.getFecHorIni();
				}else{
					objQueryValue[0][63] = new Integer(-1);
					objQueryValue[0][64] = _DEFAULT_DATE_WITH_HOURS;
					objQueryValue[0][65] = _DEFAULT_DATE_WITH_HOURS;
				}
				objQueryValue[0][66] = rq.getIndCaract();
				if(rq.existsCaract() && rq.getCaract()!=null){
					objQueryValue[0][67] = rq.getCaract();
				}else{
					objQueryValue[0][67] = "";
				}
				
				objQueryValue[0][68] = rq.getIndFilterFecInt();
				// The interval filter is handled here rather than in a helper; its bounds are
				// written only when the indicator is 1, otherwise slots 69–70 stay null.
				if(rq.getIndFilterFecInt().longValue() == 1){
					if(rq.existsIntFecIni() && rq.getIntFecIni()!=null){
						// Both bounds are built only when IntFecIni is present; otherwise they
						// remain null and the non-relative branch receives nulls.
						strIntIni = rq.getIntFecIni().concat(_DEFAULT_DATE_HOURS);
						strIntFin = rq.getIntFecFin().concat(_DEFAULT_DATE_HOURS);
					}
					// A relative interval replaces any explicit dates; a missing relative value
					// counts as 0 and is narrowed to int.
					if (rq.getIndRelatInt().longValue() == 1){
						strRelat = rq.getRelatInt();
						if(rq.existsRelatIntValue() && rq.getRelatIntValue()!=null){
							lValueRelat = rq.getRelatIntValue();
						}
						// Here the mode is passed on, so relative periods follow the user's zone
						// in local mode.
						timesInt = getRelativeDates(strRelat, (int)lValueRelat, timeZoneUser, lHusoHorario);
					}else{
						timesInt = new CenOpeIndispFilterTimesData(strIntIni, strIntFin);
					}
					// As with the "vigentes" slots, the end bound comes before the start bound.
					objQueryValue[0][69] = timesInt.getFecHorFin();
					objQueryValue[0][70] = timesInt.getFecHorIni();
				}
			}
			else{
				// Reference-mode tail: the same filters as the local block, shifted down by four
				// slots because there are no per-zone parameters.
				objQueryValue[0][52] = CenOpeShared.getOpeIndispNumMaxRegistrosConsulIndisp()+1L;
				objQueryValue[0][53] = rq.getIndFilterDoce();
				if(rq.existsDoce() && rq.getDoce()!=null){
					objQueryValue[0][54] = rq.getDoce();
				}else{
					objQueryValue[0][54] = "";
				}
				objQueryValue[0][55] = rq.getIndFilterNoFinalizadas();
				if(rq.getIndFilterVigentes().longValue() == 1 &&
				   rq.getIndFilterFecIni().longValue() == 1){
					objQueryValue[0][56] = new Integer(1);
					objQueryValue[0][57] = timesIni.getFecHorFin();
					objQueryValue[0][58] = timesIni.getFecHorIni();
				}else{
					objQueryValue[0][56] = new Integer(-1);
					objQueryValue[0][57] = _DEFAULT_DATE_WITH_HOURS;
					objQueryValue[0][58] = _DEFAULT_DATE_WITH_HOURS;
				}
				if(rq.getIndFilterVigentes().longValue() == 1 &&
						   rq.getIndFilterFecFin().longValue() == 1){
					objQueryValue[0][59] = new Integer(1);
					objQueryValue[0][60] = timesFin.getFecHorFin();
					objQueryValue[0][61] = timesFin.getFecHorIni();
				}else{
					objQueryValue[0][59] = new Integer(-1);
					objQueryValue[0][60] = _DEFAULT_DATE_WITH_HOURS;
					objQueryValue[0][61] = _DEFAULT_DATE_WITH_HOURS;
				}
				objQueryValue[0][62] = rq.getIndCaract();
				if(rq.existsCaract() && rq.getCaract()!=null){
					objQueryValue[0][63] = rq.getCaract();
				}else{
					objQueryValue[0][63] = "";
				}
				objQueryValue[0][64] = rq.getIndFilterFecInt();
				// Same interval logic as in local mode, written to slots 64–66.
				if(rq.getIndFilterFecInt().longValue() == 1){
					if(rq.existsIntFecIni() && rq.getIntFecIni()!=null){
						strIntIni = rq.getIntFecIni().concat(_DEFAULT_DATE_HOURS);
						strIntFin = rq.getIntFecFin().concat(_DEFAULT_DATE_HOURS);
					}
					if (rq.getIndRelatInt().longValue() == 1){
						strRelat = rq.getRelatInt();
						if(rq.existsRelatIntValue() && rq.getRelatIntValue()!=null){
							lValueRelat = rq.getRelatIntValue();
						}
						timesInt = getRelativeDates(strRelat, (int)lValueRelat, timeZoneUser, lHusoHorario);
					}else{
						timesInt = new CenOpeIndispFilterTimesData(strIntIni, strIntFin);
					}
					objQueryValue[0][65] = timesInt.getFecHorFin();
					objQueryValue[0][66] = timesInt.getFecHorIni();
				}
			}
			// Running the query is left to getIndisp, which also fills the per-zone slots in local
			// mode.
			arrResult = getIndisp(rq, lIdNodoInstal, objQueryValue, conn, errorBundle);
		return arrResult;
		}	
	
	
	/**
	 * Proporciona las fechas de Inicio y de Fin, así como la hora de Inicio y Fin de un filtro 
	 * en función de un relativo seleccionado en él.
	 * 
	 * @param : strRelat - relativo: hoy, este mes, 7 días...
	 * @param : iRelatValue - valor para el relativo
	 * @param : timeZoneUser - zona horaria del usuario
	 * @param : lHusoHorario - tipo de huso horario
	 * @return : timesFilter
	 * @exception : CenBusinessRuleException 
	 * 
	 */
	private static CenOpeIndispFilterTimesData getRelativeDates(String strRelat,
																int iRelatValue, 
																TimeZone timeZoneUser,
																long lHusoHorario) 
							throws CenBusinessRuleException {
		
		Calendar calIni = null;
		Calendar calEnd = null;
		Calendar cal = null;
		Date dateIni = null;
		Date dateFin = null;
		String strDateIni = null;
		String strDateFin = null;
		// The resulting strings are formatted in the user's zone whatever the mode; only the
		// calendars below change zone with the mode.
		SimpleDateFormat sdf = new SimpleDateFormat(_DATE_FORMAT_WITH_HOURS);
		sdf.setTimeZone(timeZoneUser);
		// Hour bounds are numbers of the form HHmm; 0 and 2359 cover the whole day and are changed
		// only by the 24-hour and N-hour branches.
		long lHoraIni = 0;
		long lHoraFin = 2359;
		
		// calIni starts as today at 00:00:00.000 in the JVM default zone.
		calIni = Calendar.getInstance();
		calIni.set(Calendar.HOUR_OF_DAY,0);
		calIni.set(Calendar.MINUTE,0);
		calIni.set(Calendar.SECOND,0);
		calIni.set(Calendar.MILLISECOND,0);
		
		// calEnd starts as today at 23:59:59 in the JVM default zone.
		calEnd = Calendar.getInstance();
		calEnd.set(Calendar.HOUR_OF_DAY,23);
		calEnd.set(Calendar.MINUTE,59);
		calEnd.set(Calendar.SECOND,59);
		calEnd.set(Calendar.MILLISECOND,59);
		
		// In local mode both calendars switch to the user's zone before the period arithmetic
		// below; in reference mode they stay in the default zone.
		if (lHusoHorario == _HUSO_HORARIO_LOCAL){
			calIni.setTimeZone(timeZoneUser);
			calEnd.setTimeZone(timeZoneUser);
		}
		
		cal = Calendar.getInstance();
		
		// Each branch moves calIni to the first day and calEnd to the last day of the named
		// period, keeping their start-of-day and end-of-day times.
		if(strRelat.equals(CenBdiShared.getBdiFechasBusquedasHoy())){			
			dateIni = new Date(calIni.getTimeInMillis());
			dateFin = new Date(calEnd.getTimeInMillis());
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedasAyer())){
			calIni.add (Calendar.DATE, -1);
			dateIni = new Date(calIni.getTimeInMillis());
			calEnd.add (Calendar.DATE, -1);
			dateFin = new Date(calEnd.getTimeInMillis());
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedasHoyAyer())){
			// From yesterday's start through the end of today.
			calIni.add (Calendar.DATE, -1);
			dateIni = new Date(calIni.getTimeInMillis());
			
			dateFin = new Date(calEnd.getTimeInMillis());
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedasSemana())){
			// The first day of the week comes from the calendar's locale; if that is Monday, a
			// Wednesday gives Monday 00:00 through Sunday 23:59:59.
			calIni.set(Calendar.DAY_OF_WEEK, calIni.getFirstDayOfWeek());
			dateIni = new Date(calIni.getTimeInMillis());
			
			calEnd.set(Calendar.DAY_OF_WEEK, calIni.getFirstDayOfWeek());
			calEnd.add (Calendar.DATE, 6);
			dateFin = new Date(calEnd.getTimeInMillis());
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedasSemanaPasada())){
			// From the first day of last week through the day before the first day of this week.
			calIni.set(Calendar.DAY_OF_WEEK, calIni.getFirstDayOfWeek());
			calIni.add (Calendar.DATE, -7);
			dateIni = new Date(calIni.getTimeInMillis());
			
			calEnd.set(Calendar.DAY_OF_WEEK, calIni.getFirstDayOfWeek());
			calEnd.add (Calendar.DATE, -1);
			dateFin = new Date(calEnd.getTimeInMillis());
			
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedasMes())){
			calIni.set(Calendar.DAY_OF_MONTH,1);
			dateIni = new Date(calIni.getTimeInMillis());

			// getActualMaximum gives 28, 29, 30 or 31 according to the month.
			calEnd.set(Calendar.DAY_OF_MONTH, calEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
			dateFin = new Date(calEnd.getTimeInMillis());
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedasMesPasado())){
			// Stepping back one month from the 31st clamps to the last valid day; day 1 is then
			// set, so the start is always the first of last month.
			calIni.add (Calendar.MONTH, -1);
			calIni.set(Calendar.DAY_OF_MONTH,1);
			dateIni = new Date(calIni.getTimeInMillis());

			calEnd.add (Calendar.MONTH, -1);
			calEnd.set(Calendar.DAY_OF_MONTH, calEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
			dateFin = new Date(calEnd.getTimeInMillis());
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedasAnio())){
			calIni.set(Calendar.DAY_OF_YEAR,1);
			dateIni = new Date(calIni.getTimeInMillis());

			calEnd.set(Calendar.DAY_OF_YEAR, calEnd.getActualMaximum(Calendar.DAY_OF_YEAR));
			dateFin = new Date(calEnd.getTimeInMillis());
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedasAnioPasado())){
			calIni.add (Calendar.YEAR, -1);
			calIni.set(Calendar.DAY_OF_YEAR,1);
			dateIni = new Date(calIni.getTimeInMillis());

			calEnd.add (Calendar.YEAR, -1);
			calEnd.set(Calendar.DAY_OF_YEAR, calEnd.getActualMaximum(Calendar.DAY_OF_YEAR));
			dateFin = new Date(calEnd.getTimeInMillis());
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedasCuatri())){
			// Calendar months count from 0, so the periods are months 0–3, 4–7 and 8–11; a date in
			// June (5) gives the first of May through the last day of August.
			if(calIni.get(Calendar.MONTH)>=0 && calIni.get(Calendar.MONTH)<=3){
				calIni.set(Calendar.DAY_OF_YEAR, 1);
				calEnd.set(Calendar.MONTH, 3);
				calEnd.set(Calendar.DAY_OF_MONTH, calEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
			}			
			else{
				if(calIni.get(Calendar.MONTH)>=4 && calIni.get(Calendar.MONTH)<=7){
					calIni.set(Calendar.MONTH, 4);
					calIni.set(Calendar.DAY_OF_MONTH,1);
					calEnd.set(Calendar.MONTH, 7);
					calEnd.set(Calendar.DAY_OF_MONTH, calEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
				}
				else{
					if(calIni.get(Calendar.MONTH)>=8 && calIni.get(Calendar.MONTH)<=11){
						calIni.set(Calendar.MONTH, 8);
						calIni.set(Calendar.DAY_OF_MONTH,1);
						calEnd.set(Calendar.DAY_OF_YEAR, calEnd.getActualMaximum(Calendar.DAY_OF_YEAR));
					}
				}
			}
			dateIni = new Date(calIni.getTimeInMillis());
			dateFin = new Date(calEnd.getTimeInMillis());
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedasCuatriPasado())){
			// Previous four-month period: January–April maps to September–December of last year,
			// May–August to January–April, and September–December to May–August.
			if(calIni.get(Calendar.MONTH)>=0 && calIni.get(Calendar.MONTH)<=3){
				calIni.add (Calendar.YEAR, -1);
				calIni.set(Calendar.MONTH, 8);
				calIni.set(Calendar.DAY_OF_MONTH, 1);

				calEnd.add (Calendar.YEAR, -1);
				calEnd.set(Calendar.DAY_OF_YEAR, calEnd.getActualMaximum(Calendar.DAY_OF_YEAR));
			}			
			else{
				if(calIni.get(Calendar.MONTH)>=4 && calIni.get(Calendar.MONTH)<=7){
					calIni.set(Calendar.DAY_OF_YEAR, 1);
					calEnd.set(Calendar.MONTH, 3);
					calEnd.set(Calendar.DAY_OF_MONTH, calEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
				}
				else{
					if(calIni.get(Calendar.MONTH)>=8 && calIni.get(Calendar.MONTH)<=11){
						calIni.set(Calendar.MONTH, 4);
						calIni.set(Calendar.DAY_OF_MONTH,1);
						calEnd.set(Calendar.MONTH, 7);
						calEnd.set(Calendar.DAY_OF_MONTH, calEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
					}
				}
			}
			
			dateIni = new Date(calIni.getTimeInMillis());
			dateFin = new Date(calEnd.getTimeInMillis());
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedasSemestre())){
			// Half-year periods are months 0–5 and 6–11.
			if(calIni.get(Calendar.MONTH)>=0 && calIni.get(Calendar.MONTH)<=5){
				calIni.set(Calendar.DAY_OF_YEAR, 1);
				calEnd.set(Calendar.MONTH, 5);
				calEnd.set(Calendar.DAY_OF_MONTH, calEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
			}			
			else{
				if(calIni.get(Calendar.MONTH)>=6 && calIni.get(Calendar.MONTH)<=11){
					calIni.set(Calendar.MONTH, 6);
					calIni.set(Calendar.DAY_OF_MONTH,1);
					calEnd.set(Calendar.DAY_OF_YEAR, calEnd.getActualMaximum(Calendar.DAY_OF_YEAR));
				}
			}
			
			dateIni = new Date(calIni.getTimeInMillis());
			dateFin = new Date(calEnd.getTimeInMillis());
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedasSemestrePasado())){
			// Previous half: a date in months 0–5 gives July–December of last year, and a date in
			// months 6–11 gives January–June of the same year; the final dates are taken after the
			// branch.
			if(calIni.get(Calendar.MONTH)>=0 && calIni.get(Calendar.MONTH)<=5){
				calIni.add (Calendar.YEAR, -1);
				calIni.set(Calendar.MONTH, 6);
				calIni.set(Calendar.DAY_OF_MONTH, 1);

				calEnd.add (Calendar.YEAR, -1);
				calEnd.set(Calendar.DAY_OF_YEAR, calEnd.getActualMaximum(Calendar.DAY_OF_YEAR));
				dateFin = new Date(calEnd.getTimeInMillis());
			}			
			else{
				if(calIni.get(Calendar.MONTH)>=6 && calIni.get(Calendar.MONTH)<=11){
					calIni.set(Calendar.DAY_OF_YEAR, 1);
					dateIni = new Date(calIni.getTimeInMillis());

					calEnd.set(Calendar.MONTH, 5);
					calEnd.set(Calendar.DAY_OF_MONTH, calEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
				}
			}
			
			dateIni = new Date(calIni.getTimeInMillis());
			dateFin = new Date(calEnd.getTimeInMillis());
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedas24Horas())){
			// A separate calendar at the current instant, so this period keeps the time of day
			// instead of using the day bounds.
			cal = Calendar.getInstance();
			cal.add (Calendar.DATE, -1);
			dateIni = new Date(cal.getTimeInMillis());
			// Hour and minute are joined into an HHmm number; 9:05 gives "9" + "05" = 905, and
			// both bounds get that same value because the period is exactly one day.
			lHoraIni = Long.valueOf(String.valueOf(cal.get(Calendar.HOUR_OF_DAY)).concat(String.format("%02d", cal.get(Calendar.MINUTE))));

			cal = Calendar.getInstance();
			dateFin = new Date(cal.getTimeInMillis());
			lHoraFin = lHoraIni;
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedasNHoras())){
			cal = Calendar.getInstance();
			// With a value of 3 at 14:30, the start is 11:30 (1130) and the end is now (1430).
			cal.add (Calendar.HOUR_OF_DAY, 0 - iRelatValue);
			dateIni = new Date(cal.getTimeInMillis());
			lHoraIni = Long.valueOf(String.valueOf(cal.get(Calendar.HOUR_OF_DAY)).concat(String.format("%02d", cal.get(Calendar.MINUTE))));
			
			cal = Calendar.getInstance();
			dateFin = new Date(cal.getTimeInMillis());
			lHoraFin = Long.valueOf(String.valueOf(cal.get(Calendar.HOUR_OF_DAY)).concat(String.format("%02d", cal.get(Calendar.MINUTE))));
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedas7Dias())){
			// Whole days ending yesterday: on the 10th this gives the 3rd at 00:00 through the 9th
			// at 23:59:59; the 30-day and N-day branches work the same way.
			calIni.add (Calendar.DATE, -7);
			dateIni = new Date(calIni.getTimeInMillis());
			calEnd.add (Calendar.DATE, -1);
			dateFin = new Date(calEnd.getTimeInMillis());
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedas30Dias())){
			calIni.add (Calendar.DATE, -30);
			dateIni = new Date(calIni.getTimeInMillis());
			calEnd.add (Calendar.DATE, -1);
			dateFin = new Date(calEnd.getTimeInMillis());
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedasNDias())){
			calIni.add (Calendar.DATE, 0 - iRelatValue);
			dateIni = new Date(calIni.getTimeInMillis());
			calEnd.add (Calendar.DATE, -1);
			dateFin = new Date(calEnd.getTimeInMillis());
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedasNSemanas())){
			// N whole weeks ending the day before the current week begins.
			calIni.set(Calendar.DAY_OF_WEEK, calIni.getFirstDayOfWeek());
			calIni.add (Calendar.DATE, 0 - 7 * iRelatValue);
			dateIni = new Date(calIni.getTimeInMillis());
			
			calEnd.set(Calendar.DAY_OF_WEEK, calIni.getFirstDayOfWeek());
			calEnd.add (Calendar.DATE, -1);
			dateFin = new Date(calEnd.getTimeInMillis());
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedasNMeses())){
			// With a value of 2 in May, the start is the first of March and the end is the last
			// day of April, found by moving to day 1 and stepping back one day.
			calIni.add (Calendar.MONTH, 0 - iRelatValue);
			calIni.set(Calendar.DATE, 1);
			dateIni = new Date(calIni.getTimeInMillis());

			calEnd.set(Calendar.DATE, 1);
			calEnd.add(Calendar.DATE, -1);
			dateFin = new Date(calEnd.getTimeInMillis());
		}
		else if(strRelat.equals(CenBdiShared.getBdiFechasBusquedasNAnios())){
			// The start is the first of January N years back; the end is the last day of the
			// previous month, the same end as the N-month branch.
			calIni.add (Calendar.YEAR, 0 - iRelatValue);
			calIni.set(Calendar.DAY_OF_YEAR, 1);
			dateIni = new Date(calIni.getTimeInMillis());

			calEnd.set(Calendar.DATE, 1);
			calEnd.add(Calendar.DATE, -1);
			dateFin = new Date(calEnd.getTimeInMillis());
		}
		
		// If strRelat matches no branch, dateIni and dateFin are still null when they reach
		// format.
		strDateIni = sdf.format(dateIni);
		strDateFin = sdf.format(dateFin);
		// The four-argument form carries the hour bounds; callers read them with getHourIni and
		// getHourEnd.
		CenOpeIndispFilterTimesData time = new CenOpeIndispFilterTimesData(strDateIni, strDateFin, lHoraIni, lHoraFin);
		return time;
	}
	
	/**
	 * Selecciona los maximos y minimos de las horas a partir del request
	 * 
	 * @param : rq - CenOpeIndispFilterRequestDOMImpl: Request del proceso
	 * @param : objQueryValue
	 * @return : timesIni
	 * @exception : CenBusinessRuleException 
	 * @exception : InvalidRequest
	 * @exception : ParseException 
	 */
	private static CenOpeIndispFilterTimesData setTimeHoursIni(CenOpeIndispFilterRequestDOMImpl rq, Object[][] objQueryValue)
		throws InvalidRequest, ParseException, CenBusinessRuleException{
					
		// Fills slots 28–33 for the start-date filter and returns its period, or null when that
		// filter is off.
		String strIniIni = null;
		String strIniFin = null;
		String strRelat = null;
		long lValueRelat = 0;
		TimeZone timeZoneUser = null;
		CenOpeIndispFilterTimesData timesIni = null;
		// The user's zone is used only when a relative period is chosen.
		CenBdiTimeZoneHelper timeZoneHelper = CenBdiTimeZoneHelper.getInstance();
		timeZoneUser = timeZoneHelper.getTimeZoneToIdUser(rq.getUser().getId());
		// The default zone means reference-mode bounds become midnight Timestamps in the JVM's
		// zone.
		SimpleDateFormat sdf = new SimpleDateFormat(_DATE_FORMAT_WITHOUT_HOURS);
		sdf.setTimeZone(TimeZone.getDefault());

		// When the "vigentes" filter is on, the plain start filter is sent as -1, and
		// getListadoIndisp sends the returned period in the "vigentes" slots instead.
		if(rq.getIndFilterVigentes().longValue() == 1){
			objQueryValue[0][28] = new Integer(-1);
		}else{
			objQueryValue[0][28] = rq.getIndFilterFecIni();
		}
		if(rq.getIndFilterFecIni().longValue() == 1){
			if (rq.getIndFilterHorIni().longValue() == 1){
				// Hours are HHmm numbers; getDateWithHours turns them into a "dd/MM/yyyy HH:mm:00"
				// string.
				strIniIni = getDateWithHours(rq.getIniFecIni(), rq.getIniHoraIni());
				strIniFin = getDateWithHours(rq.getIniFecFin(), rq.getIniHoraFin());
			}
			else{
				strIniIni = rq.getIniFecIni().concat(_DEFAULT_DATE_HOURS);
				strIniFin = rq.getIniFecFin().concat(_DEFAULT_DATE_HOURS);
			}
			// The explicit strings above are built first, so IniFecIni and IniFecFin are read even
			// when a relative period then replaces them.
			if (rq.getIndRelatIni().longValue() == 1){
				strRelat = rq.getRelatIni();
				if(rq.existsRelatIniValue() && rq.getRelatIniValue()!=null){
					lValueRelat = rq.getRelatIniValue();
				}
				timesIni = getRelativeDates(strRelat, (int)lValueRelat, timeZoneUser, rq.getTipoHusoHorario().longValue());
			}else{
				timesIni = new CenOpeIndispFilterTimesData(strIniIni, strIniFin);
			}
			// Only the first 10 characters, the dd/MM/yyyy part, are sent: as a string in local
			// mode, or parsed to a midnight Timestamp in reference mode.
			if(rq.getTipoHusoHorario().longValue() == _HUSO_HORARIO_LOCAL){
				objQueryValue[0][29] = timesIni.getFecHorIni().substring(0,10);
				objQueryValue[0][30] = timesIni.getFecHorFin().substring(0,10);
			}
			else{
				objQueryValue[0][29] = new Timestamp(sdf.parse(timesIni.getFecHorIni().substring(0,10)).getTime());
				objQueryValue[0][30] = new Timestamp(sdf.parse(timesIni.getFecHorFin().substring(0,10)).getTime());
			}
		}
		else{
			if(rq.getTipoHusoHorario().longValue() == _HUSO_HORARIO_LOCAL){
				objQueryValue[0][29] = _DEFAULT_DATE_WITHOUT_HOURS;
				objQueryValue[0][30] = _DEFAULT_DATE_WITHOUT_HOURS;
			}
			else{
				objQueryValue[0][29] = new Timestamp(sdf.parse(_DEFAULT_DATE_WITHOUT_HOURS).getTime());
				objQueryValue[0][30] = new Timestamp(sdf.parse(_DEFAULT_DATE_WITHOUT_HOURS).getTime());
			}
		}
		// The hour indicator goes in slot 33, after its two bound slots 31–32.
		objQueryValue[0][33] = rq.getIndFilterHorIni();
		if (rq.getIndFilterHorIni().longValue() == 1){
			objQueryValue[0][31] = rq.getIniHoraIni();
			objQueryValue[0][32] = rq.getIniHoraFin(); 
		}
		else{
			// Without an hour filter, a relative period still sends its HHmm bounds, such as 0 and
			// 2359 or the hour-based values; any other case sends zeros.
			if(rq.getIndFilterFecIni().longValue() == 1 && rq.getIndRelatIni().longValue() == 1){ //relativo
				objQueryValue[0][31] = timesIni.getHourIni();
				objQueryValue[0][32] = timesIni.getHourEnd();
			}else{
				objQueryValue[0][31] = new Integer(0);
				objQueryValue[0][32] = new Integer(0);
			}
		}
		
		return timesIni;
	}
	
	/**
	 * Selecciona los maximos y minimos de las horas a partir del request
	 * 
	 * @param : rq - CenOpeIndispFilterRequestDOMImpl: Request del proceso
	 * @exception : CenBusinessRuleException 
	 * @exception : InvalidRequest
	 * @exception : ParseException
	 */
	private static CenOpeIndispFilterTimesData setTimeHoursFin(CenOpeIndispFilterRequestDOMImpl rq, Object[][] objQueryValue)
			throws InvalidRequest, ParseException, CenBusinessRuleException{
		
		// Mirror of setTimeHoursIni for the end-date filter, writing slots 34–39 in the same
		// layout.
		String strFinIni = null;
		String strFinFin = null;
		String strRelat = null;
		long lValueRelat = 0;
		TimeZone timeZoneUser = null;
		CenOpeIndispFilterTimesData timesFin = null;
		CenBdiTimeZoneHelper timeZoneHelper = CenBdiTimeZoneHelper.getInstance();
		timeZoneUser = timeZoneHelper.getTimeZoneToIdUser(rq.getUser().getId());
		SimpleDateFormat sdf = new SimpleDateFormat(_DATE_FORMAT_WITHOUT_HOURS);
		sdf.setTimeZone(TimeZone.getDefault());

		// As for the start filter, "vigentes" disables the plain end filter and the period is
		// reused in the "vigentes" end slots.
		if(rq.getIndFilterVigentes().longValue() == 1){
			objQueryValue[0][34] = new Integer(-1);
		}else{
			objQueryValue[0][34] = rq.getIndFilterFecFin();
		}
		
		if(rq.getIndFilterFecFin().longValue() == 1){
			if(rq.getIndFilterHorFin().longValue() == 1){
				strFinIni = getDateWithHours(rq.getFinFecIni(), rq.getFinHoraIni());
				strFinFin = getDateWithHours(rq.getFinFecFin(), rq.getFinHoraFin());
			}
			else{
				strFinIni = rq.getFinFecIni().concat(_DEFAULT_DATE_HOURS);
				strFinFin = rq.getFinFecFin().concat(_DEFAULT_DATE_HOURS);
			}
			// A relative end period overrides the explicit end dates, which are read regardless.
			if (rq.getIndRelatFin().longValue() == 1){
				strRelat = rq.getRelatFin();
				if(rq.existsRelatFinValue() && rq.getRelatFinValue()!=null){
					lValueRelat = rq.getRelatFinValue();
				}
				timesFin = getRelativeDates(strRelat, (int)lValueRelat, timeZoneUser, rq.getTipoHusoHorario().longValue());
			}			
			else{
				timesFin = new CenOpeIndispFilterTimesData(strFinIni, strFinFin);
			}
			// Same truncation to the date part as for the start filter; in reference mode it is
			// parsed to a midnight Timestamp.
			if(rq.getTipoHusoHorario().longValue() == _HUSO_HORARIO_LOCAL){
				objQueryValue[0][35] = timesFin.getFecHorIni().substring(0,10);
				objQueryValue[0][36] = timesFin.getFecHorFin().substring(0,10);
			}
			else{
				objQueryValue[0][35] = new Timestamp(sdf.parse(timesFin.getFecHorIni().substring(0,10)).getTime());
				objQueryValue[0][36] = new Timestamp(sdf.parse(timesFin.getFecHorFin().substring(0,10)).getTime());
			}
		}
		else{
			if(rq.getTipoHusoHorario().longValue() == _HUSO_HORARIO_LOCAL){
				objQueryValue[0][35] = _DEFAULT_DATE_WITHOUT_HOURS;
				objQueryValue[0][36] = _DEFAULT_DATE_WITHOUT_HOURS;
			}
			else{
				objQueryValue[0][35] = new Timestamp(sdf.parse(_DEFAULT_DATE_WITHOUT_HOURS).getTime());
				objQueryValue[0][36] = new Timestamp(sdf.parse(_DEFAULT_DATE_WITHOUT_HOURS).getTime());
			}
		}
		objQueryValue[0][39] = rq.getIndFilterHorFin();
		if (rq.getIndFilterHorFin().longValue() == 1){
			objQueryValue[0][37] = rq.getFinHoraIni();
			objQueryValue[0][38] = rq.getFinHoraFin(); 
		}
		else{
			// The fallback hour bounds follow the same rules as for the start filter.
			if(rq.getIndFilterFecFin().longValue() == 1 && rq.getIndRelatFin().longValue() == 1){ //relativo
				objQueryValue[0][37] = timesFin.getHourIni();
				objQueryValue[0][38] = timesFin.getHourEnd();
			}else{
				objQueryValue[0][37] = new Integer(0);
				objQueryValue[0][38] = new Integer(0);
			}
		}
		
		return timesFin;
	}
	
	/**
	 * Selecciona los maximos y minimos de las horas a partir del request
	 * 
	 * @param : rq - CenOpeIndispFilterRequestDOMImpl: Request del proceso
	 * @exception : CenBusinessRuleException 
	 * @exception : InvalidRequest
	 * @exception : ParseException
	 */
	private static CenOpeIndispFilterTimesData setTimeHoursSol(CenOpeIndispFilterRequestDOMImpl rq, Object[][] objQueryValue)
			throws InvalidRequest, ParseException, CenBusinessRuleException{
		// Mirror for the request date filter, writing slots 40–45; unlike the other two, slot 40
		// is always the plain indicator because "vigentes" does not affect it.
		String strSolIni = null;
		String strSolFin = null;
		String strRelat = null;
		long lValueRelat = 0;
		TimeZone timeZoneUser = null;
		CenOpeIndispFilterTimesData timesSol = null;
		CenBdiTimeZoneHelper timeZoneHelper = CenBdiTimeZoneHelper.getInstance();
		timeZoneUser = timeZoneHelper.getTimeZoneToIdUser(rq.getUser().getId());
		SimpleDateFormat sdf = new SimpleDateFormat(_DATE_FORMAT_WITHOUT_HOURS);
		sdf.setTimeZone(TimeZone.getDefault());

		objQueryValue[0][40] = rq.getIndFilterFecSol();
		if(rq.getIndFilterFecSol().longValue() == 1){
			if(rq.getIndFilterHorSol().longValue() == 1){
				strSolIni = getDateWithHours(rq.getSolFecIni(), rq.getSolHoraIni());
				strSolFin = getDateWithHours(rq.getSolFecFin(), rq.getSolHoraFin());
			}
			else{
				strSolIni = rq.getSolFecIni().concat(_DEFAULT_DATE_HOURS);
				strSolFin = rq.getSolFecFin().concat(_DEFAULT_DATE_HOURS);
			}
			// A relative request period is resolved in the same way as the start and end ones.
			if (rq.getIndRelatSol().longValue() == 1){
				strRelat = rq.getRelatSol();
				if(rq.existsRelatSolValue() && rq.getRelatSolValue()!=null){
					lValueRelat = rq.getRelatSolValue();
				}
				timesSol = getRelativeDates(strRelat, (int)lValueRelat, timeZoneUser, rq.getTipoHusoHorario().longValue());
			}			
			else{
				timesSol = new CenOpeIndispFilterTimesData(strSolIni, strSolFin);
			}
			// The period is reduced to its date part before it is sent.
			if(rq.getTipoHusoHorario().longValue() == _HUSO_HORARIO_LOCAL){
				objQueryValue[0][41] = timesSol.getFecHorIni().substring(0,10);
				objQueryValue[0][42] = timesSol.getFecHorFin().substring(0,10);
			}
			else{
				objQueryValue[0][41] = new Timestamp(sdf.parse(timesSol.getFecHorIni().substring(0,10)).getTime());
				objQueryValue[0][42] = new Timestamp(sdf.parse(timesSol.getFecHorFin().substring(0,10)).getTime());
			}
		}
		else{
			if(rq.getTipoHusoHorario().longValue() == _HUSO_HORARIO_LOCAL){
				objQueryValue[0][41] = _DEFAULT_DATE_WITHOUT_HOURS;
				objQueryValue[0][42] = _DEFAULT_DATE_WITHOUT_HOURS;
			}
			else{
				objQueryValue[0][41] = new Timestamp(sdf.parse(_DEFAULT_DATE_WITHOUT_HOURS).getTime());
				objQueryValue[0][42] = new Timestamp(sdf.parse(_DEFAULT_DATE_WITHOUT_HOURS).getTime());
			}
		}
		objQueryValue[0][45] = rq.getIndFilterHorSol();
		// Explicit hours go straight into slots 43–44 whenever the hour indicator is 1.
		if(rq.getIndFilterHorSol().longValue() == 1){
			objQueryValue[0][43] = rq.getSolHoraIni();
			objQueryValue[0][44] = rq.getSolHoraFin();
		}
		else{
			if(rq.getIndFilterFecSol().longValue() == 1 && rq.getIndRelatSol().longValue() == 1){ //relativo
				objQueryValue[0][43] = timesSol.getHourIni();
				objQueryValue[0][44] = timesSol.getHourEnd();
			}else{
				objQueryValue[0][43] = new Integer(0);
				objQueryValue[0][44] = new Integer(0);
			}
		}
		return timesSol;
	}
	

	/**
	 * Obtiene un String cuyo patron es 'fecha hora'
	 * 
	 * @param : strDate - Cadena con la fecha
	 * @param : lHours - Hora en formato Long
	 * @return : strDateWithHours
	 */
		
	private static String getDateWithHours(String strDate, long lHours){
		
		String strDateWithHours = null;
		String sHour = null;
		String sMinute = null;
		
		// lHours is an HHmm number: 930 gives minute "30" and hour "9", padded to "09", so the
		// result is "date 09:30:00".
		sHour = String.valueOf(lHours);
		// Values of one or two digits are minutes only: 5 becomes hour "00" and minute "05".
		if (sHour.length() <= 2){
			sMinute = String.valueOf(Long.valueOf(sHour));
			sHour = "0";
		}
		else{
			sMinute = sHour.substring(sHour.length()-2);
			sHour = sHour.substring(0,sHour.length()-2);
		}
		while(sHour.length()<2)
			sHour = "0".concat(sHour);

		while(sMinute.length()<2)
			sMinute = "0".concat(sMinute);

		// The date part is appended as given, so it must already be in dd/MM/yyyy form to match
		// the full pattern.
		strDateWithHours = strDate.concat(" ").concat(sHour).concat(":").concat(sMinute).concat(":00");
		
		return strDateWithHours;
		
	}

	
	/**
	 * Busca en la BBDD el listado de indisponibilidades que se mostrarán en la aplicación
	 * 
	 * @param : rq - CenOpeIndispFilterRequestDOMImpl: Request del proceso
	 * @return : arrResult - un resultado de consulta por cada zona horaria consultada
	 * @exception : CenBusinessRuleException 
	 * @exception : InvalidRequest
	 */
	private static List getIndisp(
			CenOpeIndispFilterRequestDOMImpl rq, 
			long lIdNodoInstal, 
			Object[][] objQueryValue,
			Connection conn,  
			ResourceBundle errorBundle) 
			throws CenBusinessRuleException, InvalidRequest{
		
		// Id of the reference time zone, compared against each zone under the node.
		long lIdZonaHorRef = CenBdiShared.getBdiIdZonaHorariaRef();
		long lIdZona = 0;
		String strMethod = null;
		List listZonas;
		List listResult = null;
		List arrResult = new ArrayList();
		CenBdiTimeZoneHelper timeZoneHelper = CenBdiTimeZoneHelper.getInstance();
		
		if (rq.getTipoHusoHorario().longValue() == _HUSO_HORARIO_LOCAL){
			// Local mode runs one query per time zone found under the node and returns one result
			// entry per zone.
			strMethod = "CENOPE_MET_INDISP_GET_INDISP_HUSO_LOCAL_V2";
			listZonas = timeZoneHelper.getZonesUnderNode(lIdNodoInstal, 
									 		             lIdZonaHorRef, 
										                 rq.getUser().getId(),
										                 rq.getUser().getName(),
										                 rq.getProfile().getId(),
										                 rq.getLanguage().getLanguageCode(),
										                 rq.getCountry().getCountryCode(),
										                 conn,
										                 errorBundle);
			// If the node has no zones below it, its own zone is used, so at least one query
			// always runs.
			if (listZonas.isEmpty()){
				CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
				lIdZona = timeZoneHelper.getTimeZoneToNode(header, String.valueOf(lIdNodoInstal), true);
				listZonas.add(Long.valueOf(lIdZona));
			}
			int iZonas = listZonas.size();
			for(int i=0;i<iZonas;i++){
				lIdZona = ((Long)listZonas.get(i)).longValue();
				// The reference zone sends flags 0/1 and other zones 1/0 in slots 52 and 54, each
				// followed by the zone id, so the query can tell which of the two conditions
				// applies.
				if(lIdZona == lIdZonaHorRef){
					objQueryValue[0][52] = new Integer(0);
					objQueryValue[0][53] = new Long(lIdZonaHorRef);
					objQueryValue[0][54] = new Integer(1);
					objQueryValue[0][55] = new Long(lIdZonaHorRef);
				}else{
					objQueryValue[0][52] = new Integer(1);
					objQueryValue[0][53] = new Long(lIdZona);
					objQueryValue[0][54] = new Integer(0);
					objQueryValue[0][55] = new Long(lIdZona);
				}
				// The same array is overwritten on each pass, and each call sees the slots set
				// just before it.
				listResult = CenOpeQuerySystemHelper.callQuerySystem(objQueryValue, strMethod, "", rq.getLanguage().getLanguageCode(),
						rq.getCountry().getCountryCode(), rq.getUser().getId(),rq.getProfile().getId(), errorBundle, conn);					
				// Each entry is the helper's raw return value, whose element 0 holds the row list
				// that setListaIndisp reads.
				arrResult.add(listResult);
			}
		}
		else{
			// Reference mode runs one query and does not use per-zone slots.
			strMethod = "CENOPE_MET_INDISP_GET_INDISP_HUSO_REF_V2";
			// Llamada al metodo
			listResult = CenOpeQuerySystemHelper.callQuerySystem(objQueryValue, strMethod, "", rq.getLanguage().getLanguageCode(),
					rq.getCountry().getCountryCode(), rq.getUser().getId(),rq.getProfile().getId(), errorBundle, conn);
			arrResult.add(listResult);
		}
		
		return arrResult;
	}

	
	/**
	 * Recuperar el listado de Indisponibilidades y se setean en el objeto result
	 * @param listResult 
	 * @exception InvalidRequest
	 * @exception InvalidResult 
	 * @exception ParseException 
	 */
	private void setListaIndisp(CenOpeIndispFilterRequestDOMImpl rq, List listResult, boolean bCalcGraph, ICenOpeIndispFilterResult result) 
			throws InvalidResult, ParseException, CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException {

		Iterator iterator = null;
		Object[] record = null;
		ICenOpeIndispFilterResult.ListaIndisp listaIndisp = new ICenOpeIndispFilterResult.ListaIndisp();
		ICenOpeIndispFilterResult.ListaDataGraph listaDataGraph = new ICenOpeIndispFilterResult.ListaDataGraph();
		ICenOpeIndispFilterResult.ListaIndisp.Indisp indisp = null;
		ICenOpeIndispFilterResult.ListaDataGraph.Nodo nodo = null;
		
		// Timestamp.toString gives fractional seconds too; SimpleDateFormat.parse stops after the
		// pattern, so the fraction is dropped.
		SimpleDateFormat formatWithHours = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat format = new SimpleDateFormat ("yyyy-MM-dd");
		// The reference and local date columns come back as dd/MM/yyyy strings rather than
		// timestamps.
		SimpleDateFormat formatD = new SimpleDateFormat ("dd/MM/yyyy");
		
		long lIdNodoInstal= -1;
		long lIdNodoGrupo= -1;
		Date dFecHorIni = null;
		Date dFecHorFin = null;
		Date dFecHorEndGraph = null;
		CenOpeIndispFilterData dataPrev = null;
		
		// Computed once per request and used as the end of every open-ended bar.
		if(bCalcGraph)
			dFecHorEndGraph = calcEndDateGraph(rq);
		
		// A null list still sets empty lists on the result.
		if(listResult != null){
			int iSizeResult = listResult.size();
			for(int i=0;i<iSizeResult;i++){
				List query = (List)listResult.get(i);
				List resultQuery = (List)query.get(0);
				iterator = resultQuery.iterator();
				// Node and previous-row state are reset for each zone, so graph grouping never
				// spans two zone results.
				nodo = null;
				dataPrev = null;
				while(iterator.hasNext()){
					indisp = new ICenOpeIndispFilterResult.ListaIndisp.Indisp();
					record = (Object[])iterator.next();		
					// Columns are read by position and numeric columns arrive as BigDecimal;
					// changing the query's column order breaks these casts.
					indisp.setIdIndisp(((BigDecimal)(record[0])).longValue());
					indisp.setOptimistLock(((BigDecimal)(record[1])).longValue());
					indisp.setCodIndisp((String)record[2]);
					indisp.setDesNodoInstal((String)record[3]);
					indisp.setIdNodoInstal(((BigDecimal)(record[4])).longValue());
					lIdNodoInstal = ((BigDecimal)(record[4])).longValue();
					indisp.setIdSecuencialInventario(((BigDecimal)(record[5])).longValue());
					indisp.setOptimistLockElem(((BigDecimal)(record[6])).longValue());
					indisp.setOptimistLockInv(((BigDecimal)(record[7])).longValue());
					indisp.setCodTipoInstal((String)record[8]);
					indisp.setTipoInstal((String)record[9]);
					indisp.setFecHorIni(formatWithHours.parse(((Timestamp)record[10]).toString()));
					dFecHorIni = formatWithHours.parse(((Timestamp)record[10]).toString());
					// A null end timestamp marks an open record; the end date, end hour and both
					// end-reference and end-local columns are read only when it is set.
					if(record[11] != null){
						indisp.setFecHorFin(formatWithHours.parse(((Timestamp)record[11]).toString()));
						dFecHorFin = formatWithHours.parse(((Timestamp)record[11]).toString());
					}else
						dFecHorFin = null;
					indisp.setFecIni(format.parse(((Timestamp)record[12]).toString()));
					if(record[11] != null)
						indisp.setFecFin(format.parse(((Timestamp)record[13]).toString()));
					indisp.setHoraIni((String)record[14]);
					if(record[11] != null)
						indisp.setHoraFin((String)record[15]);
					if(record[16] != null)
						indisp.setEnergiaPerdida(((BigDecimal)(record[16])).doubleValue());
					if(record[17] != null)
						indisp.setEnergiaProducible(((BigDecimal)(record[17])).doubleValue());
					indisp.setIndicativoIae(((BigDecimal)(record[18])).longValue());
					indisp.setCodCausa((String)record[19]);
					indisp.setCausa((String)record[20]);
					if(record[21] != null){
						indisp.setCodTipo((String)record[21]);
						indisp.setTipoIndisp((String)record[22]);
					}
					if(record[23] != null){
						indisp.setCodSubtipo((String)record[23]);
						indisp.setSubtipoIndisp((String)record[24]);
					}
					if(record[25] != null){
						indisp.setCodDeli((String)record[25]);
						indisp.setIdDeliDescargos(((BigDecimal)record[26]).longValue());
					}
					if(record[27] != null){
						indisp.setObservDesc((String)record[27]);
					}
					if(record[28] != null){
						indisp.setNumOt(((BigDecimal)record[28]).longValue());
					}
					if(record[29] != null){
						indisp.setIdParada(((BigDecimal)record[29]).longValue());
					}
					if(record[30] != null){
						indisp.setObservOt((String)record[30]);
					}
					if(record[31] != null){
						indisp.setNumAm(((BigDecimal)record[31]).longValue());
					}
					if(record[32] != null){
						indisp.setPotencia(Double.valueOf((String)record[32]));
					}
					indisp.setFecHorSolicitudTs(formatWithHours.parse(((Timestamp)record[33]).toString()));
					indisp.setValidado(((BigDecimal)(record[34])).longValue());
					indisp.setCaracterizada(((BigDecimal)(record[35])).longValue());					
					indisp.setNombre((String)record[36]);
					if(record[37] != null){
						indisp.setIdNodoGrupo(((BigDecimal)(record[37])).longValue());
						indisp.setDesNodoGrupo((String)record[38]);
						// Rows without a group get -1, which both the graph builder and the next
						// row's comparisons test against.
						lIdNodoGrupo = ((BigDecimal)(record[37])).longValue();
					}
					else{
						lIdNodoGrupo = -1;
					}
					
					indisp.setFechaIniRef(formatD.parse((String)record[39]));
					indisp.setHoraIniRef((String)record[40]);
					indisp.setFechaIniLocal(formatD.parse((String)record[41]));
					indisp.setHoraIniLocal((String)record[42]);
					
					if(record[11] != null){
					indisp.setFechaFinRef(formatD.parse((String)record[43]));
					indisp.setHoraFinRef((String)record[44]);
					}
					indisp.setFechaSolRef(formatD.parse((String)record[45]));
					indisp.setHoraSolRef((String)record[46]);
					
					if(record[11] != null){
						indisp.setFechaFinLocal(formatD.parse((String)record[47]));
						indisp.setHoraFinLocal((String)record[48]);
					}
					indisp.setFechaSolLocal(formatD.parse((String)record[49]));
					indisp.setHoraSolLocal((String)record[50]);
					
					// A missing value is stored as 0.
					if(record[51] != null){
						indisp.setDoce(((BigDecimal)record[51]).longValue());
					}else
						indisp.setDoce(new Long(0));
						
					if(record[52] != null){
						indisp.setDesDoce((String)record[52]);
					}
					if(record[53] != null){
						indisp.setDesIae((String)record[53]);
					}
					if(record[54] != null){
						indisp.setPerdidaEconomica(((BigDecimal)record[54]).doubleValue());
					}
					if(record[55] != null){
						indisp.setCodCaract(((BigDecimal)record[55]).longValue());
					}
					if(record[57] != null){
						indisp.setTipoGeneracion((String)record[57]);
					}
					if(record[58] != null){
						indisp.setObservaciones((String)record[58]);
					}
					if(record[59] != null){
						indisp.setDuracion((String)record[59]);
					}
					
					// setDataGraph runs before dataPrev is replaced, so it compares the current
					// row with the previous one.
					if(bCalcGraph){
						nodo = setDataGraph(lIdNodoInstal, lIdNodoGrupo, dataPrev, listaDataGraph, nodo, record, dFecHorEndGraph);
					}
					// Only node ids and start and end times are kept for comparing with the next
					// row.
					dataPrev = new CenOpeIndispFilterData(lIdNodoInstal, lIdNodoGrupo, dFecHorIni, dFecHorFin);
					listaIndisp.addIndisp(indisp);
				}
				// setDataGraph adds a node only when a new one starts, so each zone's last node is
				// added here.
				if(bCalcGraph && nodo!= null)
					listaDataGraph.addNodo(nodo);
			}
		}		
		result.setListaIndisp(listaIndisp);
		result.setListaDataGraph(listaDataGraph);
	}
	
	/**
	 * Monta el objeto que recoge los datos para pintar el gráfico
	 * 
	 * @param : lIdNodoInstal - Id del nodo de instalación
	 * @param : lIdNodoGrupo - Id del nodo de grupo
	 * @param : dataPrev - Datos del nodo anterior
	 * @param : listaDataGraph - Objeto que recogerá los datos de la indisponibilidad para pintar el grafico
	 * @param : nodo - Objeto que recoge el nodo actual que se está procesando
	 * @param : record - Indisponibilidad procesada
	 * @param : dFecHorEndGraph - Fecha y hora de Fin seleccionada en el request
	 * @return : nodoReturn
	 * @exception InvalidResult 
	 * @exception ParseException 
	 */
	private ICenOpeIndispFilterResult.ListaDataGraph.Nodo setDataGraph(long lIdNodoInstal, long lIdNodoGrupo, CenOpeIndispFilterData dataPrev,
			 	ICenOpeIndispFilterResult.ListaDataGraph listaDataGraph, ICenOpeIndispFilterResult.ListaDataGraph.Nodo nodo, Object[] record, Date dFecHorEndGraph) throws ParseException, InvalidResult, CenBusinessRuleException {
		
		// Groups consecutive rows into graph nodes and adds a filler bar for any gap; it returns
		// the node that is open after this row, which the caller passes back in next time.
		ICenOpeIndispFilterResult.ListaDataGraph.Nodo.Indisp dataGraph = null;
		ICenOpeIndispFilterResult.ListaDataGraph.Nodo nodoNew = null;
		ICenOpeIndispFilterResult.ListaDataGraph.Nodo nodoReturn = null;
		SimpleDateFormat formatWithHours = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		Date dFecHorIni = null;
		Date dFecHorFin = null;
		
		dFecHorIni = formatWithHours.parse(((Timestamp)record[10]).toString());
		// An open-ended row's bar ends at the graph end date computed from the request.
		if(record[11] != null)
			dFecHorFin = formatWithHours.parse(((Timestamp)record[11]).toString());
		else
			dFecHorFin = dFecHorEndGraph;
		
		// Grouped rows start a new node when the group changes or at the first row; the previous
		// node is closed first.
		if(lIdNodoGrupo>0){
			if(dataPrev == null || (lIdNodoGrupo != dataPrev.getIdNodoGrupo())){
				if(nodo != null){
					listaDataGraph.addNodo(nodo);
				}
				nodoNew = new ICenOpeIndispFilterResult.ListaDataGraph.Nodo();
				nodoNew.setIdNodo(lIdNodoGrupo);
				nodoNew.setDesNodo((String)record[38]);
			}
		}else{
			// Ungrouped rows start a new node only at the first row or after a grouped one, so
			// consecutive ungrouped rows share a node even across installations.
			if(dataPrev == null || (dataPrev.getIdNodoGrupo()>0)){
				if(nodo != null){
					listaDataGraph.addNodo(nodo);
				}
				nodoNew = new ICenOpeIndispFilterResult.ListaDataGraph.Nodo();
				nodoNew.setIdNodo(lIdNodoInstal);
				nodoNew.setDesNodo((String)record[3]);
			}
		}	
		if(lIdNodoGrupo>0){
			// If the previous row in the same group ended before this one starts, say at 10:00 and
			// 12:00, a bar with id -1 fills 10:00–12:00 in the no-unavailability color.
			if(dataPrev != null && (lIdNodoGrupo == dataPrev.getIdNodoGrupo()) && dataPrev.getFecHorFin() != null 
				&& dFecHorIni.compareTo(dataPrev.getFecHorFin())>0){
				//Hueco sin indisponibilidad entre la anterior del mismo grupo y la actual
				dataGraph = new ICenOpeIndispFilterResult.ListaDataGraph.Nodo.Indisp();
				dataGraph.setIdIndisp(new Long(-1));
				dataGraph.setIdNodoInstal(lIdNodoInstal);
				dataGraph.setDesNodoInstal((String)record[3]);
				dataGraph.setIdNodoGrupo(lIdNodoGrupo);
				dataGraph.setDesNodoGrupo((String)record[38]);
				dataGraph.setFecHorIni(dataPrev.getFecHorFin());
				dataGraph.setFecHorFin(dFecHorIni);
				dataGraph.setColor(CenOpeShared.getOpeIndispColorGraphNoIndisp());
				// No new node was started here because the group is unchanged, so nodo is the node
				// the previous row returned.
				nodo.addIndisp(dataGraph);
			}
		}else{
			// For ungrouped rows the gap filler also requires the same installation and an
			// ungrouped previous row.
			if(dataPrev != null && (lIdNodoInstal == dataPrev.getIdNodoInstal()) && (dataPrev.getIdNodoGrupo()<0) 
				&& dataPrev.getFecHorFin() != null && dFecHorIni.compareTo(dataPrev.getFecHorFin())>0){
				//Hueco sin indisponibilidad entre la anterior de la misma instalacion y la actual
				dataGraph = new ICenOpeIndispFilterResult.ListaDataGraph.Nodo.Indisp();
				dataGraph.setIdIndisp(new Long(-1));
				dataGraph.setIdNodoInstal(lIdNodoInstal);
				dataGraph.setDesNodoInstal((String)record[3]);
				dataGraph.setFecHorIni(dataPrev.getFecHorFin());
				dataGraph.setFecHorFin(dFecHorIni);
				dataGraph.setColor(CenOpeShared.getOpeIndispColorGraphNoIndisp());
				nodo.addIndisp(dataGraph);
			}	
		}
		// The bar for the row itself; its color comes from column 56, which setListaIndisp does
		// not read.
		dataGraph = new ICenOpeIndispFilterResult.ListaDataGraph.Nodo.Indisp();
		dataGraph.setIdIndisp(((BigDecimal)(record[0])).longValue());
		dataGraph.setCodIndisp((String)record[2]);
		dataGraph.setIdNodoInstal(lIdNodoInstal);
		dataGraph.setDesNodoInstal((String)record[3]);
		if(lIdNodoGrupo>0){
			dataGraph.setIdNodoGrupo(lIdNodoGrupo);
			dataGraph.setDesNodoGrupo((String)record[38]);
		}
		dataGraph.setFecHorIni(dFecHorIni);
		dataGraph.setFecHorFin(dFecHorFin);
		if(record[55] != null){
			dataGraph.setCodCaract(((BigDecimal)record[55]).longValue());
		}
		if(record[56] != null){
			dataGraph.setColor((String)record[56]);
		}
		if(record[21] != null){
			dataGraph.setCodTipo((String)record[21]);
			dataGraph.setTipoIndisp((String)record[22]);
		}
		// The bar goes to the newly started node if there is one, otherwise to the current node.
		if(nodoNew != null){
			nodoNew.addIndisp(dataGraph);
			nodoReturn = nodoNew;
		}
		else{
			nodo.addIndisp(dataGraph);
			nodoReturn = nodo;
		}
		return nodoReturn;
	}
	
	/**
	 * Calcula la fecha Fin del grafico
	 * 
	 * @param : rq - CenOpeIndispFilterRequestDOMImpl: Request del proceso
	 * @return : dateEndGraph
	 * @exception InvalidRequest 
	 * @exception ParseException 
	 * @exception CenBusinessRuleException 
	 * 
	 */
	
	private Date calcEndDateGraph(CenOpeIndispFilterRequestDOMImpl rq) throws CenBusinessRuleException, InvalidRequest, ParseException{
		// Defaults to today at 23:59:59 in the JVM zone when no end filter applies.
		Date dateEndGraph = new Date();		
		
		String strRelat = null;
		// Defaults to -1 here, unlike the 0 the other date helpers use.
		long lValueRelat = -1;
		long lHour = 0;
		String sHour = null;
		String sMinute = null;
		Calendar cal = Calendar.getInstance();
		CenOpeIndispFilterTimesData timesFin = null;
		TimeZone timeZoneUser = null;
		CenBdiTimeZoneHelper timeZoneHelper = CenBdiTimeZoneHelper.getInstance();
		timeZoneUser = timeZoneHelper.getTimeZoneToIdUser(rq.getUser().getId());
		SimpleDateFormat sdf = new SimpleDateFormat(_DATE_FORMAT_WITHOUT_HOURS);
		sdf.setTimeZone(TimeZone.getDefault());

		cal.set(Calendar.HOUR_OF_DAY,23);
		cal.set(Calendar.MINUTE,59);
		cal.set(Calendar.SECOND,59);	
		dateEndGraph.setTime(cal.getTimeInMillis());
		
		if(rq.getIndFilterFecFin().longValue() == 1){
			if (rq.getIndRelatFin().longValue() == 1){
				strRelat = rq.getRelatFin();
				if(rq.existsRelatFinValue() && rq.getRelatFinValue()!=null){
					lValueRelat = rq.getRelatFinValue();
				}
				// sdf reads only the date part, so a relative end date lands at midnight of its
				// last day unless an hour filter sets the time below.
				timesFin = getRelativeDates(strRelat, (int)lValueRelat, timeZoneUser, rq.getTipoHusoHorario().longValue());
				cal.setTimeInMillis(sdf.parse(timesFin.getFecHorFin()).getTime());
				
			}			
			else{
				// The two-argument form holds the explicit end dates; the last day is parsed and
				// moved to 23:59:59.
				timesFin = new CenOpeIndispFilterTimesData(rq.getFinFecIni(), rq.getFinFecFin());
				cal.setTimeInMillis(sdf.parse(timesFin.getFecHorFin()).getTime());				
				cal.set(Calendar.HOUR_OF_DAY,23);
				cal.set(Calendar.MINUTE,59);
				cal.set(Calendar.SECOND,59);	
			}
		}
		
		// An end hour filter sets the time of day from the HHmm number: 1745 gives 17:45, and 30
		// gives 00:30.
		if(rq.getIndFilterHorFin().longValue() == 1){
			lHour = rq.getFinHoraFin();
			sHour = String.valueOf(lHour);
			if (sHour.length() <= 2){
				sMinute = String.valueOf(Long.valueOf(sHour));
				sHour = "0";
			}
			else{
				sMinute = sHour.substring(sHour.length()-2);
				sHour = sHour.substring(0,sHour.length()-2);
			}

			// With an end date filter, the calendar is reset to that day's midnight before the
			// hour is applied; otherwise the hour applies to today and seconds stay at 59.
			if(rq.getIndFilterFecFin().longValue() == 1){
				cal.setTimeInMillis(sdf.parse(timesFin.getFecHorFin()).getTime());
			}
			cal.set(Calendar.HOUR_OF_DAY,Integer.parseInt(sHour));
			cal.set(Calendar.MINUTE,Integer.parseInt(sMinute));		
			dateEndGraph.setTime(cal.getTimeInMillis());
		}
		
		return dateEndGraph;
	}
	

	/**
	 * Devuelve el objeto de negocio generado como resultado del servicio
	 * @param: object - ExecuteObject
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		
		// Returns the object stored by executeBusinessImpl, cast to the servlet Result type.
		Result result = (Result) object.getBusinessObject();
		
		return result;
		
	}
	
}

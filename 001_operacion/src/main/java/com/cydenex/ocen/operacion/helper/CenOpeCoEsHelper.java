/*
 * Builds the code, notification mails and log-book entry for a special condition.
 * getCodCondEspecial composes the next code from a fixed literal, the node's functional code, the
 * system year and a sequence read through the query system. sendMails picks subject and body
 * bundle keys by operation constant, fills them with the code and the description from
 * getDesEquipo, and sends. insertRegBook records a log-book entry only for conditions flagged for
 * it. The class holds no state beyond constants and cannot be instantiated.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaApuntesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCoesCondEsp;
import com.cydenex.ocen.operacion.persistence.CenopeCoesCondEspHist;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Clase para definir las funciones utilizadas en COES.
 */
public final class CenOpeCoEsHelper {	
	/** Alta de Condicion Especial */
	public static final long ALTA_COND = 1;
	/** Modificacion de Condicion Especial */
	public static final long	MOD_COND = 2;
	 /** Cierre de Condicion Especial */
	public static final long	CIERRE_COND = 3;
	/** Cancelacion de Condicion Especial */
	public static final long	CANC_COND = 4;
	
	/**
	 * Subject keys; each is formatted with one argument, the condition code.
	 */
	private static final String ALTA_ASUNTO = "AsuntoAltaCoe";
	private static final String MOD_ASUNTO = "AsuntoModCoe";
	private static final String CIERRE_ASUNTO = "AsuntoCierreCoe";
	private static final String CANC_ASUNTO = "AsuntoCancCoe";
	
	/**
	 * Body keys; each is formatted with two arguments, the condition code and the equipment
	 * description.
	 */
	private static final String ALTA_CUERPO = "CuerpoAltaCoe";
	private static final String MOD_CUERPO = "CuerpoModCoe";
	private static final String CIERRE_CUERPO = "CuerpoCierreCoe";
	private static final String CANC_CUERPO = "CuerpoCancCoe";
	private static final String TEXT_COMENTARIO = "COMENTARIO";
	/**
	 * Constructor.
	 */
	private CenOpeCoEsHelper(){
	}
	
	/**
	 * Returns literal-functional code-year-sequence, taking the year from the request's system
	 * date rather than the local clock.
	 */
	public static String getCodCondEspecial(CenOpeRqHeaderData pr_cenRqData, long pl_idNodo)
		throws SQLException, GcqsQuerySystemException, BusinessRuleException {
		Date ld_fAux = new Date(CenOpeComunHelper.getSystemDate(pr_cenRqData).getTime());
		Calendar l_cal = Calendar.getInstance();
		Language l_language = pr_cenRqData.getLanguage();
		Country l_country = pr_cenRqData.getCountry();
		CenbdeElementos lbdi_elementos = null;
		List lv_reg = null;
		// A single filter row of year and functional code, so the query looks up the sequence for
		// that node and year.
		Object[][] lv_filters = new Object[1][2];
		Iterator l_it = null;
		Object[] l_aux = null;
		String l_strMethod = "CENOPE_MET_COES_CODE";
		String l_strNSecuencia = "00001";
		String l_strCFijo = CenOpeShared.getOpeCoesLiteralFijoCod();
		String l_strCCE = "";
		String l_strCFuncional = "";
		int l_iYear = 0;
		
		l_cal.setTime(ld_fAux);
		l_iYear = l_cal.get(Calendar.YEAR);
		
		lbdi_elementos = CenbdeElementos.read(pr_cenRqData.getConn(),pl_idNodo);
		l_strCFuncional = lbdi_elementos.getCodFuncional();
		
		lv_filters[0][0] = Integer.valueOf(l_iYear);
		lv_filters[0][1] = l_strCFuncional;
		lv_reg = CenOpeQuerySystemHelper.callQuerySystem(lv_filters, l_strMethod,
					"",l_language.getLanguageCode(),l_country.getCountryCode(),
					pr_cenRqData.getUser().getId(),pr_cenRqData.getProfile().getId(),
					pr_cenRqData.getErrBundle(),pr_cenRqData.getConn());
		// The first column of the first row of the first result list is taken as the last sequence
		// used; with no row, the default "00001" stays.
		if (lv_reg!=null) {
			List l_pReg = (List)lv_reg.get(0);
			l_it = l_pReg.iterator();
			if(l_it.hasNext()) {
				l_aux = (Object[])l_it.next();
				l_strNSecuencia = String.valueOf(l_aux[0]);			
			}
		}
		
		// The stored value is incremented, so the default gives 2 and a stored 41 gives 42.
		l_strNSecuencia = String.valueOf(Integer.parseInt(l_strNSecuencia) + 1);
		
		// Left-pads to four digits, so "42" becomes "0042"; five or more digits, such as "10000",
		// are left unchanged.
		int l_lengthSec = l_strNSecuencia.length();
		if (l_lengthSec < 4) {
			for (int i = 0; i < 4-l_lengthSec; i++){
				l_strNSecuencia = "0" + l_strNSecuencia;
			}
		}
		
		// For example, fixed literal CF, functional code ABC and sequence 0042 give
		// "CF-ABC-<year>-0042".
		l_strCCE = l_strCFijo + "-" + l_strCFuncional + "-" + l_iYear + "-" + l_strNSecuencia;
		
		return l_strCCE;
	}
	
	/**
	 * pl_operation must be one of the four operation constants, because the body is concatenated
	 * unconditionally after the branch chain.
	 */
	public static void sendMails(List pv_mailList, long pl_operation, Connection pr_conn, ResourceBundle pv_bundle, CenopeCoesCondEsp pr_cenCoeCE) 
	throws BusinessRuleException, SQLException {
		CenOpeResourceBundle l_bundle = null;
		CenMailHelper l_CML = null;
		String[] l_toAux = new String[pv_mailList.size()];		 
		String l_strSubject = null;
		String l_strBody = null;
		
		Object[] l_arg1 = new Object[1];
		Object[] l_arg2 = new Object[2];
		
		// The bundle passed in must be a CenOpeResourceBundle for this cast and the
		// argument-formatting getString calls.
		l_bundle = (CenOpeResourceBundle) pv_bundle;
		l_CML = new CenMailHelper(l_bundle);
		
		l_arg1[0] = pr_cenCoeCE.getCodCondEspecial();
		l_arg2[0] = pr_cenCoeCE.getCodCondEspecial();
		// The description is reloaded from the database by condition id, through getDesEquipo.
		l_arg2[1] = getDesEquipo(pr_cenCoeCE.getIdCondEsp(),pr_conn);
		
		for (int i = 0; i < pv_mailList.size(); i++) {
			l_toAux[i] = pv_mailList.get(i).toString();
		}
		l_CML.setBufTo(l_toAux);
		
		if (pl_operation == ALTA_COND){
			Log.getInstance().trace("Correo electrónico - ALTA COES");
			l_strSubject = l_bundle.getString(ALTA_ASUNTO, l_arg1);
			l_strBody = l_bundle.getString(ALTA_CUERPO, l_arg2);
			
		}else if (pl_operation == MOD_COND) {
			Log.getInstance().trace("Correo electrónico - MODIFICACIÓN COES");
			l_strSubject = l_bundle.getString(MOD_ASUNTO, l_arg1);
			l_strBody = l_bundle.getString(MOD_CUERPO, l_arg2);
			
		}else if (pl_operation == CIERRE_COND) {
			Log.getInstance().trace("Correo electrónico - CIERRE COES");
			l_strSubject = l_bundle.getString(CIERRE_ASUNTO, l_arg1);
			l_strBody = l_bundle.getString(CIERRE_CUERPO, l_arg2);
			
		}else if (pl_operation == CANC_COND) {
			Log.getInstance().trace("Correo electrónico - CANCELACIÓN COES");
			l_strSubject = l_bundle.getString(CANC_ASUNTO, l_arg1);
			l_strBody = l_bundle.getString(CANC_CUERPO, l_arg2);
		}
		
		l_CML.setSubject(l_strSubject);
		// The instruction text follows the body after a colon and a blank line.
		l_strBody = l_strBody.concat(":\n\n" + pr_cenCoeCE.getInstruccion());

		// On close or cancel, history rows for this condition in its current state are sorted
		// newest first, and the comment of the first one is appended; at least one such row must
		// exist.
		if (pl_operation == CANC_COND || pl_operation == CIERRE_COND) {
			Vector v_coeHist = CenopeCoesCondEspHist.search(pr_conn, "ID_COND_ESP = " + pr_cenCoeCE.getIdCondEsp() + " AND ID_ESTADO = " + pr_cenCoeCE.getIdEstado(), "CREATE_DATE_TS DESC");
			CenopeCoesCondEspHist l_CHist = (CenopeCoesCondEspHist) v_coeHist.get(0);
	
			l_strBody = l_strBody.concat("\n\n" + l_bundle.getString(TEXT_COMENTARIO) + ":");
			l_strBody = l_strBody.concat("\n" + l_CHist.getComentarios());
		}
		l_CML.setText(l_strBody);
		
		// The message is built even when the list is empty, but it is only sent when there is at
		// least one recipient.
		if (!pv_mailList.isEmpty()){
			l_CML.sendMail();
		}
	}
	
	/**
	 * Returns the functional name of the linked BDI element when an equipment id is set, otherwise
	 * the free-text description; returns an empty string when no condition has that id.
	 */
	public static String getDesEquipo(long pl_idCoEs, Connection pr_conn) throws SQLException{
		String l_strDesEquipo = "";
		CenopeCoesCondEsp l_coesAux = null;
		CenbdeElementos l_bdiElem = null;
		l_coesAux = CenopeCoesCondEsp.read(pr_conn, pl_idCoEs);
		
		if (l_coesAux != null){
			if (!l_coesAux.isNullIdEquipoBdi()) {
				l_bdiElem = CenbdeElementos.read(pr_conn, l_coesAux.getIdEquipoBdi());
				l_strDesEquipo = l_bdiElem.getNomFuncional();
			}else{
				l_strDesEquipo = l_coesAux.getDesEquipoNoBdi();
			}
		}
		return l_strDesEquipo;
	}
	
	public static void insertRegBook(CenopeCoesCondEsp pr_coe, CenOpeRqHeaderData pr_cenRqData, Connection l_conn, String pl_strDesApunte) 
	throws SQLException, BusinessRuleException, GcqsQuerySystemException{
		CenOpeRelaHelper l_CORH = new CenOpeRelaHelper();
		CenOpeRelaApuntesData l_CORAD = new CenOpeRelaApuntesData();
		
		// Nothing is written unless the condition exists and its relation flag is non-null and
		// true.
		if (!(pr_coe == null || pr_coe.isNullIndRela() || !pr_coe.getIndRela())) {
			l_CORAD.setIdRelaEstados(9);
			l_CORAD.setCodTipoApunte(CenOpeShared.getOpeRelaCodTipoApunteCoes());
			l_CORAD.setCodInstalacion(String.valueOf(pr_coe.getIdGrupo()));
			// The entry is left open with no end time; its start and entry times each come from a
			// separate call for the request's system date.
			l_CORAD.setNullFecHorFin();
			l_CORAD.setFecHorIniExtended(CenOpeComunHelper.getSystemDate(pr_cenRqData));
			// The group id serves as both installation and affected equipment code, and the
			// condition id links the entry back to it.
			l_CORAD.setCodEquipoAfectado(String.valueOf(pr_coe.getIdGrupo()));
			l_CORAD.setCodUsuario(String.valueOf(pr_coe.getResponsableAlta()));
			l_CORAD.setFecHorApunteExtended(CenOpeComunHelper.getSystemDate(pr_cenRqData));
			l_CORAD.setDesApunte(pl_strDesApunte);
			l_CORAD.setIdApunteAux(pr_coe.getIdCondEsp());
			l_CORH.insertRelaApuntes(pr_cenRqData, l_CORAD);
		}
	}	
}

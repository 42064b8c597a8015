package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.persistence.CenbdeInventario;
import com.cydenex.ocen.bdi.persistence.CenbdeSistemasSap;
import com.cydenex.ocen.bdi.persistence.CenbdtTabla;
import com.cydenex.ocen.interfaces.tibco.helper.CenTibSearchElementsHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.ws.create_adm.alperia.ZPMI200_Notification;
import com.cydenex.ocen.operacion.ws.create_adm.alperia.ZPMI200_NotificationSapPmCreaAdm;
import com.cydenex.ocen.util.CenBusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * Static helpers for incident handling: they build the SAP PM notification request, check
 * configured activation dates and look up table or node configuration.
 */
public class CenOpeInInHelper {

	/**
	 * Date range with an associated parameter value.
	 */
	private class TramoFechas {
		private Timestamp fecIni = null;
		private Timestamp fecFin = null;
		private long parametro = 0L;

		public long getParametro() {
			return parametro;
		}

		public void setParametro(long parametro) {
			this.parametro = parametro;
		}

		public Timestamp getFecFin() {
			return fecFin;
		}

		public void setFecFin(Timestamp tsFecFin) {
			fecFin = tsFecFin;
		}

		public Timestamp getFecIni() {
			return fecIni;
		}

		public void setFecIni(Timestamp tsFecIni) {
			fecIni = tsFecIni;
		}
	}

	/**
	 * Builds the SAP PM notification request from the incident data.
	 * 
	 * @param conn
	 * @param header
	 * @param daIncidencia
	 * @return the filled request
	 * @throws SQLException
	 * @throws InvalidRequest
	 * @throws CenBusinessRuleException
	 */
	public static ZPMI200_Notification cargarValoresInterfaceInMode2(
			Connection conn, CenOpeRqHeaderData header,
			CenOpeInInIncidenciaData daIncidencia) throws SQLException,
			InvalidRequest, CenBusinessRuleException {

		ZPMI200_Notification dtRequest = new ZPMI200_Notification();
		ZPMI200_NotificationSapPmCreaAdm objAdm = new ZPMI200_NotificationSapPmCreaAdm();
		// All three date strings below are formatted with this locale, built from the language and
		// country in the request header.
		Locale currentLocale = new Locale(header.getLanguage().toString(),
				header.getCountry().toString());

		String strFecha = null;
		// HH gives a 24-hour clock, so the output has no AM/PM marker.
		String strFormat = "yyyy-MM-dd HH:mm:ss";
		Long loIndPtr = null;
		String codSedeTecnica = "";
		CenbdeSistemasSap sistema = null;
		Long idSap = null;

		String searchInView = CenOpeShared.getOpeIniTipoAviso();

		// If no inventory row matches the element, codSedeTecnica stays empty and idSap stays
		// null.
		CenbdeInventario cenbdeEle = CenTibSearchElementsHelper
				.searchInventarioByIDSeqElements(conn, new Long(daIncidencia
						.getCodigoElemento()));
		if (cenbdeEle != null) {
			codSedeTecnica = cenbdeEle.getCodInventario();
			idSap = cenbdeEle.getIdSap();
		}

		Log.getInstance().trace(
				"Interfaz SAPPM28 - CodAnomaliaOcen: "
						+ daIncidencia.getCodigoIncidencia());
		objAdm.setCodAnomaliaOCEN(daIncidencia.getCodigoIncidencia());

		sistema = CenbdeSistemasSap.read(conn, cenbdeEle.getIdSap());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - sapClient: " + sistema.getSapClient());
		objAdm.setSapClient(sistema.getSapClient());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - sapSystem: " + sistema.getSapSystem());
		objAdm.setSapSystem(sistema.getSapSystem());

		if (sistema.getCodIntegracion() != null) {
			Log.getInstance()
					.trace(
							"Interfaz SAPPM28 - sistemaDestinatario: "
									+ sistema.getCodIntegracion());
			objAdm.setSistemaDestinatario(sistema.getCodIntegracion());
		}

		Log.getInstance().trace(
				"Interfaz SAPPM28 - sistemaMittente: "
						+ CenOpeShared.getOpeSistemaMittenteMultisap());
		objAdm.setSistemaMittente(CenOpeShared.getOpeSistemaMittenteMultisap());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codCausa: " + daIncidencia.getCodCausaAve());
		objAdm.setCodCausa(daIncidencia.getCodCausaAve());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codGrupoCausa: "
						+ daIncidencia.getCodGrupoCausaAve());
		objAdm.setCodGrupoCausa(daIncidencia.getCodGrupoCausaAve());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codCondiciones: "
						+ daIncidencia.getCodCondicionInter());
		objAdm.setCodCondiciones(daIncidencia.getCodCondicionInter());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codGrupoCondiciones: "
						+ daIncidencia.getCodGrupoCondicionInter());
		objAdm.setCodGrupoCondiciones(daIncidencia.getCodGrupoCondicionInter());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codDesc: "
						+ daIncidencia.getCodDescripcionAve());
		objAdm.setCodDesc(daIncidencia.getCodDescripcionAve());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codGrupoDesc: "
						+ daIncidencia.getCodGrupoDescripcionAve());
		objAdm.setCodGrupoDesc(daIncidencia.getCodGrupoDescripcionAve());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codTipoOt: "
						+ daIncidencia.getCodTipoInter());
		objAdm.setCodTipoOt(daIncidencia.getCodTipoInter());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codGrupoTipoOt: "
						+ daIncidencia.getCodGrupoTipoInter());
		objAdm.setCodGrupoTipoOt(daIncidencia.getCodGrupoTipoInter());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - desTipoOt: "
						+ daIncidencia.getDescripcionTipoInter());
		objAdm.setDesTipoOt(daIncidencia.getDescripcionTipoInter());

		Log.getInstance().trace("Interfaz 28 - CodSedeTecnica: " + codSedeTecnica);
		// This sends the technical site of the incident element. The variable is reused further
		// down for the consumer site, after this value has already been set.
		objAdm.setCodSedeTecnica(codSedeTecnica);

		Log.getInstance().trace(
				"Interfaz 28 - DesAnomaliaOCEN: "
						+ daIncidencia.getDescripcionPreliminar());
		objAdm.setDesAnomaliaOCEN(daIncidencia.getDescripcionPreliminar());

		loIndPtr = daIncidencia.getIndPtr();

		// The flag is "SI" only when the indicator equals 1. A null or any other value gives "NO".
		if (loIndPtr != null) {
			if (loIndPtr.longValue() == 1) {
				objAdm.setParametrosTecnicos("SI");
			} else {
				objAdm.setParametrosTecnicos("NO");
			}
		} else {
			objAdm.setParametrosTecnicos("NO");
		}
		Log.getInstance().trace("Interfaz SAPPM28 - parametrosTecnico: NO");

		// The end date is optional and sent as null when absent. The start date and the
		// registration date are always formatted.
		if (daIncidencia.getFechaFinTs() != null) {
			strFecha = CenOpeDateHelper.convertDateToString(new Date(
					daIncidencia.getFechaFinTs().getTime()), strFormat,
					currentLocale);
			objAdm.setFechaFin(strFecha);
		} else {
			objAdm.setFechaFin(null);
		}
		Log.getInstance().trace("Interfaz SAPPM28 - fechaFin: " + strFecha);
		objAdm.setFechaIni(CenOpeDateHelper.convertDateToString(new Date(
				daIncidencia.getFechaInicioTs().getTime()), strFormat,
				currentLocale));
		Log.getInstance().trace(
				"Interfaz SAPPM28 - fechaiNI: " + objAdm.getFechaIni());
		objAdm.setFecHorVerif(CenOpeDateHelper.convertDateToString(new Date(
				daIncidencia.getFecHorAltaTs().getTime()), strFormat,
				currentLocale));
		Log.getInstance().trace(
				"Interfaz SAPPM28 - fechaVerig: " + objAdm.getFecHorVerif());
		Log.getInstance().trace(
				"Interfaz SAPPM28 - prioridad: "
						+ daIncidencia.getCodigoPrioridad());
		objAdm.setPrioridad(daIncidencia.getCodigoPrioridad());

		// Only an exact "N" uses the fixed configured warning type. Any other value, including a
		// lowercase "n", resolves the type from the SAP system id.
		if (searchInView.equals("N")) {

			Log.getInstance().trace(
					"Interfaz SAPPM28 - tipoAviso: "
							+ CenOpeShared.getIninadmTypeWarning());
			objAdm.setTipoAviso(CenOpeShared.getIninadmTypeWarning());
		} else {
			objAdm.setTipoAviso(searchNotificationType(idSap, header));
			Log.getInstance().trace(
					"Interfaz SAPPM28 - tipoAviso: " + objAdm.getTipoAviso());
		}

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codUsuarioAct: "
						+ daIncidencia.get_aliasAdm());
		objAdm.setCodUsuarioAct(daIncidencia.get_aliasAdm());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - detenerMaquina: "
						+ daIncidencia.get_detenerMaquina());
		objAdm.setDetenerMaquina(daIncidencia.get_detenerMaquina());

		// A null or empty consumer site is sent as null. Otherwise the value is parsed as a
		// numeric element id, so non-numeric text throws NumberFormatException.
		if (daIncidencia.get_sedeTecnicaCons() != null
				&& !daIncidencia.get_sedeTecnicaCons().equals("")) {
			CenbdeInventario cenbdeElesede = CenTibSearchElementsHelper
					.searchInventarioByIDSeqElements(conn, new Long(
							daIncidencia.get_sedeTecnicaCons()));
			codSedeTecnica = cenbdeElesede.getCodInventario();
		} else {
			codSedeTecnica = null;
		}

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codSedeTecnicaCons: " + codSedeTecnica);
		objAdm.setSedeTecnicaCons(codSedeTecnica);

		Log.getInstance().trace(
				"Interfaz SAPPM28 - efectoSobrePlanta: "
						+ daIncidencia.get_efectoSobrePlanta());
		objAdm.setEfectoSobrePlanta(daIncidencia.get_efectoSobrePlanta());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - CodIntCentroTrabajo: "
						+ daIncidencia.get_codIntCentroTrabajo());
		objAdm.setCodIntCentroTrabajo(daIncidencia.get_codIntCentroTrabajo());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codExtCentroTrabajo: "
						+ daIncidencia.get_codExtCentroTrabajo());
		objAdm.setCodExtCentroTrabajo(daIncidencia.get_codExtCentroTrabajo());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - divisionCentroTrabajo: "
						+ daIncidencia.get_divisionCentroTrabajo());
		objAdm.setDivisionCentroTrabajo(daIncidencia.get_divisionCentroTrabajo());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - intervencionDisponible: "
						+ daIncidencia.get_intervencionDisponible());
		objAdm.setIntervencionDisponible(daIncidencia.get_intervencionDisponible());

		// The filled block is attached only once every field has been set.
		dtRequest.setSapPmCreaAdm(objAdm);
		return dtRequest;
	}

	/**
	 * Orders date ranges by their start date.
	 */
	private class ComparaFechas implements Comparator {

		/**
		 * @param o1
		 * @param o2
		 * @return int, 0 if the objects cannot be compared
		 */
		public int compare(Object o1, Object o2) {
			// Both ranges are compared by start date. A failed cast or a null start date makes the
			// pair compare as equal.
			int result = 0;

			try {
				TramoFechas object1 = null;
				TramoFechas object2 = null;
				object1 = (TramoFechas) o1;
				object2 = (TramoFechas) o2;
				result = object1.getFecIni().compareTo(object2.getFecIni());
			} catch (Exception e) {
				result = 0;
			}
			return result;
		}
	}
	
	/**
	 * isActivatePe00409
	 * 
	 * @param daFecha
	 * @return
	 * @throws CenBusinessRuleException 
	 */
	public static boolean isActivatePe00409(Timestamp daFecha) throws CenBusinessRuleException{
		boolean bActivate = false;
		// The configured date is converted before the flag is checked, so it is parsed even when
		// the feature is off.
		Date daFechaImp = CenOpeDateHelper.convertStringToDate(CenOpeShared.getOpeIninDatePe00409());
		if(CenOpeShared.getOpeIninActivatePe00409()){
			// The check is strict: a timestamp equal to the configured date does not activate the
			// feature.
			if(daFechaImp.before(daFecha))
				bActivate = true;
			else
				bActivate = false;	
		}
		return bActivate;
	}
	
	/**
	 * isActReportPrelInInMex
	 * 
	 * @param lIdInin
	 * @param cenOpeRqHeader
	 * @return
	 * @throws CenBusinessRuleException 
	 * @throws SQLException 
	 */
	public static boolean isActReportPrelInInMex(Long lIdInin,CenOpeRqHeaderData cenOpeRqHeader)
	                             throws CenBusinessRuleException, SQLException{
		boolean bActivate = false;
		CenopeIninIncidencias pInIn = null;		
		pInIn = CenopeIninIncidencias.read(cenOpeRqHeader.getConn(), lIdInin);
		Date daFechaImp = CenOpeDateHelper.convertStringToDate(CenOpeShared.getOpeIninDateReportPrelMex());
		
		// An unknown incident id always yields false, whatever the flag says.
		if(pInIn!=null) {
			if(CenOpeShared.getOpeInInReportMx()){
				// The incident's registration timestamp must be strictly after the configured
				// date.
				if(daFechaImp.before(pInIn.getFecHorAltaTs()))
					bActivate = true;
				else
					bActivate = false;
			}
		}
		return bActivate;
	}	
	
	
	/**
	 * Returns the first row matching table id and code whose language is the given one or null.
	 * Returns null when no row matches.
	 */
	public static CenbdtTabla obtenerDatosVista(String idTab, 
			String strCampo, String strIdioma, Connection conn)
			throws SQLException {

		CenbdtTabla pCenbdtTabla = null;

		// quotes are doubled so the values stay SQL literals
		String strWhere = "IDTAB = '" + String.valueOf(idTab).replace("'", "''") + "' "
				+ " AND COD = '" + String.valueOf(strCampo).replace("'", "''")
				+ "' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = '"+ String.valueOf(strIdioma).replace("'", "''") + "')";
		
		Vector vTabla = CenbdtTabla.search(conn,strWhere,null);
		
		if(!vTabla.isEmpty()){
			pCenbdtTabla = (CenbdtTabla)vTabla.get(0);
		}
		return pCenbdtTabla;
	}
	
	/**
	 *isActIninAdmCampos esta metodo validad si es necesario cargar los campos
	 * de NOTIFICAIONES ADMINISTRADAS
	 * 
	 */
	public static boolean isActIninAdmCampos(Connection conn,
			CenOpeRqHeaderData header, long lCodActivoFisico)
			throws CenBusinessRuleException, InvalidRequest {
		Object[][] obQueryValue = new Object[1][2];
		Iterator iterator = null;
		Object[] record = null;
		String[] strListNodo = null;
		long lNodoPadre = 0;
		List vecQS = null;
		boolean boEncontrado = false;
		// The query takes the element id and the maximum group level, in that order.
		obQueryValue[0][0] = lCodActivoFisico;
		obQueryValue[0][1] = CenOpeShared.getMaxNivelElemGrupo();
		
		vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue,
				"CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE_PLUS", header);
		// Only the first result list is read. In each record, the first column holds a node id.
		List queryNumberOne = (List) vecQS.get(0);
		iterator = queryNumberOne.iterator();
		String strParentNodo = CenOpeShared.getIninNodeParentSendSap();
		// With no configured node list the method returns false without reading the query result.
		if (strParentNodo != null) {
			strListNodo = strParentNodo.split(";");
		}
		if (strListNodo != null) {
			while (iterator.hasNext()) {
				record = (Object[]) (Object[]) iterator.next();
				// The node id is parsed from its text form, so a non-numeric value throws
				// NumberFormatException.
				lNodoPadre = new Long(record[0].toString()).longValue();
				for (int i = 0; i < strListNodo.length; i++) {
					// Each configured entry is parsed as a number on every comparison. A blank
					// entry or one with spaces, for example after a trailing ';' or in "1; 2",
					// throws NumberFormatException.
					if (lNodoPadre == new Long(strListNodo[i]).longValue()) {
						boEncontrado = true;
					}
				}
			}
		}
		return boEncontrado;
	}

}

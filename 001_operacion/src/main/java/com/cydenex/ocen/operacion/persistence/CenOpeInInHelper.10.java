package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.persistence.CenbdeInventario;
import com.cydenex.ocen.bdi.persistence.CenbdeSistemasSap;
import com.cydenex.ocen.bdi.persistence.CenbdtTabla;
import com.cydenex.ocen.interfaces.tibco.helper.CenTibSapPmCreaAdmData;
import com.cydenex.ocen.interfaces.tibco.helper.CenTibSearchElementsHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.String_helper;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

/**
 * Helper de OPERACION para la parte de incidencias Interfaces de Integración
 */
public class CenOpeInInHelper {
	
	/**
	 * Pairs a start and end timestamp with a numeric parameter. Dates default to null and
	 * parametro to 0.
	 */
	private class TramoFechas {
		private Timestamp fecIni = null;
		private Timestamp fecFin = null;
		private long parametro = 0;
		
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
			this.fecFin = tsFecFin;
		}
		public Timestamp getFecIni() {
			return fecIni;
		}
		public void setFecIni(Timestamp tsFecIni) {
			this.fecIni = tsFecIni;
		}
	}
	
	/**
	 * Obtiene el tipo de aviso configurado para el sistema SAP indicado
	 */
	private static String searchNotificationType(long idSap, CenOpeRqHeaderData rqHeader) 
			throws CenBusinessRuleException {
		ArrayList listReg = null;
		String strSelect = null;
		String strNotificationType = null;
		
		strSelect = "SELECT TIPO_AVISO " +
					"FROM CENBDT_V_OPE_INI_TIPO_AVISO " +
					"WHERE ID_SAP = '" + idSap + "'";
			
		listReg = new ArrayList();
		
		try {
			listReg = DynamicQueryObject.executeTempSentence(rqHeader.getConn(), strSelect, false);
			// With no configured row the method returns null, and the caller stores that null as
			// TipoAviso.
			if (!listReg.isEmpty()) {
				RegOutBD reg = (RegOutBD) listReg.get(0);
				strNotificationType = reg.getString();
			}
		} catch (Exception e) {
			// Every failure is logged first and then rethrown as a business error -100, carrying
			// the bundle message and only the first OCEN line of the cause.
			String strKEY = "ErrorOperarBBDD";
			String strMESSAGE = String_helper.format(rqHeader.getErrBundle().getString(strKEY), e.getMessage());
			String logError = strMESSAGE + CenBdiLogMonitor.getFirstOcenErrorLine(e);
			Log.getInstance().trace(logError);	
			throw new CenBusinessRuleException(-100, strMESSAGE, CenBdiLogMonitor.getFirstOcenErrorLine(e));
		}
		return strNotificationType;
	}
	
	/**
	 * Obtiene el tipo de aviso del sistema SAP indicado cuyos nodos contienen el elemento o alguno de sus padres
	 */
	private static String searchNotificationTypeByElem(String idSecElem, long idSap, CenOpeRqHeaderData rqHeader) 
			throws CenBusinessRuleException {
		ArrayList listReg = null;
		String strSelect = null;
		String strNotificationType = null;
		
		listReg = new ArrayList();
		
		try {
			// A non-numeric idSecElem throws NumberFormatException here, which the catch below
			// turns into a CenBusinessRuleException with code -100.
			long lIdSecElem = Long.parseLong(idSecElem);
			// Walks CENBDE_ELEMENTOS upward from the element through COD_FUNCIONAL_PADRE, so the
			// element and all its ancestors are candidates. NODOS is split on commas with
			// REGEXP_SUBSTR/LEVEL; for example, "12,40" yields 12 and 40. A type matches if any of
			// those ids is in the element's chain.
			strSelect = "SELECT AVISO.TIPO_AVISO " + 
						"FROM CENBDT_V_OPE_INI_TIPO_AVISO AVISO, " +
						"(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = " + lIdSecElem + " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ELEM" +
						" WHERE ID_SAP = '" + idSap + "' " +
						"AND ELEM.ID_SECUENCIAL_ELEMENTOS IN (SELECT DISTINCT " + 
						" REGEXP_SUBSTR(AVISO.NODOS, '[^,]+', 1, LEVEL) " +
						"FROM CENBDT_V_OPE_INI_TIPO_AVISO " +
						" WHERE ID_SAP = AVISO.ID_SAP " + 
						"CONNECT BY REGEXP_SUBSTR(AVISO.NODOS, '[^,]+', 1, LEVEL) " +
						" IS NOT NULL)";
			listReg = DynamicQueryObject.executeTempSentence(rqHeader.getConn(), strSelect, false);
			// Only the first row is used. If several notification types match the chain, there is
			// no ORDER BY, so which one wins depends on the row order the database returns.
			if (!listReg.isEmpty()) {
				RegOutBD reg = (RegOutBD) listReg.get(0);
				strNotificationType = reg.getString();
			}
		} catch (Exception e) {
			String strKEY = "ErrorOperarBBDD";
			String strMESSAGE = String_helper.format(rqHeader.getErrBundle().getString(strKEY), e.getMessage());
			String logError = strMESSAGE + CenBdiLogMonitor.getFirstOcenErrorLine(e);
			Log.getInstance().trace(logError);	
			throw new CenBusinessRuleException(-100, strMESSAGE, CenBdiLogMonitor.getFirstOcenErrorLine(e));
		}
		return strNotificationType;
	}
		
	/**
	 * Obtiene los datos necesarios para construir el mensaje del componente TIBCO
	 */
	public static CenTibSapPmCreaAdmData cargarValoresInterfaceInMode0(Connection con,Request altaRequest,CenOpeInInIncidenciaData incidencia)
		throws SQLException, InvalidRequest, CenBusinessRuleException {
		CenTibSapPmCreaAdmData cenTibSapPmCreaAdmData = null;
		Long loIndPtr = null;
		String codSedeTecnica = "";
		CenbdeInventario cenbdeEle = null;
		CenbdeSistemasSap sistema = null;
		Long idSap = null;
		// This configuration value is read once and decides below how TipoAviso is obtained.
		String searchInView = CenOpeShared.getOpeIniTipoAviso();
		
		/*Buscamos el elemento*/
		cenbdeEle = CenTibSearchElementsHelper.searchInventarioByIDSeqElements(con,new Long(incidencia.getCodigoElemento()));
		
		if (cenbdeEle != null) {
			codSedeTecnica = cenbdeEle.getCodInventario();
			idSap = cenbdeEle.getIdSap();
		}
		
		cenTibSapPmCreaAdmData = new CenTibSapPmCreaAdmData();				
		cenTibSapPmCreaAdmData.setCodAnomaliaOCEN(incidencia.getCodigoIncidencia());
		Log.getInstance().trace("Interfaz 28 - CodAnomaliaOcen: "+cenTibSapPmCreaAdmData.getCodAnomaliaOCEN());
		
		/*Buscamos cliente y system*/
		sistema = CenbdeSistemasSap.read(con,cenbdeEle.getIdSap());
		cenTibSapPmCreaAdmData.setSapClient(sistema.getSapClient());
		cenTibSapPmCreaAdmData.setSapSystem(sistema.getSapSystem());	
		// SistemaDestinatario is left at its default when the SAP system has no integration code.
		if (sistema.getCodIntegracion() !=null) 
			cenTibSapPmCreaAdmData.setSistemaDestinatario(sistema.getCodIntegracion());
		
		cenTibSapPmCreaAdmData.setSistemaMittente(CenOpeShared.getOpeSistemaMittenteMultisap());
		
		cenTibSapPmCreaAdmData.setCodCausa(incidencia.getCodCausaAve());
		cenTibSapPmCreaAdmData.setCodGrupoCausa(incidencia.getCodGrupoCausaAve());
		cenTibSapPmCreaAdmData.setCodCondiciones(incidencia.getCodCondicionInter());
		cenTibSapPmCreaAdmData.setCodGrupoCondiciones(incidencia.getCodGrupoCondicionInter());
		cenTibSapPmCreaAdmData.setCodDesc(incidencia.getCodDescripcionAve());
		cenTibSapPmCreaAdmData.setCodGrupoDesc(incidencia.getCodGrupoDescripcionAve());
		cenTibSapPmCreaAdmData.setCodTipoOt(incidencia.getCodTipoInter());
		cenTibSapPmCreaAdmData.setCodGrupoTipoOt(incidencia.getCodGrupoTipoInter());		
		cenTibSapPmCreaAdmData.setDesTipoOt(incidencia.getDescripcionTipoInter());
		
		cenTibSapPmCreaAdmData.setCodSedeTecnica(codSedeTecnica);
		Log.getInstance().trace("Interfaz 28 - CodSedeTecnica: "+cenTibSapPmCreaAdmData.getCodSedeTecnica());
		cenTibSapPmCreaAdmData.setDesAnomaliaOCEN(incidencia.getDescripcionPreliminar());
				
		loIndPtr = incidencia.getIndPtr();
		if (loIndPtr != null) {
			// Only exactly 1 maps to "SI". A null or any other value sends "NO".
			if ((loIndPtr.longValue() == 1L)) {
				cenTibSapPmCreaAdmData.setParametrosTecnicos("SI");
			}else{
				cenTibSapPmCreaAdmData.setParametrosTecnicos("NO");			
			}
		} else {
			cenTibSapPmCreaAdmData.setParametrosTecnicos("NO");	
		}

		// The end date is optional. The start date and the registration date below are converted
		// without a null check, so the incident must carry both.
		if (incidencia.getFechaFinTs() != null) {
			cenTibSapPmCreaAdmData.setFechaFin(new Date(incidencia.getFechaFinTs().getTime()));
		} else {
			cenTibSapPmCreaAdmData.setFechaFin(null);
		}
		cenTibSapPmCreaAdmData.setFechaIni(new Date(incidencia.getFechaInicioTs().getTime()));
		cenTibSapPmCreaAdmData.setFecHorVerif(new Date(incidencia.getFecHorAltaTs().getTime()));
		cenTibSapPmCreaAdmData.setPrioridad(incidencia.getCodigoPrioridad());
		
		// Only the exact value "N" uses the fixed type from configuration. Any other value reads
		// the view, by element node or by SAP system depending on getOpeIninActTipoAdmByNodo.
		if (searchInView.equals("N")) {
			cenTibSapPmCreaAdmData.setTipoAviso(CenOpeShared.getIninadmTypeWarning());
		} else {
			if (CenOpeShared.getOpeIninActTipoAdmByNodo()) {
				cenTibSapPmCreaAdmData.setTipoAviso(searchNotificationTypeByElem(incidencia.getCodigoElemento(), idSap, new CenOpeRqHeaderData(altaRequest, con)));
			} else {
				cenTibSapPmCreaAdmData.setTipoAviso(searchNotificationType(idSap, new CenOpeRqHeaderData(altaRequest, con)));
			}
		}
		if (!cenTibSapPmCreaAdmData.getTipoAvisoIsNull()) {
			Log.getInstance().trace("Interfaz 28 - TipoAviso: "+cenTibSapPmCreaAdmData.getTipoAviso());		
		}
		
		cenTibSapPmCreaAdmData.setCodUsuarioAct(incidencia.get_aliasAdm());
		
		cenTibSapPmCreaAdmData.setDetenerMaquina(incidencia.get_detenerMaquina());	
		
		// A null or empty consignment site sends null rather than "", and a non-numeric value
		// fails in the Long conversion.
		if (incidencia.get_sedeTecnicaCons() != null && !incidencia.get_sedeTecnicaCons().equals("")) {
			cenbdeEle = CenTibSearchElementsHelper.searchInventarioByIDSeqElements(con,new Long(incidencia.get_sedeTecnicaCons()));
			codSedeTecnica = cenbdeEle.getCodInventario();
		} else {
			codSedeTecnica = null;
		}
		cenTibSapPmCreaAdmData.setSedeTecnicaCons(codSedeTecnica);
		cenTibSapPmCreaAdmData.setEfectoSobrePlanta(incidencia.get_efectoSobrePlanta());
		
		cenTibSapPmCreaAdmData.setCodIntCentroTrabajo(incidencia.get_codIntCentroTrabajo());
		cenTibSapPmCreaAdmData.setCodExtCentroTrabajo(incidencia.get_codExtCentroTrabajo());		
		cenTibSapPmCreaAdmData.setDivisionCentroTrabajo(incidencia.get_divisionCentroTrabajo());	
		cenTibSapPmCreaAdmData.setIntervencionDisponible(incidencia.get_intervencionDisponible());	
		
		String strNewDescripcion = "";
		String strTextoCausa  = "";
		CenbdtTabla pCenbdtTabla = null;
		CenopeIninIncidencias pIninIncidencias = null;
		String strDesEstado = "";
		String strDesProvoca  = "";
		String strDesSistema  = "";
		String strDesSubSistema  = "";
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(altaRequest, con);
		// The extended SAP fields are only filled when this check is true. Otherwise TextoCausa is
		// never set and DesAnomaliaOCEN keeps the plain preliminary description.
		if (isActIninAdmCampos(con, header , new Long(incidencia.getCodigoElemento()))){
			Log.getInstance().trace("Envio nuevos campos a Sap Interfaz 28");
		
			//Descripcion Anomalia OCEN: CODIGOSAP //DESCRIPCION ABREVIADA

			pIninIncidencias = CenopeIninIncidencias.read(con, incidencia.getId());
			// This overwrites the DesAnomaliaOCEN set earlier with the format "CODIGOSAP //
			// descripcion preliminar".
			strNewDescripcion = pIninIncidencias.getCodigoSap().concat(" // " + incidencia.getDescripcionPreliminar());

			cenTibSapPmCreaAdmData.setDesAnomaliaOCEN(strNewDescripcion);			
			Log.getInstance().trace("DES_ANOMALIA_OCEN: "+ strNewDescripcion);
			
			//Texto Causa: Campo descriptivo del parte de avería estado - Campo descriptivo del parte de avería provoca - Campo descriptivo del parte de avería sistema - Campo descriptivo del parte de avería subsistema // texto libre que rellena
			
			//1.- ESTADO
			pCenbdtTabla = new CenbdtTabla();
			if (!pIninIncidencias.isNullEstado()){
				// Descriptions are looked up by table code and the request language in upper case.
				// A null field leaves its part as "".
				pCenbdtTabla = obtenerDatosVista("OC4", pIninIncidencias.getEstado(), altaRequest.getLanguage().getLanguageCode().toUpperCase(), con);
				strDesEstado = pCenbdtTabla.getDesLarga();
				Log.getInstance().trace("ESTADO: " + strDesEstado);
			}		
			//2.- PROVOCA
			pCenbdtTabla = new CenbdtTabla();
			if (!pIninIncidencias.isNullProvoca()){				
				pCenbdtTabla = obtenerDatosVista("OC5", pIninIncidencias.getProvoca(), altaRequest.getLanguage().getLanguageCode().toUpperCase(), con);
				strDesProvoca = pCenbdtTabla.getDesLarga();
				Log.getInstance().trace("PROVOCA: " + strDesProvoca);
			}				
			//3.-SISTEMA 
			pCenbdtTabla = new CenbdtTabla();
			if (!pIninIncidencias.isNullSistema()){				
				pCenbdtTabla = obtenerDatosVista("OC6", pIninIncidencias.getSistema(), altaRequest.getLanguage().getLanguageCode().toUpperCase(), con);
				strDesSistema = pCenbdtTabla.getDesLarga();
				Log.getInstance().trace("SISTEMA: " + strDesSistema);
			}	
			//4.- SUBSISTEMA
			pCenbdtTabla = new CenbdtTabla();
			if (!pIninIncidencias.isNullSubsistema()){				
				pCenbdtTabla = obtenerDatosVista("OC7", pIninIncidencias.getSubsistema(), altaRequest.getLanguage().getLanguageCode().toUpperCase(), con);
				strDesSubSistema = pCenbdtTabla.getDesLarga();
				Log.getInstance().trace("SUBSISTEMA: " + strDesSubSistema);
			}	
			//5.- CAUSAS_APARENTES
			String strDesCausaAparente =""; 
			if (!pIninIncidencias.isNullDesCausaAparente()){				
				strDesCausaAparente = pIninIncidencias.getDesCausaAparente();
				Log.getInstance().trace("CAUSA APARENTE: " + strDesCausaAparente);
			}
			
			// Separators are kept even when a part is empty. For example, estado "A", provoca "B",
			// sistema "", subsistema "D" and causa "txt" give "A - B -  - D // txt".
			strTextoCausa = strDesEstado.concat(" - ").concat(strDesProvoca).concat(" - ").concat(strDesSistema).concat(" - ").concat(strDesSubSistema).concat(" // ").concat(strDesCausaAparente);  
			cenTibSapPmCreaAdmData.setTextoCausa(strTextoCausa);
			Log.getInstance().trace("TEXTO CAUSA: "+ strTextoCausa);
		
		}
		return cenTibSapPmCreaAdmData;
		
	}

}

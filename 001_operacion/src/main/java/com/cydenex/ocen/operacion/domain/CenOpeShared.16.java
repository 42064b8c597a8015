package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;

import isf.db.Pool;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;

/*
 * Static accessors that read configuration values by key and convert them to strings,
 * numbers and booleans, plus the helper that loads and builds the long form of the
 * web service URL.
 */
public final class CenOpeShared  {
	
	public static String _CLASS_NAME = null;
	/**
	 * Shared cache of constant values keyed by constant name. getLongRelaWSTarjRojaURL writes the
	 * joined URL back here under the short key.
	 */
	private static Hashtable listOfCte;
	
	/**
	 * Numeric getters use Long.parseLong, so a stored value with spaces, decimals or letters
	 * throws NumberFormatException instead of CenBusinessRuleException. A null value does the
	 * same. For example, "12" gives 12, while " 12" or "12.0" throws.
	 */
	public static long getDesviosPreviosCausaNormal () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_DESVIOS_PREVIOS_CAUSA_NORMAL"));
	}
	
	public static long getDesviosPreviosCausaTecNormal() throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_DESVIOS_PREVIOS_CAUSA_TEC_NORMAL"));
	}
	
	public static long getDesviosPreviosCausaDesvio() throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_DESVIOS_PREVIOS_CAUSA_DESVIO"));
	}
	
	public static long getDesviosPreviosCausaTecDesvio() throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_DESVIOS_PREVIOS_CAUSA_TEC_DESVIO"));
	}
	
	public static String getRelaTipoYellowTag () throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_TIPO_YELLOW_TAG");
	}
	
	public static String getDesviosEstadosMail () throws CenBusinessRuleException {
		return getCteValue("OPE_DESVIOS_ESTADOS_MAIL");
	}
	
	/**
	 * The value is parsed as a long and then narrowed to int, so values outside the int range wrap
	 * silently. For example, 4294967297 becomes 1.
	 */
	public static int getNumDiasBatchEnvio() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_NUM_DIAS_BATCH_ENVIO")).intValue();
	}
	
	public static String getDesviosNodosEstado () throws CenBusinessRuleException {
		return getCteValue("OPE_DESVIOS_NODOS_ESTADO_VERIFICADO");
	}
	
	public static String getExcludedNodesComTerma () throws CenBusinessRuleException {
		return getCteValue("OPE_excluded_nodes_com_terna");
	}
	
	/**
	 * Boolean.valueOf returns true only for "true" in any letter case. "1", "yes", "" or null all
	 * give false, so a mistyped flag reads as off.
	 */
	public static boolean getOpeInInReportMx () throws CenBusinessRuleException {
		return Boolean.valueOf (getCteValue("OPE_ININ_REPORT_MEX")).booleanValue ();
	}

	public static String getOpeCodDocumentoLogoIninMex () throws CenBusinessRuleException {
		return getCteValue("OPE_COD_DOCUMENTO_LOGO_ININ_MEX");
	}
	
	public static String getOpeIninDateReportPrelMex () throws CenBusinessRuleException {
		return getCteValue("OPE_ININ_DATE_REPORT_PREL_MX");
	}
	public static long getOpeIngeEstadoCancelada () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_inge_estado_cancelada"));
	}
	
	public static long getOpeDegeEstadoCancelado () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_dege_estado_cancelado"));
	}
	public static long getOpePdrEstadoPropuesta () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_PDR_ESTADO_PROPUESTA"));
	}
	
	public static long getOpePdrEstadoOficial () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_PDR_ESTADO_OFICIAL"));
	}
	
	public static long getOpePdrEstadoBorrador () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_PDR_ESTADO_BORRADOR"));
	}
	
	public static long getOpePDRIdUnidadKWh () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_PDR_ID_UNIDAD_KWh"));
	}
	
	public static String getOpeIninSistemaAmbExterno  () throws CenBusinessRuleException {
		return getCteValue ("OPE_ININ_VALUE_SISTEMA_AMB_EXT");
	}
	
	public static String getOpeIninCodigoSapDE () throws CenBusinessRuleException {
		return getCteValue ("OPE_ININ_CODIGO_SAP_DE");
	}
	
	public static String getOpeIninProvocaDisparo () throws CenBusinessRuleException {
		return getCteValue ("OPE_ININ_VALUE_PROVOCA_DISPARO");
	}

	public static String getOpeIninProvocaParada () throws CenBusinessRuleException {
		return getCteValue ("OPE_ININ_VALUE_PROVOCA_PARADA");
	}

	public static String getIninCodFuncNodeParent () throws CenBusinessRuleException {
		return getCteValue("OPE_inin_cond_func_node_parent");
	}

	public static long getOpeVegeEstadoBorrador () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_VEGE_ESTADO_BORRADOR"));
	}

	public static long getOpeVegeEstadoValido () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_VEGE_ESTADO_VALIDO"));
	}
	public static long getOpeIdComunModulosPDP () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_ID_COMUN_MODULOS_PDP"));
	}
	public static long getOpePdpEstadoPropuesta () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_PDP_ESTADO_PROPUESTA"));
	}
	
	public static long getOpePdpEstadoOficial () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_PDP_ESTADO_OFICIAL"));
	}
	
	public static long getOpePdpEstadoBorrador () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_PDP_ESTADO_BORRADOR"));
	}
	public static String getIninNodeParentSendSap () throws CenBusinessRuleException {
		return getCteValue("OPE_inin_node_parent_send_Sap");
	}

	public static String getOpePDPPrefijoCodigo () throws CenBusinessRuleException {
		return getCteValue ("OPE_PDP_PREFIJO_CODIGO");
	}

	public static long getOpeCodCaracPerdidaTransformacion () throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_COD_CARAC_PERDIDA_TRANSFORMACION"));
	}

	
	public static String getOpeCodTipoMedidaEnergiaBruta () throws CenBusinessRuleException {
		return getCteValue ("OPE_COD_TIPO_MEDIDA_ENERGIA_BRUTA");
	}
	public static String getOpeVertiCodEstadoAnulado() throws CenBusinessRuleException {
		return getCteValue("OPE_VERTI_COD_ESTADO_ANULADO");
	}
	public static boolean getOpePDPDeGeVertiChangeStateAnul () throws CenBusinessRuleException {
		return Boolean.valueOf(getCteValue("OPE_PDP_DEGE_VERTI_CHANGE_STATE_ANUL")).booleanValue();
	}
	
	public static boolean getOpePDPDeGeVertiChangeStateCurso () throws CenBusinessRuleException {
		return Boolean.valueOf(getCteValue("OPE_PDP_DEGE_VERTI_CHANGE_STATE_CURSO")).booleanValue();
	}

	public static String getOpeCausaVertiIndispReal() throws CenBusinessRuleException {
		return getCteValue("OPE_causa_vertido_indisponibilidad");
	}
	public static String getOpeVertiCausaDege() throws CenBusinessRuleException {
		return getCteValue("OPE_VERTI_CAUSA_DEGE");
	}
	public static boolean getOpePDPVertiChangeCause () throws CenBusinessRuleException {
		return Boolean.valueOf(getCteValue("OPE_PDP_VERTI_CHANGE_CAUSE")).booleanValue();
	}

	public static long getOpePdrPdpTipoBdg () throws CenBusinessRuleException{
		return Long.parseLong(getCteValue("OPE_PDR_PDP_TIPO_BDG"));
	}
	public static long getOpePdrPdpTipoFrc () throws CenBusinessRuleException{
		return Long.parseLong(getCteValue("OPE_PDR_PDP_TIPO_FRC"));
	}
	public static long getOpePdrPdpTipoPc () throws CenBusinessRuleException{
		return Long.parseLong(getCteValue("OPE_PDR_PDP_TIPO_PC"));
	}
	public static long getGrupoCorreoAlarPI() throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_ALAR_PI_DATOS_CORREO"));
	}

	/**
	 * new Boolean(String) uses the same rule as Boolean.valueOf: only "true", ignoring case, is
	 * true.
	 */
	public static boolean getAlarPiDatosActivo() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_ALAR_PI_DATOS_ACTIVO")).booleanValue();
	}
	
	public static boolean getPtccModifPTBorradorDevuelto() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_PTCC_MODIF_PT_BORRADOR_DEVUELTO")).booleanValue();
	}

	public static boolean getAlarPiDatosActivoBD() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_ALAR_PI_DATOS_ACTIVO_BD")).booleanValue();
	}
	
	public static long getOpePtccEstadoReposicion () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_PTCC_ESTADO_REPOSICION"));
	}

	public static boolean getIngeFiltraEnerIndisp () throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_INGE_FILTRA_ENER_INDISP")).booleanValue();
	}
	public static boolean getOpeRelaAplicaConfigAnyoTurnos() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RELA_APLICA_CONFIG_ANYO_TURNOS")).booleanValue();
	}
	
	public static String getOpePdpMonthlyProdCalcProcNodes () throws CenBusinessRuleException {
		return getCteValue ("OPE_NODES_BATCH_MEN_PROD");
	}

	/**
	 * This is parsed directly as an Integer, so a value beyond the int range throws
	 * NumberFormatException instead of wrapping as in getNumDiasBatchEnvio.
	 */
	public static int getNumDiasLogsTimer() throws CenBusinessRuleException {
		return new Integer(getCteValue("OPE_COMUN_NUM_DIAS_TIMER_LOGS")).intValue();
	}

	public static String getOpeCodParamEnergiaBrutaBombeo () throws CenBusinessRuleException {
		return getCteValue ("OPE_cod_param_Ener_Lorda_Pomp");
	}
	
	public static String getPtccFechaImplMobile() throws CenBusinessRuleException {
		return getCteValue ("OPE_PTCC_fec_implantacion_mobile");
	}

	public static boolean getPtccActivaMobile() throws CenBusinessRuleException {
		return new Boolean(getCteValue ("OPE_PTCC_activa_mobile")).booleanValue();
	}
	
	public static long getOpeTipoRiesgo() throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_ptcc_valor_tipo_riesgo"));
	}
	
	public static long getOpeTipoMedio() throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_ptcc_valor_tipo_medio"));
	}

	public static boolean getOpeClosedEvAct() throws CenBusinessRuleException {
		return new Boolean(getCteValue ("OPE_closed_event_enel")).booleanValue();
	}

	public static String getPtMobileEstDefecPtsCyM() throws CenBusinessRuleException {
		return getCteValue ("OPE_PTMOBILE_LIST_ESTADOS_PT_CYM_DEFECTO");
	}

	public static String getPtMobileEstDefecPts() throws CenBusinessRuleException {
		return getCteValue ("OPE_PTMOBILE_ESTADOS_PT_CONSULTA_DEFECTO");
	}

	public static String getPtMobileEstDefecOts() throws CenBusinessRuleException {
		return getCteValue ("OPE_PTMOBILE_ESTADOS_OT_CONSULTA_DEFECTO");
	}

	/**
	 * new Long(...).longValue() parses exactly as Long.parseLong does.
	 */
	public static long getNumRegsMaxDescIngen() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_PT_MOBILE_NUM_MAX_DESCARGA_INGEN")).longValue();
	}

	public static boolean getOpeIninActTipoAdmByNodo () throws CenBusinessRuleException {
		return new Boolean(getCteValue ("OPE_ININ_ACT_TIPO_ADM_BY_NODO")).booleanValue();
	}
	
	public static String getOpeCodInterfChangeUserMobile () throws CenBusinessRuleException {
		return getCteValue ("OPE_cod_interface_change_user_mobile");
	}



	public static long getOpeIdComunModulosTurn () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_ID_COMUN_MODULOS_TURN"));
	}
	
	public static boolean getOpeActivateSendDetailsCte () throws CenBusinessRuleException {
		return new Boolean(getCteValue ("OPE_activate_send_details_cte")).booleanValue();
	}

	public static String getLiteralAutorizante() throws CenBusinessRuleException {
		return getCteValue("LiteralAutorizante");
	}

	public static String getLiteralEjecutor() throws CenBusinessRuleException {
		return getCteValue("LiteralEjecutor");
	}
	public static String getRelaInterfSgmLoginNameSap() throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_INTERF_SGM_LOGIN_NAME_SAP");
	}

	public static String getRelaInterfSgmTipoEnumSolic() throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_INTERF_SGM_TIPO_ENUM_SOLIC");
	}

	public static String getRelaInterfSgmCodFuncAlmacSubt() throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_INTERF_SGM_COD_FUNC_ALMAC_SUBT");
	}
	public static String getRelaTipoEventoConexion() throws CenBusinessRuleException {
		return getCteValue("OPE_rela_tipo_evento_conexion");
	}
	/**
	 * The same key is also read as a number by getUserSAPInterfEvConexDesconex. That getter only
	 * works if the stored value is all digits.
	 */
	public static String getUserSapInterfEvConexDesconex() throws CenBusinessRuleException {
		return getCteValue("OPE_user_sap_interf_ev_conex_desconex");
	}

	public static boolean getIngeFiltraTipoInterrupcion() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_INGE_TYPE_INTERRUPTION")).booleanValue();
	}

	public static String getOpeRelaTipoEventoForzadoSsdSaa() throws CenBusinessRuleException {
		return getCteValue("OPE_rela_tipo_evento_forzado_ssd_saa");
	}

	public static String getOpeRelaTipoEventoForzado() throws CenBusinessRuleException {
		return getCteValue("OPE_rela_tipo_evento_forzados");
	}
	public static String getPtccAreasOperacion() throws CenBusinessRuleException {
		return getCteValue("OPE_PTCC_AREAS_OPERACION");
	}
	
	public static boolean getRelaUpdateCheckSendMail() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_rela_update_check_send_mail")).booleanValue();
	}

	public static long getDemIdDocumTemplateInge () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_DEM_ID_DOCUM_TEMPLATE_INGE"));
	}
	
	/**
	 * Long.valueOf parses like Long.parseLong, so the same NumberFormatException rule applies.
	 */
	public static long getCodInformePlantillaAccAislam () throws CenBusinessRuleException {
		return Long.valueOf (getCteValue("OPE_cod_informe_plantilla_acc_aislam_normal")).longValue();
	}
	
	public static long getCodInformePlantillaAccAislamPru () throws CenBusinessRuleException {
		return Long.valueOf (getCteValue("OPE_cod_informe_plantilla_acc_aislam_pruebas")).longValue();
	}
	
	public static long getCodInformePlantillaSolicitudPT () throws CenBusinessRuleException {
		return Long.valueOf (getCteValue("OPE_cod_informe_plantilla_solicitud_pt")).longValue();
	}
	
	public static long getCodInformePlantillaCondMedios () throws CenBusinessRuleException {
		return Long.valueOf (getCteValue("OPE_cod_informe_plantilla_condiciones_medios_protec")).longValue();
	}
	
	public static boolean getDereAutorizaDocDCG() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_DERE_AUTORIZA_DOC_DCG")).booleanValue();
	}
	
	public static long getDemIdDocumTemplateDege () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_DEM_ID_DOCUM_TEMPLATE_DEGE"));
	}
	
	public static long getDemIdDocumTemplateIndInst () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_DEM_ID_DOCUM_TEMPLATE_INDINST"));
	}	
	
	public static String getRelaWSTarjRojaRemitente () throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_WS_TARJ_ROJA_REMITENTE");
	}

	public static String getRelaWSTarjRojaDestinatario () throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_WS_TARJ_ROJA_DESTINATARIO");
	}

	public static long getRelaWSTarjRojaNumIntentosTimeOut () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_RELA_WS_TARJ_ROJA_NUM_INTENTOS_TIMEOUT"));
	}
	
	public static long getRelaWSTarjRojaNumSegTimeOut () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_RELA_WS_TARJ_ROJA_NUM_SEG_TIMEOUT"));
	}

	/**
	 * Reads the same key as getUserSapInterfEvConexDesconex, but as a long. Any non-numeric value
	 * throws NumberFormatException.
	 */
	public static long getUserSAPInterfEvConexDesconex () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_user_sap_interf_ev_conex_desconex"));
	}

	
	public static long getRelaEvEspecifEstadoConectado () throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_RELA_EV_ESPECIF_ESTADO_CONECTADO"));
	}

	public static String getRelaWSTarjRojaUsuarioConn () throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_WS_TARJ_ROJA_USUARIO_CONN");
	}

	public static String getRelaWSTarjRojaPasswordConn () throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_WS_TARJ_ROJA_PASSWORD_CONN");
	}

	public static String getRelaLiteralDatoPropioTarjRojaWSDL () throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_LITERAL_DATO_PROPIO_TARJ_ROJA_WSDL");
	}
	public static String getRelaLiteralDatoPropioPermTrabWSDL () throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_LITERAL_DATO_PROPIO_PERM_TRAB_WSDL");
	}
	
	/**
	 * Unlike the other getters, this one declares no CenBusinessRuleException. It falls back to
	 * the split form of the URL when the short key gives nothing usable. It can still return "" if
	 * no pieces are found.
	 */
	public static String getRelaWSTarjRojaURL () {
		String szValue = getCteValueWithOutException("OPE_RELA_WS_TARJ_ROJA_URL");
		if (szValue == null) szValue = ""; // Por las probabilidades.
		// The trimmed value is lowercased before the contains test. So a marker such as
		// "OPE_RELA_WS_TARJ_ROJA_URL_LONG" in any letter case sends the lookup to the pieces
		// stored under the _LONG_ keys.
		if (szValue.trim().equals("") || szValue.trim().toLowerCase().contains("ope_rela_ws_tarj_roja_url_long"))
			szValue = getLongRelaWSTarjRojaURL();
		return szValue;
	}

	/**
	 * Builds the URL by joining every OPE constant whose name starts with the _LONG_ prefix. This
	 * lets a URL longer than one stored value be spread over several rows. It opens its own
	 * dbcenbdi connection for the query.
	 */
	public static String getLongRelaWSTarjRojaURL () {
		StringBuffer sbValue = new StringBuffer();
		// This instance is only a placeholder. Each loop pass overwrites it with an element of the
		// search result.
		CenbdtGlobalCte pCenbdtGlobalCte = new CenbdtGlobalCte();
		Connection conn = isf.db.Pool.getInstance().getConnection("dbcenbdi", _CLASS_NAME);
		List lstElements = null;
		
		try {
			// In SQL LIKE, "_" matches any single character and "%" matches any run. So the
			// pattern also accepts names where the underscores are other characters. The pieces
			// are appended in the order the search returns them. If that order is by GLOBAL_CTE,
			// it is textual, so _LONG_10 sorts before _LONG_2. Pieces with two-digit suffixes
			// therefore need zero padding, for example _LONG_01, to keep their intended order.
			lstElements = CenbdtGlobalCte.search(conn, "GLOBAL_CTE LIKE 'OPE_RELA_WS_TARJ_ROJA_URL_LONG_%' AND (MODULOS='OPE')", "GLOBAL_CTE");
			// An empty result leaves the buffer empty. The empty string is then cached and
			// returned.
			for (int i = 0; i < lstElements.size(); i++) {
				pCenbdtGlobalCte = (CenbdtGlobalCte)lstElements.get(i);
				sbValue.append(pCenbdtGlobalCte.getValor());
			}
			// The cache is updated only after all pieces are appended without error. A failed
			// query never stores a partial URL under the short key.
			listOfCte.put("OPE_RELA_WS_TARJ_ROJA_URL", sbValue.toString());
		} catch (SQLException e) {
			// The SQLException is logged and not rethrown. The caller receives whatever was
			// appended before the failure, possibly "".
			Log.getInstance().error (Exception_helper.getStackTrace (e));
		} finally {
			// Se cierra la conexión de BDI
			freeBDIConnection(conn);
		}		
		// This returns the same text that was cached. Callers get the joined URL even on the first
		// call, without reading the cache again.
		return sbValue.toString();
	}

	public static long getTipoFirmaPreventivo() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_PTCC_CM_TIPO_FIRMA_PREVENTIVO"));
	}

	public static long getTipoFirmaPreventivoSuperv() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_PTCC_CM_TIPO_FIRMA_PREV_SUPERV"));
	}

	public static long getTipoFirmaTecPrev() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_PTCC_CM_TIPO_FIRMA_TEC_PREV"));
	}

	public static long getTipoFirmaPreligrSolic() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_PTCC_CM_TIPO_FIRMA_PELIGR_SOLIC"));
	}
	
	public static long getTipoFirmaJefeAutoriz() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_PTCC_CM_TIPO_FIRMA_RIESG_JEFE_AUTOR"));
	}
	
	public static long getTipoFirmaJefeSolic() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_PTCC_CM_TIPO_FIRMA_RIESG_JEFE_SOLIC"));
	}
	
	public static long getTipoFirmaJefeOm() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_PTCC_CM_TIPO_FIRMA_RIESG_JEFE_OM"));
	}
	
	public static long getDemIdDocumTemplateRela () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_DEM_ID_DOCUM_TEMPLATE_RELA"));
	}
	
	public static String getOpeCodInterfChangeInterlocutor () throws CenBusinessRuleException {
		return getCteValue ("OPE_cod_interface_change_interlocutor");
	}
	
	public static boolean getOpePtccActModInterlocutor () throws CenBusinessRuleException {
		return Boolean.valueOf (getCteValue("OPE_PTCC_ACTIVA_MODIFY_INTERLOCUTOR")).booleanValue();
	}
	
	public static boolean getOpePtccActMailDevInfoAmpliada () throws CenBusinessRuleException {
		return Boolean.valueOf (getCteValue("OPE_ptcc_act_mail_dev_info_ampliada")).booleanValue();
	}
	
	public static boolean getOpeRelaActEvidDefecto () throws CenBusinessRuleException {
		return Boolean.valueOf (getCteValue("OPE_rela_act_evid_defecto")).booleanValue();
	}

	public static String getOpeRelaCodTipoShiftHandover () throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_COD_TIPO_SHIFT_HANDOVER");
	}
	

	
	public static String getOpeRelaCodTipoLogbook () throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_COD_TIPO_LOGBOOK");
	}



}

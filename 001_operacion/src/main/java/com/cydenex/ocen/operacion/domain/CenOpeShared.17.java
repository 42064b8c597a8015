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

/**
 * Accessor methods that read configuration values by key, converting them to strings, numbers
 * or booleans, and a helper that loads a long URL value from the database.
 */
public final class CenOpeShared {

  /**
   * Passed as the caller name when a connection is taken from the pool.
   */
  public static String _CLASS_NAME = null;

  /**
   * Receives the URL built by getLongOpeRelaWsCrearAvisoUrl under the key
   * OPE_RELA_WS_CREAR_AVISO_URL.
   */
  private static Hashtable listOfCte = null;

  // valor por el que comparar para saber si el estado de la incidencia esta
  // abierto
  public static String getOpeInciValorEstadoAbierto() throws CenBusinessRuleException {
    return getCteValue("OPE_INCI_VALOR_ESTADO_ABIERTO");
  }

  // valor por el que comparar para saber si el estado de la incidencia esta
  // cerrado
  public static String getOpeInciValorEstadoCerrado() throws CenBusinessRuleException {
    return getCteValue("OPE_INCI_VALOR_ESTADO_CERRADO");
  }

  // valor por el que comparar para saber si el estado del trabajo de
  // mantenimiento esta abierto
  public static String getOpeTrabMantValorEstadoAbierto() throws CenBusinessRuleException {
    return getCteValue("OPE_TRAB_MANT_VALOR_ESTADO_ABIERTO");
  }

  // valor por el que comparar para saber si el estado del trabajo de
  // mantenimiento esta cerrado
  public static String getOpeTrabMantValorEstadoCerrado() throws CenBusinessRuleException {
    return getCteValue("OPE_TRAB_MANT_VALOR_ESTADO_CERRADO");
  }

    // Valor del codigo tipo apunte en relaciones para incidencias
  public static String getOpeRelaCodTipoApunteInci() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_COD_TIPO_APUNTE_INCI");
  }

  // Valor del codigo tipo apunte en relaciones para tman
  public static String getOpeRelaCodTipoApunteTman() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_COD_TIPO_APUNTE_TMAN");
  }

  // Valor del idioma para operacion.
  public static String getOpeSapCodIdiomaDefecto() throws CenBusinessRuleException {
    // Key casing is mixed across these getters (lowercase suffix here). Each key is passed exactly
    // as written, so keep its spelling and case when editing.
    return getCteValue("OPE_sap_cod_idioma_defecto");
  }

//FUNCIONALIDAD RELACIONES EVENTO-CONTINGENCIA
  public static long getRelaWSDLLongMsjEvConDesc() throws CenBusinessRuleException {
    // new Long(String) parses like Long.parseLong and throws the same NumberFormatException on
    // non-numeric text.
    return (new Long(getCteValue("OPE_RELA_WSDL_LONG_MSJ_EV_CON_DESC"))).longValue();
  }

  // To recover ptcc high risk operation code
  public static String getOpeHighRiskOperationCode() throws CenBusinessRuleException {
    return getCteValue("OPE_ptcc_high_risk_operation_code");
  }

  public static boolean getPtccActHighRiskOperation() throws CenBusinessRuleException {
    // Boolean.valueOf gives true only for "true" in any letter case. "1", "yes", "" or null all
    // give false, so a mistyped flag reads as disabled. The same rule holds for every boolean
    // getter in this class.
    return Boolean.valueOf(getCteValue("OPE_ptcc_act_high_risk_operation")).booleanValue();
  }

  //AGENDA MENSUAL BY FECHA_FIN
  public static boolean getOpeRelaActivaAgendaByFecFin() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_RELA_ACTIVA_AGENDA_BY_FEC_FIN")).booleanValue();
  }

  public static String getOpePtccValidaCambioEstadoAsoc() throws CenBusinessRuleException {
    // Returned as the raw configured string, with no parsing or splitting done here.
    return getCteValue("OPE_PTCC_validacion_cambio_estado_asociado");
  }
  
  public static String getOpePtccValidaCambioEstadoGenericoCerrado() throws CenBusinessRuleException {
    return getCteValue("OPE_PTCC_validacion_cambio_estado_generico_cerrado");
  }
    
  public static String getOpePtccValidaCambioEstadoGenericoPtsAsoc() throws CenBusinessRuleException {
    return getCteValue("OPE_PTCC_validacion_cambio_estado_generico_cerrado_pts_asoc");
  }

  public static String getOpePtccValidaCambioEstadoGenericoEnPruebas() throws CenBusinessRuleException {
    return getCteValue("OPE_PTCC_validacion_cambio_estado_generico_en_pruebas");
  }
  
  public static String getOpePtccValidaCambioEstadoGenericoEnPruebasPtsAsoc() throws CenBusinessRuleException {
    return getCteValue("OPE_PTCC_validacion_cambio_estado_generico_en_pruebas_pts_asoc");
  }

  public static String getOpePtccValidaCambioEstadoGenericoDeposito() throws CenBusinessRuleException {
    return getCteValue("OPE_PTCC_validacion_cambio_estado_generico_deposito");    
  }

  public static String getOpePtccValidaCambioEstadoGenericoDepositoPtsAsoc() throws CenBusinessRuleException {
    return getCteValue("OPE_PTCC_validacion_cambio_estado_generico_deposito_pts_asoc");    
  }

  //FUNCIONALIDAD INTEGRACION CON AVISOS
  public static String getRelaWSCrearAvisoURL() { 
    String szValue = getCteValueWithOutException("OPE_RELA_WS_CREAR_AVISO_URL");
    // The lookup used here does not throw, so a missing key arrives as null. Turning it into ""
    // sends it down the same rebuild path as a blank value.
    if (szValue == null) {
      szValue = "";
    }
    // A blank value, or one that still holds the marker text OPE_RELA_WS_CREAR_AVISO_URL_LONG
    // (compared ignoring case), means the URL is kept split over several rows. The pieces are then
    // joined from the database instead of returning the marker itself.
    if ((szValue.trim().equals("")) || (szValue.trim().toLowerCase().contains("OPE_RELA_WS_CREAR_AVISO_URL_LONG".toLowerCase()))) {
      // The rebuilt value is returned as is, and it may be "" if no part rows exist or the read
      // failed.
      szValue = getLongOpeRelaWsCrearAvisoUrl();
    }
    return szValue;
  }

  /**
   * Rebuilds a URL too long for one configuration row by concatenating the VALOR of every OPE row
   * whose key starts with OPE_RELA_WS_CREAR_AVISO_URL_LONG_. For example, parts "abc" and "def"
   * give "abcdef". Returns "" when no row matches. On SQLException it logs and returns only the
   * pieces appended before the failure.
   */
  public static String getLongOpeRelaWsCrearAvisoUrl() {
    List lstElements = null;
    StringBuffer sbValue = new StringBuffer();

    CenbdtGlobalCte pCenbdtGlobalCte = new CenbdtGlobalCte();

    // Connection taken from the "dbcenbdi" pool. It must reach the finally block below, which
    // releases it.
    Connection conn = Pool.getInstance().getConnection("dbcenbdi", _CLASS_NAME);

    try {
      // Pieces are appended in the order the search returns them, with GLOBAL_CTE passed as the
      // third argument, so the part keys decide how the final string is put together. In SQL LIKE
      // each '_' matches any single character, so the pattern accepts any character at those
      // positions, not only a literal underscore.
      lstElements = CenbdtGlobalCte.search(conn,"GLOBAL_CTE LIKE 'OPE_RELA_WS_CREAR_AVISO_URL_LONG_%' AND (MODULOS='OPE')", "GLOBAL_CTE");
      for (int i = 0; i < lstElements.size(); i++) {
        pCenbdtGlobalCte = (CenbdtGlobalCte)lstElements.get(i);
        sbValue.append(pCenbdtGlobalCte.getValor());
      }
      
      // Stores the joined value under the short key in listOfCte. This step is skipped when the
      // search throws, so a failed read is never stored.
      listOfCte.put("OPE_RELA_WS_CREAR_AVISO_URL", sbValue.toString());
    }
    catch (SQLException e) {
      Log.getInstance().error(Exception_helper.getStackTrace(e));
    }
    finally {
      // Runs on both success and failure, so the pooled connection is always handed back.
      freeBDIConnection(conn);
    }

    return sbValue.toString();
  }

  //FUNCIONALIDAD INTEGRACION CON AVISOS
  public static String getOpeRelaWsCrearAvisoUsuarioConn() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_USUARIO_CONN");
  }

  public static String getOpeRelaWsCrearAvisoPasswordConn() throws CenBusinessRuleException {
    // Returned exactly as stored.
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_PASSWORD_CONN");
  }

  public static long getRelaWSCrearAvisosNumIntentosTimeOut() throws CenBusinessRuleException {
    // Long.parseLong throws NumberFormatException, which is unchecked and not a
    // CenBusinessRuleException, for null, empty text, surrounding spaces or values beyond the long
    // range. For example, "30" gives 30 while " 30" fails.
    return Long.parseLong(getCteValue("OPE_RELA_WS_CREAR_AVISO_NUM_INTENTOS_TIMEOUT"));
  }

  public static long getRelaWSCrearAvisoNumSegTimeOut() throws CenBusinessRuleException {
    return Long.parseLong(getCteValue("OPE_RELA_WS_CREAR_AVISO_NUM_SEG_TIMEOUT"));
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //CONTADOR TRANSFORMADORES
  public static String getOpeRelaWsCrearAvisoCodeIn() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_CODE_IN");
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //CONTADOR TRANSFORMADORES
  public static String getOpeRelaWsCrearAvisoCodeTm() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_CODE_TM");
  }

  // FUNCIONALIDAD VALIDACION EVENTOS:
  // NODOS PARA VALIDACION DE EVENTOS
  public static String getOpeRelaNodosPopUpValidacionEventos() throws CenBusinessRuleException  {
    return getCteValue("OPE_RELA_NODOS_POPUP_VALIDACION_EVENTOS");
  }
  //FUNCIONALIDAD VALIDACION EVENTOS:
  // NUMERO MAXIMO DE EVENTOS A MOSTRAR EN EL Pop up
  public static long getOpeNumMaxEventosValidarTablet() throws CenBusinessRuleException {
    return Long.parseLong(getCteValue("OPE_NUM_MAX_EVENTOS_VALIDAR_TABLET"));
  }
  //FUNCIONALIDAD VALIDACION EVENTOS:
  // codigo caracteristica arbol virtual
  public static long getOpeCodCaracteristicaArbolVirtual() throws CenBusinessRuleException {
    return Long.parseLong(getCteValue("OPE_COD_CARACTERISTICA_ARBOL_VIRTUAL"));
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //CONTADOR TRANSFORMADORES
  public static boolean getOpeRelaWsCrearAvisoActiveInterfaseIn() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_RELA_WS_CREAR_AVISO_ACTIVE_INTERFASE_IN")).booleanValue();
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //CONTADOR TRANSFORMADORES
  public static boolean getOpeRelaWsCrearAvisoActiveInterfaseTm() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_RELA_WS_CREAR_AVISO_ACTIVE_INTERFASE_TM")).booleanValue();
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //CONTADOR TRANSFORMADORES
  public static String getOpeRelaWsCrearAvisoEmisor() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_EMISOR");
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //PARAMETRO destino del servicio
  public static String getOpeRelaWsCrearAvisoEntryPoint() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_ENTRYPOINT");
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //PARAMETRO parametro TIPO_AVISO
  public static String getOpeRelaWsCrearAvisoTipoAviso() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_TIPO_AVISO");
  }

  // Activa las OTs externas
  public static boolean getPtccActOtsExt() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_ACTIVA_OTS_EXTERNAS")).booleanValue();
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //PARAMETRO parametro PUESTO DE TRABAJO RESPONSABLE
  public static String getOpeRelaWsCrearAvisoPuestroTRabajoResp() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_PUESTO_TRABAJO_RESP");
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //PARAMETRO parametro SOLICITANTE
  public static String getOpeRelaWsCrearAvisoSolicitante() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_SOLICITANTE");
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //PARAMETRO parametro PRIORIDAD
  public static String getOpeRelaWsCrearAvisoPrioridad() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_PRIORIDAD");
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //PARAMETRO parametro TIPO_ELEMENTO
  public static String getOpeRelaWsCrearAvisoCodeTipoElem() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_CODE_TIPO_ELEM");
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //PARAMETRO parametro TIMEOUT
  public static String getOpeRelaWsCrearAvisoErorTimeout() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_ERROR_TIMEOUT");
  }

  // Integracion FTP
  public static boolean getPtccActChangeExportInfoFtp() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_ACTIVA_CHANGE_EXPORT_INFO_FTP")).booleanValue();
  }

  // Work Manager
  public static String getWorkManagerPtccChangeSendFtp() throws CenBusinessRuleException {
    return getCteValue("OPE_WORKMANAGER_PTCC_CHANGE_SEND_FTP");
  }

  //FUNCIONALIDAD FAMILIA_EQUIPOS
  public static long getOpeRelaNumMaxRegistrosTablet() throws CenBusinessRuleException {
    return Long.parseLong(getCteValue("OPE_RELA_NUM_MAX_REGISTROS_TABLET"));
  }

  //FUNCIONALIDAD FILTROS_TIPO_APUNTES
  public static boolean getOpeRelaActShowApuTipoLibro() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_RELA_ACT_SHOW_APU_TIPO_LIBRO")).booleanValue();
  }

  //FUNCIONALIDAD FILTROS_TIPO_APUNTES => MULTILIBRO
  public static String getOpeRelaListTipoApuntes() throws CenBusinessRuleException {
    // Returned as one raw string. Splitting it into a list of apunte types is done by callers.
    return getCteValue("OPE_RELA_LISTA_TIPO_APUNTES_MULTILIBRO");
  }
  
  //FUNCIONALIDAD FECHA CIERRE PREVISTA
  public static boolean getOpeActivaFechaCierrePrev()  throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_ACTIVA_FECHA_CIERRE_PREVISTA")).booleanValue();
  }

  public static boolean getOpeEnableIntSecondMachineEMSEP() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_ENABLE_SECOND_MACHINE_EMSEP")).booleanValue();
  }

  public static boolean getOpeEnableIntSecondMachineEMSIN() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_ENABLE_SECOND_MACHINE_EMSIN")).booleanValue();
  }
  
  //p_autoraviso
  public static String getOpeRelaWsCrearAvisoAutorAviso() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_AUTORAVISO");
  }

  //p_origenaviso_tm
  public static String getOpeRelaWsCrearAvisoOrigenAvisoTm() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_ORIGENAVISO_TM");
  }

  //p_causapropia_tm
  public static String getOpeRelaWsCrearAvisoCausaPropiaTm() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_CAUSAPROPIA_TM");
  }

  //p_causaajena_Tm
  public static String getOpeRelaWsCrearAvisoCausaAjenaTm() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_CAUSAAJENA_TM");
  }

  // Integracion Central con Monarch
  public static boolean getOpeActivaIntegracionMonarchXml() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_ACTIVA_INTEGRACION_MONARCH_XML")).booleanValue();
  }

  // Metodo que devuelve true o false segun si esta activa
  // la interfase con Api-Pro.
  public static boolean getOpePtccActivaInterfApiPro() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_ACTIVA_INTERFASE_APIPRO")).booleanValue();
  }
  // Método que devuelve el valor del origen máximo.
  public static String getPtccOrigenMaximo() throws CenBusinessRuleException {
    return getCteValue("OPE_PTCC_ORIGEN_MAXIMO");
  }

  // Método que devuelve el valor del origen Api-Pro.
  public static String getPtccOrigenApiPro() throws CenBusinessRuleException {
    return getCteValue("OPE_PTCC_ORIGEN_API_PRO");
  }

  // Método que devuelve los diferentes estados de OT distintos a los cerrados posibles.
  public static String getNotAllowedStatesApiPro() throws CenBusinessRuleException {
    // Returned as one raw string holding all the states. Splitting it is done by callers.
    return getCteValue("OPE_PTCC_NOT_ALLOWED_STATES_APIPRO");
  }
  // Método que devuelve el codigo de la interface para crear las
  // Ordenes de Trabajo en Mantenimiento.
  public static String getInterfaseCreateOtMan() throws CenBusinessRuleException {
    return getCteValue("OPE_INTERFASE_CREATE_OT_MAN");
  }

  // Método que devuelve el codigo de usuario en gestion para las
  // ordenes generadas atraves de Api-Pro.
  public static String getWpCodUserApiPro() throws CenBusinessRuleException {
    return getCteValue("OPE_COD_USER_APIPRO");
  }

  //Método que devuelve la información del origen MAXIMO.
  public static String getOrigenMaximo() throws CenBusinessRuleException {
    // Reads the same key as getPtccOrigenMaximo, so both methods always return the same value.
    String szORIGEN_MAXIMO_VALUE = getCteValue("OPE_PTCC_ORIGEN_MAXIMO");

    return szORIGEN_MAXIMO_VALUE;
  }

  //Método que devuelve la información del origen APIPRO.
  public static String getOrigenApriPro() throws CenBusinessRuleException {
    // Reads the same key as getPtccOrigenApiPro, so both methods always return the same value.
    String szORIGEN_APIPRO_VALUE = getCteValue("OPE_PTCC_ORIGEN_API_PRO");

    return szORIGEN_APIPRO_VALUE;
  }

  //Método que devuele el valor del Id del grupo de correo de notificacion Api-Pro
  public static long getBatchChangeStatusApriProMailGroup() throws CenBusinessRuleException {

    // Parsed like the other numeric getters. A non-numeric group id throws NumberFormatException.
    long lBatchChangeStatusApriProMailGroup = new Long(getCteValue("OPE_PTCC_ID_GRUPO_CORREO_APIPRO")).longValue();

    return lBatchChangeStatusApriProMailGroup;
  }

  // Método que devuelve el valor si se debe enviar accion al técnico de operacion
  // despues de que el mantenimiento lo haya devuelto a OPERACION.
  public static String getMAMactionSendMinTecnicoOpe() throws CenBusinessRuleException {

    // This key has the MAM_ prefix, not OPE_, and is passed exactly as written.
    String szMAMactionSendMinTecnicoOpe = getCteValue("MAM_action_send_min_tecnico_ope");

    return szMAMactionSendMinTecnicoOpe;
  }

  // Método que devuelve el id de estado "En Vigor" para PTs.
  public static long getOpeEstadoPtccEnVigor() throws CenBusinessRuleException {
    // Long.valueOf follows the same parsing rule, so a state id configured with extra spaces or
    // letters throws NumberFormatException.
    return Long.valueOf(getCteValue("OPE_estado_ptcc_en_vigor")).longValue();
  }

  // Método que devuelve el id de estado "En Suspendido" para PTs.
  public static long getOpeEstadoPtccEnSuspendido() throws CenBusinessRuleException  {

    return Long.valueOf(getCteValue("OPE_estado_ptcc_en_suspendido")).longValue();
  }

  // Método que indica si se debe mostrar o no la localizacion en PTs
  // al sacar la alerta IC.
  public static boolean getOpeActivaLocationIcTemplate() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_ACC_AISLAM_FIELD_LOCATION_IC_TEMPLATE")).booleanValue();
  }

  // Método que indica si se debe mostrar o no el tag en PTs
  // al sacar la alerta IC.
  public static boolean getOpeActivaTagIcTemplate() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_ACC_AISLAM_FIELD_TAG_IC_TEMPLATE")).booleanValue();
  }

  // Método para activar o desactivar la envio de mensajes al técnico de operación
  // cuando recibe un PT.
  public static boolean getOpeActivateActionSendMinTecnico() throws CenBusinessRuleException  {
    return Boolean.valueOf(getCteValue("OPE_activate_action_send_min_tecnico")).booleanValue();
  }
  
  public static long getPtccNumMaximoNivelCascada() throws CenBusinessRuleException {
    return Long.valueOf(getCteValue("OPE_PTCC_NUM_MAXIMO_NIVEL_CASCADA")).longValue();
  }

  // Método que indica si esta visible o no el codigo HRO a la hora de dar de
  // alta los PTs.
  public static boolean getPtccVisibleCodHRO() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_ptcc_visible_codigo_hro")).booleanValue();
  }

  // Método que indica si esta activado o no el proceso para pasar PT de Prueba.
  public static boolean getPtccEnabledTestPosition() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_ENABLE_STT_TEST_POSITION")).booleanValue();
  }

  // Method that shows if an specific Behaviour is allowed.
  public static boolean getOpeActivaIntegracionMonarchXmlWithChanges() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_ACTIVA_INTEGRACION_MONARCH_XML_WITH_CHANGES")).booleanValue();
  }
  // Method that return the value of COES the OPEN state
  public static long getOpeCoesEstadoAbierta() throws CenBusinessRuleException {
    long lOpeCoesEstadoAbierta = new Long(getCteValue("OPE_coes_estado_abierta")).longValue();

    return lOpeCoesEstadoAbierta;
  }

  // Method that return the value of state for refusal proposals.
  public static String getEstadoVertidoAnulado() throws CenBusinessRuleException {
    String szOpeEstadoVertidoAnulado = getCteValue("OPE_estado_vertido_anulado");

    return szOpeEstadoVertidoAnulado;
  }

  // Method that return the value of service for AGC [VERTI]
  public static String getOpeCTServExternoAgc() throws CenBusinessRuleException {
    String szOpeCTServExternoAgc = getCteValue("OPE_CT_SERV_EXTERNO_AGC");

    return szOpeCTServExternoAgc;
  }

  // Method that return the value local route for AGC [VERTI]
  public static String getOpeCTAgcRutaLocal() throws CenBusinessRuleException {
    String szOpeCTAgcRutaLocal = getCteValue("OPE_CT_AGC_RUTA_LOCAL");

    return szOpeCTAgcRutaLocal;
  }

  // Method that indicates if the service active rolling on PDP [VERTI]
  public static boolean getOpeActPdpRolling() throws CenBusinessRuleException {
    boolean lOpeActPdpRollingCTServRespMensual = Boolean.valueOf(getCteValue("OPE_verti_act_pdp_rolling")).booleanValue();

    return lOpeActPdpRollingCTServRespMensual;
  }

  // METODO MINIMOS TIPOS DE FIRMAS TEMPLATE
  public static Long getCodTipoFirmasPT() throws CenBusinessRuleException {
    // Returns the boxed Long. A value that cannot be parsed throws NumberFormatException here
    // rather than returning null.
    return Long.valueOf(getCteValue("OPE_PTCC_COD_TIPO_FIRMAS_PT"));
  }

  // METODO MINIMOS TIPOS DE FIRMAS TEMPLATE
  public static Long getCodTipoFirmasCyM() throws CenBusinessRuleException {
    return Long.valueOf(getCteValue("OPE_PTCC_COD_TIPO_FIRMAS_CYM"));
  }

  //METODO PARA ACTIVAR PTs AUXILIARES
  public static boolean getOpePtccActivatePtsAuxiliares() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_ACTIVATE_PTs_AUXILIARES")).booleanValue();
  }

  // Servicio de registro de firmas electronicas
  public static boolean getOpePtccActivateFirmasLog() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_FIRMAS_CONFIG_ACTIVA_LOG")).booleanValue();
  }

  //Activa el cambio de literal para todas las dependencias
  public static boolean getOpePtccActivaCambioLiteralEnDeposito() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_activa_cambio_literal_en_deposito")).booleanValue();
  }

  public static String getOpeOperEspEstadoCancelado() throws CenBusinessRuleException {
    return getCteValue("OPE_OPER_ESP_ESTADO_CANCELADO");
  }
  
  public static boolean getOpeEnableIndispEmailLink() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_enable_indisp_email_link")).booleanValue();
  }

  public static boolean getOpeRelaActFiltTiposApunte() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_RELA_ACT_FILT_TIPOS_APUNTE")).booleanValue();
  }

  public static String getOpeRelaSeparador() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_SEPARADOR");
  }
  
  public static boolean getOpeRelaInterfSGMSendNodePT() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_RELA_INTERF_SGM_SEND_NODE_PT")).booleanValue();
  }

  public static long getOpeIndispNumMaxRegistrosConsulIndisp() throws CenBusinessRuleException {
    return Long.valueOf(getCteValue("OPE_INDISP_NUM_MAX_REGISTROS_CONSUL_INDISP")).longValue();
  }

  public static String getOpeIndispColorGraphNoIndisp() throws CenBusinessRuleException {
    return getCteValue("OPE_INDISP_COLOR_GRAPH_NO_INDISP");
  }

  public static boolean getOpePtMobileActSelAutoAreas() throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_PT_MOBILE_ACT_SEL_AUTO_AREAS")).booleanValue();
  }

  public static boolean getOpeRelaActDescripcionComentario() throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_rela_act_descripcion_comentario")).booleanValue();
  }

  public static String getOpeRelaEmailEventoDuplicado() throws CenBusinessRuleException {
    // Read through getDataBaseCteValuesBBDD instead of getCteValue. The two false arguments are
    // passed as they stand.
    return getDataBaseCteValuesBBDD("OPE_rela_email_evento_duplicado", false, false);
  }

  public static boolean getOpePtccActivaInterManOtsPts() throws CenBusinessRuleException {
    // The Boolean from valueOf is unboxed into the primitive return, with the same
    // true-only-for-"true" rule.
    return Boolean.valueOf(getCteValue("OPE_PTCC_ACTIVA_INTERFASE_MAN_OTS_PTS"));
  }

  public static String getOpeCodInterfaceAsociacionPtOt() throws CenBusinessRuleException{
    return getCteValue("OPE_cod_interface_asociacion_pt_ot");
  }

  public static boolean getOpeRelaActEtStDescripUsu() throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_rela_act_et_st_descripcion_usuarios")).booleanValue();
  }

  public static long getOpeAlarPriorityDefault() throws CenBusinessRuleException {
    return Long.valueOf(getCteValue("OPE_ALAR_PRIORIDAD_DEFAULT")).longValue();
  }

  public static boolean getIndispUpdateDep() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_INDISP_UPDATE_DEP")).booleanValue();
  }

  public static boolean getInterfEMSModifHorasEnvio() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_INTERF_EMS_MODIF_HORAS_ENVIO")).booleanValue();
  }

  public static boolean getInterfSCADAModifHorasEnvio() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_INTERF_SCADA_MODIF_HORAS_ENVIO")).booleanValue();
  }

  public static boolean getActivaEnvioXMLSeos() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_DELI_ACTIVA_ENVIO_XML_SEOS")).booleanValue();
  }

  public static String getOpeCharsetExportSeos() throws CenBusinessRuleException {
    return getCteValue("OPE_charset_export_SEOS");
  }

  public static String getOpeInterfaseSeosEnvio() throws CenBusinessRuleException {
    return getCteValue("OPE_interfase_seos_envio");
  }

  public static String getOpeInterfaseSeosEnvio2() throws CenBusinessRuleException {
    return getCteValue("OPE_interfase_seos_envio_2");
  }

  public static String getOpeNombreFicheroSeos() throws CenBusinessRuleException {
    return getCteValue("OPE_nombre_fichero_seos");
  }
}

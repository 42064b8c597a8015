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
 * Static accessors for OPE configuration constants, each read by its key through getCteValue. Flag
 * getters return false unless the stored text is "true". Numeric getters throw
 * NumberFormatException on bad text. That exception is unchecked and is not the declared
 * CenBusinessRuleException.
 */
public final class CenOpeShared{
  /**
   * Passed to the pool as the caller name when the BDI connection is borrowed. It stays null
   * unless something assigns it.
   */
  public static String _CLASS_NAME = null;
  /**
   * Cache of constant values keyed by constant name. getLongUrlF28AdM writes the joined F28 URL
   * into it under OPE_url_F28_envia_adm.
   */
  private static Hashtable listOfCte;

  public static String getNotAllowedStatesMaximo() throws CenBusinessRuleException{
    return getCteValue("OPE_PTCC_NOT_ALLOWED_STATES_MAXIMO");
  }

  public static boolean getOpeActivateReqLRD16001() throws CenBusinessRuleException{
    // Boolean parsing is true only when the text is "true" in any letter case. Null, empty or any
    // other text, including "1" or "yes", gives false, so a misspelt value turns the feature off
    // without an error. This holds for every flag getter here, whichever of new Boolean, valueOf
    // or parseBoolean it uses.
    return (new Boolean(getCteValue("OPE_ACTIVATE_REQ_LRD16001"))).booleanValue();
  }

  public static boolean getOpeRelaActivaNewEventActivoDesac()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_RELA_ACTIVA_NEW_EVENT_ACTIVO_DESAC"))).booleanValue();
  }

  public static long getOpeRelaNewEventActivoDesac()
    throws CenBusinessRuleException{
    // new Long(String) throws NumberFormatException when the value is null, empty, padded with
    // spaces or not a whole number. The same applies to every Long and Integer getter in this
    // class.
    return (new Long(getCteValue("OPE_RELA_NEW_EVENT_ACTIVO_DESAC"))).longValue();
  }

	public static boolean getOpePtActivateReportPdfPruebasMod()
	throws CenBusinessRuleException{
		return (new Boolean(getCteValue("OPE_PT_ACTIVATE_REPORT_PDF_PRUEBAS_MODIF"))).booleanValue();
	}

  public static String getLiteralTarjPeligroCodPlantEd3Pdf()
    throws CenBusinessRuleException{
    return getCteValue("OPE_literal_tarj_peligro_COD_PLANT_ED3_pdf");
  }

  public static String getXslPtccListAccAislUnificadosPruebas()
    throws CenBusinessRuleException{
    return getCteValue("XSL_PTCC_LIST_ACC_AISL_UNIFICADOS_PRUEBAS");
  }

  public static boolean getActiveRq2016001WorkPermit()
    throws CenBusinessRuleException{
    return new Boolean(getCteValue("OPE_ACTIVE_RQ_2016_001_WORK_PERMIT")).
      booleanValue();
  }

  public static String getXslPtccSolicitud201601()
    throws CenBusinessRuleException{
    return getCteValue("OPE_XSL_PTCC_SOLICITUD_2016_01");
  }

  public static String getLogoPadiCCRq201601() throws CenBusinessRuleException{
    return getCteValue("OPE_LOGO_PADICC_RQ_2016_01");
  }

  public static boolean getOpeCheckStatusDeges()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_check_status_deges"))).booleanValue();
  }

  public static String getOpeIniTipoAviso() throws CenBusinessRuleException{
    return getCteValue("OPE_INI_TIPO_AVISO");
  }

  public static String getOpeEMSEnerPosExcluyeNodos()
    throws CenBusinessRuleException{
    return getCteValue("OPE_EMS_ENER_POS_EXCLUYE_NODOS");
  }

  public static String getOpeIndispRespNOKVersion()
    throws CenBusinessRuleException{
    return getCteValue("OPE_indisp_resp_nok_version");
  }

  /**
   * Obtiene el flag que indica si las indisponibilidades de tipo Maquinas y
   * Equipos se envían a <b>mini Hidraulicas</b>.
   * @return isPostMeriEcon - indica si las indisponibilidades de tipo
   * M+E se deben enviar o no a MiniHidraulicas.
   * @throws CenBusinessRuleException
   */
  public static boolean getMiniHidraulica() throws CenBusinessRuleException{
    boolean isPostMeriEcon =
      Boolean.valueOf(getCteValue("OPE_act_envio_indisp_mini_hidr")).booleanValue();
    return isPostMeriEcon;
  }

  public static final int getFilaCaberaManiobraAero()
    throws CenBusinessRuleException{
    // Integer-based getters also reject values outside the int range. For example, 3000000000 fits
    // a long but throws here.
    return (new Integer(getCteValue("OPE_fila_cabecera_maniobra_aero"))).intValue();
  }

  public static final int getMaxManiobrasAero() throws CenBusinessRuleException{
    return (new Integer(getCteValue("OPE_max_maniobras_aero"))).intValue();
  }

  public static final int getMaxDescargosAero() throws CenBusinessRuleException{
    return (new Integer(getCteValue("OPE_max_descargos_aero"))).intValue();
  }

  public static final int getFilaCaberaDescargoAero()
    throws CenBusinessRuleException{
    return (new Integer(getCteValue("OPE_fila_cabecera_descargo_aero"))).intValue();
  }

  public static long getOpeModeWsCreateAdM() throws CenBusinessRuleException{
    // Parsed as a long, so a mode stored as text instead of a number fails with
    // NumberFormatException rather than falling back.
    return new Long(getCteValue("OPE_mode_ws_create_AdM")).longValue();
  }

  public static long getDeliIdConceptoEstSoliAero()
    throws CenBusinessRuleException{
    return new Long(getCteValue("OPE_DELI_ID_CONCEPTO_EST_SOLI_AERO")).
      longValue();
  }

  public static boolean getRelaCloseShiftWithJdbc()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_RELA_close_Shift_save_with_jdbc")).
      booleanValue();
  }

  /**
   * getMailListUnavNullProd
   *
   * @return String
   * @throws CenBusinessRuleException
   */
  public static String getMailListUnavNullProd() throws CenBusinessRuleException{
    return getCteValue("OPE_MAIL_UNAV_NULL_PROD");
  }

  /**
   * Obtiene el valor del flag de activación de la validación de disponible
   * con datos en el Justificante F28.
   * @return true si se tienen que realizar las validaciones F28, en otro caso
   * false.
   * @throws CenBusinessRuleException
   */
  public static boolean getUrlF28EnableValidation() throws CenBusinessRuleException{
    // Parsed with the same flag rule as above. Anything other than "true" means the F28
    // validations are skipped.
    return Boolean.valueOf(getCteValue("OPE_url_F28_enable_validation")).booleanValue();
  }

  /**
   * Obtiene el usuario con el cual distintas operaciones en el ADM
   * @return user
   * @throws CenBusinessRuleException
   */
  public static String getUrlF28User() throws CenBusinessRuleException{
    return getCteValue("OPE_url_F28_user");
  }

  /**
   * Obtiene la contrasena con la cual distintas operaciones en el ADM
   * @return password
   * @throws CenBusinessRuleException
   */
  public static String getUrlF28Password() throws CenBusinessRuleException{
    return getCteValue("OPE_url_F28_password");
  }

  /**
   * Obtiene la URL a la cual se tiene que enviar el justificante F28
   * concatenando los valores de varias CTE, obtenidas con una sola select.
   * @return la URL concatenada
   */
  public static String getLongUrlF28AdM(){
    StringBuffer sbValue = new StringBuffer();

    CenbdtGlobalCte pCenbdtGlobalCte = new CenbdtGlobalCte();

    //Se trabaja directamente en la conexión a BDI
    Connection conn = Pool.getInstance().getConnection("dbcenbdi",
      _CLASS_NAME);
    List lstElements = null;
    try{
      // Selects every OPE constant whose name starts with OPE_url_F28_envia_adm_. The URL is their
      // values appended in the order the list returns them, so renaming, splitting or adding a row
      // changes the result. For example, rows valued "ab" and "cd" give "abcd".
      lstElements = CenbdtGlobalCte.search(conn,
        "GLOBAL_CTE LIKE 'OPE_url_F28_envia_adm_%' AND MODULOS='OPE'",
        "GLOBAL_CTE");

      //Obtenemos la URL y la añadimos a la cte.
      for(int i = 0; i < lstElements.size(); i++){
        pCenbdtGlobalCte = (CenbdtGlobalCte)lstElements.get(i);
        sbValue.append(pCenbdtGlobalCte.getValor());
      }


      //Se guarda el valor concatenado en el caché de constantes.
      listOfCte.put("OPE_url_F28_envia_adm",sbValue.toString());
    } catch(SQLException e){
      Log.getInstance().error(Exception_helper.getStackTrace(e));
    }
    finally{
      //Siempre se libera la conexión.
      freeBDIConnection(conn);
    }
    return sbValue.toString();
  }

  public static String getOpeEntityDere() throws CenBusinessRuleException{
    return getCteValue("OPE_entity_DERE");
  }

  public static final String getPtccFechaImplCambiosLAA()
    throws CenBusinessRuleException{
    return getCteValue("OPE_ptcc_Fecha_Impl_cambios_laa");
  }

  public static final String getCodCaractTecEquipMonarch()
    throws CenBusinessRuleException{
    return getCteValue("OPE_caract_tec_equip_monarch");
  }

  public static final String getTipoEventoMonarch()
    throws CenBusinessRuleException{
    return getCteValue("OPE_tipo_evento_monarch");
  }

  public static final String getCodInterfOpeMonarch1()
    throws CenBusinessRuleException{
    return getCteValue("OPE_cod_interf_ope_monarch1");
  }

  public static final String getCodInterfOpeMonarch2()
    throws CenBusinessRuleException{
    return getCteValue("OPE_cod_interf_ope_monarch1");
  }

  public static final Long getIdGrupoCorreoIntMonarch()
    throws CenBusinessRuleException{
    // parseLong yields a primitive that is autoboxed to the declared Long, so this never returns
    // null. A missing or non-numeric value throws instead.
    return Long.parseLong(getCteValue("OPE_id_grupo_correo_int_monarch"));
  }

  /**
   * getActivaIntegMonarch
   *
   * @return boolean
   * @throws CenBusinessRuleException
   */
  public static boolean getActivaIntegMonarch()
    throws CenBusinessRuleException{
    boolean boDisponible =
      Boolean.valueOf(getCteValue("OPE_ACTIVA_INTEGRACION_MONARCH")).booleanValue();
    return boDisponible;
  }

  public static boolean getOpeActEnerMinPosEMS()
    throws CenBusinessRuleException{
    return Boolean.parseBoolean(getCteValue("OPE_ACT_ENER_MIN_POS_EMS"));
  }

  public static long getIdTipoRestoMinTec() throws CenBusinessRuleException{
    return new Long(getCteValue("OPE_ID_TIPO_RESTO_MIN_TEC")).longValue();
  }

  public static boolean getOpeActEnerMinPosScada()
    throws CenBusinessRuleException{
    return Boolean.parseBoolean(getCteValue("OPE_ACT_ENER_MIN_POS_SCADA"));
  }

  public static String getOpeEnergiaMaxScada() throws CenBusinessRuleException{
    return getCteValue("OPE_ENERGIA_MAX_SCADA");
  }

  public static String getOpeEnergiaMinScada() throws CenBusinessRuleException{
    return getCteValue("OPE_ENERGIA_MIN_SCADA");
  }

  public static boolean getActivatePosMinEnergy()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_ACTIVATE_POS_MIN_ENERGY"))).booleanValue();
  }

  public static long getOpeNumLevelCodElemMonarch()
    throws CenBusinessRuleException{
    return (new Long(getCteValue("OPE_num_level_cod_elem_Monarch"))).
      longValue();
  }

  public static String getIdNodesForMailTextAuth()
    throws CenBusinessRuleException{
    return getCteValue("OPE_PT_ID_MAIL_TEXT_AUTH");
  }

  /**
   * Obtiene la cte para indicar si se activa la ejecución del proceso del
   * receptor PE00409.
   *
   * @return boolean - trae el valor de la cte almacenada en la BDI.
   * @throws CenBusinessRuleException
   */
  public static boolean getOpeIninActivatePe00409()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_ININ_ACTIVATE_PE_00409"))).
      booleanValue();
  }

  public static boolean getOpeIninCodCaracteristicaCodInIn()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_ININ_COD_CARACTERISTICA_COD_ININ"))).
      booleanValue();
  }

  /**
   * Obtiene la fecha de activación del proceso del PE00409
   *
   * @return String - fecha de activación del proceso,
   * almacenada en la BDI.
   * @throws CenBusinessRuleException
   */
  public static String getOpeIninDatePe00409() throws CenBusinessRuleException{
    // Returned as the stored text, with no date parsing here. Format checks are left to the
    // caller, as with the other date constants in this class.
    return getCteValue("OPE_ININ_ACTIVATE_DATE_PE_00409");
  }

  public static boolean getOpePtccActDispConsigna()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_PTCC_act_disp_consigna"))).
      booleanValue();
  }

  public static String getOpePtccFecImplantacionDispConsigna() throws
    CenBusinessRuleException{
    return getCteValue("OPE_PTCC_fec_implantacion_disp_consigna");
  }

  public static long getOpeRelaNumMaxCaractSms()
    throws CenBusinessRuleException{
    // The maximum SMS length has no default. A missing or non-numeric value throws when it is
    // read.
    return new Long(getCteValue("OPE_RELA_NUM_MAX_CARACTERES_SMS")).longValue();
  }

  public static int getMaxEquiposAero() throws CenBusinessRuleException{
    return new Integer(getCteValue("OPE_max_equipos_aero")).intValue();
  }

  public static int getFilaCabeceraEquiposAero()
    throws CenBusinessRuleException{
    return new Integer(getCteValue("OPE_fila_cabecera_equipos_aero")).intValue();
  }

  public static boolean getActIndispReeProtocols() throws
    CenBusinessRuleException{
    return new Boolean(getCteValue("OPE_INDISP_ACT_REE_PROTOCOLS")).
      booleanValue();
  }

  public static boolean getIngeActivateIsFromDege()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_INGE_ACTIVATE_IS_FROM_DEGE"))).
      booleanValue();
  }

  public static String getPtccGetStatesNotAllowedFisCode() throws
    CenBusinessRuleException{
    return getCteValue("OPE_PtccGetStatesNotAllowFisCode");
  }

  public static boolean getOpePafuTermActTiposArr()
    throws CenBusinessRuleException{
    return new Boolean(getCteValue("OPE_PAFU_TERM_ACT_TIPOS_ARR")).booleanValue();
  }

  /**
   * getOpePermitirLimitacionSolapada
   *
   * @return boolean, false si no se puede leer la cte.
   */
  public static boolean getOpePermitirLimitacionSolapada(){
    // Unlike the other flag getters, this one never throws. Boolean parsing cannot fail, so only
    // an error from getCteValue reaches the catch. That error is logged as a message plus a stack
    // trace, and the result is false.
    boolean boActive = false;
    try{
      boActive =
          (new Boolean(getCteValue("OPE_DELI_PERMITIR_LIMITACION_SOLAPADA"))).
          booleanValue();
    } catch(CenBusinessRuleException ex){
      Log.getInstance().error(
          "Error al leer la cte: OPE_DELI_PERMITIR_LIMITACION_SOLAPADA. Se usa valor false por defecto.");
      Log.getInstance().error(Exception_helper.getStackTrace(ex));
      boActive = false;
    }

    return boActive;
  }

  /**
   * getMaxRowsDeresEMSOCEN
   *
   * @return long
   */
  public static long getMaxRowsDeresEMSOCEN()
    throws CenBusinessRuleException{
    // A value above Long.MAX_VALUE or with a decimal part throws NumberFormatException. There is
    // no default row limit.
    return Long.parseLong(getCteValue("OPE_Max_Rows_Deres_EMS_OCEN"));
  }

  public static boolean getActivatePosMinEnergyReg()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_SEGE_POS_MIN_ENERGY_REGU"))).
      booleanValue();
  }

  public static String getOpeCodSubTipoIndispCaso21()
    throws CenBusinessRuleException{
    return getCteValue("OPE_COD_SUBTIPO_INDISP_CASO_21");
  }

  public static String getOpeDeliMotivoServAjuste()
    throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_MOTIVO_SERVICIO_AJUSTE");
  }

  public static String getOpeDeliMotivoExceProduc()
    throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_MOTIVO_EXCE_PRODUC");
  }

  public static String getOpeDeliMotivoCongestionEvacua()
    throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_MOTIVO_CONGESTION_EVACUA");
  }

  public static String getOpeDeliMotivoOtros()
    throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_MOTIVO_OTROS");
  }

  public static String getOpeCodSubTipoIndispIndispExced()
    throws CenBusinessRuleException{
    return getCteValue("OPE_COD_SUBTIPO_INDISP_LIMIT_EXCED");
  }

  public static String getOpeCodSubTipoIndispIndispConges()
    throws CenBusinessRuleException{
    return getCteValue("OPE_COD_SUBTIPO_INDISP_LIMIT_CONGES");
  }

  public static String getOpeCodSubTipoIndispIndispOtros()
    throws CenBusinessRuleException{
    return getCteValue("OPE_COD_SUBTIPO_INDISP_LIMIT_OTROS");
  }

  public static boolean getActivatePosMinEnergyRegEMS()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_SEGE_POS_MIN_ENER_REGU_EMS"))).
      booleanValue();
  }

  public static boolean getActivatePosMinEnergyRegSCA()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_SEGE_POS_MIN_ENER_REGU_SCA"))).
      booleanValue();
  }

  public static String getOpeEnergiaMirScada() throws CenBusinessRuleException{
    return getCteValue("OPE_ENERGIA_MIR_SCADA");
  }

  public static int getOpeCaractErrorSmsCorreo()
    throws CenBusinessRuleException{
    // Read as an int, so values beyond the int range throw NumberFormatException, the same as the
    // other Integer getters.
    int caracteres = new Integer(getCteValue(
      "OPE_RELA_CARACT_ERROR_SMS_CORREO")).intValue();
    return caracteres;
  }

  public static String getListaAreasMonarch()
    throws CenBusinessRuleException{
    return getCteValue("OPE_ININ_LISTA_AREAS_MONARCH");
  }

  public static String getDeliActDateEquipos() throws
    CenBusinessRuleException{
    return getCteValue("OPE_DELI_ACTIVATE_DATE_EQUIPOS");
  }

  public static boolean getDeliActivateEquipos()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_DELI_ACTIVATE_EQUIPOS")).booleanValue();
  }

  /**
   * Obtiene la información de si debe filtrarse o no los eventos venideros de MONARCH.
   * @return true si se filtran los eventos de MONARCH.
   * @throws CenBusinessRuleException
   */
  public static boolean getOpeRelaFiltroEventMonarch()
    throws CenBusinessRuleException{
    return new Boolean(getCteValue("OPE_RELA_FILTRO_EVENT_MONARCH")).booleanValue();
  }

  /**
   * Obtiene la información de si MONARCH genera una indisponibilidad fortuita y
   * automática debido a un fallo de comunicación.
   * @return true si se aplica el caso 10 de fallo de comunicación.
   * @throws CenBusinessRuleException
   */
  public static boolean getOpeAplicaCaso10FalloComunic()
    throws CenBusinessRuleException{
    return new Boolean(getCteValue("OPE_APLICA_CASO_10_FALLO_COMUNICAC")).booleanValue();
  }


  /**
   * Obtiene el indicador de Ocultación/Activación de Indisponibilidad de Campo
  */
  public static boolean getOpeRelaOcultaEvAct()
    throws CenBusinessRuleException{
    return new Boolean(getCteValue("OPE_RELA_OCULTA_EV_ACT")).booleanValue();
  }

  /**
   * Obtiene la información de si las indisponibilidades de tipo Línea generan o no correo
   * @return true si las indisponibilidades de tipo Línea generan correo.
   * @throws CenBusinessRuleException
   */
  public static boolean getActivateIndispLinea()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_ACTIVA_INDISP_TIPO_LINEA")).booleanValue();
  }

  public static boolean getActivateSmsCorreo()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_RELA_ACTIVA_SMS_CORREO")).booleanValue();
  }

  public static String getCodInterfaseGetSolicByNumSol()
    throws CenBusinessRuleException{
    return getCteValue("OPE_cod_interface_get_solic_by_num");
  }

  public static String getOtInterfaseGetOtBynumOt()
    throws CenBusinessRuleException{
    return getCteValue("OPE_cod_interface_get_ot_by_cod_ot");
  }

  /**
   * The number of days is returned as text, not parsed. Callers that need a number must handle
   * non-numeric content themselves.
   */
  public static String getNumDiasFiltroPt() throws CenBusinessRuleException{
    return getCteValue("OPE_PTMOBILE_NUMERO_DIAS");
  }

  /**
   * Returned as text for the same reason. A non-numeric value does not fail here, only where the
   * caller converts it.
   */
  public static String getNumRegistrosPt() throws CenBusinessRuleException{
    return getCteValue("OPE_PTMOBILE_NUMERO_REGISTROS");
  }

  public static boolean getDereReportHandlingDocs()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_DERE_REPORT_HANDLING_DOC")).booleanValue();
  }

  public static String getIconoGenerico() throws CenBusinessRuleException{
    return getCteValue("OPE_DERE_ICONO_GENERIC");
  }

  public static String getIconoImagen() throws CenBusinessRuleException{
    return getCteValue("OPE_DERE_ICONO_IMAGEN");
  }

  public static String getIconoDocumento() throws CenBusinessRuleException{
    return getCteValue("OPE_DERE_ICONO_DOCUMEN");
  }

  public static String getIconoHojaCalculo() throws CenBusinessRuleException{
    return getCteValue("OPE_DERE_ICONO_HOJA");
  }

  public static String getIconoPresentacion() throws CenBusinessRuleException{
    return getCteValue("OPE_DERE_ICONO_PRESENT");
  }

  public static String getIconoPDF() throws CenBusinessRuleException{
    return getCteValue("OPE_DERE_ICONO_PDF");
  }

  public static String getIconoCorreo() throws CenBusinessRuleException{
    return getCteValue("OPE_DERE_ICONO_CORREO");
  }

  public static String getIngeSendStatePIMant()
    throws CenBusinessRuleException{
    return getCteValue("OPE_INGE_SEND_STATE_GROUP_PI_MANTENIMIENTO");
  }

  public static String getIngeSendStatePIIndisp()
    throws CenBusinessRuleException{
    return getCteValue("OPE_INGE_SEND_STATE_GROUP_PI_INDISP");
  }

  public static String getIngeSendStatePIDisp()
    throws CenBusinessRuleException{
    return getCteValue("OPE_INGE_SEND_STATE_GROUP_PI_DISPONIBLE");
  }

  public static boolean getOpeIngeSendStateGroupPI()
    throws CenBusinessRuleException{
    return new Boolean(getCteValue("OPE_INGE_SEND_STATE_GROUP_PI")).booleanValue();
  }

  public static String getCodInterfaseWWSPI()
    throws CenBusinessRuleException{
    return getCteValue("OPE_INGE_INTERFASE_WWSPI");
  }

  public static long getIngeMaxFailedSendPI()
    throws CenBusinessRuleException{
    // The failed-send threshold has no default. A missing or non-numeric value throws instead of
    // allowing unlimited retries.
    return Long.parseLong(getCteValue("OPE_INGE_MAX_FAILED_SEND_PI"));
  }

  public static long getIngeMailFailedSendPI()
    throws CenBusinessRuleException{
    return Long.parseLong(getCteValue("OPE_INGE_MAIL_FAILED_SEND_PI"));
  }

  public static String getOpePtsSeparadorOtsExternas()
    throws CenBusinessRuleException{
    return getCteValue("OPE_PTS_SEPARADOR_OTS_EXTERNAS");
  }

  public static boolean getOpeActivarTiposEvApuntePorLibro()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_ACTIVAR_TIPOS_EV_APUNTE_POR_LIBRO")).booleanValue();
  }

  public static boolean getOpeIngeDegeActFlagRelevante()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_inge_dege_act_flag_relevante")).booleanValue();
  }

  public static boolean getOpePtccActDesarrollosEndesa()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_PTCC_act_desarrollos_ENDESA")).booleanValue();
  }

  public static boolean getOpePtccActIndisponibilidades()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_PTCC_act_indisponibilidades")).booleanValue();
  }

  public static long getOpePtccEstadoAprobado()
    throws CenBusinessRuleException{
    return Long.parseLong(getCteValue("OPE_PTCC_estado_aprobado"));
  }

  public static long getOpePtccEstadoCurso()
    throws CenBusinessRuleException{
    return Long.parseLong(getCteValue("OPE_PTCC_estado_en_curso"));
  }

  public static String getOpePtccPtGenericoRelacionado()
    throws CenBusinessRuleException{
    return getCteValue("OPE_ptcc_pt_generico_relacionado");
  }

  public static String getOpePtccPtAsociadoPadre()
    throws CenBusinessRuleException{
    return getCteValue("OPE_ptcc_pt_asociado_padre");
  }

  public static boolean getOpePtccActDescargos()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_PTCC_act_descargos")).booleanValue();
  }

  public static String getOpeTipoEntidadDege()
    throws CenBusinessRuleException{
    return getCteValue("OPE_TIPO_ENTIDAD_DEGE");
  }

  public static String getOpeTipoEntidadInge()
    throws CenBusinessRuleException{
    return getCteValue("OPE_TIPO_ENTIDAD_INGE");
  }

  public static String getOpePtccTipoAccionS()
    throws CenBusinessRuleException{
    return getCteValue("OPE_PTCC_TIPO_ACCION_S");
  }

  public static boolean getOpePtccActInterlocutores()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_PTCC_act_interlocutores")).booleanValue();
  }

  public static String getDesviosInterfazHoraria()
    throws CenBusinessRuleException{
    return getCteValue("OPE_DESVIOS_interfaz_horaria");
  }

  public static String getDesviosInterfazCuartoHoraria()
    throws CenBusinessRuleException{
    return getCteValue("OPE_DESVIOS_interfaz_cuartohoraria");
  }

  public static String getDesviosGranularidadHoraria()
    throws CenBusinessRuleException{
    return getCteValue("OPE_DESVIOS_granularidad_horaria");
  }

  public static double getDesviosPreviosLimMin(){
    // Any exception gives the default. This covers a missing constant, a null value, or text
    // Double.parseDouble rejects, such as a decimal comma in "0,01".
    String stValue = null;
    double dbValue = 0;
    try{
      stValue = getCteValue("OPE_DESVIOS_PREVIOS_LIM_MIN");
      dbValue = Double.parseDouble(stValue);
    } catch(Exception ex){
      // Default lower limit. Together with the maximum's default it forms the band -0.005 to
      // 0.005. Each end falls back on its own, so one end may come from the database while the
      // other uses its default.
      dbValue = -0.005;
    }
    return dbValue;
  }

  /**
   * Same fallback rule as the minimum, with default 0.005. No check keeps the stored maximum above
   * the stored minimum.
   */
  public static double getDesviosPreviosLimMax(){
    String stValue = null;
    double dbValue = 0;
    try{
      stValue = getCteValue("OPE_DESVIOS_PREVIOS_LIM_MAX");
      dbValue = Double.parseDouble(stValue);
    } catch(Exception ex){
      dbValue = 0.005;
    }
    return dbValue;
  }
}

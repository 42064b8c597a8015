package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import isf.util.log.Log;

/*
 * Static accessors that read operation constants by key and convert them to the needed types.
 */
public final class CenOpeShared {
    
    /**
     * The plain string getters return the looked-up value unchanged, with no trimming, defaulting
     * or conversion. Any CenBusinessRuleException from the lookup reaches the caller.
     */
    public static  final  String getAllegroFeedGas() throws CenBusinessRuleException
  {
    return getCteValue("OPE_Allegro_Feed_Gas");
  }
  
  public static  final  String getAllegroTai() throws CenBusinessRuleException
  {
    return getCteValue("OPE_Allegro_Tai");
  }
  
   public static  final  String getAllegroTao() throws CenBusinessRuleException
  {
    return getCteValue("OPE_Allegro_Tao");
  }

  public static  final  Long getReportBpTollersBop() throws CenBusinessRuleException
  {
    // new Long(String) parses like Long.parseLong: "42" gives 42. Null, an empty string,
    // surrounding spaces or a value outside the long range throw an unchecked
    // NumberFormatException, which the throws clause does not list.
    return  new Long(getCteValue("OPE_REPORT_BP_TOLLERS_BOP"));
  }

  public static int getAlta() throws CenBusinessRuleException {
    // The same parsing applies for int. "2147483648" or "1.0" throws NumberFormatException instead
    // of being clipped or rounded, and nothing here supplies a default.
    return  new Integer(getCteValue("OPE_ALTA")).intValue();
  }  
  public static int getModficacion() throws CenBusinessRuleException {
    return  new Integer(getCteValue("OPE_MODIFICACION")).intValue();
  }
  public static int getBaja()  throws CenBusinessRuleException {
    return  new Integer(getCteValue("OPE_BAJA")).intValue();
  }
  public static String getOpeCodUsuarioSfioro()  throws CenBusinessRuleException {
    return  getCteValue("OPE_COD_USUARIO_SFIORO");
  }
  public static final  String getOpePtccEstadoCerrado() throws CenBusinessRuleException
  {
    return getCteValue("OPE_PTCC_ESTADO_CERRADO");
  }

  public static final  String getOpePtccEstadoAnulado() throws CenBusinessRuleException
  {
    return getCteValue("OPE_PTCC_ESTADO_ANULADO");
  }

  public static final  String getOpePtccEstadoBorrador() throws CenBusinessRuleException
  {
    return getCteValue("OPE_PTCC_ESTADO_BORRADOR");
  }
  
  public static int getOpeActivateEventoOdc()  throws CenBusinessRuleException {
    // This switch is read as an int, not a boolean, so the stored value must be numeric; "true"
    // throws NumberFormatException.
    return  new Integer(getCteValue("OPE_activate_evento_odc")).intValue();
  }


  /**
   * Getter for property OpeXslPadiCCGN.
   * @return Value of property OpeXslPadiCCGN.
   */
  public static final String getOpeXslPadiCCGN() throws CenBusinessRuleException {
    return getCteValue("OPE_XSL_PADICC_GN");
  }

  /**
   * Getter for property OpeXslPadiCCGNContractor.
   * @return Value of property OpeXslPadiCCGNContractor.
   */
  public static final String getOpeXslPadiCCGNContractor() throws CenBusinessRuleException {
    return getCteValue("OPE_XSL_PADICC_GN_CONTRACTOR");
  }
  
  /**
   * Getter for property OpePdfPadiCCGN.
   * @return Value of property OpePdfPadiCCGN.
   */
  public static final String getOpePdfPadiCCGN() throws CenBusinessRuleException {
    return getCteValue("OPE_PDF_PADICC_GN");
  }
  /**
   * Getter for property OpeLogoPadiCCGN.
   * @return Value of property OpeLogoPadiCCGN.
   */
  public static final String getOpeLogoPadiCCGN() throws CenBusinessRuleException {
    return getCteValue("OPE_LOGO_PADICC_GN");
  }
  /**
   * Getter for property OpeIdTipoRestoFechaContrato.
   * @return Value of property OpeIdTipoRestoFechaContrato.
   */
  public static final long getOpeIdTipoRestoFechaContrato() throws CenBusinessRuleException {
    // This identifier is parsed without a fallback, so the stored text must be a plain integer
    // within the long range.
    return new Long( getCteValue("OPE_id_tipo_resto_Fecha_Contrato")).longValue();
  }

  
  
  /**
   * Getter for property OpeIdTipoRestoPerformanceTest.
   * @return Value of property OpeIdTipoRestoPerformanceTest.
   */
  public static final long getOpeIdTipoRestoPerformanceTest() throws CenBusinessRuleException {
    return new Long( getCteValue("OPE_id_tipo_resto_Performance_Test")).longValue();
  }
  
  

  /**
   * Getter for property OpeIdTipoRestoHeatRate.
   * @return Value of property OpeIdTipoRestoHeatRate.
   */
  public static final long getOpeIdTipoRestoHeatRate() throws CenBusinessRuleException {
    return new Long( getCteValue("OPE_id_tipo_resto_Heat_Rate")).longValue();
  }
  
  /**
   * Getter for property OpeIdTipoRestoFechaPerformTest.
   * @return Value of property OpeIdTipoRestoFechaPerformTest.
   */
  public static final long getOpeIdTipoRestoFechaPerformTest() throws CenBusinessRuleException {
    return new Long( getCteValue("OPE_id_tipo_resto_Fecha_Perform_Test")).longValue();
  }



  public static final boolean getBopAllegroEnvioMasaEnergia() throws CenBusinessRuleException {
      // new Boolean(String) is true only for the text "true" in any letter case. "1", "yes", an
      // empty string and null all give false, so a flag stored as "1" reads as off in every getter
      // built this way.
      return new Boolean(getCteValue("OPE_Bop_Allegro_Envio_Masa_Energia")).booleanValue();
  }


  public static final  String getIdPerfilContractor() throws CenBusinessRuleException
  {
    return getCteValue("OPE_Id_PerfilContratista");
  }

  public static final  String getOpeSistemaMittenteMultisap() throws CenBusinessRuleException
  {
    return getCteValue("OPE_Sistema_Mitente_MultiSap");
  }
  
  public static final String getOpePadiArrubalStationCode() throws CenBusinessRuleException
  {
      return getCteValue("OPE_PADI_ARRUBAL_STATION_CODE");
  }  




  public static final String getPdfPadiCCSagunto() throws CenBusinessRuleException {
    return getCteValue("OPE_PDF_PADICC_SAGUNTO");
  }
  

  
  public static final String getOpeModuleId() throws CenBusinessRuleException
  {
      return getCteValue("OPE_module_id");
  }

     public static final  String getOpeEntityEvact() throws CenBusinessRuleException
  {
    return getCteValue("OPE_entity_EVACT");
  }
  
  /**
   * Getter for property OpeActivaCampoAdjuntosLR.
   * @return Value of property OpeActivaCampoAdjuntosLR.
   */
  public static final boolean getOpeActivaCampoAdjuntosLR() throws CenBusinessRuleException {
      return new Boolean(getCteValue("OPE_Activa_Campo_Adjuntos_LR")).booleanValue();
  }

  
  /**
   * Getter for property OpeActivaFlagComunicataTerna.
   * @return Value of property OpeActivaFlagComunicataTerna.
   */
  public static final boolean getOpeActivaFlagComunicataTerna() throws CenBusinessRuleException {
      return new Boolean(getCteValue("OPE_Activa_Flag_Comunicata_Terna")).booleanValue();
  }
  
  /**
   * Getter for property OpeActivaNotaEjercicio.
   * @return Value of property OpeActivaNotaEjercicio.
   */
  public static final boolean getOpeActivaNotaEjercicio() throws CenBusinessRuleException {
      return new Boolean(getCteValue("OPE_Activa_RQ2010.014ENEL_Nota_Ejercicio")).booleanValue();
  }
  
  /**
   * Getter for property OpeActivaSendMailReportInin.
   * @return Value of property OpeActivaSendMailReportInin.
   */
  public static final boolean getOpeActivaSendMailReportInin() throws CenBusinessRuleException {
      return new Boolean(getCteValue("OPE_Activa_Send_Mail_Report_ININ")).booleanValue();
  }
  
  /**
   * Getter for property OpeActivaFirmaSPMPermTrabExt.
   * @return Value of property OpeActivaFirmaSPMPermTrabExt.
   */
  public static final boolean getOpeActivaFirmaSPMPermTrabExt() throws CenBusinessRuleException {
      return new Boolean(getCteValue("OPE_Activa_FirmaSPM_Perm_Trab_Ext")).booleanValue();
  }

/**
 * Getter for property DesviosLogDirectory.
 * @return Value of property DesviosLogDirectory.
 */
public static final String getDesviosLogDirectory() throws CenBusinessRuleException
{
    return getCteValue("OPE_Desvios_Log_Directory");
}

/**
 * Getter for property DesviosLogDateFormat.
 * @return Value of property DesviosLogDateFormat.
 */
public static final String getDesviosLogDateFormat() throws CenBusinessRuleException
{
        return getCteValue("OPE_Desvios_Log_Date_Format");
}

/**
 * Getter for property DesviosEstadoCarga.
 * @return Value of property DesviosEstadoCarga.
 */
public static final String getDesviosEstadoCarga() throws CenBusinessRuleException
{
        return getCteValue("OPE_Desvios_Estado_Carga");
}

/**
 * Getter for property DesviosEstadoModificado.
 * @return Value of property DesviosEstadoModificado.
 */
public static final String getDesviosEstadoModificado() throws CenBusinessRuleException
{
    return getCteValue("OPE_Desvios_Estado_Modificado");
}

/**
 * Getter for property DesviosEstadoInformado.
 * @return Value of property DesviosEstadoInformado.
 */
 public static final String getDesviosEstadoInformado() throws CenBusinessRuleException
{
    return getCteValue("OPE_Desvios_Estado_Informado");
}

/**
 * Getter for property DesviosEstadoActualizado.
 * @return Value of property DesviosEstadoActualizado.
 */
 public static final String getDesviosEstadoActualizado() throws CenBusinessRuleException
{
    return getCteValue("OPE_Desvios_Estado_Actualizado");
}

/**
 * Getter for property DesviosEstadoRechazado.
 * @return Value of property DesviosEstadoRechazado.
 */
 public static final String getDesviosEstadoRechazado() throws CenBusinessRuleException
{
    return getCteValue("OPE_Desvios_Estado_Rechazado");
}

/**
 * Getter for property WorkManagerDesvios.
 * @return Value of property WorkManagerDesvios.
 */
 public static final String getWorkManagerDesvios() throws CenBusinessRuleException
{
    return getCteValue("OPE_WORKMANAGER_DESVIOS");
}

/**
 * Getter for property DesviosTipoCausaMacro.
 * @return Value of property DesviosTipoCausaMacro.
 */
 public static final String getDesviosTipoCausaMacro() throws CenBusinessRuleException
{
    return getCteValue("OPE_TIPO_CAUSA_DESV_MACRO");
}

/**
 * Getter for property DesviosTipoCausa.
 * @return Value of property DesviosTipoCausa.
 */
 public static final String getDesviosTipoCausa() throws CenBusinessRuleException
{
    return getCteValue("OPE_TIPO_CAUSA_DESV_CAUSA");
}

/**
 * Getter for property DesviosTipoCausaTecnica.
 * @return Value of property DesviosTipoCausaTecnica.
 */
 public static final String getDesviosTipoCausaTecnica() throws CenBusinessRuleException
{
    return getCteValue("OPE_TIPO_CAUSA_DESV_TECNICA");
}

/**
 * Getter for property DesviosXSDDocum.
 * @return Value of property DesviosXSDDocum.
 */
 public static final String getDesviosXSDDocum() throws CenBusinessRuleException
{
    return getCteValue("OPE_Desvios_XSD_Docum");
}

/**
 * Getter for property OPE_Activa_Flag_Indisponibilidad_Tecnica.
 * @return Value of property OPE_Activa_Flag_Indisponibilidad_Tecnica.
 */
  public static final boolean getOPE_Activa_Flag_Indisponibilidad_Tecnica() throws CenBusinessRuleException
{
    return new Boolean(getCteValue("OPE_Activa_Flag_Indisponibilidad_Tecnica")).booleanValue();
}

/**
 * Getter for property InterfManPtsClosed.
 * @return Value of property InterfManPtsClosed.
 */
public static String getInterfManPtsClosed() throws CenBusinessRuleException {
    return getCteValue("OPE_interf_man_pts_closed");
}

/**
 * This flag follows the "true" text convention, while the getter just below it expects "1".
 */
public static boolean getActivateInterfOpeManPtsClosed() throws CenBusinessRuleException {
    return new Boolean(getCteValue("OPE_activate_man_pts_closed")).booleanValue();
  }
public static final boolean getOpeActivateBopReportSendMails() throws CenBusinessRuleException {
    // This flag uses the "1" convention instead: only the exact string "1" turns it on, and
    // "true", " 1" or "01" leave it false. If the lookup returns null, equals is called on null
    // and throws NullPointerException rather than giving false.
    boolean activate = false;
    if (getCteValue("OPE_Activate_Bop_Report_Send_Mails").equals("1"))
    activate = true;
    else
    activate = false;
    return activate;
}

/**
 * Getter for property DesviosDB.
 * @return Value of property DesviosDB.
 */
 public static String getDesviosDB() throws CenBusinessRuleException
{
    return getCteValue("OPE_Desvios_DB");
}


public static String getWorkManagerProcessAlaIndisp() throws CenBusinessRuleException
{

    // This is the only getter that recovers from a failed lookup. A CenBusinessRuleException is
    // logged and replaced by CenBdiShared.getWorkManagerDefault(), so callers still get a work
    // manager name.
    try
    {
        return getCteValue("OPE_WORKMANAGER_PROCESS_ALA_INDISP");
    }
    catch (CenBusinessRuleException e)
    {
        // The stack trace goes to standard error, in addition to the trace entry below.
        e.printStackTrace();

        Log.getInstance().trace("No existe valor para la constante OPE_WORKMANAGER_PROCESS_ALA_INDISP. Se tomará el WorkManager por defecto.");

        // An exception thrown by the default lookup propagates out of this catch block. A null
        // returned by the first lookup without an exception is returned as is and is not replaced
        // by the default.
        return CenBdiShared.getWorkManagerDefault();

    }

}

/**
 * Getter for property VariacionesXSDDocum.
 * @return Value of property VariacionesXSDDocum.
 */
 public static final String getVariacionesXSDDocum() throws CenBusinessRuleException
{
    return getCteValue("OPE_Variaciones_XSD_Docum");
}

public static int getOpeIndispEnergDelaySetAero() throws CenBusinessRuleException {
    return  new Integer(getCteValue("OPE_INDISP_ENERG_DELAY_SET_AERO")).intValue();
}

/**
 * Getter for property CodInterfaseOpenlinkHorasViento.
 * @return Value of property CodInterfaseOpenlinkHorasViento.
 */
public static String getCodInterfaseOpenlinkHorasViento() throws CenBusinessRuleException {
    return getCteValue("OPE_COD_INTERFASE_OPENLINK_HORAS_VIENTO");
}

/**
 * Getter for property codCaracteristicaEnergiaProducible.
 * @return Value of property codCaracteristicaEnergiaProducible.
 */
public static int getOpeCodCaracteristicaEnergiaProducible() throws CenBusinessRuleException{
    return  new Integer(getCteValue("OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIBLE")).intValue();
}

/**
 * Getter for property codCaracteristicaEnergiaProducida.
 * @return Value of property codCaracteristicaEnergiaProducida.
 */
public static int getOpeCodCaracteristicaEnergiaProducida() throws CenBusinessRuleException{
    return  new Integer(getCteValue("OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIDA")).intValue();
}

/**
 * Getter for property codCaracteristicaHorasViento.
 * @return Value of property codCaracteristicaHorasViento.
 */
public static int getOpeCodCaracteristicaHorasViento() throws CenBusinessRuleException{
    return  new Integer(getCteValue("OPE_COD_CARACTERISTICA_HORAS_VIENTO")).intValue();
}

/**
 * Getter for property AlaIndispManualType.
 * @return Value of property AlaIndispManualType.
 */
public static int getOpeAlaIndispManualType() throws CenBusinessRuleException{
    return  new Integer(getCteValue("OPE_PROCESS_ALA_INDISP_MANUAL_TYPE")).intValue();
}

/**
 * Getter for property ProcessAlaIndispSleepTime.
 * @return Value of property ProcessAlaIndispSleepTime.
 */
public static String getProcessAlaIndispSleepTime() throws CenBusinessRuleException{
    // The value is returned as text, and nothing here checks that it is numeric before callers
    // convert it.
    return getCteValue("OPE_PROCESS_ALA_INDISP_SLEEP_TIME");
}

/**
 * Getter for property ProcessAlaIndispSource.
 * @return Value of property ProcessAlaIndispSource.
 */
public static String getProcessAlaIndispSource() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCESS_ALA_INDISP_SOURCE");
}

/**
 * Getter for property ProcessAlaIndispSetType.
 * @return Value of property ProcessAlaIndispSetType.
 */
public static String getProcessAlaIndispSetType() throws CenBusinessRuleException{
    // This reads a key without the PROCESS prefix that its neighbours use. The key string, not the
    // method name, decides which constant is read.
    return getCteValue("OPE_COD_TIPO_INSTALACION_SET");
}

/**
 * Getter for property ProcessAlaIndispAeroType.
 * @return Value of property ProcessAlaIndispAeroType.
 */
public static String getProcessAlaIndispAeroType() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INSTALACION_AERO");
}

/**
 * Getter for property ProcessAlaIndispProcess.
 * @return Value of property ProcessAlaIndispProcess.
 */
public static String getProcessAlaIndispProcess() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCESS_ALA_INDISP_PROCESS");
}

/**
 * Getter for property ProcessAlaIndispLimitationType.
 * @return Value of property ProcessAlaIndispLimitationType.
 */
public static String getProcessAlaIndispLimitationType() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCESS_ALA_INDISP_LIMITATION_TYPE");
}

/**
 * Getter for property CodTypeGenerationEvAct.
 * @return Value of property CodTypeGenerationEvAct.
 */
public static String getCodTypeGenerationEvAct() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_VALOR_1");
}

/**
 * Getter for property ProcessAlaIndispRelaEvAct.
 * @return Value of property ProcessAlaIndispRelaEvAct.
 */
public static String getProcessAlaIndispRelaEvAct() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCESS_ALA_INDISP_RELA_EV_ACT");
}

/**
 * Getter for property ProcessAlaIndispIdTree.
 * @return Value of property ProcessAlaIndispIdTree.
 */
public static String getProcessAlaIndispIdTree() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCESS_ALA_INDISP_ID_TREE");
}

/**
 * Getter for property ProcessIndispDeliSeparator.
 * @return Value of property ProcessIndispDeliSeparator.
 */
public static String getProcessIndispDeliSeparator() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCESS_INDISP_DELI_SEPARATOR");
}

/**
 * Getter for property ProcessCallOpenlinkMaxValues.
 * @return Value of property ProcessCallOpenlinkMaxValues.
 */
public static long getProcessCallOpenlinkMaxValues() throws CenBusinessRuleException{

    // The value starts at 0, so a null value and an unparseable one both yield 0. Callers cannot
    // tell a stored "0" from either case.
    long loValue = 0;
    String strCteValue = getCteValue("OPE_PROCESS_CALL_OPENLINK_MAX_VALUES");
    try
    {
        if (strCteValue != null)
        {
            // Long.parseLong does not trim. "500" gives 500, but " 500", "5e2" or a number above
            // 9223372036854775807 throw and end up as 0.
            loValue = Long.parseLong(strCteValue);
        }
    }
    catch (NumberFormatException e)
    {
        loValue = 0;
    }

    return loValue;
}

/**
 * Getter for property CodInterfaseOpenlinkMaximo.
 * @return Value of property CodInterfaseOpenlinkMaximo.
 */
public static String getCodInterfaseOpenlinkMaximo() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_INTERFASE_OPENLINK_MAXIMO");
}

/**
 * Getter for property CodInterfaseOpenlinkTotal.
 * @return Value of property CodInterfaseOpenlinkTotal.
 */
public static String getCodInterfaseOpenlinkTotal() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_INTERFASE_OPENLINK_TOTAL");
}

/**
 * Getter for property CodInterfaseValoresReales.
 * @return Value of property CodInterfaseValoresReales.
 */
public static String getCodInterfaseValoresReales() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_INTERFASE_VALORES_REALES");
}

/**
 * Getter for property ProcessNumDaysBack.
 * @return Value of property ProcessNumDaysBack.
 */
public static int getProcessNumDaysBack() throws CenBusinessRuleException{

    // This uses the same fallback for int. "7" gives 7 and "-3" gives -3, since negatives are not
    // rejected. "abc" or "3000000000", which is beyond int range, gives 0.
    int nValue = 0;
    String strCteValue = getCteValue("OPE_PROCESS_NUM_DAYS_BACK");
    try
    {
        if (strCteValue != null)
        {
            nValue = Integer.parseInt(strCteValue);
        }
    }
    catch (NumberFormatException e)
    {
        nValue = 0;
    }

    return nValue;
}

/**
 * Getter for property DeliTipoDescargoDes.
 * @return Value of property DeliTipoDescargoDes.
 */
public static String getDeliTipoDescargoDes() throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_TIPO_DESCARGO_DES");
}

/**
 * Getter for property DeliEstadoSolicitado.
 * @return Value of property DeliEstadoSolicitado.
 */
public static String getDeliEstadoSolicitado() throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_ESTADO_SOLICITADO");
}

/**
 * Getter for property DeliReposicionDiaria.
 * @return Value of property DeliReposicionDiaria.
 */
public static String getDeliReposicionDiaria() throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_REPOSICION_DIARIA");
}

/**
 * Getter for property DeliReposicionNoDiaria.
 * @return Value of property DeliReposicionNoDiaria.
 */
public static String getDeliReposicionNoDiaria() throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_REPOSICION_NODIARIA");
}

/**
 * Getter for property DeliMotivoExcel.
 * @return Value of property DeliMotivoExcel.
 */
public static String getDeliMotivoExcel() throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_MOTIVO_EXCEL");
}

/**
 * Getter for property DeliOrigenExcel.
 * @return Value of property DeliOrigenExcel.
 */
public static String getDeliOrigenExcel() throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_ORIGEN_EXCEL");
}

/**
 * Getter for property OcultaRpInPt.
 * @return Value of property OcultaRpInPt.
 */
public static boolean getOcultaRpInPt()  throws CenBusinessRuleException{
    return  new Boolean(getCteValue("OPE_oculta_rp_in_pt")).booleanValue();
}

/**
 * Getter for property codCaracteristicaCutIn.
 * @return Value of property codCaracteristicaCutIn.
 */
public static int getOpeCodCaracteristicaCutIn() throws CenBusinessRuleException{
    return  new Integer(getCteValue("OPE_COD_CARACTERISTICA_CUT_IN")).intValue();
}

/**
 * Getter for property codCaracteristicaCutOff.
 * @return Value of property codCaracteristicaCutOff.
 */
public static int getOpeCodCaracteristicaCutOff() throws CenBusinessRuleException{
    return  new Integer(getCteValue("OPE_COD_CARACTERISTICA_CUT_OFF")).intValue();
}

/**
 * Getter for property codCaracteristicaPotencia.
 * @return Value of property codCaracteristicaPotencia.
 */
public static long getOpeCodCaracteristicaPotencia() throws CenBusinessRuleException{
    return  new Long(getCteValue("OPE_COD_CARACTERISTICA_POTENCIA")).longValue();
}

/**
 * Getter for property ActivateAlarmConfig.
 * @return Value of property ActivateAlarmConfig.
 */
public static boolean getActivateAlarmConfig() throws CenBusinessRuleException{
    // Only the exact string "1" gives true here. A null lookup result throws NullPointerException
    // from equals.
    return  (getCteValue("OPE_activate_alarm_config").equals("1")?true:false);
}

/**
 * Getter for property ProcessRelaEvActType.
 * @return Value of property ProcessRelaEvActType.
 */
public static String getProcessRelaEvActType() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_EVENTO_ALARMA");
}

/**
 * Getter for property CodTipoElemTecnologia.
 * @return Value of property CodTipoElemTecnologia.
 */
public static String getCodTipoElemTecnologia() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_ELEM_TECNOLOGIA");
}

/**
 * Getter for property OpeRangoValidoCalidadPi.
 * @return Value of property OpeRangoValidoCalidadPi.
 */
public static long getOpeRangoValidoCalidadPi() throws CenBusinessRuleException{
    return  new Long(getCteValue("OPE_Rango_Valido_Calidad_Pi")).longValue();
}

/**
 * Getter for property ActFlagEvidenciaRela.
 * @return Value of property ActFlagEvidenciaRela.
 */
public static boolean getActFlagEvidenciaRela() throws CenBusinessRuleException {
    return new Boolean(getCteValue("OPE_act_flag_evidencia_rela")).booleanValue();
}

/**
 * Getter for property IngeDeleteVariacion.
 * @return Value of property IngeDeleteVariacion.
 */
public static boolean getIngeDeleteVariacion() throws CenBusinessRuleException{
    return new Boolean(getCteValue("OPE_Inge_Delete_Variac")).booleanValue();
}
    
/**
 * Getter for property OpeIdTipoEntidadEvAct.
 * @return Value of property OpeIdTipoEntidadEvAct.
 */
     public static long getOpeIdTipoEntidadEvAct() throws CenBusinessRuleException{
    return new Long(getCteValue("OPE_id_tipo_entidad_evact")).longValue();
}

/**
 * Getter for property IndispIdOrdenTipoCadena.
 * @return Value of property IndispIdOrdenTipoCadena.
 */
public static boolean getIndispIdOrdenTipoCadena() throws CenBusinessRuleException{
    return new Boolean(getCteValue("OPE_Indisp_IdOrden_Tipo_Cadena")).booleanValue();
}

/**
 * Getter for property OpeRelaSaveParam.
 * @return Value of property OpeRelaSaveParam.
 */
    public static Boolean getOpeRelaSaveParam() throws CenBusinessRuleException {
    // The primitive result is boxed again, so the returned Boolean is never null. Text other than
    // "true" in any case gives false.
    return new Boolean(getCteValue("OPE_RELA_SAVE_PARAM")).booleanValue();
}

/**
 * Getter for property OpeRelaMostrarEvAct.
 * @return Value of property OpeRelaMostrarEvAct.
 */
public static Boolean getOpeRelaMostrarEvAct() throws CenBusinessRuleException {
    return new Boolean(getCteValue("OPE_RELA_MOSTRAR_EV_ACT")).booleanValue();
}

/**
 * Getter for property OpeIndispRen.
 * @return Value of property OpeIndispRen.
 */
public static Boolean getOpeIndispRen() throws CenBusinessRuleException {
    // This getter also uses the "1" convention, unlike the two Boolean getters above it that parse
    // "true". The Boolean it returns is never null, but a null lookup value throws
    // NullPointerException from equals.
    return new Boolean(getCteValue("OPE_INDISP_REN").equals("1"));
}

/**
 * Getter for property OpeManual.
 * @return Value of property OpeManual.
 */
public static String getOpeManual() throws CenBusinessRuleException {
    return getCteValue("OPE_MANUAL");
}

/**
 * Getter for property OpeAuto.
 * @return Value of property OpeAuto.
 */
public static String getOpeAuto() throws CenBusinessRuleException {
    return getCteValue("OPE_AUTO");
}
/**
 * Getter for property indispSOAPEnvelope
 * @return Value of property indispSOAPEnvelope
 */
public static String getIndispSOAPEnvelope() throws CenBusinessRuleException
{
	return getCteValue("OPE_Indisp_SOAP_Envelope");
}

/**
 * Getter for property rutaLocalOasisEsim.
 * @return Value of property rutaLocalOasisEsim.
 */
public static String getRutaLocalOasisEsim()  throws CenBusinessRuleException{
    return getCteValue("OPE_Ruta_Local_OASIS_ESIM");
}

/**
 * Getter for property ValorCaractTipoElemGrupo.
 * @return Value of property ValorCaractTipoElemGrupo.
 */
public static String getValorCaractTipoElemGrupo() throws CenBusinessRuleException{
    return getCteValue("OPE_VALOR_CARACTERISTICA_TIPO_ELEMENTO_GRUPO");
}

/**
 * Getter for property ValorCaractTipoElemInstalacion.
 * @return Value of property ValorCaractTipoElemInstalacion.
 */
public static String getValorCaractTipoElemInstalacion() throws CenBusinessRuleException{
    return getCteValue("OPE_VALOR_CARACTERISTICA_TIPO_ELEMENTO_INSTALACION");
}

/**
 * Getter for property valorCaractTipoElemLinea.
 * @return Value of property valorCaractTipoElemLinea.
 */
public static String getValorCaractTipoElemLinea() throws CenBusinessRuleException{
    return getCteValue("OPE_valor_caract_tipo_elemento_LINEA");
}

/**
 * Getter for property valorCaractTipoElemSubestacion.
 * @return Value of property valorCaractTipoElemSubestacion.
 */
public static String getValorCaractTipoElemSubestacion() throws CenBusinessRuleException{
    return getCteValue("OPE_valor_caract_tipo_elemento_subestacion");
}

/**
 * Getter for property DeliPotMaxIdTipoResto.
 * @return Value of property DeliPotMaxIdTipoResto.
 */
public static String getDeliPotMaxIdTipoResto() throws CenBusinessRuleException {
    return getCteValue("OPE_DELI_POT_MAX_ID_TIPO_RESTO");
}

/**
 * Getter for property codCaracTipoResto.
 * @return Value of property codCaracTipoResto.
 */
public static String getCodCaracTipoResto() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_CARACTERISTICA_TIPO_ELEMENTO");
}
/**
 * Getter for property LongitudMotivoDeli.
 * @return Value of property LongitudMotivoDeli.
 */
public static long getLongitudMotivoDeli() throws CenBusinessRuleException{
    // The length limits are parsed with no fallback. Non-numeric or blank text throws
    // NumberFormatException instead of yielding 0.
    return new Long(getCteValue("OPE_motivo_deli_longitud")).longValue();
}
/**
 * Getter for property LongitudOrigenDeli.
 * @return Value of property LongitudOrigenDeli.
 */
public static long getLongitudOrigenDeli() throws CenBusinessRuleException{
    return new Long(getCteValue("OPE_origen_deli_longitud")).longValue();
}

/**
 * Getter for property LongitudAgenteDeli.
 * @return Value of property LongitudAgenteDeli.
 */
public static long getLongitudAgenteDeli() throws CenBusinessRuleException  {
    return new Long(getCteValue("OPE_agente_deli_longitud")).longValue();
}

/**
 * Getter for property LongitudGeneracionDeli.
 * @return Value of property LongitudGeneracionDeli.
 */
public static long getLongitudGeneracionDeli() throws CenBusinessRuleException{
    return new Long(getCteValue("OPE_Generacion_deli_longitud")).longValue();
}

/**
 * Getter for property LongitudPosicionDeli.
 * @return Value of property LongitudPosicionDeli.
 */
public static long getLongitudPosicionDeli() throws CenBusinessRuleException{
    return new Long(getCteValue("OPE_posicion_deli_longitud")).longValue();
}

/**
 * Getter for property LongitudTbjoRealiDeli.
 * @return Value of property LongitudTbjoRealiDeli.
 */
public static long getLongitudTbjoRealiDeli() throws CenBusinessRuleException{
    return new Long(getCteValue("OPE_tbjo_realizar_deli_longitud")).longValue();
}

/**
 * Getter for property LongitudObservDeli.
 * @return Value of property LongitudObservDeli.
 */
public static long getLongitudObservDeli() throws CenBusinessRuleException{
    return new Long(getCteValue("OPE_observaciones_deli_longitud")).longValue();
}

/**
 * Getter for property AlarmIndispProcessCallMeaMaxValues.
 * @return Value of property AlarmIndispProcessCallMeaMaxValues.
 */
public static long getAlarmIndispProcessCallMeaMaxValues() throws CenBusinessRuleException{

    // Null or unparseable text yields 0 here as well, so 0 stands for both a configured zero and
    // an unusable value.
    long loValue = 0;
    String strCteValue = getCteValue("OPE_ALARM_INDISP_PROCESS_CALL_MEA_MAX_VALUES");
    try
    {
        if (strCteValue != null)
        {
            loValue = Long.parseLong(strCteValue);
        }
    }
    catch (NumberFormatException e)
    {
        loValue = 0;
    }

    return loValue;
}

/**
 * Getter for property AlarmIndispProcessContinueExecution.
 * @return Value of property AlarmIndispProcessContinueExecution.
 */
public static boolean getAlarmIndispProcessContinueExecution() throws CenBusinessRuleException {
    return new Boolean(getCteValue("OPE_ALARM_INDISP_PROCESS_CONTINUE_EXECUTION")).booleanValue();
}

/**
 * Getter for property CodTipoIndispCasoDescargo.
 * @return Value of property CodTipoIndispCasoDescargo.
 */
    public static String getCodTipoIndispCasoDescargo() throws CenBusinessRuleException{
    // This reads the case-0 key. The case getters map one to one onto keys ending in 0 through 9.
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_0");
}

/**
 * Getter for property CodTipoIndispCaso1.
 * @return Value of property CodTipoIndispCaso1.
 */
public static String getCodTipoIndispCaso1() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_1");
}

/**
 * Getter for property CodTipoIndispCaso2.
 * @return Value of property CodTipoIndispCaso2.
 */
public static String getCodTipoIndispCaso2() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_2");
}

/**
 * Getter for property CodTipoIndispCaso3.
 * @return Value of property CodTipoIndispCaso3.
 */
public static String getCodTipoIndispCaso3() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_3");
}

/**
 * Getter for property CodTipoIndispCaso4.
 * @return Value of property CodTipoIndispCaso4.
 */
public static String getCodTipoIndispCaso4() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_4");
}

/**
 * Getter for property CodTipoIndispCaso5.
 * @return Value of property CodTipoIndispCaso5.
 */
public static String getCodTipoIndispCaso5() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_5");
}

/**
 * Getter for property CodTipoIndispCaso6.
 * @return Value of property CodTipoIndispCaso6.
 */
public static String getCodTipoIndispCaso6() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_6");
}

/**
 * Getter for property CodTipoIndispCaso7.
 * @return Value of property CodTipoIndispCaso7.
 */
public static String getCodTipoIndispCaso7() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_7");
}



/**
 * Getter for property CodTipoIndispCaso9.
 * @return Value of property CodTipoIndispCaso9.
 */
public static String getCodTipoIndispCaso9() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_9");
}
/**
 * Getter for property CodTipoIndispCaso8.
 * @return Value of property CodTipoIndispCaso8.
 */
public static String getCodTipoIndispCaso8() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_8");
}

public static long getDuracionCaractIndispScada() throws CenBusinessRuleException{
    long loValue = 0;
    // This has the same zero fallback as the other guarded long getters, so a stored "0" and an
    // invalid value look alike to callers.
    String strCteValue = getCteValue("OPE_DURACION_CARACT_INDISP_SCADA");

    try
    {
        if (strCteValue != null)
        {
            loValue = Long.parseLong(strCteValue);
        }
    }
    catch (NumberFormatException e)
    {
        loValue = 0;
    }

    return loValue;
}

public static long getPorcentajeEstadosIrreales() throws CenBusinessRuleException {
    // Unlike the zero-defaulting getters above, an unparseable value here throws
    // NumberFormatException. No range is enforced, so a stored "150" returns 150.
    return new Long(getCteValue("OPE_PORCENTAJE_ESTADOS_IRREALES")).longValue();
}
}

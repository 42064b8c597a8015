package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import isf.util.log.Log;

/**
 * Every accessor fetches a named constant through getCteValue and converts its text on each call.
 * A CenBusinessRuleException from that lookup is passed to the caller, except in the accessors
 * that catch it and fall back to a default.
 */
public final class CenOpeShared {

    /**
     * @return boolean Indicador para realizar la copia environmentCopy o no.
     */
    public static final boolean getOpeDaemonEnvCopyAutomaticDG()
    throws CenBusinessRuleException {
        boolean activo = false;
        // Only the text "true", in any letter case, turns the copy on, and any other text gives
        // false. A null value would throw NullPointerException here because equalsIgnoreCase is
        // called on the returned value. The accessors that put the literal first, or use new
        // Boolean, treat null as false instead.
        if (getCteValue("OPE_DAEMON_ENV_COPY_AUTOMATIC_DG").equalsIgnoreCase("TRUE")) {
            activo = true;
        } else {
            activo = false;
        }
        return activo;
    }

    /**
     * Devuelve el código de tipo de elemento padre en la BdI, desde donde se deberá recoger
     * las imagenes de los eventos.
     */
    public static String getTipoElementoPadreEventos() throws CenBusinessRuleException {
        return getCteValue("OPE_tipo_elemento_padre_eventos");
    }

    /**
     * Devuelve el identificador del elemento raiz propio de la BdI que se recoge a
     * traves de la estructura.
     */
    public static long getOpeIdSecElemRaiz() throws CenBusinessRuleException {
        // The text must be a plain decimal long, such as "42" or "-7". Anything else, including
        // surrounding spaces, a decimal point or null, raises NumberFormatException. That
        // exception is unchecked and does not become a CenBusinessRuleException. Every new Long
        // and Long.parseLong conversion in this class follows the same rule.
        return (new Long(getCteValue("OPE_ID_SEC_ELEM_RAIZ_ARBOL_BDI")).longValue());
    }

    public static long getOpeNumPiMedidasCommit() throws CenBusinessRuleException {
        return (new Long(getCteValue("OPE_NUM_PI_MEDIDAS_COMMIT")).longValue());
    }

    public static long getOpeIdNodoAlarErrorPi() throws CenBusinessRuleException {
      return (new Long(getCteValue("OPE_ID_NODO_ALAR_ERROR_PI")).longValue());
    }

    public static String getIndicadorActivoBatchCaract() throws CenBusinessRuleException {
        return getCteValue("OPE_Indicador_Activo_Batch_Caracterizacion");
    }

    /**
     * Devuelve el valor de la constante del código de la característica almacenada en bdm que
     * será utilizada para obtener la potencia máxima indisponible.
     */
    public static int getOpeCodCaracteristicaPotProdBdm() throws CenBusinessRuleException {
        // Only the int range is accepted, so "2147483648" raises NumberFormatException even though
        // the long accessors would take it.
        return (new Integer(getCteValue("OPE_COD_CARACTERISTICA_POT_PROD_BDM")).intValue());
    }

   /**
     * Devuelve un valor entero el cual determina si se debe activar la actualización de
     * la ed3_estado de las afecciones de un evento cuando una afección es validada, invalidada
     * o rechazada o se borra más afecciones de un evento en estado automático o gestionado
     */
    public static int getOpeActivateSetCodEquiAfecEvAutomManual()
        throws CenBusinessRuleException {

        // Any int parses here, so the returned value is not limited to 0 and 1.
        return (new Integer(getCteValue("OPE_ACTIVATE_SET_COD_EQUI_AFEC_EV_AUTOM_MANUAL")).intValue());

    }

    public static String getOpeCodDocumentoLogoInin() throws CenBusinessRuleException {

        return getCteValue("OPE_COD_DOCUMENTO_LOGO_ININ");
    }

    public static String getOpeDateIninReportPdfActive() throws CenBusinessRuleException {

        return getCteValue("OPE_DATE_ININ_REPORT_PDF_ACTIVE");
    }

    public static boolean getActivaCaso3BatchCaract()
        throws CenBusinessRuleException {

        // new Boolean(String) is true only for "true" ignoring case. "TRUE" gives true, but "1",
        // "yes" or " true" with a space give false. A null value gives false rather than an
        // exception. The result is unboxed to boolean on return, and all the new Boolean accessors
        // below read the value the same way.
        return new Boolean(getCteValue("OPE_activa_caso3_batch_caract"));
    }

    public static long getIdAplicacionOasiRT() throws CenBusinessRuleException {
        return (new Long(getCteValue("OPE_ID_APLICACION_OASI_RT")).longValue());
    }

    public static long getIdAplicacionOasiMA() throws CenBusinessRuleException {
        return (new Long(getCteValue("OPE_ID_APLICACION_OASI_MA")).longValue());
    }

    public static double getFactorConvFuncionTotalBatchRNV()
        throws CenBusinessRuleException {

        // Double parsing trims leading and trailing whitespace and only accepts a dot as the
        // decimal separator. "0.25" gives 0.25 and "1e3" gives 1000.0, while "0,25" raises
        // NumberFormatException. A null value raises NullPointerException rather than
        // NumberFormatException.
        return (new Double(getCteValue("OPE_Factor_Conversion_Funcion_Total_Batch_RNV")).doubleValue());
    }

    // Indisponibilidades COM y REE
    public static boolean getActivateShowIndispAccept_REE()
        throws CenBusinessRuleException {

        return new Boolean(getCteValue("OPE_Activate_Show_INDISP_Accept_REE"));
    }

    // Indisponibilidades COM y REE
    public static boolean getActivateValidFechasIndispCierreInge()
        throws CenBusinessRuleException {

        return new Boolean(getCteValue("OPE_Activate_Valid_Fechas_Indisp_Cierre_Inge"));
    }

    public static String getPtccGetStatesNotAllowed() throws CenBusinessRuleException {
        return getCteValue("OPE_PtccGetStatesNotAllowed");
    }

    public static boolean getPtccModifyOt() throws CenBusinessRuleException {
        return new Boolean(getCteValue("OPE_PtccModifyOt"));
    }

    public static String getOpeLlaveSalaControl() throws CenBusinessRuleException {
        return getCteValue("OPE_llave_sala_control");
    }

    public static String getOpeLlaveBuzon() throws CenBusinessRuleException {
        return getCteValue("OPE_llave_buzon");
    }

    /**
     * @return the getMaxEnergyDataBaseValueRNV
     */
    public static double getMaxEnergyDataBaseValueRNV()
        throws CenBusinessRuleException {

        // Parsed as in getFactorConvFuncionTotalBatchRNV, and the returned double is not checked
        // against any range.
        return new Double(getCteValue("OPE_MAX_ENERGY_DATABASE_VALUE_RNV")).doubleValue();
    }

    /**
     * @return the getOpeDegeIngeActivaPotIndisp
     * Boolean
     */
    public static boolean getOpeDegeIngeActivaPotIndisp()
        throws CenBusinessRuleException {

        return  new Boolean(getCteValue("OPE_dege_inge_activa_POT_INDISP")).booleanValue();
    }
    /**
    * @return the getOpeIngeDatosOns
    * Boolean
    */
   public static boolean getOpeIngeDatosOns()
       throws CenBusinessRuleException {

       return  new Boolean(getCteValue("OPE_IngeDatosOns")).booleanValue();
   }
    /**
     * @return the getOpeDegeIngeActivaEqPrincipal
     * Boolean
     */
    public static boolean getOpeDegeIngeActivaEqPrincipal()
        throws CenBusinessRuleException {

        return  new Boolean(getCteValue("OPE_dege_inge_activa_EQ_PRINCIPAL")).booleanValue();
    }


    /**
     * @return the getOpeDegeIngeActivaEqPrincipal
     * Boolean
     */
    public static boolean getOpeDegeIngeActivateEqPrincipal()
        throws CenBusinessRuleException {

        // Reads the same constant as getOpeDegeIngeActivaEqPrincipal, so the two methods always
        // return the same value.
        return  new Boolean(getCteValue("OPE_dege_inge_activa_EQ_PRINCIPAL")).booleanValue();
    }

    /**
     * Notificar después de todas las acciones en base de datos de un procesamiento de un mensaje (1 solo commit)
     */
    public static boolean getOpeDaemonActivateOneCommit()
        throws CenBusinessRuleException {

        return  new Boolean(getCteValue("OPE_daemon_activate_one_commit")).booleanValue();
    }

    public static boolean getOpeActivateIncidenciasInternasEInformes()
        throws CenBusinessRuleException {
            return (new Boolean(getCteValue("OPE_Activate_Incidencias_Internas_e_Informes"))).booleanValue();
    }

    public static String getOpeIninOrigenMecanico() throws CenBusinessRuleException {
        return getCteValue("OPE_ININ_cod_Mecanico_largo");
    }

    /**
     * Devuelve la fecha en la que se aplicara la nueva lógica de la informacion
     * de ININ dentro de las intervenciones.
     * Esta lógica permite la posibilidad de tener varios informes de ININ
     * dentro de una intervenicón, asi como informes de otros orígenes con
     * informės adicionales. Se aplicará esta nueva lógica a partir de la fecha
     * devuelta para todos los eventos que estén en estado cerrado (CE) con fecha
     * posterior o igual.
     */
    public static final String getOpeFecImplantacionCambiosInformININ() throws CenBusinessRuleException {
        return getCteValue("OPE_fec_Implantacion_Cambios_Inform_ININ");
    }
    /**
     *
     * @return código para el pies de página del PTCC
     */
    public static String getCodDocumPiePagImpresionPtcc() throws CenBusinessRuleException {
        return getCteValue("OPE_cod_docum_pie_pag_impresion_ptcc");
    }

   /**
     * @return boolean que indica si la solicitud de pt se recibe vía mail o por jms.
     */
    public static boolean getPtccSolicitudPtDinamica() throws CenBusinessRuleException {
        return new Boolean(getCteValue("OPE_ptcc_solicitud_pt_dinamica")).booleanValue();
    }

    public static String getCodDocumPiePagLAAPtcc() throws CenBusinessRuleException {
        return getCteValue("OPE_cod_docum_pie_pag_laa_ptcc");
    }

    public static Boolean getOpeActivarEd5Pts() throws CenBusinessRuleException {
        // The declared type is Boolean, but the value is built from a primitive, so this method
        // never returns null. A null constant value yields Boolean.FALSE.
        return new Boolean(getCteValue("OPE_ACTIVAR_ED5_PTS")).booleanValue();
    }

    public static boolean getOpeCausasDegesInges()
        throws CenBusinessRuleException {
        return new Boolean(getCteValue("OPE_Causas_Deges_Inges")).booleanValue();
    }


    public static boolean getOpeTurnoMultiUsuarios() throws CenBusinessRuleException {
        return new Boolean(getCteValue("OPE_TurnoMultiUsuarios")).booleanValue();
    }

    public static String getLiteralItem() throws CenBusinessRuleException {
        return getCteValue("OPE_ptcc_literal_campo_item");
    }

    public static String getLiteralPosAislamiento() throws CenBusinessRuleException {
        return getCteValue("OPE_literal_POS_AISL");
    }

    public static String getLiteralNumCandado() throws CenBusinessRuleException {
        return getCteValue("OPE_literal_N_CANDADO");
    }

    public static String getLiteralPosAislamientoIs() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_POS_AISLAMIENTO_I_S_DEFECTO");
    }

    public static String getLiteralPosAislamientoValv() throws CenBusinessRuleException{
        return getCteValue("OPE_PTCC_POS_AISLAMIENTO_VALV_DEFECTO");
    }

    /**
    * Devuelve una constante ya que si cambia la url del documento xsd
    * que define el xml de intercambio Oasis, se pueda configurar facilmente
    * sin tener que compilar.
    */
   public static final String getOnsXSDDocum() throws CenBusinessRuleException {
       return getCteValue("OPE_ONS_XSD_Docum");
   }

   public static final String getOnsXmlAGente() throws CenBusinessRuleException {
       return getCteValue("OPE_ONS_XML_agente");
   }

   public static final String getOnsTiempoRetorno() throws CenBusinessRuleException {
       return getCteValue("OPE_ONS_XML_tiempo_retorno");
   }

   public static final String getOnsCodCaractDefecto() throws CenBusinessRuleException {
       return getCteValue("OPE_ONS_XML_cod_caract_defect");
   }

   // Constantes para el job de indisponibilidad de grandes comercializadores.
   /* Tipo de registros para insertar, en la tabla de indisponibilidades de grandes comercializadores, los registros
    * para la ingeniería de gestión de datos.
    */
    public static String getCodTipoRegIngeIndispCom() throws CenBusinessRuleException{
        return getCteValue("OPE_cod_tipo_reg_inge_indisp_com");
    }
   /* Tipo de registros para insertar, en la tabla de indisponibilidades de grandes comercializadores, los registros
    * para la degestora de datos.
    */
   public static String getCodTipoRegDegeIndispCom() throws CenBusinessRuleException{
       return getCteValue("OPE_cod_tipo_reg_dege_indisp_com");
   }
   /**
    * Código del tipo de ejecución diaria de un job.
    */
   public static String getCodTipoEjecucionDiaria() throws CenBusinessRuleException{
       return getCteValue("OPE_cod_tipo_ejecucion_diaria");
   }
   /**
    * Código del tipo de ejecución continua de un job.
    */
   public static String getCodTipoEjecucionContinua() throws CenBusinessRuleException{
       return getCteValue("OPE_cod_tipo_ejecucion_continua");
   }

   // Constantes para el job de indisponibilidad.

   /**
    * Código del tipo de reposición inmediata.
    */
   public static String getCodTipoReposInmediata() throws CenBusinessRuleException{
       return getCteValue("OPE_cod_reposicion_inmediata");
   }

   /**
    * Código del tiempo de retorno I.
    */
   public static String getCodTiempoRetornoI() throws CenBusinessRuleException{
       return getCteValue("OPE_cod_tiempo_retorno_i");
   }
   
   /**
    * Código del tiempo de retorno M.
    */
   public static String getCodTiempoRetornoM() throws CenBusinessRuleException{
       return getCteValue("OPE_cod_tiempo_retorno_m");
   }

   
   /**
    * Código del tipo de reposición semanal.
    */
   public static String getCodTipoReposSemanal() throws CenBusinessRuleException{
       return getCteValue("OPE_cod_reposicion_semanal");
   }

   public static long getCodCharactAgenteResp() throws CenBusinessRuleException {
     return new Long(getCteValue("OPE_cod_charact_agente_resp")).longValue();
   }

   public static long getCodCharactAgenteSolic() throws CenBusinessRuleException {
     return new Long(getCteValue("OPE_cod_charact_agente_solic")).longValue();
   }

   /*
   * Constante que contiene el literal para de la entidad de tipo ingeniería.
   */
   public static String getCodTypeEntidadInge() throws CenBusinessRuleException{
       return  getCteValue("OPE_indisp_com_entidad_inge");
   }
   
   // Códigos del estado de la indisponibilidad para el workflow.
   public static String getCodStatusOnsNew() throws CenBusinessRuleException{
       return  getCteValue("OPE_cod_indisp_com_ons_nueva");
   }
   
   public static String getCodStatusOnsReported() throws CenBusinessRuleException{
       return  getCteValue("OPE_cod_indisp_com_ons_informada");
   }

   public static long getCodCharactAgenteProp() throws CenBusinessRuleException {
     return new Long(getCteValue("OPE_cod_charact_agente_propietario")).longValue();
   }

   public static long getCodCharactFamilia() throws CenBusinessRuleException {
     return new Long(getCteValue("OPE_cod_charact_familia")).longValue();
   }

   public static long getCodCharactCodONS() throws CenBusinessRuleException {
     return new Long(getCteValue("OPE_cod_charact_codigo_ons")).longValue();
   }

   public static long getCodCharactRedOper() throws CenBusinessRuleException {
     return new Long(getCteValue("OPE_cod_charact_red_operacion")).longValue();
   }

   public static long getIdTipoRestoCalcPotIndisp() throws CenBusinessRuleException {
     return new Long(getCteValue("OPE_id_tipo_resto_calc_pot_indisp")).longValue();
   }

   // Activar proceso de calculo de potencias
   public static boolean getOpeActCalculoPotencias()
       throws CenBusinessRuleException {

       return new Boolean(getCteValue("OPE_act_calculo_potencias"));
   }

   public static long getIndispCaractMinAntes() throws CenBusinessRuleException {
     return new Long(getCteValue("OPE_INDISP_CARACT_MIN_ANTES")).longValue();
   }

   public static long getIndispCaractMinDespues() throws CenBusinessRuleException {
     return new Long(getCteValue("OPE_INDISP_CARACT_MIN_DESPUES")).longValue();
   }

   // Constantes de estados standby
   public static String getDeliEstadoCerrado() throws CenBusinessRuleException {
       return getCteValue("OPE_DELI_ESTADO_CERRADO");
   }

   public static String getDeliEstadoRechazado() throws CenBusinessRuleException {
       return getCteValue("OPE_DELI_ESTADO_RECHAZADO");
   }

   public static String getDeliEstadoCancelado() throws CenBusinessRuleException {
       return getCteValue("OPE_DELI_ESTADO_CANCELADO");
   }

   public static long getDeliIdConceptoEstSoli() throws CenBusinessRuleException {
       return new Long(getCteValue("OPE_DELI_ID_CONCEPTO_EST_SOLI")).longValue();
   }

   public static boolean getOpeDegeIngeActConfEstMail()
       {
	   boolean bRetValue=false;
	   try {
		// A CenBusinessRuleException from the lookup is swallowed and the method returns false.
		// Callers therefore cannot tell a failed lookup from a configured false. The stack trace
		// goes to standard error and the message to the trace log. The other catch blocks below
		// follow the same pattern with their own defaults.
		bRetValue=new Boolean(getCteValue("OPE_dege_inge_act_conf_est_mail")).booleanValue();
	} catch (CenBusinessRuleException e) {
		e.printStackTrace();
		Log.getInstance().trace("No existe valor para la constante OPE_dege_inge_act_conf_est_mail. Se tomará el valor False por defecto.");
	}
        return bRetValue;
    }

   public static String getOpeDegeIngeIdTabConfEstMail()
   {
	 String sRetValue=null;
	try {
		// On a failed lookup this returns null, so callers must handle a null result.
		sRetValue = getCteValue("OPE_dege_inge_id_tab_conf_est_mail");
	} catch (CenBusinessRuleException e) {
		e.printStackTrace();
		Log.getInstance().trace("No existe valor para la constante OPE_dege_inge_id_tab_conf_est_mail. Se tomará el valor False por defecto.");
	}
	return sRetValue;
   }

   public static boolean getOpeDegeAgrupaUnCodigo()
   {
	   boolean bRetValue=false;
	   try {
		bRetValue=new Boolean(getCteValue("OPE_DegeAgrupadaCodigo")).booleanValue();
	} catch (CenBusinessRuleException e) {
		e.printStackTrace();
		Log.getInstance().trace("No existe valor para la constante OPE_DegeAgrupadaCodigo. Se tomará el valor False por defecto.");
	}
	   return bRetValue;
   }

   public static boolean getOpeIngeAgrupaUnCodigo()
   {
       boolean bRetValue=false;
       try {
        bRetValue=new Boolean(getCteValue("OPE_IngeAgrupadaCodigo")).booleanValue();
    } catch (CenBusinessRuleException e) {
        e.printStackTrace();
        Log.getInstance().trace("No existe valor para la constante OPE_IngeAgrupadaCodigo. Se tomará el valor False por defecto.");
    }
       return bRetValue;
   }

   public static long getOpeIdSecuencialUFG() {
       long lRetValue = 0;
       try {
        // A failed lookup gives 0, which cannot be told apart from a configured 0. Only
        // CenBusinessRuleException is caught, so non-numeric text still raises
        // NumberFormatException to the caller.
        lRetValue=new Long(getCteValue("OPE_ID_SECUENCIAL_UFG")).longValue();
    } catch (CenBusinessRuleException e) {
        e.printStackTrace();
        Log.getInstance().trace("No existe valor para la constante OPE_ID_SECUENCIAL_UFG. Se tomará el valor False por defecto.");
    }
       return lRetValue;
   }

   public static long getIndisBatchArbolVirtual() throws CenBusinessRuleException{
       long lRetValue = 0;
       try {
           // Same fallback as getOpeIdSecuencialUFG: a failed lookup gives 0, and
           // NumberFormatException from bad text still escapes.
           lRetValue=new Long(getCteValue("OPE_INDIS_BATCH_ARBOL_VIRTUAL")).longValue();
       } catch (CenBusinessRuleException e) {
           e.printStackTrace();
           Log.getInstance().trace("No existe valor para la constante OPE_INDIS_BATCH_ARBOL_VIRTUAL. Se tomará el valor False por defecto.");
       }
       return lRetValue;
   }

   public static boolean getOpeHistoricoAlteraciones()
   {
	   boolean bRetValue=false;
	   try {
		bRetValue=new Boolean(getCteValue("OPE_HistoricoAlteraciones")).booleanValue();
	} catch (CenBusinessRuleException e) {
		e.printStackTrace();
		Log.getInstance().trace("No existe valor para la constante OPE_HistoricoAlteraciones. Se tomará el valor False por defecto.");
	}
	   return bRetValue;
   }

   public static boolean getOpeRelaActCierreTurnosInt()
   throws CenBusinessRuleException{
       return new Boolean(getCteValue("OPE_rela_act_cierre_turnos_int")).booleanValue();
   }

    public static boolean getOpeLogoReportExport()
        throws CenBusinessRuleException {
        return (new Boolean(getCteValue("OPE_LogoReportExport"))).booleanValue();
    }

    public static String getOpePathLogo() throws CenBusinessRuleException {
        // new String builds a String with the same characters. A null value raises
        // NullPointerException here, whereas the plain String accessors return whatever
        // getCteValue gives, null included.
        return (new String(getCteValue("OPE_PathLogo")));
    }

    public static String getOpeUrlLogo1() throws CenBusinessRuleException {
        return (new String(getCteValue("OPE_UrlLogo1")));
    }

    public static String getOpeUrlLogo2() throws CenBusinessRuleException {
        return (new String(getCteValue("OPE_UrlLogo2")));
    }

    public static String getOpeUrlLogo3() throws CenBusinessRuleException {
        // toString() on a String returns that same String, so this behaves like getOpeUrlLogo2.
        return (new String(getCteValue("OPE_UrlLogo3")).toString());
    }

    /**
    * Método utilizado para acceder al valor de configuración
    * para determinar si se debe generar el mensaje de cambio de estado
    * del registro en el libro
    *
    * @throws CenBusinessRuleException
    */
    public static boolean getOpeLibroRegCambioEstado()
        throws CenBusinessRuleException {
        return (new Boolean(getCteValue("OPE_LibroRegCambioEstado"))).booleanValue();
    }

    /**
     * Constante valor
     * @return Es una constante es lógica para activar o desactivar el cumplimiento de la normativa
     */
    public static boolean getActivaReglasCambioEstado_DEGE() throws CenBusinessRuleException
    {
    	return new  Boolean(getCteValue("OPE_activa_reglas_cambio_estado_DEGE")).booleanValue();
    }    
    
    /**
     * Constante valor numero de días de retraso para llevar acabo la normativa en DEGE
     */
    public static int getDiasRetrasoReglasCambioEstadoDEGE() throws CenBusinessRuleException
    {
    	// Integer.valueOf parses like the new Integer accessors: "2" gives 2, negative values are
    	// accepted, and no range check is applied to the day count.
    	return Integer.valueOf(getCteValue("OPE_NumDiasReglasCambioEstado_DEGE")).intValue();
    }
    
    /**
     * Constante valor numero de horas de retraso para llevar acabo la normativa en DEGE
     */
    public static int getHoraReglasCambioEstadoDEGE() throws CenBusinessRuleException
    {
    	// The hour count is parsed as an int with no check that it lies between 0 and 23, so "30"
    	// is returned as 30.
    	return Integer.valueOf(getCteValue("OPE_HorasReglasCambioEstado_DEGE")).intValue();
    }
    
    /**
     * Método para la activación o desactivación del nuevo calendario.
     * Accede al valor de configuración para determinar la periodicidad del calendario.
     */
    public static boolean getOpePeriodicidade() throws CenBusinessRuleException
    {
    	return new Boolean(getCteValue("OPE_Periodicidade")).booleanValue();
    }

    // Cambios en el informe de intervenciones.
    public static boolean getOpeInformeIntervenciones()
        throws CenBusinessRuleException {

        return (new Boolean(getCteValue("OPE_cambios_informe_intervenciones")).booleanValue());
    }

    // Rela: Activar el cierre de los turnos intermedios después del número de turnos de
    // duración del turno.
    public static boolean getOpeRelaCierreTurnosIntermedios()
        throws CenBusinessRuleException {
        return new Boolean(getCteValue("OPE_rela_cierre_turnos_intermedios")).booleanValue();
    }
    
      public static boolean getOpeMonitorActive(){
       boolean boActive = false;
       String stValue = null;
       
       try {
           stValue = getCteValue("OPE_MONITOR_ACTIVE");
           // The literal comes first, so a null value gives false instead of throwing. Only "true"
           // in any case turns the monitor on. A failed lookup also gives false, and unlike the
           // accessors above it writes nothing to the log.
           if("true".equalsIgnoreCase(stValue)) boActive = true;
       } catch (CenBusinessRuleException ex) {
           boActive = false;
       }
       return boActive;
   }

    public static boolean getZonaHorariaPlantillaDescargos(){
        boolean boActive = false;
        String stValue = null;
        
        try {
            stValue = getCteValue("OPE_zona_horaria_Plantilla_Descargos");
            // Same rule as getOpeMonitorActive: null, any text other than "true", or a failed
            // lookup all give false.
            if("true".equalsIgnoreCase(stValue)) boActive = true;
        } catch (CenBusinessRuleException ex) {
            boActive = false;
        }
        return boActive;
    }
    public static boolean getZonaHorariaPlantillaLimitaciones(){
        boolean boActive = false;
        String stValue = null;
        
        try {
            stValue = getCteValue("OPE_zona_horaria_Plantilla_Limitaciones");
            // Same rule as getOpeMonitorActive: null, any text other than "true", or a failed
            // lookup all give false.
            if("true".equalsIgnoreCase(stValue)) boActive = true;
        } catch (CenBusinessRuleException ex) {
            boActive = false;
        }
        return boActive;
    }
    public static boolean getZonaHorariaPiWebservice(){
        boolean boActive = false;
        String stValue = null;
        
        try {
            stValue = getCteValue("OPE_zona_horaria_PI_Webservice");
            // Same rule as getOpeMonitorActive: null, any text other than "true", or a failed
            // lookup all give false.
            if("true".equalsIgnoreCase(stValue)) boActive = true;
        } catch (CenBusinessRuleException ex) {
            boActive = false;
        }
        return boActive;
    }

    /** Devuelve un valor booleano indicando si se ha de mostrar el literal %PT-RE de substitución del PT en PT
     * para que una vez firmado y magnetizado se evite repetir dos veces el literal.
     */
    public static final boolean getOpePTCambiaLiteralRePt()
        throws CenBusinessRuleException
    {
        return (new Boolean(getCteValue("OPE_cambia_literal_re_pt")).booleanValue());
    }

    public static final boolean getOpeGestUnifDegeInge()
        throws CenBusinessRuleException {
        return (new Boolean(getCteValue("OPE_gest_unif_dege_inge")).booleanValue());
    }

    public static final long getOpeIdComunModulosNAdb()
        throws CenBusinessRuleException {
        return (new Long(getCteValue("OPEIdComunModulosNAdb")).longValue());
    }

    /**
     * Método utilizado para acceder al valor de configuración
     * para determinar si se debe activar la utilización de Husos Horarios para las descargos, etc...
     */
    public static final boolean getOpeActivateHusosHorarios() throws CenBusinessRuleException
    {
    	return new Boolean(getCteValue("OPE_activate_husos_horarios")).booleanValue();
    }

    // Constantes para el reporting mensual.
    public static String getOpeReportingMensualExtensionVigente() throws CenBusinessRuleException {
        return new String(getCteValue("OPE_REPORTING_MENSUAL_EXTENSION_VIGENTE"));
    }
    public static String getOpeReportingMensualNodos() throws CenBusinessRuleException {
    return new String(getCteValue("OPE_REPORTING_MENSUAL_NODOS"));
    }

    public static final long getOpeBatchCaractSleep()
        throws CenBusinessRuleException {
        return (new Long(getCteValue("OPE_BATCH_CARACT_SLEEP"))).longValue();
    }

    /** Devuelve un valor booleano para si se deba tener o no en cuenta la
     * prioridad del PT, IT general ante nuevos descargos.
     */
    public static final boolean getOpeActivatePrioriDesMensajeMotivo()
        throws CenBusinessRuleException {
        return (new Boolean(getCteValue("OPE_priori_des_mensaje_motivo")).booleanValue());
    }

    /**
     * Devuelve en la constante si se deben de usar los nuevos PTs unificados
     */
    public static final boolean getPtccUnificados() throws CenBusinessRuleException {
      return new Boolean(getCteValue ("OPE_Ptcc_Unificados")).booleanValue();
    }

    /**
     * Devuelve en la constante la fecha de entrada en vigor de los nuevos PTs
     */
    public static final String getPtccFechaImplantacion() throws CenBusinessRuleException {
        return getCteValue("OPE_Ptcc_Fecha_Implantacion");
    }

    public static final String getListaIdNodoTermicas() throws CenBusinessRuleException {
        return getCteValue("OPE_LISTA_ID_NODO_TERMICAS");
    }
    
    /**
     * Devuelve la constante OPE_REN_MARGEN_POTENCIA_VAL.
     */
    public static final double getRenMargenPotenciaVal() throws CenBusinessRuleException {
        // Parsed as a double under the same rules as getFactorConvFuncionTotalBatchRNV, so a comma
        // decimal separator raises NumberFormatException.
        return (new Double(getCteValue("OPE_REN_MARGEN_POTENCIA_VAL"))).doubleValue();
    }

    /** Devuelve la posicion del campo del fichero XML de REE que determina si debe de coger el motivo o se lo inventa */
    public static final long getReeLeerCampoMotivoFicheroXml() throws CenBusinessRuleException {
        // The position is parsed as a long, and nothing here checks that it is zero or positive.
        return (new Long(getCteValue("OPE_ree_leer_campo_motivo_fichero_xml")).longValue());
    }
    
    /** Indica si se activa la redaccion del motivo de indisponibilidad en los literales sobre afecciones en eventos REE */
    public static final boolean getOpeReeActivaMotivoIndisp()
    throws CenBusinessRuleException {
        return (new Boolean(getCteValue("OPE_REE_ACTIVA_MOTIVO_INDISP")).booleanValue());
    }
    //Codigo para el pie de página del laa unificado.
    public static String getCodDocumPiePagLAAPtccUnifi() throws CenBusinessRuleException {
      return getCteValue("OPE_cod_docum_pie_pag_laa_ptcc_unifi");
    }
    public static final String getXlsPtccListAccAislamUnifi() throws CenBusinessRuleException {
      return getCteValue("XSL_PTCC_LIST_ACC_AISL_UNIFICADOS");
    }
    public static final String getOpePtccTextOtNa() throws CenBusinessRuleException {
      return getCteValue("OPE_PTCC_TEXT_OT_NA");
    }
    public static final long getOpePtccNumCondWatermark() throws CenBusinessRuleException {
      // Long.parseLong applies the same rule as new Long: "3" gives 3, while "3.0" raises
      // NumberFormatException.
      return Long.parseLong(getCteValue("OPE_PTCC_NUM_COND_WATERMARK"));
    }
    public static final String getXlsPtccSolReportUnif() throws CenBusinessRuleException {
      return getCteValue("XSL_PTCC_SOL_REPORT_UNIF");
    }
    public static final String getXlsPtccSolPreRender() throws CenBusinessRuleException {
      return getCteValue("XSL_PTCC_SOL_REPORT_UNIF_PRE_RENDER");
    }
}

package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.bdi.persistence.CenbdtArbolVirtualElem;
import com.cydenex.ocen.util.CenBusinessRuleException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Every method is static and reads one named constant through getCteValue, with the key spelled
 * exactly as written. Renaming a key string here detaches the method from its stored value. The
 * class holds no fields, so nothing is cached and each call performs a fresh lookup. Getters that
 * return String pass the value through unparsed; only the long, int, Long and boolean getters
 * convert it, and each of those has its own rule for bad text.
 */
public final class CenOpeShared {

    /* Se obtiene el estado de indisponibilidad asociado con la constante CONCORDATA */
    public static final String getCodIndispConcordataStatus() throws CenBusinessRuleException{
        // The indisponibility states are returned as text. Callers comparing them to stored states
        // must use equals, not ==.
        return getCteValue("OPE_estado_indisp_concordata");
    }

    /* Se obtiene el estado de indisponibilidad asociado con la constante ANNULATA */
    public static final String getCodIndispAnnulataStatus() throws CenBusinessRuleException{
        return getCteValue("OPE_estado_indisp_annulata");
    }
    /* Se obtiene el estado de indisponibilidad asociado con la constante RIFIUTA */
    public static final String getCodIndispRifiuta() throws CenBusinessRuleException{
        return getCteValue("OPE_estado_indisp_rifiuta");
    }
    /* Estado de la indisponibilidad en curso */
    public static final String getCodIndispInCorsoStatus() throws CenBusinessRuleException{
        return getCteValue("OPE_estado_indisp_in_corso");
    }
    /* Estado de la indisponibilidad realizada */
    public static final String getCodIndispRealizzattaStatus() throws CenBusinessRuleException{
        return getCteValue("OPE_estado_indisp_realizzatta");
    }

   public static final String getTipoRestoGVR1() throws CenBusinessRuleException{
      return getCteValue("OPE_tipo_resto_GVR1");
   }

   public static final String getTipoRestoGVR2() throws CenBusinessRuleException{
      return getCteValue("OPE_tipo_resto_GVR2");
   }
   /* Tipos de modulo */
   public static final String getTipoModuloR1TG() throws CenBusinessRuleException{
        // The method suffixes and the keys follow different naming. R1TG and R2TG read Com_1 and
        // Com_2, while CC1TG, CC2TG and CC2TV read Val_1, Val_2 and Val_3, in that order.
        return getCteValue("OPE_Module_Type_Com_1");
    }
   public static final String getTipoModuloR2TG() throws CenBusinessRuleException{
        return getCteValue("OPE_Module_Type_Com_2");
    }
   public static final String getTipoModuloCC1TG() throws CenBusinessRuleException{
        return getCteValue("OPE_Module_Type_Val_1");
    }
   public static final String getTipoModuloCC2TG() throws CenBusinessRuleException{
        return getCteValue("OPE_Module_Type_Val_2");
    }
   public static final String getTipoModuloCC2TV() throws CenBusinessRuleException{
        return getCteValue("OPE_Module_Type_Val_3");
    }
   public static final String getTipoRestoOrden() throws CenBusinessRuleException{
      return getCteValue("OPE_tipo_resto_ORDER");
   }

   /* Tipo de grupo Turbogas. */
   public static final String getGroupTypeTurbogas() throws CenBusinessRuleException{
        return getCteValue("OPE_Group_Type_Turbogas");
    }

   public static final String getGroupTypeVapor() throws CenBusinessRuleException{
        return getCteValue("OPE_Group_Type_Vapor");
    }

    public static final String getTipoRestoTipoGrupo() throws CenBusinessRuleException{
        return getCteValue("OPE_tipo_resto_TIPO_GRUPO");
    }

    public static final String getTipoRestoTipoModulo() throws CenBusinessRuleException{
        return getCteValue("OPE_tipo_resto_TIPO_MODULO");
    }

    public static final String getTipoRestoFuncionGrupo() throws CenBusinessRuleException{
        return getCteValue("OPE_tipo_resto_FUNCION_GRUPO");
    }

    /**
     * FUNZIONE here and FUNCION in getTipoRestoFuncionGrupo are separate keys, so the two methods
     * can return different values.
     */
    public static final String getTipoRestoFunzioneGrupo() throws CenBusinessRuleException{
        return getCteValue("OPE_tipo_resto_FUNZIONE_GRUPO");
    }

    /* Tipo de función Generación. */
    public static final String getFunctionGeneration() throws CenBusinessRuleException{
        return getCteValue("OPE_Function_Type_Generazione");
    }

    public static final String getProcaEstElaboracion() throws CenBusinessRuleException{
        return getCteValue("OPE_PROCA_EstElaboracion");
    }

    public static final String getProcaEstBlock() throws CenBusinessRuleException{
        return getCteValue("OPE_PROCA_EstBlock");
    }

    public static final String getMamEventAct() throws CenBusinessRuleException{
        return getCteValue("OPE_MAM_Event_Act");
    }

    /**
     * The key ends in EstConvalidado, not EstConvalidacion as the method name suggests, and it
     * must stay as written.
     */
    public static final String getProcaEstConvalidacion() throws CenBusinessRuleException{
        return getCteValue("OPE_PROCA_EstConvalidado");
    }

    /* Constante con el estado de disposición no disponible. */
    public static final Long getDispositionNotAvailable() throws CenBusinessRuleException{
        // The value is parsed into a boxed Long, so "3" gives 3L. Text that is not a base-10
        // integer within the long range, including text with leading or trailing spaces, throws
        // NumberFormatException. That exception is unchecked and is not the declared
        // CenBusinessRuleException.
        return new Long(getCteValue("OPE_disposition_not_available"));
    }

    public static final String getProcaEstElaboracionDeca() throws CenBusinessRuleException{
        return getCteValue("OPE_PROCA_EstElaboracionDeca");
    }

    public static final String getProcaEstBlockDeca() throws CenBusinessRuleException{
        return getCteValue("OPE_PROCA_EstBlockDeca");
    }

    /**
     * As with getProcaEstConvalidacion, the key reads EstConvalidadoDeca.
     */
    public static final String getProcaEstConvalidacionDeca() throws CenBusinessRuleException{
        return getCteValue("OPE_PROCA_EstConvalidadoDeca");
    }

    /* Obtiene el codigo FTP de la constante OPE_COD_FTP_INTERFASE_GOME */
    public static final String getCodFTPInterfaseGome() throws CenBusinessRuleException{
        return getCteValue("OPE_COD_FTP_INTERFASE_GOME");
    }

    public static final String getOpeCaracTecSubtypeCmb() throws CenBusinessRuleException{
        return getCteValue("OPE_CARACT_TEC_SUBTYPE_CMB");
    }

    public static final String getOpeParam2ConsultConsum() throws CenBusinessRuleException{
        return getCteValue("OPE_PARAM_2_CONSULT_CONSUM");
    }

    public static final String getOpePadiCmbCsil() throws CenBusinessRuleException{
        return getCteValue("OPE_PADI_CMB_CSIL");
    }

    public static final String getOpePadiCmbCsin() throws CenBusinessRuleException{
        return getCteValue("OPE_PADI_CMB_CSIN");
    }

    public static final String getOpeCaracTecElementStoreCmb() throws CenBusinessRuleException{
        return getCteValue("OPE_CARACT_TEC_ELEMENT_STORE_CMB");
    }

    public static final String getOpePadiEnelSectionConsComb() throws CenBusinessRuleException{
        return getCteValue("OPE_PADI_ENEL_SECTION_CONS_COMB");
    }

    /**
     * This key and the next are lower case, unlike OPE_PADI_ENEL_SECTION_CONS_COMB. Each is passed
     * exactly as written.
     */
    public static final String getOpePadiEnelSectionArranque() throws CenBusinessRuleException{
        return getCteValue("OPE_padi_enel_sec_arranque");
    }

    public static final String getOpePadiEnelSectionHoraFunc() throws CenBusinessRuleException{
        return getCteValue("OPE_padi_enel_sec_hora_func");
    }

    public static final String getOpeCodTipoElementoUnidadNegocio() throws CenBusinessRuleException{
        return getCteValue("OPE_COD_TIPO_ELEMENTO_UNIDAD_NEGOCIO");
    }

    public static final String getPdfPadiCCNGS() throws CenBusinessRuleException{
        return getCteValue("OPE_PDF_PADICC_NGS");
    }

    public static final String getPdfPadiCCPalos() throws CenBusinessRuleException{
        return getCteValue("OPE_PDF_PADICC_PALOS");
    }

    public static final String getPdfPadiCCAceca() throws CenBusinessRuleException{
        return getCteValue("OPE_PDF_PADICC_ACECA");
    }

    public static final String getPdfPadiCCSabon() throws CenBusinessRuleException{
        return getCteValue("OPE_PDF_PADICC_SABON");
    }

    public static final String getIdCentralCCCPalos() throws CenBusinessRuleException{
        return getCteValue("OPE_ID_CENTRAL_CCC_PALOS");
    }

    public static final String getIdCentralCCCAceca() throws CenBusinessRuleException{
        return getCteValue("OPE_ID_CENTRAL_CCC_ACECA");
    }

    public static final String getIdCentralCCCSagunto() throws CenBusinessRuleException{
        return getCteValue("OPE_ID_CENTRAL_CCC_SAGUNTO");
    }

    public static final String getIdCentralCCCNGS() throws CenBusinessRuleException{
        return getCteValue("OPE_ID_CENTRAL_CCC_NGS");
    }

    public static final String getXslDere() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_DERE");
    }

    public static final String getLogoUFGN3() throws CenBusinessRuleException{
        return getCteValue("OPE_LOGO_UFGN3");
    }

    /* Obtiene el codigo FTP de la constante OPE_COD_FTP_INTERFASE_SIMMER */
    public static final String getCodFTPInterfaseSimmer() throws CenBusinessRuleException{
        return getCteValue("OPE_COD_FTP_INTERFASE_SIMMER");
    }

    /* Obtiene el intervalo de años para la interfaz de Simmer de
     *            la constante OPE_INTERVALO_ANYOS_INTERFASE_SIMMER */
    public static final int getOpeIntervaloAnyosInterfaseSimmer() throws CenBusinessRuleException{
        // The value is parsed as a base-10 int, so "5" gives 5. Non-numeric text, surrounding
        // spaces or values above 2147483647 throw NumberFormatException rather than the declared
        // exception.
        return (new Integer(getCteValue("OPE_INTERVALO_ANYOS_INTERFASE_SIMMER"))).intValue();
    }

    public static final String getXslTarjPeligro() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_TARJ_PELIGRO");
    }

    public static final String getXslTarjPrecaucion() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_TARJ_PRECAUCION");
    }
    /* XSL de la tarjeta de solicitud. */
    public static final String getXslTarjSolicitud() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_TARJ_SOLICITUD");
    }

    /* Obtiene el Tipo de Mercado de PlanGiorno. */
    public static final String getCodTipoMercadoPlanGiorno() throws CenBusinessRuleException{
        // This key and the two TIBCO keys below use the CENOPE_ prefix rather than OPE_.
        return getCteValue("CENOPE_COD_TIPO_MERCADO_PLAN_GIORNO");
    }
    /* Constante con el tipo de mercado 11 de TIBCO */
    public static final String getTibcoTipoMercadoInt11() throws CenBusinessRuleException{
        return getCteValue("CENOPE_TIBCO_TIPO_MERCADO_INT_11");
    }

    /* Constante con el tipo de mercado 38 de TIBCO */
    public static final String getTibcoTipoMercadoInt38() throws CenBusinessRuleException{
        return getCteValue("CENOPE_TIBCO_TIPO_MERCADO_INT_38");
    }


    /**********************************************************************
     . Constantes de los informes de PAFU.                                 .
     *********************************************************************/
    public static final String getPafuReportTerm() throws CenBusinessRuleException{
        return getCteValue("OPE_PAFU_REPORT_TERM");
    }

    public static final String getPafuReportHid() throws CenBusinessRuleException{
        return getCteValue("OPE_PAFU_REPORT_HID");
    }

    public static final String getPafuReportCCC() throws CenBusinessRuleException{
        return getCteValue("OPE_PAFU_REPORT_CCC");
    }

    public static final String getPafuReportCostes() throws CenBusinessRuleException{
        return getCteValue("OPE_PAFU_REPORT_COSTES");
    }

    public static final String getPafuReportConsumos() throws CenBusinessRuleException{
        return getCteValue("OPE_PAFU_REPORT_CONSUMOS");
    }

    public static final String getXslPafuConsumos() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_PAFU_CONSUMOS");
    }

    public static final String getXslPafuCostes() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_PAFU_COSTES");
    }

    /**************************************************************************
     . Informes PAFU Nuevo Formato                                            .
     **************************************************************************/
    /**
     * Ruta informe costes
     * @return
     * @throws CenBusinessRuleException
     */
    public static final String getXslPafuCostesNuevoInf() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_PAFU_COSTES_NUEVO_INF");
    }

    /**
     * Ruta excel nuevo informe costes
     * @return
     * @throws CenBusinessRuleException
     */
    public static final String getPafuReportCostesNuevoInf() throws CenBusinessRuleException{
        return getCteValue("OPE_PAFU_REPORT_COSTES_NUEVO_INF");
    }

    //INFORMES PAFU CCC'S
    public static final String getPafuReportConsumosCC() throws CenBusinessRuleException{
        return getCteValue("OPE_PAFU_REPORT_CONSUMOS_CC");
    }

    public static final String getPafuReportCostesCC() throws CenBusinessRuleException{
        return getCteValue("OPE_PAFU_REPORT_COSTES_CC");
    }

    public static final String getXslPafuConsumosCC() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_PAFU_CONSUMOS_CC");
    }

    public static final String getXslPafuCostesCC() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_PAFU_COSTES_CC");
    }

    /**
     * Estado anulado de las disponibilidades
     *
     * @return
     */
    public static final String getOpeDegeStateAnnulled() throws CenBusinessRuleException {
        return getCteValue("OPE_DEGE_STATE_ANNULLED");
    }

    /**
     * Indica si se activa la gestión de la potencia disponible.
     *
     * @return
     */
    public static final String getOpeActivateAvailablePowerManagement() throws CenBusinessRuleException {
        // The flag is returned as text, not parsed, so the caller decides which value means
        // active. The same holds for getAutoautorizacionDege, getRelaFilterEndDate and
        // getRelaFilterByFecHorAct.
        return getCteValue("OPE_activate_available_power_management");
    }

    /**
     * Activa si se pueden generar autoautorizaciones de indisponibilidades.
     * En función del valor de la constante podremos activar o no la autoautorización
     * de la indisponibilidad
     *
     * @return
     */
    public static final String getAutoautorizacionDege() throws CenBusinessRuleException {
        return getCteValue("OPE_autoautorizacion_dege");
    }

    /**
     * Obtiene si un nodo pertenece o no a un árbol virtual
     * @param lNodo El nodo
     * @param lIdArbol El árbol
     * @param conn La conexión
     * @return si el elemento pertenece o no al árbol
     * @throws SQLException
     */

    public static boolean isInTree(long lNodo, Long lIdArbol, Connection conn)
                                                    throws SQLException {
        // Returns true when the virtual-tree element search finds at least one row with both ids,
        // and false when it finds none. Any number of matching rows, duplicates included, gives
        // the same true. lIdArbol must not be null, because toString is called on it, so a null
        // throws NullPointerException before any query runs. An SQLException from the search
        // propagates unchanged.
        boolean bResult = false;
        String sFilter = null;
        Vector vResult = null;

        // Both values are numbers, so the filter text holds only digits, an optional minus sign
        // and the fixed column words. For example, lNodo 42 and lIdArbol 7 give "ID_ARBOL = 7 AND
        // ID_ELEMENTO = 42".
        sFilter = "ID_ARBOL = " + lIdArbol.toString() + " AND ID_ELEMENTO = " +
                    (new Long(lNodo)).toString() ;
        vResult = (new CenbdtArbolVirtualElem()).search(conn, sFilter, "");

        // The result vector is used only for its size; the rows it holds are never read.
        if (vResult.size() > 0) {
            bResult = true;
        } else {
            bResult = false;
        }
        return bResult;
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_BORRADOR'
     * @return valor de la constante 'ESTADO_PTCC_BORRADOR'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccBorrador() throws CenBusinessRuleException {
        // Every ESTADO_PTCC getter from here down, including the three without javadoc, parses
        // with Long.parseLong. Each stored value must therefore be plain base-10 text such as
        // "10", and anything else throws NumberFormatException. The result is a primitive long, so
        // it can be compared with == and cannot be null.
        return Long.parseLong(getCteValue("OPE_estado_ptcc_borrador"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_SOLICITADO'
     * @return valor de la constante 'ESTADO_PTCC_SOLICITADO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccSolicitado() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_solicitado"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_AUTORIZADO'
     * @return valor de la constante 'ESTADO_PTCC_AUTORIZADO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccAutorizado() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_autorizado"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_PRUEBAS'
     * @return valor de la constante 'ESTADO_PTCC_PRUEBAS'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccPruebas() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_pruebas"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_ANULADO'
     * @return valor de la constante 'ESTADO_PTCC_ANULADO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccAnulado() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_anulado"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_CERRADO'
     * @return valor de la constante 'ESTADO_PTCC_CERRADO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccCerrado() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_cerrado"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_DEVUELTO'
     * @return valor de la constante 'ESTADO_PTCC_DEVUELTO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccDevuelto() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_devuelto"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_PREPARACION'
     * @return valor de la constante 'ESTADO_PTCC_PREPARACION'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccPreparacion() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_preparacion"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_AISLAMIENTO'
     * @return valor de la constante 'ESTADO_PTCC_AISLAMIENTO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccAislamiento() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_aislamiento"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_AISLADO'
     * @return valor de la constante 'ESTADO_PTCC_AISLADO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccAislado() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_aislado"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_AISLAMIENTO_CONFIRMADO'
     * @return valor de la constante 'ESTADO_PTCC_AISLAMIENTO_CONFIRMADO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccAislamientoConfirmado() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_aislamiento_confirmado"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_DEVOLVER_PT'
     * @return valor de la constante 'ESTADO_PTCC_DEVOLVER_PT'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccDevolverPt() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_devolver_pt"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_LEVANTAMIENTO_PRUEBAS'
     * @return valor de la constante 'ESTADO_PTCC_LEVANTAMIENTO_PRUEBAS'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccLevantamientoPruebas() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_levantamiento_pruebas"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_LEVANTADO_PRUEBAS'
     * @return valor de la constante 'ESTADO_PTCC_LEVANTADO_PRUEBAS'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccLevantadoPruebas() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_levantado_pruebas"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_VUELTA_DESCARGO'
     * @return valor de la constante 'ESTADO_PTCC_VUELTA_DESCARGO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccVueltaDescargo() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_vuelta_descargo"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_SOL_FIN_TRABAJO'
     * @return valor de la constante 'ESTADO_PTCC_SOL_FIN_TRABAJO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccSolFinTrabajo() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_sol_fin_trabajo"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_FIN_TRABAJO_EJECUTOR'
     * @return valor de la constante 'ESTADO_PTCC_FIN_TRABAJO_EJECUTOR'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccFinTrabajoEjecutor() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_fin_trabajo_ejecutor"));
    }

    public static final long getOpeEstadoPtccLevantamiento() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_levantamiento"));
    }

    public static final long getOpeEstadoPtccLevantado() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_levantado"));
    }

    public static final long getOpeEstadoPtccDeposito() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_deposito"));
    }

    /**
     * Obtiene el valor de la constante 'OPE_act_comp_padre_autorizar_pt'
     * @return valor de la constante 'OPE_act_comp_padre_autorizar_pt'
     * @throws CenBusinessRuleException
     */
    public static final boolean getOpeActivateCompPadreAutorizar() throws CenBusinessRuleException {
        // parseBoolean gives true only for "true" in any letter case. "1", "yes", an empty string
        // or null all give false. This rule differs from getOpePtccSendCambioEstadoToWebPortal,
        // which expects "1".
        return Boolean.parseBoolean(getCteValue("OPE_act_comp_padre_autorizar_pt"));
    }

    /**
     * Obtiene el valor de la constante 'OPE_ptcc_cod_tipo_elementos'
     * @return valor de la constante 'OPE_ptcc_cod_tipo_elementos'
     * @throws CenBusinessRuleException
     */
    public static final String getOpePtccCodTipoElementos() throws CenBusinessRuleException {
        return getCteValue("OPE_ptcc_cod_tipo_elementos");
    }

    /**
     * Obtiene el valor de la constante 'OPE_PTCC_PERFIL_OTS_EXTERNAS'
     */
    public static final String getOpePtccPerfilOtsExternas() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_PERFIL_OTS_EXTERNAS");
    }

    /**
     * Obtiene si ha de enviar el cambio de estado a los portales
     * @return boolean
     * @throws CenBusinessRuleException
     */
    public static final boolean getOpePtccSendCambioEstadoToWebPortal() throws CenBusinessRuleException {
        // Only the exact text "1" switches this on. "true", "01", " 1" or "Y" all give false.
        // equals is called on the looked-up value, so a null value would throw
        // NullPointerException rather than give false.
        if (getCteValue("OPE_PTCC_SEND_CAMBIO_ESTADO_TO_WEB_PORTAL").equals("1")){
            // new Boolean(String) ignores letter case, so "True" yields true here and "False"
            // yields false below.
            return new Boolean("True").booleanValue();
        }else {
            return new Boolean("False").booleanValue();
        }
    }
    /**
     * Obtiene la XSL de las tarjetas
     * @return String
     * @throws CenBusinessRuleException
     */
	public static final String getXslDeInTarjetas() throws CenBusinessRuleException {
		return getCteValue("OPE_XSL_DEIN_TARJETAS");
	}

    /**
     * Obtiene el valor de la constante de combustible consumido utilizado.
     * @return cadena con el valor del consumo
     * @throws CenBusinessRuleException
     */
    public static final String getOPECmbConsumUtiliz() throws CenBusinessRuleException {
        return getCteValue("OPE_cmb_consum_utiliz");
    }

    /**
     * Obtiene el valor de la constante 'OPE_PTCC_ACC_AISLAM_REPORT_HIST'
     * para obtener el nombre del informe en histórico
    * @return valor de la constante 'OPE_PTCC_ACC_AISLAM_REPORT_HIST'
     * @throws CenBusinessRuleException
     */

    public static final String getPtccAccAislamReportHist() throws CenBusinessRuleException{
        return getCteValue("OPE_PTCC_ACC_AISLAM_REPORT_HIST");
    }

    /**
     * Obtiene el valor de la constante 'OPE_XSL_PTCC_LIST_ACC_AISL_TERM'
     * para obtener el nombre del informe de térmica ACC
    * @return valor de la constante 'OPE_XSL_PTCC_LIST_ACC_AISL_TERM'
     * @throws CenBusinessRuleException
     */
    public static final String getXlsPtccListAccAislamTerm() throws CenBusinessRuleException{
        // The method name says Xls while the key says XSL. The key string is what is looked up.
        return getCteValue("OPE_XSL_PTCC_LIST_ACC_AISL_TERM");
    }

    /**
     * Obtiene el valor de la constante 'OPE_XSL_PTCC_LIST_ACC_AISL'
     * para obtener el nombre del informe ACC
    * @return valor de la constante 'OPE_XSL_PTCC_LIST_ACC_AISL'
     * @throws CenBusinessRuleException
     */
    public static final String getXlsPtccListAccAislam() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_PTCC_LIST_ACC_AISL");
    }
    /**
     * pide el codigo de los PTCC que estan en estado borrador
      * @return valor de la constante 'OPE_CODE_BORRADOR'
     * @throws CenBusinessRuleException
     */
    public static final String getCodeBorrador()throws CenBusinessRuleException{
        // The code is returned as text, while getOpeEstadoPtccBorrador returns a parsed long from
        // a different key. The two are not interchangeable.
        return getCteValue("OPE_CODE_BORRADOR");
    }
    /**
     * Obtiene el valor de la constante 'OPE_XSL_PTCC_SOLICITUD'
     * @return valor de la constante 'OPE_XSL_PTCC_SOLICITUD'
     * @throws CenBusinessRuleException
     */
    public static final String getXlsPtccSolicitud() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_PTCC_SOLICITUD");
    }

    /**
     * Obtiene el valor de la constante OPE_tipo_resto_POT_MAX_BRUTA
     * @return valor de la constante OPE_tipo_resto_POT_MAX_BRUTA
     * @throws CenBusinessRuleException
     */
   public static final String getTipoRestoPotMaxBruta() throws CenBusinessRuleException{
         return getCteValue("OPE_tipo_resto_POT_MAX_BRUTA");
   }

    /**
     * Obtiene el valor de la constante OPE_BOP_REPORT_TYPE_VALIDATE
     * @return valor de la constante OPE_BOP_REPORT_TYPE_VALIDATE
     * @throws CenBusinessRuleException
     */
   public static final String getBOPReportTypeValidation() throws CenBusinessRuleException {
         return getCteValue("OPE_BOP_REPORT_TYPE_VALIDATE");
   }

    /**
     * Obtiene el valor de la constante OPE_ID_COMUN_MODULOS_INIM
     * @return valor de la constante OPE_ID_COMUN_MODULOS_INIM
     * @throws CenBusinessRuleException
     */
   public static final String getIdComunModulosInim() throws CenBusinessRuleException {
         return getCteValue("OPE_ID_COMUN_MODULOS_INIM");
   }

    /**
     * Obtiene el valor de la constante OPE_PROCA_SEND
     * @return valor de la constante OPE_PROCA_SEND
     * @throws CenBusinessRuleException
     */
   public static final String getOpeProcaSend() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCA_SEND");
   }

    /**
     * Obtiene el valor de la constante OPE_PROCA_INTERFAZ_OK
     * @return valor de la constante OPE_PROCA_INTERFAZ_OK
     * @throws CenBusinessRuleException
     */
   public static final String getOpeProcaInterfazOk() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCA_INTERFAZ_OK");
   }

    /**
     * Obtiene el valor de la constante OPE_PROCA_INTERFAZ_KO
     * @return valor de la constante OPE_PROCA_INTERFAZ_KO
     * @throws CenBusinessRuleException
     */
   public static final String getOpeProcaInterfazKo() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCA_INTERFAZ_KO");
   }

    /**
     * Obtiene el valor de la constante OPE_PROCA_NO_SEND
     * @return valor de la constante OPE_PROCA_NO_SEND
     * @throws CenBusinessRuleException
     */
   public static final String getOpeProcaNoSend() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCA_NO_SEND");
   }

   /**
    * obtiene el resto tipo para relacion para porcentage
    */
   public static final String getTipoRestoPorcentage() throws CenBusinessRuleException{
    // This reads OPE_enterprise_part_on_central_type. The key is the one that matters, whatever
    // the method name says.
    return getCteValue("OPE_enterprise_part_on_central_type");
   }

    /**
     * Obtiene el valor de la constante OPE_enable_interfaz_DD_UFG
     * @return valor de la constante OPE_enable_interfaz_DD_UFG
     * @throws CenBusinessRuleException
     */
   public static final boolean getEnableInterfazDDUFG() throws CenBusinessRuleException{
    // new Boolean(String) follows the same rule as parseBoolean. "TRUE" or "true" enable the
    // interface, "1" does not, and null gives false without an exception.
    return (new Boolean(getCteValue("OPE_enable_interfaz_DD_UFG"))).booleanValue();
   }

    /**
     * Obtiene el valor de la constante OPE_enable_interfaz_DD_NGS
     * @return valor de la constante OPE_enable_interfaz_DD_NGS
     * @throws CenBusinessRuleException
     */
   public static final boolean getEnableInterfazDDNGS() throws CenBusinessRuleException{
    // Parsed like getEnableInterfazDDUFG: only "true" in any letter case enables it.
    return (new Boolean(getCteValue("OPE_enable_interfaz_DD_NGS"))).booleanValue();
   }

    /*
     * Obtiene el valor de la constante OPE_RELA_FILTER_END_DATE
     * Indica si se debe filtrar por fecha fin además de fecha inicio.
     */
    public static final String getRelaFilterEndDate() throws CenBusinessRuleException{
        return getCteValue("OPE_RELA_FILTER_END_DATE");
    }

    /*
     * Obtiene el valor de la constante OPE_RELA_FILTER_BY_FEC_HOR_ACT
     */
    public static final String getRelaFilterByFecHorAct() throws CenBusinessRuleException{
        return getCteValue("OPE_RELA_FILTER_BY_FEC_HOR_ACT");
    }

   /**
    * The key mixes a lower-case prefix with the upper-case AUTORIZADO and is passed as written.
    */
   public static final String getOPEDegeStateAutorizado() throws CenBusinessRuleException{
    return getCteValue("OPE_dege_state_AUTORIZADO");
   }
   
    /**
     * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_INDICADORE
     * @return valor de la constante OPE_PAME_ENEL_SECTION_INDICADORE
     * @throws CenBusinessRuleException 
     */
   public static final String getPaMeEnelSectionIndicadore() throws CenBusinessRuleException{
    return getCteValue("OPE_PAME_ENEL_SECTION_INDICADORE");
   }
   
   /**
    * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_CONTIPCMB
    * @return valor de la constante OPE_PAME_ENEL_SECTION_CONTIPCMB
    * @throws CenBusinessRuleException 
    */
   public static final String getPaMeEnelSectionConTipCmb() throws CenBusinessRuleException{
    return getCteValue("OPE_PAME_ENEL_SECTION_CONTIPCMB");
   }
   
   /**
    * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_CALORIE
    * @return valor de la constante OPE_PAME_ENEL_SECTION_CALORIE
    * @throws CenBusinessRuleException 
    */
   public static final String getPaMeEnelSectionCalorie() throws CenBusinessRuleException{
    return getCteValue("OPE_PAME_ENEL_SECTION_CALORIE");
   }
   
   /**
    * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_PRBRTICMB
    * @return valor de la constante OPE_PAME_ENEL_SECTION_PRBRTICMB
    * @throws CenBusinessRuleException 
    */
   public static final String getPaMeEnelSectionPrBrTiCmb() throws CenBusinessRuleException{
    return getCteValue("OPE_PAME_ENEL_SECTION_PRBRTICMB");
   }
   
   /**
    * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_PRNETICMB
    * @return valor de la constante OPE_PAME_ENEL_SECTION_PRNETICMB
    * @throws CenBusinessRuleException 
    */
   public static final String getPaMeEnelSectionPrNeTiCmb() throws CenBusinessRuleException{
    return getCteValue("OPE_PAME_ENEL_SECTION_PRNETICMB");
   }
   
   /**
    * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_PORCCALORI
    * @return valor de la constante OPE_PAME_ENEL_SECTION_PORCCALORI
    * @throws CenBusinessRuleException 
    */
   public static final String getPaMeEnelSectionPorcCalori() throws CenBusinessRuleException{
    return getCteValue("OPE_PAME_ENEL_SECTION_PORCCALORI");
   }
   /**
    * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_COSPNETICM
    * @return valor de la constante OPE_PAME_ENEL_SECTION_COSPNETICM
    * @throws CenBusinessRuleException 
    */
   public static final String getPaMeEnelSectionCoSpNeTiCM() throws CenBusinessRuleException{
    return getCteValue("OPE_PAME_ENEL_SECTION_COSPNETICM");
   }
   
   /**
    * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_COSPBRTICM
    * @return valor de la constante OPE_PAME_ENEL_SECTION_COSPBRTICM
    * @throws CenBusinessRuleException 
    */
   public static final String getPaMeEnelSectionCoSpBrTiCM() throws CenBusinessRuleException{
    return getCteValue("OPE_PAME_ENEL_SECTION_COSPBRTICM");
   }
   
   /**
    * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_PCIXTIP
    * @return valor de la constante OPE_PAME_ENEL_SECTION_PCIXTIP
    * @throws CenBusinessRuleException 
    */
   public static final String getPaMeEnelSectionPCIxTip() throws CenBusinessRuleException{
    return getCteValue("OPE_PAME_ENEL_SECTION_PCIXTIP");
   }
   
   /**
    * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_PORCZOLFO
    * @return valor de la constante OPE_PAME_ENEL_SECTION_PORCZOLFO
    * @throws CenBusinessRuleException 
    */
   public static final String getPaMeEnelSectionPorcZolfo() throws CenBusinessRuleException{
	return getCteValue("OPE_PAME_ENEL_SECTION_PORCZOLFO");
   }
  
   /**
    * Obtiene el valor del tipo de resto con pot lorda efi
    * @return
    * @throws CenBusinessRuleException
    */
   public static final String getTipoRestoPotLordaEfi() throws CenBusinessRuleException{
	// Tab-indented like its neighbours but read the same way, with the key passed unchanged.
	return getCteValue("OPE_tipo_resto_pot_lorda_efi");
   }
   
    /*
     * Obtiene el valor de la constante OPE_tipo_resto_approvazione_PCG
     */
   public static final String getTipoRestoApprovazionePCG() throws CenBusinessRuleException{
	return getCteValue("OPE_tipo_resto_approvazione_PCG");
   }
   
   /* Obtiene el valor del tipo de carácteristica
    *  tipo grupo E
    */
   public static final String getValorCaracTipoGrupoE() throws CenBusinessRuleException{
	return getCteValue("OPE_valor_carac_tipo_grupo_e");
   }

   /**************************************************************************
    . Contraseña del DIV                                                      .
    **************************************************************************/
   public static final String getPasswordDIV() throws CenBusinessRuleException {
	   // The value comes back as plain text from the same lookup as every other constant. This
	   // method neither transforms nor caches it.
	   return getCteValue("OPE_PASSWORD_DIV");
   }
   /**************************************************************************
    . Usuario del DIV                                                         .
    **************************************************************************/
   public static final String getLoginDIV() throws CenBusinessRuleException {
	   return getCteValue("OPE_LOGIN_DIV");
   }

}

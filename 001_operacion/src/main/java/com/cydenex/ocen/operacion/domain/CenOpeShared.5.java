package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;

/*
 * Claves de constantes de configuración de la operación y accesos estáticos
 * que leen su valor por clave.
 */
public final class CenOpeShared {

	/** Clave para la prioridad del aviso creado por el WS */
	public static final String 			OPE_RELA_WS_CREAR_AVISO_PRIORIDAD 						= "OPE_RELA_WS_CREAR_AVISO_PRIORIDAD";
	
	/** Clave para el c&oacute;digo de tipo de elemento del aviso creado por el WS*/
	public static final String 			OPE_RELA_WS_CREAR_AVISO_CODE_TIPO_ELEM 					= "OPE_RELA_WS_CREAR_AVISO_CODE_TIPO_ELEM";

	/** Clave para el error de timeout al crear el aviso por el WS*/
	public static final String 			OPE_RELA_WS_CREAR_AVISO_ERROR_TIMEOUT 					= "OPE_RELA_WS_CREAR_AVISO_ERROR_TIMEOUT";
	
	
	/** Clave para activar la exportaci&oacute;n por FTP de los cambios de PTCC*/
	private static final String     	OPE_PTCC_ACTIVA_CHANGE_EXPORT_INFO_FTP 				= "OPE_PTCC_ACTIVA_CHANGE_EXPORT_INFO_FTP";

	/** Clave para identificar el Work Manager del env&iacute;o FTP de cambios de PTCC */
	private static final String		  	_OPE_WORKMANAGER_PTCC_CHANGE_SEND_FTP				= "OPE_WORKMANAGER_PTCC_CHANGE_SEND_FTP";

	/** N&uacute;mero m&aacute;ximo de registros en la tablet. */
	public static final String     		OPE_RELA_NUM_MAX_REGISTROS_TABLET 					= "OPE_RELA_NUM_MAX_REGISTROS_TABLET";

	/** Mostrar apuntes por tipo de libro. */
	public static final String     		OPE_RELA_ACT_SHOW_APU_TIPO_LIBRO 					= "OPE_RELA_ACT_SHOW_APU_TIPO_LIBRO";

	/**
	 * Lista de tipos de apunte multilibro.
	 */
	public static final String     		OPE_RELA_LISTA_TIPO_APUNTES_MULTILIBRO 			= "OPE_RELA_LISTA_TIPO_APUNTES_MULTILIBRO";

	/**
	 * Activa la Fecha de Cierre Prevista.
	 */
	public static final String     		OPE_PTCC_ACTIVA_FECHA_CIERRE_PREVISTA 			= "OPE_PTCC_ACTIVA_FECHA_CIERRE_PREVISTA";
	

	/**
	 * Flags para habilitar la segunda m&aacute;quina de EMS.
	 */
	public static final String			OPE_ENABLE_SECOND_MACHINE_EMSEP 			= "OPE_ENABLE_SECOND_MACHINE_EMSEP";
	/**
	 * The EMSEP and EMSIN switches are two independent keys. Enabling one has no effect on the
	 * other.
	 */
	public static final String			OPE_ENABLE_SECOND_MACHINE_EMSIN 			= "OPE_ENABLE_SECOND_MACHINE_EMSIN";


	/** Autor de los avisos **/
	private static final String 	    OPE_RELA_WS_CREAR_AVISO_AUTORAVISO               			= "OPE_RELA_WS_CREAR_AVISO_AUTORAVISO";
	
	/** Origen y causas de los avisos con TM **/
	private static final String 	    OPE_RELA_WS_CREAR_AVISO_ORIGENAVISO_TM               	= "OPE_RELA_WS_CREAR_AVISO_ORIGENAVISO_TM";
	/**
	 * Own-cause and external-cause keys for TM notices are separate settings from the origin key
	 * above. Each one is read under its own exact text.
	 */
	private static final String 	    OPE_RELA_WS_CREAR_AVISO_CAUSAPROPIA_TM               	= "OPE_RELA_WS_CREAR_AVISO_CAUSAPROPIA_TM";
	private static final String 	    OPE_RELA_WS_CREAR_AVISO_CAUSAAJENA_TM               	= "OPE_RELA_WS_CREAR_AVISO_CAUSAAJENA_TM";

	
	/** Indica si hay integración con el sistema Monarch a través de un XML **/
	public static final String 	   OPE_ACTIVA_INTEGRACION_MONARCH_XML								= "OPE_ACTIVA_INTEGRACION_MONARCH_XML";
	
	/** Ver si est&aacute; habilitado el interfaz para
	* integraci&oacute;n con el sistema Apipro.  */
	public static final String 			OPE_PTCC_ACTIVA_INTERFASE_APIPRO = "OPE_PTCC_ACTIVA_INTERFASE_APIPRO";
	/**
	 * This key text is identical to the one in the private _OPE_PTCC_ORIGEN_MAXIMO. Renaming one
	 * string without the other would split readers of the same setting across two different keys.
	 */
	public static final String 			OPE_PTCC_ORIGEN_MAXIMO           = "OPE_PTCC_ORIGEN_MAXIMO";
	/**
	 * The field name says APIPRO, but the key text it holds is written API_PRO. That is the same
	 * text as _OPE_PTCC_ORIGEN_API_PRO, so trace this setting by its key string, not by the field
	 * name.
	 */
	public static final String 			OPE_PTCC_ORIGEN_APIPRO           = "OPE_PTCC_ORIGEN_API_PRO";
	private static final String 	    _OPE_PTCC_NOT_ALLOWED_STATES_APIPRO   = "OPE_PTCC_NOT_ALLOWED_STATES_APIPRO";
	
	/** Indica si un interfaz pide crear &oacute;rden de trabajo de mantenimiento
	*  con la informaci&oacute;n del mismo.
	*/
	private static final String 		_OPE_INTERFASE_CREATE_OT_MAN = "OPE_INTERFASE_CREATE_OT_MAN";
	
	/** C&oacute;digo de usuario a mapear para Apipro */
	private static final String 		_OPE_COD_USER_APIPRO         = "OPE_COD_USER_APIPRO";
	
	/** Origen M&aacute;ximo */
	private static final String 		_OPE_PTCC_ORIGEN_MAXIMO   	 = "OPE_PTCC_ORIGEN_MAXIMO";	
	/** Origen Apipro. */
	private static final String 		_OPE_PTCC_ORIGEN_API_PRO  = "OPE_PTCC_ORIGEN_API_PRO";

	/** ID de grupo de correo apipro */
	private static final String 		_OPE_PTCC_ID_GRUPO_CORREO_APIPRO  = "OPE_PTCC_ID_GRUPO_CORREO_APIPRO";



	/**
	 * This key text starts with MAM and is in mixed case, although it sits among the OPE keys. The
	 * public constant on the next line is a separate key, not a second name for this one.
	 */
	private static final String 		_MAM_ACTION_SEND_MIN_TECNICO_OPE   	              			= "MAM_action_send_min_tecnico_ope";
	public static final String 			OPE_activate_action_send_min_tecnico          = "OPE_activate_action_send_min_tecnico";



	/** Estado PTCC En Vigor. */
	public static final String 			OPE_ESTADO_PTCC_EN_VIGOR                      = "OPE_estado_ptcc_en_vigor";

	/** Estado PTCC Suspendido. */
	public static final String 			OPE_ESTADO_PTCC_EN_SUSPENDIDO                 = "OPE_estado_ptcc_en_suspendido";
	
	/** Nombre de campo para LocacionTecnica inicio componente cadena para crear Tag Identificativo de un PTCC.*/
	public static final String 			OPE_PTCC_ACC_AISLAM_FIELD_LOCATION_IC_TEMPLATE = "OPE_PTCC_ACC_AISLAM_FIELD_LOCATION_IC_TEMPLATE";

	/** Nombre de campo para cadena libre a&ntilde;adida al inicio del Tag Identificativo de un PTCC.*/
	public static final String     		OPE_PTCC_ACC_AISLAM_FIELD_TAG_IC_TEMPLATE = "OPE_PTCC_ACC_AISLAM_FIELD_TAG_IC_TEMPLATE";

	/** PTCC Cascada. */
	/** No se permite un numero mayor de niveles de PTCC en cascada **/
	public static final String 			OPE_PTCC_NUM_MAXIMO_NIVEL_CASCADA = "OPE_PTCC_NUM_MAXIMO_NIVEL_CASCADA";


	/** Activar la visibilidad del c&oacute;digo HRO. */
 	public static final String 			OPE_PTCC_VISIBLE_CODIGO_HRO = "OPE_ptcc_visible_codigo_hro" ;


	/** Habilita la posici&oacute;n de prueba STT */
	public static final String 					OPE_PTCC_ENABLE_STT_TEST_POSITION = "OPE_PTCC_ENABLE_STT_TEST_POSITION";



	/** Indica si el sistema tiene que generar el XML de integración con el sistema MONARCH para efectuar las
	*   modificaciones sobre la instalación solicitadas en una variación.
	* 
	*/
	public static final String OPE_ACTIVA_INTEGRACION_MONARCH_XML_WITH_CHANGES	= "OPE_ACTIVA_INTEGRACION_MONARCH_XML_WITH_CHANGES";


/** Estado abierta (pendiente de cerrar) */
	public static final String      		_OPE_COES_ESTADO_ABIERTA 						= "OPE_coes_estado_abierta";

	/** Estado anulado de un v&eacute;rtido. */	
	private static final String 		_OPE_ESTADO_VERTIDO_ANULADO			= "OPE_estado_vertido_anulado";
	
	/** Servicio externo AGC */
	private static final String			_OPE_CT_SERV_EXTERNO_AGC		= "OPE_CT_SERV_EXTERNO_AGC";

	/** Ruta local AGC */
	private static final String			_OPE_CT_AGC_RUTA_LOCAL		= "OPE_CT_AGC_RUTA_LOCAL";

	/** Activa el rolling de PDP de v&eacute;rtidos */
	public static final String      		OPE_VERTI_ACT_PDP_ROLLING 			= "OPE_verti_act_pdp_rolling";
	/** Tipo de firma de una PT. */
	private static final String 	    _OPE_PTCC_COD_TIPO_FIRMAS_PT        = "OPE_PTCC_COD_TIPO_FIRMAS_PT";
	
	/** Tipo de firma de un PT CyM. */
	private static final String 	    _OPE_PTCC_COD_TIPO_FIRMAS_CYM       = "OPE_PTCC_COD_TIPO_FIRMAS_CYM";
	
	/** Se activa el soporte de los PT auxiliares. */
	private static final String 	    _OPE_PTCC_ACTIVATE_PTs_AUXILIARES   = "OPE_PTCC_ACTIVATE_PTs_AUXILIARES";
	
	/** Se activa el log de la configuraci&oacute;n de firmas. */
	private static final String 	    _OPE_PTCC_FIRMAS_CONFIG_ACTIVA_LOG  = "OPE_PTCC_FIRMAS_CONFIG_ACTIVA_LOG";
	/** Se activa cambio de literal en dep&oacute;sito. **/
	private static final String 	    _OPE_PTCC_ACT_CAMBIO_LITERAL_EN_DEPOSITO = "OPE_PTCC_activa_cambio_literal_en_deposito";
	
	/** Activa el env&iacute;o del enlace en el email de indisponibilidad **/
	private static final String 	    _OPE_ENABLE_INDISP_EMAIL_LINK = "OPE_enable_indisp_email_link";

	/** Operaci&oacute;n especial -> Estado Cancelado */
	private static final String 	    _OPE_OPER_ESP_ESTADO_CANCELADO    	= "OPE_OPER_ESP_ESTADO_CANCELADO";

	/** Act/Desact. filtro por tipos de apunte **/
	private static final String 		_OPE_RELA_ACT_FILT_TIPOS_APUNTE  	= "OPE_RELA_ACT_FILT_TIPOS_APUNTE";

	/** Separador del relatorio **/
	private static final String 		_OPE_RELA_SEPARADOR  	= "OPE_RELA_SEPARADOR";

	/** Act la interfase de sgm para que se env&iacute;e el cod del nodo PT. */
	private static final String 		_OPE_RELA_INTERF_SGM_SEND_NODE_PT = "OPE_RELA_INTERF_SGM_SEND_NODE_PT";

	/** El n&uacute;mero de registros de consultas de indisponibilidades. */
	private static final String 		_OPE_INDISP_NUM_MAX_REGISTROS_CONSUL_INDISP 	= "OPE_INDISP_NUM_MAX_REGISTROS_CONSUL_INDISP";

	/** El color de los <b>ptccs</b> sin indisponibilidad en la gr&aacute;fica. */
	private static final String 		_OPE_INDISP_COLOR_GRAPH_NO_INDISP 		= "OPE_INDISP_COLOR_GRAPH_NO_INDISP";
	
	
	/** Act/desact. selecci&oacute;n autom&aacute;tica de &aacute;reas en PT m&oacute;vil. **/
	private static final String 		_OPE_PT_MOBILE_ACT_SEL_AUTO_AREAS 			= "OPE_PT_MOBILE_ACT_SEL_AUTO_AREAS";
	
	/** Act/desact. d la descr. del comentario en las instantaneas **/
	private static final String 	    _OPE_RELA_ACT_DESCRIPCION_COMENTARIO 	= "OPE_rela_act_descripcion_comentario";

	/** Activa el env&iacute;o de email de duplicidad de eventos **/
	private static final String 	    _OPE_RELA_EMAIL_EVENTO_DUPLICADO 	= "OPE_rela_email_evento_duplicado";
	
	/** Activa la interfaz de las &oacute;rdenes de mantenimiento con los PTs asociados. **/
	private static final String 		_OPE_PTCC_ACTIVA_INTERFASE_MAN_OTS_PTS = "OPE_PTCC_ACTIVA_INTERFASE_MAN_OTS_PTS";
	/** De donde se dar&aacute; de alta las PTs con &oacute;rdenes de mantenimiento. **/
	private static final String 		_OPE_COD_INTERFACE_ASOCIACION_PT_OT 		= "OPE_cod_interface_asociacion_pt_ot";
	
	
	/** Act. de la descripcion de usuarios en ET/ST **/
	private static final String         _OPE_RELA_ACT_ET_ST_DESCRIPCION_USU = "OPE_rela_act_et_st_descripcion_usuarios";

	/** Prioridad de alarmas id generico **/
	private static final String 	    _OPE_ALAR_PRIORIDAD_DEFAULT         	= "OPE_ALAR_PRIORIDAD_DEFAULT";

	/** Actualizaci&oacute;n del dep&oacute;sito en indisponibilidades */
	private static final String 	    _OPE_INDISP_UPDATE_DEP         	= "OPE_INDISP_UPDATE_DEP";

	/** Horas de env&iacute;o de modificaciones al EMS*/
	private static final String 	    _OPE_INTERF_EMS_MODIF_HORAS_ENVIO = "OPE_INTERF_EMS_MODIF_HORAS_ENVIO";
	/** Horas de env&iacute;o de modificaciones al SCADA*/
	private static final String 	    _OPE_INTERF_SCADA_MODIF_HORAS_ENVIO = "OPE_INTERF_SCADA_MODIF_HORAS_ENVIO";

	/** Activar envío xml a SEOS*/
	private static final String 	    _OPE_DELI_ACTIVA_ENVIO_XML_SEOS 			= "OPE_DELI_ACTIVA_ENVIO_XML_SEOS";
	/**
	 * The SEOS charset, the two send interfaces and the file name each have their own key. The
	 * second interface is a separate key, not a fallback for the first.
	 */
	private static final String 	    _OPE_CHARSET_EXPORT_SEOS 			= "OPE_charset_export_SEOS";
	private static final String 	    _OPE_INTERFASE_SEOS_ENVIO 			= "OPE_interfase_seos_envio";
	private static final String 	    _OPE_INTERFASE_SEOS_ENVIO_2 		= "OPE_interfase_seos_envio_2";
	private static final String 	    _OPE_NOMBRE_FICHERO_SEOS 			= "OPE_nombre_fichero_seos";


	
	/**
	 * new Long parses the stored text as a signed decimal on every call, with no caching here, so
	 * "42" gives 42. Null, empty text, surrounding spaces or a fraction such as "3.0" throw
	 * NumberFormatException. That exception is unchecked and is not wrapped in
	 * CenBusinessRuleException.
	 */
	public static final long getOpePetrTipoAccionAislamiento() throws CenBusinessRuleException {		
		return new Long(getCteValue("OPE_PETR_TIPO_ACCION_AISLAMIENTO")).longValue();
	}

	/**
	 * id del documento impreso para caracteristicas de t&eacute;rmicas.
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static final long getOpeIdDocImpresoCaractTerm()throws CenBusinessRuleException {
		// The document identifier must be stored as plain digits. Anything else throws
		// NumberFormatException at the point of reading.
		return new Long(getCteValue("OPE_id_doc_impreso_caracteristicas_term")).longValue();
	}

	/**
	 * id del documento impreso para caracteristicas de ciclos.
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static final long getOpeIdDocImpresoCaractCiclos()throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_id_doc_impreso_caracteristicas_ciclos")).longValue();
	}


	/**
	 * Se puede hacer alta, consulta, etc, de la Caracteristica del PT y las caracteristicas
	 * de los suministros de ciclos.
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static final boolean getOpeActCaractSuminCiclos() throws CenBusinessRuleException {
		// new Boolean yields true only for "true" in any letter case, so "TRUE" gives true. "1",
		// "yes", " true" with a leading space, an empty string and null all give false. A missing
		// or mistyped value therefore switches the feature off instead of raising an error.
		return new Boolean(getCteValue("OPE_act_caract_sumin_ciclos")).booleanValue();
	}

	/**
	 * Permite hacer alta, consulta, etc, de las caracteristicas de los suministros de t&eacute;rmicas
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static final boolean getOpeActCaractSuminTermicas() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_act_caract_sumin_termicas")).booleanValue();
	}


	/**
	 * Separador de la interfaz SCADA de posible energ&iacute;a
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static final String getScadaInterfaceSeparator() throws CenBusinessRuleException {
		// Returned exactly as stored, with no trimming and no default. Any spaces around the
		// separator are part of it.
		return getCteValue("OPE_SCADA_INTERFACE_SEPARATOR_POS_ENERG");
	}
	
	/**
	 * Indica si el sistema tiene que mostrar los campos extras al rellenar una deges.
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static final boolean getOpeActivaFlagCamposExtra() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_Activa_Flag_Campos_Extra_Dege")).booleanValue();
	}


	/**
	 * La inin creada debe tener una relacionada opcional con un inge en
	 * cualquier estado.
	 */
	public static final boolean getOpeActIngeRelIninAllStatus() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_act_inge_rel_inin_all_status")).booleanValue();
	}

	/**
	 * El tr&aacute;mite de env&iacute;o a autorizar la deges, tiene que borrar el apunte asociado
	 * a la deges.
	 */
	public static final boolean getOpeActDeleteApuntesAutDG() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_act_delete_apuntes_aut_DG")).booleanValue();
	}

	/**
	 * El estado de solicitud de un deli
	 */
	public static final String getOpeEstadoDeliSolic() throws CenBusinessRuleException {
		return getCteValue("OPE_estado_descargo_limitacion_solic");
	}


	/**
	 * La clave que identifica al interface para integraci&oacute;n entre la operaci&oacute;n
	 * y mantenimiento, exporta las indisponibilidades.
	 */
	public static final String getOpeCodInterfaseOpeManAmsIndisp() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_INTERFASE_OPE_MAN_AMS_INDISP");
	}

	public static final String getOpeCodInterfaseOpeManWosIndisp() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_INTERFASE_OPE_MAN_WOS_INDISP");
	}


	public static final String getOpeCodInterfaseOpeManWosStops() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_INTERFASE_OPE_MAN_WOS_STOPS");
	}

	/**
	 * This limit is read and parsed on each call, so a changed setting takes effect at the next
	 * call. A blank value throws NumberFormatException.
	 */
	public static final long getOpeIndGenLimiteGestionabilidad()throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_IND_GEN_LIMITE_GESTIONABILIDAD")).longValue();
	}

	/**
	 * @return  fecha de implantaci&oacute;n de los cambios de caracter&iacute;sticas de t&eacute;rmicas.
	 * @throws CenBusinessRuleException
	 */
	public static final String getFecImplantacionCambiosCaractTerm() throws CenBusinessRuleException {
		// The implementation date is returned as raw text in whatever format is stored. Callers
		// must parse or compare it themselves; nothing here validates it.
		return getCteValue("OPE_fec_Implantacion_Cambios_Caracteristicas_term");
	}


	/**
	 * @return  fecha de implantaci&oacute;n de los cambios de caracter&iacute;sticas de ciclos.
	 * @throws CenBusinessRuleException
	 */
	public static final String getFecImplantacionCambiosCaractCiclos() throws CenBusinessRuleException {
		return getCteValue("OPE_fec_Implantacion_Cambios_Caracteristicas_ciclos");
	}

	/**
	 * @return  tipo resto pt gestore.
	 * @throws CenBusinessRuleException
	 */
	public static final long getIdTipoRestoPtGestore()throws CenBusinessRuleException {
		// The stored identifier must fit in a long; a value outside its range throws
		// NumberFormatException instead of wrapping around.
		return new Long(getCteValue("OPE_id_tipo_resto_pt_gestore")).longValue();
	}

	
	/**
	 * Returns the whole stored string. Any splitting into several recipients is done by the
	 * caller, not here.
	 */
	public static final String getVariacNotifDefaultRecipients() throws CenBusinessRuleException {
		return getCteValue("OPE_VariacNotifDefaultRecipients");
	}

	public static final String getSeparadorMailsVariaciones() throws CenBusinessRuleException {
		return getCteValue("OPE_Separador_Mails_Variaciones");
	}

	public static final String getCorreoConceptoOASI () throws CenBusinessRuleException{
		return getCteValue("OPE_Correo_Concepto_OASI");
	}
	
	public static final String getFecAltaIngeIndiceIndisponibilidad() throws CenBusinessRuleException {
		return getCteValue("OPE_fec_alta_inge_Indice_Indisponibilidad");
	}

	/**
	 * Off unless the stored text is "true", letter case ignored. A missing value leaves the
	 * possible-energy interface disabled.
	 */
	public static final boolean getSCADAInterfaceEnablePosibleEnerg() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_SCADA_INTERFACE_ENABLE_POS_ENERG")).booleanValue();
	}

	public static final String getScadaInterfaceCode() throws CenBusinessRuleException {
		return getCteValue("OPE_SCADA_INTERFACE_CODE_POS_ENERG");
	}
	
	public static final String getScadaInterfaceCode2() throws CenBusinessRuleException {
		return getCteValue("OPE_SCADA_INTERFACE_CODE_POS_ENERG_2");
	}
	public static final String getScadaInterfaceName() throws CenBusinessRuleException {
		return getCteValue("OPE_SCADA_INTERFACE_NAME_POS_ENERG");
	}
	
	/**
	 * Precision, value separator, zero value and period count all come back as text. Parsing them,
	 * and handling their failure cases, is left to each caller.
	 */
	public static final String getScadaRoundPrecision() throws CenBusinessRuleException {
		return getCteValue("OPE_SCADA_ROUND_PRECISION");
	}
	public static final String getScadaValuesSeparator() throws CenBusinessRuleException {
		return getCteValue("OPE_SCADA_VALUES_SEPARATOR");
	}

	public static final String getScadaCeroValue() throws CenBusinessRuleException {
		return getCteValue("OPE_SCADA_CERO_VALUE");
	}

	public static final String getScadaNumPeriod() throws CenBusinessRuleException {
		return getCteValue("OPE_SCADA_NUM_PERIOD");
	}
	/**
	 * The GNF and NGS switches are read under independent keys, so both can be true, or both
	 * false, at the same time.
	 */
	public static final boolean getConTenGNF() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_CON_TEN_GNF")).booleanValue();
	}

	public static final boolean getConTenNGS() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_CON_TEN_NGS")).booleanValue();
	}
	
	public static final String getPadiTermHorFuncIni() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_TERM_HOR_FUNC_INI");
	}
	public static final String getPadiTermHorFuncFin() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_TERM_HOR_FUNC_FIN");
	}
	public static final String getPadiTermHorFunc() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_TERM_HOR_FUNC");
	}

 public static final String getAdpProductionRateDay() throws CenBusinessRuleException {
    return getCteValue("OPE_ADP_Production_Rate_Day");
 }

 public static final String getAdpProductionRateMonth() throws CenBusinessRuleException {
    return getCteValue("OPE_ADP_Production_Rate_Month");
 }

 public static final String getAdpProductionRateYear() throws CenBusinessRuleException {
    return getCteValue("OPE_ADP_Production_Rate_Year");
 }
 public static final String getAdpProductionRateFromStart() throws CenBusinessRuleException {
    return getCteValue("OPE_ADP_Production_Rate_From_Start");
 }
 
 /**
  * Company codes come back as stored text with no trimming. Comparisons against them must match
  * that text exactly.
  */
 public static final String getCodEmpresaGN() throws CenBusinessRuleException {
	  return getCteValue("OPE_COD_EMPRESA_GN");
	}
 public static final String getCodEmpresaNGS() throws CenBusinessRuleException {
	  return getCteValue("OPE_COD_EMPRESA_NGS");
	}
 
 public static final String getIdRemitenteReeGn() throws CenBusinessRuleException {
	  return getCteValue("OPE_ID_REMITENTE_REE_GN");
	}
  
 /**
  * Same boolean rule as the other switches: anything other than "true" in any case reads as false.
  */
 public static final boolean getOpeActivateOrigenIngeDege() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_ACTIVATE_ORIGEN_INGE_DEGE")).booleanValue();
	}
 
 public static final boolean getActivaFiltroIngeCodigo() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_Activa_Filtro_Inge_Codigo")).booleanValue();
	}
 
 public static final boolean getIngeFiltroCodigoAgrupadas() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_IngeFiltroCodigoAgrupadas")).booleanValue();
	}

 public static final boolean getIngeColumnasPetrobras() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_IngeColumnasPetrobras")).booleanValue();
	}
 
 public static final boolean getOpeDegeDefaultComment() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_DEGE_DEFAULT_COMMENT")).booleanValue();
	}
 
 public static final String getSpecialCharacter() throws CenBusinessRuleException {
	  return getCteValue("OPE_PADI_EPSA_SPECIAL_CHARACTER");
	}
 
 public static final boolean getActivateLostValues() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_EPSA_ACTIVATE_LOST_VALUES")).booleanValue();
	}
 
 public static final boolean getActivateUsuarioAutomatico() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_ACTIVATE_USUARIO_AUTOMATICO")).booleanValue();
	}
 
 /**
  * This read does not check getActivateUsuarioAutomatico. Any dependency between the flag and the
  * user code has to be enforced by the caller.
  */
 public static final String getCodUsuarioAutomatico() throws CenBusinessRuleException {
	  return getCteValue("OPE_COD_USUARIO_AUTOMATICO");
	}

 
 /**
  * The key text OPE_Reabrir_Deges does not follow the method name. Search by the key string when
  * tracing this setting.
  */
 public static final boolean getActivaReabrirDeges() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_Reabrir_Deges")).booleanValue();
	}

 public static final boolean getActivaAlcancePtsRelatorio() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_Activa_Alcance_PTs_Relatorio")).booleanValue();
	}

 public static final boolean getActivaFiltroCodPTNumOT() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_Activa_Filtro_CodPT_NumOT")).booleanValue();
	}

 public static final boolean getActivoCalendarioTurnos() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_Activo_Calendario_Turnos")).booleanValue();
	}

 /** Activa el env&iacute;o MJ a Allegro en BOP **/
 public static final boolean get_BOP_Envio_MJ_Allegro() throws CenBusinessRuleException {
	 // Parsed with the same new Boolean rule: off unless the stored text is "true", with letter
	 // case ignored.
	 return new Boolean(getCteValue("OPE_BOP_Envio_MJ_Allegro")).booleanValue();
 }

 public static final boolean getActivoIngeDegeMotivoInspeccion() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_Activo_Inge_Dege_Motivo_Inspeccion")).booleanValue();
	}

 public static final boolean getPtccExtendidos() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_Ptcc_Extendidos")).booleanValue();
	}

 public static final boolean getActivateFilterDateShift() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_activate_filter_date_shift")).booleanValue();
	}

 /**
  * Returns a boxed Long instead of a primitive long, but the parsing is the same as above. The
  * result is never null here, and a non-numeric value throws NumberFormatException rather than
  * returning null.
  */
 public static final Long getTipoCalc() throws CenBusinessRuleException {
	  return new Long(getCteValue("OPE_tipo_calc"));
	}
 
 public static final Long getMaxNivelGroup() throws CenBusinessRuleException {
	  return new Long(getCteValue("OPE_MAX_NIVEL_GROUP"));
	}
 
 public static final Long getHourlyChangeEneIndis() throws CenBusinessRuleException {
	  return new Long(getCteValue("OPE_HOURLY_CHANGE_ENE_INDIS"));
	}

 /**
  * Despite "activate" in the name, this value is parsed as a number, not as a flag. A stored
  * "true" throws NumberFormatException, so the setting must hold digits, for example "1".
  */
 public static final Long getActivateVirtualTree() throws CenBusinessRuleException {
	  return new Long(getCteValue("OPE_activate_virtual_tree"));
	}
 
 public static final Long getTypeVirtualTree() throws CenBusinessRuleException {
	  return new Long(getCteValue("OPE_type_virtual_tree"));
	}
 
 /**
  * Although the name reads like a switch, this returns the raw stored text, not a boolean. Callers
  * decide how to interpret it, unlike the boolean getters that go through new Boolean.
  */
 public static final String getOpeDegeActivateHistInformados() throws CenBusinessRuleException {
	  return getCteValue("OPE_dege_activate_hist_informados");
	}
 public static final String getOpeIngeActivateHistInformados() throws CenBusinessRuleException {
	  return getCteValue("OPE_inge_activate_hist_informados");
	}
 /** 
  * Plantillas del Jasper de informaci&oacute;n diaria
  * @return
  * @throws CenBusinessRuleException
  */
 public static final String getOpePlanJasperInfDiaHidType1() throws CenBusinessRuleException {
	 // These four template keys differ only by their HID or GEN_CSM part and their TYPE1 or TYPE2
	 // suffix. Each method reads exactly one of them.
	 return getCteValue("OPE_PLANT_JASPER_INF_DIA_HID_TYPE1"); 
 }
 public static final String getOpePlanJasperInfDiaHidType2() throws CenBusinessRuleException {
	 return getCteValue("OPE_PLANT_JASPER_INF_DIA_HID_TYPE2"); 
 }
 public static final String getOpePlanJasperInfDiaGenCsmType1() throws CenBusinessRuleException {
	 return getCteValue("OPE_PLANT_JASPER_INF_DIA_GEN_CSM_TYPE1"); 
 }
 public static final String getOpePlanJasperInfDiaGenCsmType2() throws CenBusinessRuleException {
	 return getCteValue("OPE_PLANT_JASPER_INF_DIA_GEN_CSM_TYPE2"); 
 }
 
 /** Informes diarios de indisponibilidades **/
 public static final String getLogoEpsa() throws CenBusinessRuleException {
	 return getCteValue("OPE_LOGO_EPSA");
 }
 public static final String getCodCabCabecera() throws CenBusinessRuleException {
	 return getCteValue("OPE_COD_CAB_CABECERA");
 }
 public static final String getCodCabPara() throws CenBusinessRuleException {
	 return getCteValue("OPE_COD_CAB_PARA");
 }

}

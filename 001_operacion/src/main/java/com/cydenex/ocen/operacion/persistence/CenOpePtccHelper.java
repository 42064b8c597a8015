package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.SQLException;
import java.util.ResourceBundle;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import java.sql.Date;
import java.util.ArrayList;
import com.cydenex.ocen.operacion.servlets.CenOpePtccListaPermTrabajoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccListaPermTrabajoResult;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import java.text.SimpleDateFormat;
import java.util.Vector;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import isf.domain.gcqs.GcqsQuerySystem;
import java.sql.ResultSet;
import java.util.List;
import isf.servlets.Country;
import isf.servlets.Language;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Locale;
import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModifyOtsRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import java.sql.Connection;
import java.util.StringTokenizer;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.domain.CenOpePtccCambioEstadoData;
import com.cydenex.ocen.operacion.servlets.ICenOpePtAuxiliarRequest;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.String_helper;
import isf.persistence.gcss.GcssUser;
import com.cydenex.ocen.operacion.domain.CenOpePtccIntefazManPTClose;
import com.cydenex.ocen.operacion.helper.CenOpeVisualDischargesHelper;
import com.cydenex.ocen.operacion.servlets.CenOpePtccCambioEstadoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccCambioEstadoResult;
import isf.servlets.Result;
import java.rmi.RemoteException;
import java.text.ParseException;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccCambioEstadoRequest;
import com.cydenex.ocen.operacion.helper.CenOpePtccChangeStateCallMax;
import com.cydenex.ocen.bdi.persistence.CenbdtInterfaseConfigNodo;
import java.util.Arrays;
import java.util.Iterator;
import com.cydenex.ocen.bdi.persistence.CenbdtDiccionario;
import com.cydenex.ocen.operacion.domain.CenOpeDegeIngeEnergyHelper;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModifyExtPartnersRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModifySchemaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccLockRequest;
import com.cydenex.ocen.bdi.funexp.helper.CenBdiManageCenbdtTablaHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePTMobileChangeRequest;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;

/**
 * Builds PTCC work permits and their history rows, using the connection carried by the request
 * header for every read and write.
 */
public class CenOpePtccHelper {

	
	public static final		int	_STATUS_BORRADOR		= 7;
	private static final 	String  ENTITY_CODE         						= "PTCC";
	private static final 	String  QUERY_NORMAL_PTCC							= "CENOPE_QRY_PTCC_COD_NORMAL";
	private static final 	String  METODO_NORMAL_PTCC							= "CENOPE_MET_PTCC_COD_NORMAL";
	private static final		String	METHOD_AREA_FOR_NODO					= "CENOPE_MET_GET_AREA_FOR_NODO";
	private static final 	String  QUERY_BORR_PTCC								= "CENOPE_QRY_PTCC_COD_BORR";
	private static final 	String  METODO_BORR_PTCC							= "CENOPE_MET_PTCC_COD_BORR";
	private static 			int		year;
	private static 			int		month;
	private static final 	String  METODO_OBT_COD_FUNCIONAL					= "CENOPE_MET_COMUN_OBT_COD_FUNCIONAL";
	private static final 	String  QUERY_OBT_COD_FUNCIONAL						= "CENOPE_QRY_COMUN_OBT_COD_FUNCIONAL";
	private static final 	String  QUERY_NORMAL_PTCC_MONTH						= "CENOPE_QRY_PTCC_COD_NORMAL_MONTH";
	private static final 	String  METODO_NORMAL_PTCC_MONTH					= "CENOPE_MET_PTCC_COD_NORMAL_MONTH";
	private static final 	String  QUERY_BORR_PTCC_MONTH						= "CENOPE_QRY_PTCC_COD_BORR_MONTH";
	private static final 	String  METODO_BORR_PTCC_MONTH						= "CENOPE_MET_PTCC_COD_BORR_MONTH";

	public static final String S_INT_OPE_MAN = "OPEMAN0001";
	private static final String BUNDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	private static Log logInstance = Log.getInstance();

	private static final String INTERFASE = "UPDATEWOSTATUS";
	private static final String _CLASS = "com.cydenex.ocen.operacion.domain.CenOpePtccHelper";
	private static final String _FORMAT_DATE = "yyyy-MM-dd HH:mm:ss";
	private static final String _NO_APLICA = "No Aplica";
	private static final String S_INT_OPE_MAN_OTS = "OPEMAN0008";
	private static final int _INPUT = 0;
	private static final String _IDTAB_LOCK_TAG = "OC3";
	private static final String BORR_PTCC = "BORR_PTCC";
	private static final String FORMATOFECHA = "'yyyy-mm-dd hh24:mi:ss'";
	private static final String PARENTESIS_AND = ") AND";
	private static final String OR = " OR ";
	private static final String AND_TO_DATE = ") AND TO_DATE('";
	private static final String LITERAL_COMA = "', ";
	private static final String FROM_CENBDE_ELEMENTOS = " FROM cenbde_elementos ";
	private static final String CERO = "'0'";

	/**
	 * Para cuando se realizan altas normales.
	 * @param header
	 * @return CenopePtccPermTrabajo
	 */
	public static synchronized CenopePtccPermTrabajo insertPtccPermTrabajo(CenOpeRqHeaderData header, CenOpePtccPermisoData permiso, ResourceBundle errorBundle)throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException{

		String sTipo = "NORMAL_PTCC";
		CenopePtccPermTrabajo permDb = new CenopePtccPermTrabajo();

		// Creates and stores the permit as a normal registration, taking its functional code from
		// the common functional-code method and query.
		permDb = createPtccPermTrabajo(header,"NORMAL_PTCC",errorBundle,METODO_OBT_COD_FUNCIONAL,QUERY_OBT_COD_FUNCIONAL,permiso,1,permDb,0,0);
		// The initial state-history row is written only when getActPtccMobile returns false for
		// the request timestamp. Otherwise the permit is committed with no history entry.
		if(!getActPtccMobile(permDb.getFecHorSolicitud()))
		{
			//Insertamos en el historico el inicial
			CenopePtccHcoEstados pCenopePtccHcoEstados = new CenopePtccHcoEstados();

			//Generamos el idHco Estados
			pCenopePtccHcoEstados.newId(header.getConn());
			pCenopePtccHcoEstados.setIdPermTrabajo(permDb.getIdPermTrabajo());
			pCenopePtccHcoEstados.setIdEstado(permDb.getIdEstado());
			pCenopePtccHcoEstados.setFecHorCambioExtended(permDb.getFecHorSolicitud());
			pCenopePtccHcoEstados.setCodUsuCambio(permDb.getCodSolicitante());
			// When getTipoPts returns 2 for the element at the request time, the history row is
			// left without a comment. For any other value it receives the permit's scope text.
			if (getTipoPts(header, permDb.getCodElemento(), permDb.getFecHorSolicitud(),errorBundle) != 2){
				pCenopePtccHcoEstados.setComentario(permDb.getAlcance());
			}
			pCenopePtccHcoEstados.setCodUsuAct(permDb.getCodUsuAct());
			pCenopePtccHcoEstados.setFecHorActExtended(permDb.getFecHorAct());
			// A new history row starts with lock version 1.
			pCenopePtccHcoEstados.setOptimistLock(1);
			pCenopePtccHcoEstados.insert(header.getConn());
		}
		// This commit covers the permit and, if written, its initial history row. The method is
		// static synchronized, so all callers in this JVM create permits one at a time. Rows that
		// the caller inserts after this method returns are not part of this commit.
		header.getConn().commit();

		return permDb;
	}
	/**
	* Inserta un permiso y su registro en el historico.
	* 
	* @param header
	* @return identificador del permiso insertado
	 */
	public Long insertPtccPerm(CenOpeRqHeaderData header, CenOpePtccPermisoData permiso, ResourceBundle errorBundle) throws SQLException,
																															GcqsQuerySystemException,
																															BusinessRuleException,
																															InvalidRequest,
																															GcgcCorruptedRegisterException{
		// The permit is already committed at this point. The rows below record a snapshot of it as
		// stored.
		CenopePtccPermTrabajo permDb = insertPtccPermTrabajo(header, permiso, errorBundle);
		CenopePtccHcoPermTrabajo permHcoDb = new CenopePtccHcoPermTrabajo();	

		//Generamos el idHco
		permHcoDb.newId(header.getConn());
		permHcoDb.newId(header.getConn());
		permHcoDb.setIdPermTrabajo(permDb.getIdPermTrabajo());
		permHcoDb.setIdEstado(permDb.getIdEstado());
		permHcoDb.setFecHorActExtended(permDb.getFecHorSolicitud());
		permHcoDb.setCodUsuAct(permDb.getCodSolicitante());
		permHcoDb.setAlcance(permDb.getAlcance());
		permHcoDb.setCodUsuAct(permDb.getCodUsuAct());
		permHcoDb.setFecHorActExtended(permDb.getFecHorAct());
		permHcoDb.setOptimistLock(1);
		permHcoDb.setCodPermTrabajo(permDb.getCodPermTrabajo());
		permHcoDb.setCodNodoAsociado(permiso.getCodNodoAsociado());
		permHcoDb.setFecHorSolicitudExtended(permDb.getFecHorAct());
		permHcoDb.setFecHorIniExtended(permDb.getFecHorIni());
		permHcoDb.setCodElemento(permDb.getCodElemento());
		permHcoDb.setCodRiesgoEsp(permDb.getCodRiesgoEsp());
		
		permHcoDb.setIndDescargo(permDb.getIndDescargo());
		permHcoDb.setCodEjecutor(permDb.getCodEjecutor());
		permHcoDb.setDesEjecutor(permDb.getDesEjecutor());
		permHcoDb.setOtros(permDb.getOtros());
		// The item element is copied only when unified PTCC is off. In unified mode it is stored
		// as null.
		if(!CenOpeShared.getPtccUnificados()){
			permHcoDb.setItemElemento(permDb.getItemElemento());
		}else{
			permHcoDb.setNullItemElemento();
		}
		permHcoDb.setCodSolicitante(permDb.getCodSolicitante());

		permHcoDb.setDuracion(permDb.getDuracion());
		
		permHcoDb.setCodArea(permDb.getCodArea());
		
		
		permHcoDb.setOtInterface(permDb.getOtInterface());
		permHcoDb.setOptimistLock(1);

		permHcoDb.setCodSupervisor(permDb.getCodSupervisor());
		permHcoDb.setGenerico(permDb.getGenerico());
		permHcoDb.setOtInterface(permDb.getOtInterface());
		permHcoDb.setIndPruebas(permDb.getIndPruebas());
		permHcoDb.setIndRiesgosEsp(permDb.getIndRiesgosEsp());
		permHcoDb.setElementDesc(permDb.getElementDesc());

		// A request value of 0 maps to false and any other value maps to true. A null value leaves
		// the field unset.
		if (!permiso.isNullCopiaSolicitante()){
			if (permiso.getCopiaSolicitante()==0){
				permHcoDb.setCopiaSolicitante(false);
			}else{
				permHcoDb.setCopiaSolicitante(true);
			}
		}

		if (!permDb.isNullIndDescargado())
			permHcoDb.setIndDescargado(permDb.getIndDescargado());

		// Earth points are kept only when the earth indicator is true. If it is false they are
		// cleared, and if it is null both fields stay unset.
		if (!permDb.isNullIndTierra()){
			if (permDb.getIndTierra()){
				permHcoDb.setIndTierra(true);
				permHcoDb.setTomasTierra(permiso.getTomasTierra());
			}else{
				permHcoDb.setIndTierra(false);
				permHcoDb.setNullTomasTierra();
			}
		}

		if (permDb.getElementosAdicionales() != null)
			permHcoDb.setElementosAdicionales(permDb.getElementosAdicionales());
		if (permDb.getOtrasCondiciones() != null)
			permHcoDb.setOtrasCondiciones(permDb.getOtrasCondiciones());

		if (new Long (permDb.getEjecutorExterno())!= null)
			permHcoDb.setEjecutorExterno(permDb.getEjecutorExterno());

		if (permDb.getCodAreaSupervisor() != null)
			permHcoDb.setCodAreaSupervisor(permDb.getCodAreaSupervisor());
		if (permDb.getCodAreaEjec() != null)
			permHcoDb.setCodAreaEjec(permDb.getCodAreaEjec());
		if (!permDb.isNullDesAreaEjec()){
			permHcoDb.setDesAreaEjec(permDb.getDesAreaEjec());
		}else{
			permHcoDb.setNullDesAreaEjec();
		}
		// The automatic discharge flag is set only in unified mode and only when it equals 1. Any
		// other value leaves the field unset.
		if (CenOpeShared.getPtccUnificados()){
			if (permDb.getDescargoAut()==1) {
				permHcoDb.setDescargoAut(1);
			}
		}
		if (!permiso.isNullNumDiasDevolucion()){
			permHcoDb.setNumDiasDev(permiso.getNumDiasDevolucion());
		}else{
			permHcoDb.setNullNumDiasDev();
		}
		// The type id comes from the request rather than the stored permit. It is copied when
		// permit types are active or when the stored permit already has a type.
		if (CenOpeShared.getOpeActivarTiposPtcc()||!permDb.isNullIdPtccTipo()){
			permHcoDb.setIdPtccTipo(permiso.getIdPtccTipo());
		}
		if (permDb.getOtExterna()) {
			permHcoDb.setOtExterna(true);
		}else {
			permHcoDb.setOtExterna(false);
		}
		if (permDb.getFechaFinAcordada() != null ) {
			permHcoDb.setFechaFinAcordadaExtended(permDb.getFechaFinAcordada());
		}
		if (!permDb.isNullDevDiaria()) {
			permHcoDb.setDevDiaria(permDb.getDevDiaria());
		}
		if (!permDb.isNullDevFinde()) {
			permHcoDb.setDevFinde(permDb.getDevFinde());
		}
		if (permDb.getSistemasControl()) {
			permHcoDb.setSistemasControl(true);
		}else {
			permHcoDb.setSistemasControl(false);
		}
		if (permDb.getRemotasTelec()) {
			permHcoDb.setRemotasTelec(true);
		}else {
			permHcoDb.setRemotasTelec(false);
		}
		if (permDb.getComunicaciones()) {
			permHcoDb.setComunicaciones(true);
		}else {
			permHcoDb.setComunicaciones(false);
		}
		if (permDb.getDescDelegado()) {
			permHcoDb.setDescDelegado(true);
		}else {
			permHcoDb.setDescDelegado(false);
		}
		if (permDb.getComprobCcph() != null) {
			permHcoDb.setComprobCcph(permDb.getComprobCcph());
		}
		if (new Long (permDb.getNumZonasTrab()) != null) {
			permHcoDb.setNumZonasTrab(permDb.getNumZonasTrab());
		}
		if (permDb.getMotivoAplaz() != null) {
			permHcoDb.setMotivoAplaz(permDb.getMotivoAplaz());
		}
		if (permDb.getTramitacion() != null) {
			permHcoDb.setTramitacion(permDb.getTramitacion());
		}
		if (permDb.getObservacion() != null) {
			permHcoDb.setObservacion(permDb.getObservacion());
		}
		if (permDb.getObservProgram() != null) {
			permHcoDb.setObservProgram(permDb.getObservProgram());
		}
		if (permDb.getIndMobile()) {
			permHcoDb.setIndMobile(true);
		}else {
			permHcoDb.setIndMobile(false);
		}

		// The action label is looked up by key for the requester's country, so its text depends on
		// the country code.
		String strAccion = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_ACCION_ALTA", header.getCountry().getCountryCode(),
											 			header.getConn());
		permHcoDb.setAccion(strAccion);

		if (!permDb.isNullTabletOrigen()) {
			permHcoDb.setTabletOrigen(permDb.getTabletOrigen());
		}else {
			permHcoDb.setNullTabletOrigen();	
		}
		if (!permDb.isNullUserOrigen()) {
			permHcoDb.setUserOrigen(permDb.getUserOrigen());
		}else {
			permHcoDb.setNullUserOrigen();	
		}
		// A creation row never carries observations.
		permHcoDb.setNullObservaciones();
		// A value of 1 means modified from mobile. Any other value, including 0, is stored as
		// false.
		if (permiso.getModMobile() == 1)
			permHcoDb.setModMobile(true);
		else
			permHcoDb.setModMobile(false);
		// The high-risk operation code is copied only while that feature is enabled.
		if(CenOpeShared.getPtccActHighRiskOperation()) {
			permHcoDb.setCodHro(permDb.getCodHro());
		}
		permHcoDb.insert(header.getConn());
		// The book entry uses the state sent in the request, not the state read back from the
		// stored permit.
		insertRegBook(permDb.getIdPermTrabajo(),header,permiso.getIdEstado());
		return new Long(permDb.getIdPermTrabajo());
	}

	   
	/**
     * Inserts a draft permit together with its history rows and its register book entry,
     * then commits.
     */
    public static synchronized Long insertPtccPermBorrador(CenOpeRqHeaderData header,
                                                           CenOpePtccPermisoData permiso, ResourceBundle errorBundle) throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException {
        long lIdPermiso = 0;
        long lCodNodoAsociado=0;
        Long LIdPermiso = null;
        String szPtccCode = null;
        CenopePtccPermTrabajo permDb = new CenopePtccPermTrabajo();
        lCodNodoAsociado = permiso.getCodNodoAsociado();
        // The returned record replaces permDb. Its id, code, state and dates are what every row
        // below copies.
        permDb = createPtccPermTrabajo(header, "BORR_PTCC", errorBundle,
                                       "CENOPE_MET_COMUN_OBT_COD_FUNCIONAL", "CENOPE_QRY_COMUN_OBT_COD_FUNCIONAL",
                                       permiso, 4, permDb, 0L, 0L);
        lIdPermiso = permDb.getIdPermTrabajo();
        szPtccCode = permDb.getCodPermTrabajo();

        // A state-history row is written only when getActPtccMobile returns false for the request
        // timestamp. Otherwise the initial state is recorded only in the permit history row.
        if (!getActPtccMobile(permDb.getFecHorSolicitud())) {
            CenopePtccHcoEstados pCenopePtccHcoEstados = new CenopePtccHcoEstados();
            pCenopePtccHcoEstados.newId(header.getConn());
            pCenopePtccHcoEstados.setIdPermTrabajo(permDb.getIdPermTrabajo());
            pCenopePtccHcoEstados.setIdEstado(permDb.getIdEstado());
            pCenopePtccHcoEstados.setFecHorCambioExtended(permDb.getFecHorSolicitud());
            pCenopePtccHcoEstados.setCodUsuCambio(permDb.getCodSolicitante());
            pCenopePtccHcoEstados.setComentario(permDb.getAlcance());
            pCenopePtccHcoEstados.setCodUsuAct(permDb.getCodUsuAct());
            pCenopePtccHcoEstados.setFecHorActExtended(permDb.getFecHorAct());
            // New rows start their optimistic lock counter at 1.
            pCenopePtccHcoEstados.setOptimistLock(1L);
            pCenopePtccHcoEstados.insert(header.getConn());
        }
        
        // This boxed id is both the return value and the key for the register book entry.
        LIdPermiso = new Long(lIdPermiso);
        CenopePtccHcoPermTrabajo permHcoDb = new CenopePtccHcoPermTrabajo();
        permHcoDb.newId(header.getConn());

        permHcoDb.newId(header.getConn());
        permHcoDb.setIdPermTrabajo(permDb.getIdPermTrabajo());
        permHcoDb.setIdEstado(permDb.getIdEstado());
        permHcoDb.setFecHorActExtended(permDb.getFecHorSolicitud());
        permHcoDb.setCodUsuAct(permDb.getCodSolicitante());
        permHcoDb.setAlcance(permDb.getAlcance());
        permHcoDb.setCodUsuAct(permDb.getCodUsuAct());
        permHcoDb.setFecHorActExtended(permDb.getFecHorAct());
        permHcoDb.setOptimistLock(1);
        permHcoDb.setCodPermTrabajo(szPtccCode);
        permHcoDb.setCodNodoAsociado(lCodNodoAsociado);
        permHcoDb.setFecHorSolicitudExtended(permDb.getFecHorAct());
        permHcoDb.setCodElemento(permDb.getCodElemento());
        permHcoDb.setCodRiesgoEsp(permDb.getCodRiesgoEsp());
        permHcoDb.setCodEjecutor(permDb.getCodEjecutor());
        permHcoDb.setDesEjecutor(permDb.getDesEjecutor());
        permHcoDb.setOtros(permDb.getOtros());
        // The item element is copied only when permits are not unified. With unified permits the
        // column is stored null.
        if(!CenOpeShared.getPtccUnificados())
            permHcoDb.setItemElemento(permDb.getItemElemento());
        else
            permHcoDb.setNullItemElemento();
        permHcoDb.setCodSolicitante(permDb.getCodSolicitante());
        permHcoDb.setCodArea(permDb.getCodArea());
        permHcoDb.setFecHorIniExtended(permDb.getFecHorIni());
        permHcoDb.setDuracion(permDb.getDuracion());
        permHcoDb.setOtInterface(permDb.getOtInterface());
        permHcoDb.setOptimistLock(1L);
        permHcoDb.setCodSupervisor(permDb.getCodSupervisor());
        permHcoDb.setGenerico(permDb.getGenerico());
        permHcoDb.setIndDescargo(permDb.getIndDescargo());
        permHcoDb.setIndRiesgosEsp(permDb.getIndRiesgosEsp());
        permHcoDb.setIndPruebas(permDb.getIndPruebas());
        permHcoDb.setElementDesc(permDb.getElementDesc());
        // The numeric request flag maps 0 to false and any other value to true. When the request
        // carries null, the column is left unset.
        if (!permiso.isNullCopiaSolicitante()) {
            if (permiso.getCopiaSolicitante() == 0)
                permHcoDb.setCopiaSolicitante(false);
            else
                permHcoDb.setCopiaSolicitante(true);
        }
        permHcoDb.setIndDescargado(permDb.getIndDescargado());
        permHcoDb.setIndTierra(permDb.getIndTierra());
        permHcoDb.setTomasTierra(permDb.getTomasTierra());
        if (permDb.getElementosAdicionales() != null)
            permHcoDb.setElementosAdicionales(permDb.getElementosAdicionales());
        if (permDb.getOtrasCondiciones() != null)
            permHcoDb.setOtrasCondiciones(permDb.getOtrasCondiciones());
        if (new Long(permDb.getEjecutorExterno()) != null)
            permHcoDb.setEjecutorExterno(permDb.getEjecutorExterno());
        if (!permDb.isNullCodAreaEjec())
            permHcoDb.setCodAreaEjec(permDb.getCodAreaEjec());
        else
            permHcoDb.setNullCodAreaEjec();
        if (!permDb.isNullDesAreaEjec())
            permHcoDb.setDesAreaEjec(permDb.getDesAreaEjec());
        else
            permHcoDb.setNullDesAreaEjec();
        if (!permDb.isNullCodAreaSupervisor())
            permHcoDb.setCodAreaSupervisor(permDb.getCodAreaSupervisor());
        else
            permHcoDb.setNullCodAreaSupervisor();
        /* el descargo autorizado solo se setea cuando unificados es true */
        if (CenOpeShared.getPtccUnificados() && permDb.getDescargoAut() == 1)
            permHcoDb.setDescargoAut(1L);
        // Return days come from the request, not from the stored permit, and are stored null when
        // the request has none.
        if (!permiso.isNullNumDiasDevolucion())
            permHcoDb.setNumDiasDev(permiso.getNumDiasDevolucion());
        else
            permHcoDb.setNullNumDiasDev();
        if (permDb.getOtExterna())
            permHcoDb.setOtExterna(true);
        else
            permHcoDb.setOtExterna(false);
        if (permDb.getFechaFinAcordada() != null)
            permHcoDb.setFechaFinAcordadaExtended(permDb.getFechaFinAcordada());
        if (!permDb.isNullDevDiaria())
            permHcoDb.setDevDiaria(permDb.getDevDiaria());
        if (!permDb.isNullDevFinde())
            permHcoDb.setDevFinde(permDb.getDevFinde());
        if (permDb.getSistemasControl())
            permHcoDb.setSistemasControl(true);
        else
            permHcoDb.setSistemasControl(false);
        if (permDb.getRemotasTelec())
            permHcoDb.setRemotasTelec(true);
        else
            permHcoDb.setRemotasTelec(false);
        if (permDb.getComunicaciones())
            permHcoDb.setComunicaciones(true);
        else
            permHcoDb.setComunicaciones(false);
        if (permDb.getDescDelegado())
            permHcoDb.setDescDelegado(true);
        else
            permHcoDb.setDescDelegado(false);
        if (permDb.getComprobCcph() != null)
            permHcoDb.setComprobCcph(permDb.getComprobCcph());
        if (new Long(permDb.getNumZonasTrab()) != null)
            permHcoDb.setNumZonasTrab(permDb.getNumZonasTrab());
        if (permDb.getMotivoAplaz() != null)
            permHcoDb.setMotivoAplaz(permDb.getMotivoAplaz());
        if (permDb.getTramitacion() != null)
            permHcoDb.setTramitacion(permDb.getTramitacion());
        if (!permDb.isNullIdPtccTipo())
            permHcoDb.setIdPtccTipo(permDb.getIdPtccTipo());
        if (permDb.getObservacion() != null)
            permHcoDb.setObservacion(permDb.getObservacion());
        if (permDb.getObservProgram() != null)
            permHcoDb.setObservProgram(permDb.getObservProgram());
        if (permDb.getIndMobile()) {//registro de cambios mobile
            permHcoDb.setIndMobile(true);
        } else {
            permHcoDb.setIndMobile(false);
        }
        
        /*Insertamos el campo accion*/
        String strAccion = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_ACCION_ALTA", header.getCountry().getCountryCode(),
                                                             header.getConn());
        permHcoDb.setAccion(strAccion);
        /*Insertamos los demas campos*/
        if (!permDb.isNullTabletOrigen())
            permHcoDb.setTabletOrigen(permDb.getTabletOrigen());
        else
            permHcoDb.setNullTabletOrigen();
        if (!permDb.isNullUserOrigen())
            permHcoDb.setUserOrigen(permDb.getUserOrigen());
        else
            permHcoDb.setNullUserOrigen();
        // The initial history row never carries observations.
        permHcoDb.setNullObservaciones();
        // ModMobile is true only when the request value is exactly 1.
        if(permiso.getModMobile() == 1)
            permHcoDb.setModMobile(true);
        else
            permHcoDb.setModMobile(false); 
        // The high-risk operation code is copied only when that switch is active. Otherwise it
        // stays unset.
        if(CenOpeShared.getPtccActHighRiskOperation()) 
            permHcoDb.setCodHro(permDb.getCodHro()); 
        // Order matters: history row, then register book, then commit, all on the same connection.
        // If insertRegBook throws, the commit is not reached and every row written above stays
        // uncommitted for the caller to handle. The method is static synchronized, so concurrent
        // draft inserts in this JVM run one at a time.
        permHcoDb.insert(header.getConn());
        // Registro en los Libros.          
        insertRegBook(LIdPermiso.longValue(), header, permiso.getIdEstado());
        header.getConn().commit();
        return LIdPermiso;
    }

    /**
     * Copies the source history record into pHcoPTDb under a new id and returns that id. The
     * acting user and update time are taken from the current request, not from the source.
     * Nullable columns are copied with explicit null setters, so nulls in the source stay null.
     * Does not commit.
     */
    public long insertHcoPTDB(CenopePtccHcoPermTrabajo pHcoPTDb, 
                              CenopePtccHcoPermTrabajo pHcoPermTrab, 
                              CenOpeRqHeaderData header) throws SQLException, 
                                                                GcqsQuerySystemException, 
                                                                BusinessRuleException {
        pHcoPTDb.newId(header.getConn());
        pHcoPTDb.setAlcance(pHcoPermTrab.getAlcance());
        pHcoPTDb.setCodArea(pHcoPermTrab.getCodArea()); 
        pHcoPTDb.setCodAreaEjec(pHcoPermTrab.getCodAreaEjec()); 
        pHcoPTDb.setCodEjecutor(pHcoPermTrab.getCodEjecutor()); 
        pHcoPTDb.setCodElemento(pHcoPermTrab.getCodElemento()); 
        pHcoPTDb.setCodNodoAsociado(pHcoPermTrab.getCodNodoAsociado()); 
        pHcoPTDb.setCodPermTrabajo(pHcoPermTrab.getCodPermTrabajo()); 
        pHcoPTDb.setCodRiesgoEsp(pHcoPermTrab.getCodRiesgoEsp()); 
        pHcoPTDb.setCodSolicitante(pHcoPermTrab.getCodSolicitante()); 
        pHcoPTDb.setCodSupervisor(pHcoPermTrab.getCodSupervisor()); 
        // The acting user is the header user, not the user recorded on the source row.
        pHcoPTDb.setCodUsuAct(String.valueOf(header.getUser().getId())); 
        pHcoPTDb.setDesAreaEjec(pHcoPermTrab.getDesAreaEjec()); 
        pHcoPTDb.setDesEjecutor(pHcoPermTrab.getDesEjecutor()); 
        pHcoPTDb.setDuracion(pHcoPermTrab.getDuracion()); 
        pHcoPTDb.setElementDesc(pHcoPermTrab.getElementDesc()); 
        pHcoPTDb.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime())); 
        pHcoPTDb.setFecHorIniExtended(pHcoPermTrab.getFecHorIni()); 
        pHcoPTDb.setFecHorSolicitudExtended(pHcoPermTrab.getFecHorSolicitud()); 
        pHcoPTDb.setGenerico(pHcoPermTrab.getGenerico()); 
        pHcoPTDb.setIdDeinTiposDesc(pHcoPermTrab.getIdDeinTiposDesc()); 
        pHcoPTDb.setIdEstado(pHcoPermTrab.getIdEstado()); 
        pHcoPTDb.setIdPermTrabajo(pHcoPermTrab.getIdPermTrabajo()); 
        pHcoPTDb.setIndDescargo(pHcoPermTrab.getIndDescargo()); 
        pHcoPTDb.setIndPruebas(pHcoPermTrab.getIndPruebas()); 
        pHcoPTDb.setIndRiesgosEsp(pHcoPermTrab.getIndRiesgosEsp());
        // Same rule as the draft insert: with unified permits the item element is always stored
        // null.
        if(!CenOpeShared.getPtccUnificados())
            pHcoPTDb.setItemElemento(pHcoPermTrab.getItemElemento());
        else
            pHcoPTDb.setNullItemElemento();
        pHcoPTDb.setOptimistLock(1L); 
        pHcoPTDb.setOtInterface(pHcoPermTrab.getOtInterface()); 
        pHcoPTDb.setOtros(pHcoPermTrab.getOtros()); 
        if (!pHcoPermTrab.isNullIdPtccTipo())
            pHcoPTDb.setIdPtccTipo(pHcoPermTrab.getIdPtccTipo());
        if (pHcoPermTrab.isNullCopiaSolicitante())
            pHcoPTDb.setNullCopiaSolicitante();
        else
            pHcoPTDb.setCopiaSolicitante(pHcoPermTrab.getCopiaSolicitante());
        if (pHcoPermTrab.isNullIndDescargado())
            pHcoPTDb.setNullIndDescargado();
        else
            pHcoPTDb.setIndDescargado(pHcoPermTrab.getIndDescargado());
        if (pHcoPermTrab.isNullIndTierra())
            pHcoPTDb.setNullIndTierra();
        else
            pHcoPTDb.setIndTierra(pHcoPermTrab.getIndTierra());
        if (pHcoPermTrab.isNullTomasTierra())
            pHcoPTDb.setNullTomasTierra();
        else
            pHcoPTDb.setTomasTierra(pHcoPermTrab.getTomasTierra());
        if (pHcoPermTrab.isNullPruebasAut())
            pHcoPTDb.setNullPruebasAut();
        else
            pHcoPTDb.setPruebasAut(pHcoPermTrab.getPruebasAut());
        if (pHcoPermTrab.isNullPruebasAut())
            pHcoPTDb.setNullPruebasAut();
        else
            pHcoPTDb.setPruebasAut(pHcoPermTrab.getPruebasAut());
        if (pHcoPermTrab.isNullDescargoAut())
            pHcoPTDb.setNullDescargoAut();
        else
            pHcoPTDb.setDescargoAut(pHcoPermTrab.getDescargoAut());
        if (pHcoPermTrab.isNullOtrasCondiciones())
            pHcoPTDb.setNullOtrasCondiciones();
        else
            pHcoPTDb.setOtrasCondiciones(pHcoPermTrab.getOtrasCondiciones());
        if (pHcoPermTrab.isNullElementosAdicionales())
            pHcoPTDb.setNullElementosAdicionales();
        else
            pHcoPTDb.setElementosAdicionales(pHcoPermTrab.getElementosAdicionales());
        if (pHcoPermTrab.isNullEjecutorExterno())
            pHcoPTDb.setNullEjecutorExterno();
        else
            pHcoPTDb.setEjecutorExterno(pHcoPermTrab.getEjecutorExterno());
        if (!pHcoPermTrab.isNullCodAreaSupervisor())
            pHcoPTDb.setCodAreaSupervisor(pHcoPermTrab.getCodAreaSupervisor());
        else
            pHcoPTDb.setNullCodAreaSupervisor();
        if (pHcoPermTrab.getOtExterna())
            pHcoPTDb.setOtExterna(true);
        else
            pHcoPTDb.setOtExterna(false);
        if (pHcoPermTrab.getIndMobile()) { //registro de cambios mobile
            pHcoPTDb.setIndMobile(true);
        } else {
            pHcoPTDb.setIndMobile(false);
        }
        /*Se añade el campo acción*/
        if (!pHcoPermTrab.isNullAccion())
            pHcoPTDb.setAccion(pHcoPermTrab.getAccion());
        else
            pHcoPTDb.setNullAccion();
        /*Se añaden los demás campos*/
        if (!pHcoPermTrab.isNullTabletOrigen())
            pHcoPTDb.setTabletOrigen(pHcoPermTrab.getTabletOrigen());
        else
            pHcoPTDb.setNullTabletOrigen();
        if (!pHcoPermTrab.isNullUserOrigen())
            pHcoPTDb.setUserOrigen(pHcoPermTrab.getUserOrigen());
        else
            pHcoPTDb.setNullUserOrigen();
        if (!pHcoPermTrab.isNullObservaciones())
            pHcoPTDb.setObservaciones(pHcoPermTrab.getObservaciones());
        else
            pHcoPTDb.setNullObservaciones();
        /* Incluimos el campo agente descargador */
        if (!pHcoPermTrab.isNullAgenteDesc())
            pHcoPTDb.setAgenteDesc(pHcoPermTrab.getAgenteDesc());
        else
            pHcoPTDb.setNullAgenteDesc();
        if (!pHcoPermTrab.isNullFechaDescarga())
            pHcoPTDb.setFechaDescarga(pHcoPermTrab.getFechaDescarga());
        else
            pHcoPTDb.setNullFechaDescarga();
        pHcoPTDb.setModMobile(pHcoPermTrab.getModMobile());
        pHcoPTDb.insert(header.getConn());
        return pHcoPTDb.getIdHcoPermTrabajo();
    }

    /**
     * Writes one OT history row that links the permit to one of its history rows and returns the
     * new id. Does not commit.
     */
    public static long insertPtccHcoOT(CenOpeRqHeaderData header, 
                                       long lIdOt, 
                                       long lNumOt, 
                                       long lIdHcoPermTrabajo, 
                                       long lIdPermTrabajo, 
                                       ResourceBundle errorBundle, 
                                       boolean bOtPrincipal) throws SQLException, 
                                                                    GcqsQuerySystemException, 
                                                                    BusinessRuleException {
        CenopePtccHcoOt pHcoOTDb = new CenopePtccHcoOt();
        long lIdHcoOT = 0;
        pHcoOTDb.newId(header.getConn()); 
        pHcoOTDb.setIdPermTrabajo(lIdPermTrabajo); 
        pHcoOTDb.setIdHcoPermTrabajo(lIdHcoPermTrabajo);
        // With the OpePtccActSinMan switch on, the OT id is stored null whatever lIdOt holds.
        // insertPtccOt applies the same rule.
        if (CenOpeShared.getOpePtccActSinMan())
            pHcoOTDb.setNullIdOt();
        else
            pHcoOTDb.setIdOt(lIdOt); 
        // In external-OT mode the number is stored as text and NumOt gets -1, e.g. lNumOt 12345
        // gives NumOtExt "12345" and NumOt -1.
        if (CenOpeShared.getPtccActOtsExt()) {
            pHcoOTDb.setNumOtExt(String.valueOf(lNumOt)); 
            pHcoOTDb.setNumOt(-1);
        } else {
            pHcoOTDb.setNumOt(lNumOt); 
        }
        pHcoOTDb.setCodUsuAct(String.valueOf(header.getUser().getId())); 
        // Timestamp comes from the JVM clock, whereas insertHcoPTDb takes it from
        // CenOpeComunHelper.getSystemDate(header).
        pHcoOTDb.setFecHorActExtended(new Date(System.currentTimeMillis())); 
        pHcoOTDb.setOptimistLock(1L); 
        pHcoOTDb.setOtPrincipal(bOtPrincipal);
        //cuando se trata de una ot individual con ot externa se guarda el idot -1
        if (lIdOt == -1) {
            pHcoOTDb.setOtExterna(true);
        } else {
            pHcoOTDb.setOtExterna(false);
        }
        pHcoOTDb.insert(header.getConn());
        lIdHcoOT = pHcoOTDb.getIdHcoOt();
        return lIdHcoOT;
    }

    /**
     * Inserts one permit-to-OT association, writes the generated id back into ptccOtData and
     * returns it. When the interface switch is on, it also registers the association with action
     * "A". Does not commit.
     */
    public Long insertPtccOt(CenOpeRqHeaderData header,
                             CenOpePtccOtData ptccOtData, ResourceBundle errorBundle, 
                                                 boolean bOtPrincipal) throws SQLException, 
                             GcqsQuerySystemException, 
                             BusinessRuleException {
        long lIdPtccOt = 0;
        long lIdPermTrabajo = 0;
        Long LIdPtccOt = null;
        java.sql.Date dFecActual = null;
        CenopePtccOt ptccOtDb = new CenopePtccOt();
            ptccOtDb.newId(header.getConn());
            lIdPtccOt = ptccOtDb.getIdPtccOt();
            // Side effect: the caller's data object receives the new association id.
            ptccOtData.setIdPtccOt(lIdPtccOt);
            lIdPermTrabajo = ptccOtData.getIdPermTrabajo();
            ptccOtDb.setIdPermTrabajo(lIdPermTrabajo);
            if (!CenOpeShared.getOpePtccActSinMan())
                ptccOtDb.setIdOt(ptccOtData.getIdOt());
            else
                ptccOtDb.setNullIdOt();
            ptccOtDb.setNumOt(ptccOtData.getNumOt());
            if (ptccOtData.getOtExterna())
                ptccOtDb.setOtExterna(true);
            else
                ptccOtDb.setOtExterna(false);
            ptccOtDb.setCodUsuAct(Long.toString(header.getUser().getId()));
            // ptccOtData.getFecHorAct() must be non-null, or getTime throws NullPointerException
            // before the insert.
            dFecActual = new Date(ptccOtData.getFecHorAct().getTime());
            ptccOtDb.setFecHorActExtended(dFecActual);
            ptccOtDb.setOptimistLock(1);
            ptccOtDb.setOtPrincipal(bOtPrincipal);
            ptccOtDb.insert(header.getConn());
            LIdPtccOt = new Long(lIdPtccOt);
        // The id passed here is the one set on ptccOtDb, so with the OpePtccActSinMan switch on it
        // is the value left after setNullIdOt.
        if (CenOpeShared.getOpePtccActivaInterManOtsPts()) {
            ArrayList arrResult = new ArrayList();
            arrResult =
                    updateAsociacionPtOt(header, ptccOtDb.getIdOt(), ptccOtDb.getIdPermTrabajo(), "A");
            // An empty result counts as success, and only an exact "1" in the first element fails.
            // The association row was already inserted when the exception is thrown, and nothing
            // here rolls it back.
            if (!arrResult.isEmpty()) {
                String sResultado = (String)arrResult.get(0);
                if (sResultado.equals("1"))
                    throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), 
                                                    -100L);
            }
        }
        return LIdPtccOt;
    }


    /**
     * Devuelve el listado de permisos de trabajo según el filtro correspondiente
     */
    public static CenOpePtccListaPermTrabajoResultDOMImpl listadoPermTrabajo(CenOpeRqHeaderData header,
            CenOpePtccFiltroData filtro, ResourceBundle errorBundle) 
						            throws MissingMandatoryFieldException, SQLException,
						                    BusinessRuleException, InvalidValueFormatException,
						                    InvalidRequest, InvalidResult {

        ArrayList lstPermTrabajo = null;
        SimpleDateFormat dateFormat = null;

        //Creamos el formato de fecha
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        /*Nos traemos todos los valores de COD_TIPO_ELEMENTO que existen en los elementos de CENBDE_ELEMENTOS
         que dependen de los elementos con COD_ELEMENTO = GRU*/
        String sWhereCodTipoElementos = "";

        Vector vInstalaciones = filtro.getInstalaciones();

        //Si vamos a visualizarlo en husos horarios comunes, convertimos la fecha de solicitud y de ejecucion
        long lIdUser = header.getUser().getId();
        String sSelectFecHorSolicitud = ""; 
        String sSelectFecHorEjecucion = "";
        if (CenOpeComunHelper.getActivateHusosHorarios()) {
            sSelectFecHorSolicitud = "CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_SOLICITUD," + lIdUser + ") as FEC_HOR_SOLICITUD, ";
            sSelectFecHorEjecucion = "CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_INI," + lIdUser + ") as FEC_HOR_EJECUCION, ";
        } else {
            sSelectFecHorSolicitud = "P.FEC_HOR_SOLICITUD, ";
            sSelectFecHorEjecucion = "P.FEC_HOR_INI AS FEC_HOR_EJECUCION, ";
        }

        String sSelect = new String("SELECT P.ID_PERM_TRABAJO, "
                + "P.COD_PERM_TRABAJO, P.ITEM_ELEMENTO, "
                + "(SELECT MIN(NUM_OT) FROM CENOPE_PTCC_OT WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO) AS NUM_OT, "
                + "(SELECT COUNT(ID_OT) FROM CENOPE_PTCC_OT WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO) AS TOTAL_OTS, "
                + "(SELECT COUNT(ID_ACC_AISLAMIENTO) "
                + " FROM CENOPE_PTCC_ACC_AISLAMIENTO "
                + " WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO "
                + " AND ID_VERSION_LAA = (SELECT MAX(ID_VERSION_LAA) FROM "
                + "CENOPE_PTCC_VERSIONES_LAA WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO) AND IND_ACCION_TARJETA = 'T') AS NUM_TARJETAS, "
                + "P.COD_NODO_ASOCIADO, (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS "
                + "WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_NODO_ASOCIADO) AS INSTALACION, "
                + "P.COD_ELEMENTO, "
                + "(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS "
                + "WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO) AS ELEMENTO, "
                + "P.ID_ESTADO, (SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N') FROM CENOPE_PTCC_ESTADOS "
                + "WHERE ID_ESTADO = P.ID_ESTADO) AS ESTADO, "
                + "P.IND_DESCARGO, P.COD_AREA, "
                + "CENBDT_TRASLATE_VIEWID('O1S', 'DES', "
                + " P.COD_AREA,  'LAN_i18N') AS AREA, "
                + sSelectFecHorSolicitud
                + sSelectFecHorEjecucion
                + "P.COD_EJECUTOR AS COD_EJECUTOR, "
                + "DECODE(P.COD_EJECUTOR,-1,P.DES_EJECUTOR,(SELECT DESCRIPCION FROM "
                + "CENBDT_V_USUARIOS WHERE CODIGO = P.COD_EJECUTOR)) AS DES_EJECUTOR, "
                + "(SELECT ID_PTCC_TIPO_DESC FROM CENOPE_PTCC_VERSIONES_LAA V "
                + "WHERE V.ID_PERM_TRABAJO=P.ID_PERM_TRABAJO AND "
                + "V.FEC_HOR_ACT = (SELECT MAX(FEC_HOR_ACT) FROM CENOPE_PTCC_VERSIONES_LAA "
                + "WHERE ID_PERM_TRABAJO=P.ID_PERM_TRABAJO "
                + "AND NUM_VERSION = (SELECT MAX(NUM_VERSION) FROM CENOPE_PTCC_VERSIONES_LAA WHERE ID_PERM_TRABAJO= P.ID_PERM_TRABAJO) "
                + "))  AS ID_PTCC_TIPO_DESC, "
                + "P.OT_INTERFACE AS OT_INT, "
                + "NVL((SELECT TD.DES_TIPO_DESC FROM CENOPE_PTCC_VERSIONES_LAA V, CENOPE_PTCC_TIPOS_DESC TD "
                + "WHERE V.ID_PERM_TRABAJO=P.ID_PERM_TRABAJO AND "
                + "V.FEC_HOR_ACT = (SELECT MAX(FEC_HOR_ACT) FROM CENOPE_PTCC_VERSIONES_LAA "
                + "WHERE ID_PERM_TRABAJO=P.ID_PERM_TRABAJO "
                + "AND NUM_VERSION = (SELECT MAX(NUM_VERSION) FROM CENOPE_PTCC_VERSIONES_LAA WHERE ID_PERM_TRABAJO= P.ID_PERM_TRABAJO) "
                + ")"
                + "AND TD.ID_PTCC_TIPO_DESC = V.ID_PTCC_TIPO_DESC), '" + CenOpeShared.getOpePtccSinTipoAsociado() + "' ) AS DES_TIPO_DESC, "
                + "P.OPTIMIST_LOCK, "
                + "P.ALCANCE, "
                + "P.IND_RIESGOS_ESP AS PTRE, "
                + "DECODE (P.GENERICO,1,'" + CenOpeShared.getOpePtccPtGenericoRelacionado() + "',"
                + "(DECODE ((SELECT COUNT(A.ID_PERM_TRABAJO) FROM CENOPE_PTCC_REL_PERMISOS A "
                + "WHERE P.ID_PERM_TRABAJO = A.ID_PERM_TRABAJO),0,'N','" + CenOpeShared.getOpePtccPtAsociadoPadre() + "'))) AS TIPO "
                + "FROM CENOPE_PTCC_PERM_TRABAJO P ");
        String sWhere = new String("WHERE ");
        String sWhereExcluyente = new String("WHERE ");

        //Determinar si se incluye la cláusula AND entre los diferentes filtros o no
        boolean bAnd = false;

        //Si hay que filtrar por fecha de solicitud
        if (filtro.getIndFechaSolicitud() == 1L) {

            //Si hay fecha desde
            if (filtro.getFecSolDesde() != null) {

                sWhere = sWhere + " P.FEC_HOR_SOLICITUD >= TO_DATE('"
                        + dateFormat.format(filtro.getFecSolDesde()) + "', "
                        + "'yyyy-mm-dd hh24:mi:ss'" + ") ";

                bAnd = true;
            }

            //Si hay fecha hasta
            if (filtro.getFecSolHasta() != null) {
                if (bAnd) {
                    sWhere = sWhere + " AND ";
                }

                sWhere = sWhere + " P.FEC_HOR_SOLICITUD <= TO_DATE('"
                        + dateFormat.format(filtro.getFecSolHasta()) + "',"
                        + "'yyyy-mm-dd hh24:mi:ss'" + ") ";

                bAnd = true;
            }

        }

        //Si hay que filtrar por fecha de ejecución
        if (filtro.getIndFechaEjecucion() == 1L) {
            //Si hay fecha desde
            if (filtro.getFecEjeDesde() != null) {

                if (CenOpeShared.getOpePtccActDesarrollosEndesa()) {
                    sWhere = sWhere
                            + " (SELECT MAX(FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS HCO WHERE HCO.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO "
                            + "AND HCO.ID_ESTADO = " + CenOpeShared.getOpePtccEstadoCurso()
                            +") >= TO_DATE('"
                            + dateFormat.format(filtro.getFecEjeDesde())
                            + "',"
                            + "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                } else {
                    sWhere = sWhere + " P.FEC_HOR_INI >= TO_DATE('"
                            + dateFormat.format(filtro.getFecEjeDesde()) + "',"
                            + "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                }

                bAnd = true;
            }

            //Si hay fecha hasta
            if (filtro.getFecEjeHasta() != null) {
                if (bAnd) {
                    sWhere = sWhere + " AND ";
                }
                if (CenOpeShared.getOpePtccActDesarrollosEndesa()) {
                    sWhere = sWhere
                            + " (SELECT MAX(FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS HCO WHERE HCO.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO "
                            + "AND HCO.ID_ESTADO = " + CenOpeShared.getOpePtccEstadoCurso()
                            +") <= TO_DATE('"
                            + dateFormat.format(filtro.getFecEjeHasta()) + "',"
                            + "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                } else {
                    sWhere = sWhere + " P.FEC_HOR_INI <= TO_DATE('"
                            + dateFormat.format(filtro.getFecEjeHasta()) + "',"
                            + "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                }

                bAnd = true;
            }

        }

        //Si hay que filtrar por fecha de inicio acordada
        if (filtro.getIndFechaIniAcordada() == 1L) {
            //Si las dos fechas no son nulas
            if (filtro.getFecIniDesde() != null
                    && filtro.getFecIniHasta() != null) {
                if (bAnd) {
                    sWhere = sWhere + " AND ";
                }

                sWhere = sWhere + " (P.FEC_HOR_INI >= TO_DATE('"
                        + dateFormat.format(filtro.getFecIniDesde()) + "',"
                        + "'yyyy-mm-dd hh24:mi:ss'" + ") AND"
                        + "  P.FEC_HOR_INI <= TO_DATE('"
                        + dateFormat.format(filtro.getFecIniHasta()) + "',"
                        + "'yyyy-mm-dd hh24:mi:ss'" + "))";

                bAnd = true;
            }
        }

        //Si hay que filtrar por fecha de fin acordada
        if (filtro.getIndFechaFinAcordada() == 1L) {
            //Si las dos fechas no son nulas
            if (filtro.getFecFinDesde() != null
                    && filtro.getFecFinHasta() != null) {
                if (bAnd) {
                    sWhere = sWhere + " AND ";
                }

                sWhere = sWhere + " (P.FECHA_FIN_ACORDADA >= TO_DATE('"
                        + dateFormat.format(filtro.getFecFinDesde()) + "',"
                        + "'yyyy-mm-dd hh24:mi:ss'" + ") AND"
                        + "  P.FECHA_FIN_ACORDADA <= TO_DATE('"
                        + dateFormat.format(filtro.getFecFinHasta()) + "',"
                        + "'yyyy-mm-dd hh24:mi:ss'" + "))";

                bAnd = true;
            }
        }

        //Si hay que filtrar por periodo (fecha de inicio-fin acordada)
        if (filtro.getIndFechaPeriodo() == 1L) {
            //Si las dos fechas no son nulas	
            if (filtro.getFecPeriodoDesde() != null
                    && filtro.getFecPeriodoHasta() != null) {
                if (bAnd) {
                    sWhere = sWhere + " AND ";
                }

                sWhere = sWhere + "((TO_DATE('"
                        + filtro.getFecPeriodoDesde() + "') "
                        + "BETWEEN P.FEC_HOR_INI AND P.FECHA_FIN_ACORDADA)"
                        + " OR " + "(TO_DATE('" + filtro.getFecPeriodoHasta()
                        + "') " + "BETWEEN P.FEC_HOR_INI AND P.FECHA_FIN_ACORDADA)"
                        + " OR " + " (P.FEC_HOR_INI BETWEEN TO_DATE('"
                		+ filtro.getFecPeriodoDesde() + "',"
                        + "'yyyy-mm-dd hh24:mi:ss'" + ") AND TO_DATE('"
                        + filtro.getFecPeriodoHasta() + "',"
                        + "'yyyy-mm-dd hh24:mi:ss'" + ")"
                        + " AND P.FECHA_FIN_ACORDADA BETWEEN TO_DATE('"
                        + filtro.getFecPeriodoDesde() + "',"
                        + "'yyyy-mm-dd hh24:mi:ss'" + ") AND TO_DATE('"
                        + filtro.getFecPeriodoHasta() + "',"
                        + "'yyyy-mm-dd hh24:mi:ss'" + ")))";
                bAnd = true;
            }
        }

        //Filtrar por estado
        //Obtenemos los estados elegidos
        Vector vEstados = filtro.getEstados();
        int iEstados = vEstados.size();

        if (bAnd)
            sWhere += " AND ";
        sWhere += " P.ID_ESTADO IN (";

        for (int i = 0; i < iEstados; i++) {

            sWhere += "'" + (Long) vEstados.elementAt(i)
                    + "'";
            if (i < iEstados - 1)
                sWhere += ", ";
        }
        sWhere += ") ";

        bAnd = true;

        if (bAnd) {
            sWhere = sWhere + " AND ";
        }

        // Filtrado por instalación: se distingue si se llama o no desde la visualización.
        if (!filtro.getCalledFromVisualizacion()) {
            //Obtenemos los valores de COD_TIPO_ELEMENTO que estan en CENBDE_ELEMENTOS
            // en elementos que tienen un COD_FUNCIONAL_PADRE que se usa en los elementos
            // de tipo GRU, además de CEN y GRU
            String sSelectCodTipoElementos = " SELECT DISTINCT (cod_tipo_elemento) "
                    + " FROM cenbde_elementos "
                    + " WHERE cod_funcional_padre IN (SELECT cod_funcional_padre "
                    + " FROM cenbde_elementos "
                    + " WHERE cod_tipo_elemento = 'GRU') "
                    + " AND cod_tipo_elemento <> 'GRU' "
                    + " UNION SELECT 'CEN' AS cod_tippo_elemento FROM DUAL "
                    + " UNION SELECT 'GRU' AS cod_tippo_elemento FROM DUAL ";

            ArrayList lstCodTipoElementos;
            try {
                lstCodTipoElementos = DynamicQueryObject
                        .executeTempSentence(header.getConn(),
                                sSelectCodTipoElementos);
            } catch (BusinessRuleException e) {
                if (e.getErrorCode() != -100L)
                    throw e;
                lstCodTipoElementos = new ArrayList();
            }

            //Si no hay resultados se trata como una lista vacía
            if (lstCodTipoElementos != null) {

	            //Número de tipos de elemento devueltos
	            int iNumPTs = lstCodTipoElementos.size();
	
	            //Recorremos los registros: uno por cada COD_TIPO_ELEMENTO distinto
	            for (int i = 0; i < iNumPTs; i++) {
	                RegOutBD regCodTipoElementos = (RegOutBD) lstCodTipoElementos.get(i);
	    
	                if (sWhereCodTipoElementos.equals(""))
	                    sWhereCodTipoElementos = sWhereCodTipoElementos + "'"
	                            + regCodTipoElementos.getString() + "'";
	                else
	                    sWhereCodTipoElementos = sWhereCodTipoElementos + ", '"
	                            + regCodTipoElementos.getString() + "'";
	            }
	        }

            //Filtramos por las instalaciones que cuelgan del nodo elegido, incluidas
            // las anidadas, desde P.COD_NODO_ASOCIADO IN (SELECT ID_SECUENCIAL_ELEMENTOS ...
            // hasta ...START WITH CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS IN (
            sWhere += " P.COD_NODO_ASOCIADO IN "
                    + "(SELECT CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS "
                    + " FROM CENBDE_ELEMENTOS"
                    + " WHERE CENBDE_ELEMENTOS.COD_TIPO_ELEMENTO IN ("
                    + sWhereCodTipoElementos
                    + ")"
                    + " AND NUM_NIVEL <= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO')"
                    + " START WITH CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in ( ";

            //La misma condición se compone también en una variable excluyente
            sWhereExcluyente += "P.COD_NODO_ASOCIADO IN "
                    + "(SELECT CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS "
                    + "FROM CENBDE_ELEMENTOS"
                    + " WHERE CENBDE_ELEMENTOS.COD_TIPO_ELEMENTO IN ("
                    + sWhereCodTipoElementos
                    + ")"
                    + " AND NUM_NIVEL <= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO')"
                    + " START WITH CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in ( ";

            //Si se han elegido todas las instalaciones (valor 1), se parte de los
            //  elementos de tipo ARE en lugar de un nodo concreto
            if(((Long)vInstalaciones.elementAt(0)).intValue()==1){
                
                sWhere += " SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' ";
                  
                sWhereExcluyente += " SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' ";
                
            } else {
                
                sWhere += " SELECT TO_NUMBER ( '"
                     + ((Long) vInstalaciones.elementAt(0)).longValue()
                     + "'" + " ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL ";

                sWhereExcluyente += " SELECT TO_NUMBER ( '"
                    + ((Long) vInstalaciones.elementAt(0)).longValue()
                    + "'" + " ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL ";
                
            }

            sWhere += ") CONNECT BY PRIOR CENBDE_ELEMENTOS.COD_FUNCIONAL = "
                    + "CENBDE_ELEMENTOS.COD_FUNCIONAL_PADRE)";

            sWhereExcluyente += ") CONNECT BY PRIOR CENBDE_ELEMENTOS.COD_FUNCIONAL = "
                    + "CENBDE_ELEMENTOS.COD_FUNCIONAL_PADRE)";


            bAnd = true;
        }
        //Si se llama desde la visualización se filtra por el elemento elegido y sus dependientes
        else {
            sWhere += " P.COD_ELEMENTO IN ( "
                    + " select id_secuencial_elementos from cenbde_elementos start with id_secuencial_elementos = "
                    + "'"
                    + (Long) vInstalaciones.elementAt(0)
                    + "'"
                    + " connect by prior cod_funcional = cod_funcional_padre ) ";
    
            bAnd = true;
		}

        //Añadimos el filtrado por áreas
        //Si hay que filtrar por áreas
        if (CenOpeShared.getPtccUnificados() && CenOpeShared.getMultiAreaUsuario()){ 
        	if (!"\'0\'".equals(filtro.getAreaSolicitante())) {
	            if (bAnd)
	                sWhere = sWhere + " AND ";
	            sWhere = sWhere + "P.COD_AREA IN (SELECT CODIGO "
	                + "FROM CENBDT_V_AREAS_AUTORIZANTES WHERE COD_ALTER IN ("
	                + listaLiterales(filtro.getAreaSolicitante()) + "))";
	        }
        } else {
            if (!"\'0\'".equals(filtro.getAreaSolicitante())) {
	            if (bAnd)
	                sWhere = sWhere + " AND ";
	            sWhere = sWhere + "P.COD_AREA IN ("
	                + listaLiterales(filtro.getAreaSolicitante()) + ")";
	        }
        }

        //Si hay que filtrar por ot
        if (filtro.getConOt() == 1L) {

            if (bAnd)
                sWhere = sWhere + " AND ";
            sWhere = sWhere
                    + " P.ID_PERM_TRABAJO IN (SELECT ID_PERM_TRABAJO "
                    + " FROM CENOPE_PTCC_OT) ";
        }

        //Si hay que ver los que NO tienen ot
        if (filtro.getConOt() == 2L) {

            if (bAnd)
                sWhere = sWhere + " AND ";
            sWhere = sWhere
                    + " P.ID_PERM_TRABAJO NOT IN (SELECT ID_PERM_TRABAJO "
                    + " FROM CENOPE_PTCC_OT) ";
        }

        //Si hay descargo
        if (filtro.getIndDescargo() == 1L) {
            if (bAnd)
                sWhere = sWhere + " AND ";
            sWhere = sWhere + " P.IND_DESCARGO = '1' ";
        }

        //Si NO hay descargo
        if (filtro.getIndDescargo() == 2L) {

            if (bAnd)
                sWhere = sWhere + " AND ";
            sWhere = sWhere + " P.IND_DESCARGO = '0' ";
        }

        //Si hay riesgos especiales
        if (filtro.getIndRiesgosEsp() == 1L) {
            if (bAnd)
                sWhere = sWhere + " AND ";
            sWhere = sWhere + " P.IND_RIESGOS_ESP = '1' ";
        }

        //Si No hay riesgos especiales
        if (filtro.getIndRiesgosEsp() == 2L) {

            if (bAnd)
                sWhere = sWhere + " AND ";
            sWhere = sWhere + " P.IND_RIESGOS_ESP = '0' ";
        }

        //Inicializamos las variables del filtro por elementos
        String sSubWhere = null;
        String sSubWhereElem = "";
        int iCount = 0;
        int iCountDep = 0;
        boolean bComaSubWhere = false;
        boolean bUnico = false;

        String sItemKKs = "";

        //Si no queremos filtrar por todos los elementos
        if (filtro.getIndTodosElementos() == 0L) {
            //si se filtra por número de parte se debe obtener su valor
            sItemKKs = filtro.getItemKKs();

            //Si lo que está filtrado es el  nombre no el número de parte
            bUnico = sItemKKs == null;
            if (bUnico) {

                if (bAnd)
                    sSubWhereElem = sSubWhereElem + " AND ";

                sSubWhereElem = sSubWhereElem
                        + " (P.COD_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS "
                        + "FROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS IN (";

                //establecemos la longitud del vector
                Vector vElementos = filtro.getElementos();
                int iElementos = vElementos.size();

                //Vaciamos el string para empezarlo de cero
                sSubWhere = "";

                //Recorremos todos los elementos proporcionados
                for (int i = 0; i < iElementos; i++) {
                    // Mete el filtro donde los elementos tienen que ser dependientes
                    Vector elemento = (Vector) vElementos.elementAt(i);

                    //Si el indicador de dependientes es verdadero
                    if (elemento.elementAt(1).toString().equals("1")) {
                        sSubWhereElem = sSubWhereElem
                                + String.valueOf(elemento.elementAt(0));
                        //Si no es el último elemento
                        if (i < iElementos - 1) {
                            sSubWhereElem = sSubWhereElem + ",";
                        }
                        iCountDep++;
                    }
                    // Mete el filtro donde los elementos tienen que ser no dependientes
                    //si no existe el indicador de dependientes o es a NO
                    else {

                        iCount++;
                        //Si no es el primer elemento
                        if (bComaSubWhere) {
                            sSubWhere = sSubWhere + " UNION ALL ";
                        }
                        sSubWhere += "  SELECT " + elemento.elementAt(0)
                                + " FROM DUAL ";
                        //Decimos que va a haber varios elementos
                        bComaSubWhere = true;
                    }
                }

                //cerramos el paréntesis
                sSubWhere += " ) ";

                //quitamos la coma si es la última parte de la cadena
                if (sSubWhereElem.endsWith(",")) {
                    sSubWhereElem = sSubWhereElem.substring(0,
                            sSubWhereElem.length() - 1);
                }

                //cerramos el paréntesis
                sSubWhereElem = sSubWhereElem + ") ";

                sSubWhereElem = sSubWhereElem
                        + " CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ";

                //Concatenamos la búsqueda por no dependientes con la búsqueda por dependientes
                // para que busque los PTCC que asocien un elemento
                //ponemos los unions si hay dependientes y no solo no dependientes
                if (iCount > 0 && iCountDep > 0)
                    sWhere += sSubWhereElem + " UNION ALL " + sSubWhere + ")";
                //si hay solo dependientes
                else if (iCountDep > 0)
                    sWhere += sSubWhereElem + "))";
                else if (iCount > 0)
                    sWhere = sWhere + " AND (P.COD_ELEMENTO IN (" + sSubWhere
                            + ")";
            } //Si se filtra por número de parte
            else {

                if (bAnd) {
                    sWhere += " AND ";
                }

                sWhere += "P.ITEM_ELEMENTO = '" + sItemKKs.replace("'", "''") + "'";
            }
        }

        if (filtro.getAlcance() != null && !filtro.getAlcance().equals("")) {
            sWhere += " AND UPPER(P.ALCANCE) LIKE '" + filtro.getAlcance().toUpperCase().replace("'", "''") + "'";
        }

        sSelect += sWhere;

        //Intentamos ejecutar dynamicQueryObject para QUE MANDE LA SENTENCIA A LA BD
        try {
            lstPermTrabajo = DynamicQueryObject.executeTempSentence(header.getConn(),sSelect,true, header.getLanguage().getLanguageCode());
            
        } catch (BusinessRuleException e) {
            if (e.getErrorCode() != -100L)
                throw e;
            lstPermTrabajo = new ArrayList();
        }

        //Instanciamos la clase de retorno
        CenOpePtccListaPermTrabajoResultDOMImpl rs = new CenOpePtccListaPermTrabajoResultDOMImpl();

        //si hay lista de PTCC
        if (lstPermTrabajo != null) {

            //Obtenemos tantos PTCC como nos hayan devuelto
            int iNumPTs = lstPermTrabajo.size();
            long lIdTipoDesc = 0L;
            String sIdTipoDesc = null;

            //Recorremos todos los registros
            for (int i = 0; i < iNumPTs; i++) {

                //Leemos los valores de un registro de la lista permisos por la iteración
                RegOutBD regPermTrabajo = (RegOutBD) lstPermTrabajo.get(i);

                //Creamos una nueva variable refPT de la clase Ptcc
                // a la que le estableceremos los valores recogidos de este registro
                ICenOpePtccListaPermTrabajoResult.Ptcc refPT = new ICenOpePtccListaPermTrabajoResult.Ptcc();

                String sCod = "";
                sCod = regPermTrabajo.getString();
                refPT.setIdPermTrabajo(new Long(sCod).toString());

                refPT.setCodPermTrabajo(regPermTrabajo.getString());

                String sItem = "";
                sItem = regPermTrabajo.getString();
                if (sItem == null)
                    refPT.setItemElemento("");
                else
                    refPT.setItemElemento(sItem);

                String sNumOt = "";
                sNumOt = regPermTrabajo.getString();
                if (sNumOt == null)
                    refPT.setNumOt("");
                else
                    refPT.setNumOt(sNumOt);
                refPT.setTotalOts(new Long(regPermTrabajo.getString()));

                refPT.setNumTarjetas(new Long(regPermTrabajo.getString()));

                refPT.setCodInstalacion(new Long(regPermTrabajo.getString()));

                refPT.setDesInstalacion(regPermTrabajo.getString());

                refPT.setCodElemento(new Long(regPermTrabajo.getString()));

                refPT.setDesElemento(regPermTrabajo.getString());

                refPT.setCodEstado(new Long(regPermTrabajo.getString()));

                refPT.setDesEstado(regPermTrabajo.getString());

                int indDescargo = new Integer(regPermTrabajo.getString())
                        .intValue();
                if (indDescargo == 1) {
                    refPT.setDesc(CenOpeShared.getOpeYes());
                } else {
                    refPT.setDesc(CenOpeShared.getOpeNo());
                }

                String sCodArea = "";
                String sDesArea = "";
                sCodArea = regPermTrabajo.getString();
                if (sCodArea == null)
                    refPT.setCodArea("");
                else
                    refPT.setCodArea(sCodArea);
                sDesArea = regPermTrabajo.getString();
                if (sDesArea == null)
                    refPT.setDesArea("");
                else
                    refPT.setDesArea(sDesArea);

                refPT.setFecHorSolicitudTs(regPermTrabajo.getString());

                refPT.setFecHorEjecucion(regPermTrabajo.getString());

                String sCodEjecutor = "";
                String sDesEjecutor = "";
                sCodEjecutor = regPermTrabajo.getString();
                sDesEjecutor = regPermTrabajo.getString();
                if (sCodEjecutor == null)
                    refPT.setCodEjecutor("");
                else
                    refPT.setCodEjecutor(sCodEjecutor);
                if (sDesEjecutor == null)
                    refPT.setDesEjecutor("");
                else
                    refPT.setDesEjecutor(sDesEjecutor);

                //Id tipo desc
                sIdTipoDesc = regPermTrabajo.getString();
                if (sIdTipoDesc == null)
                    lIdTipoDesc = 0L;
                else
                    lIdTipoDesc = new Long(sIdTipoDesc).longValue();
                refPT.setIdTipoDesc(lIdTipoDesc);

                //ot_interface
                String sOtInterf = regPermTrabajo.getString();
                if (sOtInterf == null)
                    refPT.setOtInterface("");
                else
                    refPT.setOtInterface(sOtInterf);

                //Descripcion Tipo desc
                refPT.setDesTipoDesc(regPermTrabajo.getString());

                refPT.setOptimistLock(new Long(regPermTrabajo.getString()));

                // Alcance
                String sAlcance = "";
                sAlcance = regPermTrabajo.getString();
                if (sAlcance == null)
                    refPT.setAlcance("");
                else
                    refPT.setAlcance(sAlcance);

                int iPtre = new Integer(regPermTrabajo.getString()).intValue();
                if (iPtre == 1) {
                    refPT.setPtre(CenOpeShared.getOpeYes());
                } else {
                    refPT.setPtre(CenOpeShared.getOpeNo());
                }

                // Tipo: genérico relacionado, asociado padre o 'N' si no tiene permisos relacionados
                refPT.setTipo(regPermTrabajo.getString());

                //Añadimos la referencia al permiso refPT al resultado rs
                rs.addPtcc(refPT);

            }
        }

        return rs;
    }

    /**
     * Recompone una lista de valores separados por comas como literales SQL entrecomillados
     */
    private static String listaLiterales(String sLista) {
        if (sLista == null)
            return "NULL";
        StringBuffer sb = new StringBuffer();
        StringBuffer item = new StringBuffer();
        boolean enComillas = false;
        for (int i = 0; i < sLista.length(); i++) {
            char c = sLista.charAt(i);
            if (c == '\'')
                enComillas = !enComillas;
            if (c == ',' && !enComillas) {
                anadirLiteral(sb, item.toString());
                item.setLength(0);
            } else {
                item.append(c);
            }
        }
        anadirLiteral(sb, item.toString());
        return sb.toString();
    }

    private static void anadirLiteral(StringBuffer sb, String sItem) {
        String sValor = sItem.trim();
        if (sValor.length() >= 2 && sValor.startsWith("'") && sValor.endsWith("'")) {
            String sInterior = sValor.substring(1, sValor.length() - 1);
            if (sInterior.replace("''", "").indexOf('\'') < 0)
                sValor = sInterior.replace("''", "'");
        }
        if (sb.length() > 0)
            sb.append(", ");
        sb.append("'").append(sValor.replace("'", "''")).append("'");
    }

    public static CenOpePtccListaPermTrabajoResultDOMImpl listadoPermTrabajoExt (CenOpeRqHeaderData header,
        CenOpePtccFiltroData filtro,
        ResourceBundle errorBundle)
                throws MissingMandatoryFieldException, SQLException, BusinessRuleException,
        InvalidValueFormatException, InvalidRequest, InvalidResult, GcqsQuerySystemException {

        ArrayList    lstPermTrabajo = null;
        SimpleDateFormat dateFormat = null;

        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String sWhereCodTipoElementos = "";

        String sCadena = "";
        String sCadenaSinEsp = "";
        boolean bContieneCadena = false;

        Vector vInstalaciones = filtro.getInstalaciones();
        long lIdUser = header.getUser().getId();

        String sSelectFecHorSolicitud = "";
        String sSelectFecHorEjecucion = "";
        String sSelectFecHorAutorizacion = "";
        String sSelectFecHorAutorizacionCase = "";
        String sSelectFecHorCierre = "";
        String sSelectFechaIniAcordada = "";
        String sSelectFechaFinAcordada = "";
        String sSelectFechaCierrePrev = "";

        if (CenOpeComunHelper.getActivateHusosHorarios())
        {
            sSelectFecHorSolicitud = "CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_SOLICITUD,"+lIdUser+")" + " as FEC_HOR_SOLICITUD, ";
            sSelectFecHorEjecucion = "CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_INI,"+lIdUser+")" + " as FEC_HOR_EJECUCION, ";
            sSelectFecHorAutorizacion = ", (SELECT CENBDT_F_SRV_TO_USR_DATE(MAX(H.FEC_HOR_CAMBIO),"+lIdUser+")" + " FROM CENOPE_PTCC_HCO_ESTADOS H";
            sSelectFecHorAutorizacionCase = "(SELECT CENBDT_F_SRV_TO_USR_DATE(MAX(H.FEC_HOR_CAMBIO),"+lIdUser+")" + " FROM CENOPE_PTCC_HCO_ESTADOS H";
            sSelectFecHorCierre = "(SELECT CENBDT_F_SRV_TO_USR_DATE(MAX(H.FEC_HOR_CAMBIO),"+lIdUser+")" + " FROM CENOPE_PTCC_HCO_ESTADOS H";
            sSelectFechaIniAcordada = "CENBDT_F_SRV_TO_USR_DATE(P.FEC_HOR_INI,"+lIdUser+")" + " as FECHA_INI_ACORDADA, ";
            sSelectFechaFinAcordada = "CENBDT_F_SRV_TO_USR_DATE(P.FECHA_FIN_ACORDADA,"+lIdUser+")" + " as FECHA_FIN_ACORDADA ";
            sSelectFechaCierrePrev = ", CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_INI,"+lIdUser+")" + " + DURACION/(1440) as fec_cierre_prev_ts ";
        }
        else
        {
            sSelectFecHorSolicitud = "P.FEC_HOR_SOLICITUD, ";
            sSelectFecHorEjecucion = "P.FEC_HOR_INI AS FEC_HOR_EJECUCION, ";
            sSelectFecHorAutorizacion = ", (SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H";
            sSelectFecHorAutorizacionCase = "(SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H";
            sSelectFecHorCierre = "(SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H";
            sSelectFechaIniAcordada = "P.FEC_HOR_INI as FECHA_INI_ACORDADA, ";
            sSelectFechaFinAcordada = "P.FECHA_FIN_ACORDADA as FECHA_FIN_ACORDADA ";           
            sSelectFechaCierrePrev = ", (P.FEC_HOR_INI + DURACION/(1440)) as fec_cierre_prev_ts";
        }

        String sSelect = new String("SELECT " +
                                    "P.ID_PERM_TRABAJO, " +
                                    "P.COD_PERM_TRABAJO, " +
                                    "DECODE(P.ITEM_ELEMENTO, NULL, " +
                                    "(SELECT ITEM_F " +
                                    "FROM CENBDE_V_ELEMENTOS " +
                                    "WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO), P.ITEM_ELEMENTO) AS ITEM_ELEMENTO, " +
                                    "(SELECT DECODE (NUM_OT, -1, NUM_OT_EXT, NUM_OT)  FROM CENOPE_PTCC_OT WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO AND OT_PRINCIPAL = 1) AS NUM_OT, " +
                                    "(SELECT COUNT(ID_OT) FROM CENOPE_PTCC_OT " +
                                    "WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO) AS TOTAL_OTS, " +
                                    "(SELECT COUNT(ID_ACC_AISLAMIENTO) " +
                                    " FROM CENOPE_PTCC_ACC_AISLAMIENTO " +
                                    "\tWHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
                                    " AND (ID_VERSION_LAA = (SELECT MAX(ID_VERSION_LAA) FROM CENOPE_PTCC_VERSIONES_LAA WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO) "+
                                    " OR (CENOPE_PTCC_ACC_AISLAMIENTO.ID_VERSION_LAA IS NULL AND CENOPE_PTCC_ACC_AISLAMIENTO.id_perm_trabajo=P.ID_PERM_TRABAJO )) ");
        if(CenOpeShared.getOpePtccActDescargos()){
            sSelect += ") AS NUM_TARJETAS, ";
        }
        else{
            sSelect += " AND IND_ACCION_TARJETA = 'T') AS NUM_TARJETAS, ";	
        }

        sSelect +=  "P.COD_NODO_ASOCIADO, " +
                    "(SELECT NOM_FUNCIONAL " +
                    "FROM CENBDE_V_ELEMENTOS " +
                    "WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_NODO_ASOCIADO) AS INSTALACION, " +
                    "P.COD_ELEMENTO, " +
                    "(SELECT ID_SECUENCIAL_ELEMENTOS" +
                    " FROM CENBDE_ELEMENTOS" +
                    " WHERE COD_TIPO_ELEMENTO =" +
                    "(SELECT VALOR" +
                    " FROM CENBDT_GLOBAL_CTE" +
                    " WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA')" +
                    "START WITH" +
                    "(ID_SECUENCIAL_ELEMENTOS)=  P.COD_ELEMENTO" +
                    " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)" +
                    " AS COD_ELEMENTO_AREA," +
                    "(SELECT NOM_FUNCIONAL " +
                    "FROM CENBDE_V_ELEMENTOS " +
                    "WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO) AS ELEMENTO, " +
                    "P.ID_ESTADO, " +
                    "(SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N') FROM CENOPE_PTCC_ESTADOS " +
                    "WHERE ID_ESTADO = P.ID_ESTADO) AS ESTADO, " +
                    "P.IND_DESCARGO, " +
                    "NVL (P.DESCARGO_AUT,0) AS DESCARGO_AUT, " +
                    "P.COD_AREA, " +
                    "CENBDT_TRASLATE_VIEWID('O1S', 'DES',  P.COD_AREA,  'LAN_i18N') AS AREA, " +
                    sSelectFecHorSolicitud +
                    sSelectFecHorEjecucion +
                    "P.COD_EJECUTOR AS COD_EJECUTOR, " +
                    "DECODE(P.COD_EJECUTOR,-1,P.DES_EJECUTOR,(SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = P.COD_EJECUTOR)) AS DES_EJECUTOR, " +
                    "P.COD_SOLICITANTE AS DES_SOLICITANTE, " +
                    "(SELECT ID_PTCC_TIPO_DESC FROM CENOPE_PTCC_VERSIONES_LAA V " +
                    "WHERE V.ID_PERM_TRABAJO=P.ID_PERM_TRABAJO AND " +
                    "V.FEC_HOR_ACT = (SELECT MAX(FEC_HOR_ACT) FROM CENOPE_PTCC_VERSIONES_LAA " +
                    "WHERE ID_PERM_TRABAJO=P.ID_PERM_TRABAJO " +
                    "AND NUM_VERSION = (SELECT MAX(NUM_VERSION) FROM CENOPE_PTCC_VERSIONES_LAA WHERE ID_PERM_TRABAJO= P.ID_PERM_TRABAJO) " +
                    "))  AS ID_PTCC_TIPO_DESC, " +
                    "P.OT_INTERFACE AS OT_INT, " +
                    "NVL((SELECT TD.DES_TIPO_DESC FROM CENOPE_PTCC_VERSIONES_LAA V, CENOPE_PTCC_TIPOS_DESC TD " +
                    "WHERE V.ID_PERM_TRABAJO=P.ID_PERM_TRABAJO AND " +
                    "V.FEC_HOR_ACT = (SELECT MAX(FEC_HOR_ACT) FROM CENOPE_PTCC_VERSIONES_LAA " +
                    "WHERE ID_PERM_TRABAJO=P.ID_PERM_TRABAJO " +
                    "AND NUM_VERSION = (SELECT MAX(NUM_VERSION) FROM CENOPE_PTCC_VERSIONES_LAA WHERE ID_PERM_TRABAJO= P.ID_PERM_TRABAJO) " +
                    ")" +
                    "AND TD.ID_PTCC_TIPO_DESC = V.ID_PTCC_TIPO_DESC), '"+
                    CenOpeShared.getOpePtccSinTipoAsociado()+
                    "' ) AS DES_TIPO_DESC, " +
                    "P.OPTIMIST_LOCK, " +
                    "P.ALCANCE, " +
                    "P.IND_RIESGOS_ESP AS PTRE, " +
                    "DECODE (P.GENERICO,1,'" + CenOpeShared.getOpePtccPtGenericoRelacionado() + "'," +
                    "(DECODE ((SELECT COUNT(A.ID_PERM_TRABAJO) FROM CENOPE_PTCC_REL_PERMISOS A " +
                    "WHERE P.ID_PERM_TRABAJO = A.ID_PERM_TRABAJO),0,'N'," +
                    "'"+CenOpeShared.getOpePtccPtAsociadoPadre()+"'))) AS TIPO " +
                    ", CASE WHEN (P.FEC_HOR_SOLICITUD >= TO_DATE((SELECT VALOR FROM CENBDT_GLOBAL_CTE"+
                    " WHERE GLOBAL_CTE = 'OPE_PTCC_fec_implantacion_mobile'),'dd/MM/yyyy hh24:mi:ss')"+
                    " AND (SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PTCC_activa_mobile') = 'TRUE')"+
                    " THEN (SELECT MIN(FEC_HOR_ACT) FROM CENOPE_PTCC_HCO_PERM_TRABAJO WHERE ID_ESTADO = (SELECT VALOR"+
                    " FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_estado_ptcc_cerrado') AND ID_PERM_TRABAJO = P.ID_PERM_TRABAJO"+
                    " AND ACCION = CENBDT_TRASLATE_ERROR_CLI ('OPE_PTCC_ACCION_CAMBIO_ESTADO', 'LAN_i18N'))"+
                    " ELSE " + sSelectFecHorCierre +
                    " WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
                    " AND H.ID_ESTADO = "+CenOpeShared.getOpeEstadoPtccCerrado()+") END AS FEC_HOR_CIERRE "+

                    ", CASE WHEN (P.FEC_HOR_SOLICITUD >= TO_DATE((SELECT VALOR FROM CENBDT_GLOBAL_CTE"+
                    " WHERE GLOBAL_CTE = 'OPE_PTCC_fec_implantacion_mobile'),'dd/MM/yyyy hh24:mi:ss')"+
                    " AND (SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PTCC_activa_mobile') = 'TRUE')"+
                    " THEN (SELECT MIN(FEC_HOR_ACT) FROM CENOPE_PTCC_HCO_PERM_TRABAJO WHERE ID_ESTADO = (SELECT VALOR"+
                    " FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_estado_ptcc_autorizado') AND ID_PERM_TRABAJO = P.ID_PERM_TRABAJO"+
                    " AND ACCION = CENBDT_TRASLATE_ERROR_CLI ('OPE_PTCC_ACCION_CAMBIO_ESTADO', 'LAN_i18N'))"+
                    " ELSE " + sSelectFecHorAutorizacionCase +
                    " WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
                    " AND H.ID_ESTADO = "+CenOpeShared.getOpeEstadoPtccAutorizado()+") END AS FEC_HOR_AUTORIZADO, " +
                    " (SELECT count(ID_PERM_TRABAJO) FROM CENOPE_PTCC_REL_PERMISOS A WHERE  A.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO ) AS NUM_GENERICOS,"+
                    " (SELECT count(ID_PERM_TR_ASOC) FROM CENOPE_PTCC_REL_PERMISOS A WHERE  A.ID_PERM_TR_ASOC = P.ID_PERM_TRABAJO ) AS NUM_ASOCIADOS"+
                    " , P.ID_PTCC_TIPO, (SELECT COD_TIPO FROM CENOPE_PTCC_TIPOS WHERE ID_PTCC_TIPO = P.ID_PTCC_TIPO) AS DES_PTCC_TIPO" +
                    ", P.PERM_TR_AUX AS PTS_AUXILIARES, NVL (P.AUXILIAR,0) AS IND_AUXILIAR"+
                    ", (SELECT COLOR FROM CENOPE_PTCC_ESTADOS WHERE ID_ESTADO = P.ID_ESTADO) AS COLOR" +
                    ", NVL(P.OT_EXTERNA, 0) AS OT_EXTERNA" +
                    ", (SELECT RTRIM(XMLAGG (XMLELEMENT (E, NUM_OT || ',')).EXTRACT ('//text()'), ',')" +
                    " FROM CENOPE_PTCC_OT PT_OT WHERE PT_OT.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO" +
                    " AND PT_OT.OT_EXTERNA = 1) AS OTS_EXTERNAS"+
                    ", CENBDT_TRASLATE_VIEWID('OC0', 'DES', P.TRAMITACION, 'LAN_i18N') AS TRAMITACION"+
                    ", DECODE(P.ID_PTCC_TIPO, 0, '', CENBDT_TRASLATE_TEXT((SELECT DES_TIPO FROM CENOPE_PTCC_TIPOS WHERE ID_PTCC_TIPO = P.ID_PTCC_TIPO), 'LAN_i18N')) AS DES_TIPO_PTCC "+
                    sSelectFecHorAutorizacion +
                    " WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
                    " AND H.ID_ESTADO = "+CenOpeShared.getOpePtccEstadoAprobado()+") AS FEC_HOR_APROBADO "+
                    sSelectFecHorAutorizacion +
                    " WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
                    " AND H.ID_ESTADO = "+CenOpeShared.getOpePtccEstadoCurso()+") AS FEC_HOR_CURSO"+
                    ", (SELECT COUNT(*) FROM CENOPE_PTCC_INGE_REL WHERE ID_PTCC = P.ID_PERM_TRABAJO"+
                    " AND ROWNUM=1) AS IND_INDISP"+
                    ", IND_MOBILE, FECHA_DESCARGA,"+
                    "(SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = P.COD_SUPERVISOR) AS DES_SUPERVISOR,"+
                    sSelectFechaIniAcordada +
                    sSelectFechaFinAcordada;



        if (CenOpeShared.getOpeActivaFechaCierrePrev())
            sSelect = sSelect.concat(sSelectFechaCierrePrev);
        
        String sFrom = new String(" FROM " +
                                  "CENOPE_PTCC_PERM_TRABAJO P ");

        if(filtro.getNumOt() != null)
            sFrom += ", CENOPE_PTCC_OT ot ";  

        String sTipos = filtro.getTipos();

        String sWhere = new String("WHERE ");

        boolean bAnd = false;

        if (filtro.getIndFechaSolicitud() == 1) {
            if (filtro.getFecSolDesde() != null) {
                sWhere = sWhere + " P.FEC_HOR_SOLICITUD >= TO_DATE('" +
                          dateFormat.format(filtro.getFecSolDesde()) + "'," +
                          "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                bAnd = true;
            }
            if (filtro.getFecSolHasta() != null) {
                if (bAnd)
                    sWhere = sWhere + " AND ";
                sWhere = sWhere + " P.FEC_HOR_SOLICITUD <= TO_DATE('" +
                          dateFormat.format(filtro.getFecSolHasta()) + "'," +
                          "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                bAnd = true;
            }
        }
        if (filtro.getIndFechaEjecucion() == 1) {
            if (CenOpeShared.getOpePtccActDesarrollosEndesa()) {
                if (filtro.getFecEjeDesde() != null) {
                    sWhere = sWhere + " (SELECT MAX(FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS WHERE " +
                             "ID_PERM_TRABAJO=P.ID_PERM_TRABAJO AND ID_ESTADO = " +
                             CenOpeShared.getOpePtccEstadoCurso() +
                             ") >= TO_DATE('" +
                             dateFormat.format(filtro.getFecEjeDesde()) + "'," +
                             "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                    bAnd = true;
                }
                if (filtro.getFecEjeHasta() != null) {
                    if (bAnd)
                        sWhere = sWhere + " AND ";
                    sWhere = sWhere +
                             " (SELECT MAX(FEC_HOR_ACT) FROM CENOPE_PTCC_HCO_ESTADOS WHERE " +
                             "ID_PERM_TRABAJO=P.ID_PERM_TRABAJO AND ID_ESTADO = " +
                             CenOpeShared.getOpePtccEstadoCurso() +
                             ") <= TO_DATE('" +
                             dateFormat.format(filtro.getFecEjeHasta()) + "'," +
                             "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                    bAnd = true;
                }
            }
            else {
                if (filtro.getFecEjeDesde() != null) {
                    sWhere = sWhere + " P.FEC_HOR_INI >= TO_DATE('" +
                             dateFormat.format(filtro.getFecEjeDesde()) + "'," +
                             "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                    bAnd = true;
                }
                if (filtro.getFecEjeHasta() != null) {
                    if (bAnd)
                        sWhere = sWhere + " AND ";
                    sWhere = sWhere + " P.FEC_HOR_INI <= TO_DATE('" +
                             dateFormat.format(filtro.getFecEjeHasta()) + "'," +
                             "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                    bAnd = true;
                }
            }
        }
        if (filtro.getIndFechaIniAcordada() == 1) {
            if (filtro.getFecIniDesde() != null && filtro.getFecIniHasta() != null) {

                if (bAnd)
                    sWhere = sWhere + " AND ";
                sWhere = sWhere + " (P.FEC_HOR_INI >= TO_DATE('" +
                         dateFormat.format(filtro.getFecIniDesde()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + ") AND" +
                         "  P.FEC_HOR_INI <= TO_DATE('" +
                         dateFormat.format(filtro.getFecIniHasta()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + "))";
                bAnd = true;
            }
        }
        if (filtro.getIndFechaFinAcordada() == 1) {
            if (filtro.getFecFinDesde() != null && filtro.getFecFinHasta() != null) {
                if (bAnd)
                    sWhere = sWhere + " AND ";
                sWhere = sWhere + " (P.FECHA_FIN_ACORDADA >= TO_DATE('" +
                         dateFormat.format(filtro.getFecFinDesde()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + ") AND" +
                         "  P.FECHA_FIN_ACORDADA <= TO_DATE('" +
                         dateFormat.format(filtro.getFecFinHasta()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + "))";
                bAnd = true;
            }
        }
        if (filtro.getIndFechaPeriodo() == 1) {
            if (filtro.getFecPeriodoDesde() != null && filtro.getFecPeriodoHasta() != null) {
                if (bAnd)
                    sWhere = sWhere + " AND ";
                sWhere = sWhere + "((" +
                         "TO_DATE('" + dateFormat.format(filtro.getFecPeriodoDesde()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + ")" +
                         " BETWEEN P.FEC_HOR_INI AND P.FECHA_FIN_ACORDADA)" +
                         " OR (" +
                         "TO_DATE('" + dateFormat.format(filtro.getFecPeriodoHasta()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + ")" +
                         " BETWEEN P.FEC_HOR_INI AND P.FECHA_FIN_ACORDADA)" +
                         " OR  (" +
                         "P.FEC_HOR_INI BETWEEN TO_DATE('" + dateFormat.format(filtro.getFecPeriodoDesde()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + ")" +
                         " AND TO_DATE('" + dateFormat.format(filtro.getFecPeriodoHasta()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + ")" +
                         " AND " +
                         "P.FECHA_FIN_ACORDADA BETWEEN TO_DATE('" + dateFormat.format(filtro.getFecPeriodoDesde()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + ")" +
                         " AND TO_DATE('" + dateFormat.format(filtro.getFecPeriodoHasta()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + ")))";
                bAnd = true;
            }
        }


        if (filtro.getIndFechaCierre() == 1) {
            if (filtro.getFecCierreDesde() != null && filtro.getFecCierreHasta() != null) {

                if (bAnd)
                    sWhere = sWhere + " AND ";
                sWhere += "P.FEC_HOR_ACT BETWEEN TO_DATE('" +
                             dateFormat.format(filtro.getFecCierreDesde()) + "', " +
                             "'yyyy-mm-dd hh24:mi:ss'" + ") " +
                          " AND TO_DATE('" +
                             dateFormat.format(filtro.getFecCierreHasta()) + "', " +
                             "'yyyy-mm-dd hh24:mi:ss'" + ")";
                bAnd = true;
            }
        }

        // obtenemos el filtro de fecha de autorizacion (campo FEC_AUTORIZACION)
        if(filtro.getIndFechaAuto() == 1) {
            if(filtro.getFecAutoDesde() != null && filtro.getFecAutoHasta() != null){
                if(bAnd)
                    sWhere += " AND ";
                sWhere += "P.FEC_AUTORIZACION BETWEEN TO_DATE('" +
                             dateFormat.format(filtro.getFecAutoDesde()) + "', " +
                             "'yyyy-mm-dd hh24:mi:ss'" + ") " +
                          " AND TO_DATE('" +
                             dateFormat.format(filtro.getFecAutoHasta()) + "', " +
                             "'yyyy-mm-dd hh24:mi:ss'" + ")";
                bAnd = true;
            }
        }

        Vector vEstados = filtro.getEstados();
        int iEstados = vEstados.size();

        if (bAnd) {
            sWhere += " AND ";
        }
        sWhere += " P.ID_ESTADO IN (";

        // si tengo seleccionado el filtro de fecha de cierre debe de filtrar de forma directa por el estado cerrado
        if (filtro.getIndFechaCierre() == 1) {
            sWhere += "'"+CenOpeShared.getOpeEstadoPtccCerrado()+"'";
        } else {
            for (int i = 0; i < iEstados; i++) {
                sWhere += "'" + (Long) vEstados.elementAt(i) + "'";
                if (i < iEstados-1) {
                    sWhere += ", ";
                }
            }
        }

        sWhere = sWhere + ") ";

        bAnd = true;

        if (bAnd)
            sWhere = sWhere + " AND ";

        // Fuera del visualizador se filtra por los elementos que cuelgan de la instalación seleccionada
        if (!filtro.getCalledFromVisualizacion()) {
            String sSelectCodTipoElementos = " SELECT DISTINCT (cod_tipo_elemento)" +
                                             "  FROM cenbde_elementos" +
                                             "  WHERE cod_funcional_padre IN (SELECT cod_funcional_padre" +
                                             "  FROM cenbde_elementos" +
                                             "  WHERE cod_tipo_elemento = 'GRU')" +
                                             "  AND cod_tipo_elemento <> 'GRU'" +
                                             "  UNION SELECT 'CEN' AS cod_tippo_elemento FROM DUAL" +
                                             "  UNION SELECT 'GRU' AS cod_tippo_elemento FROM DUAL ";
            ArrayList lstCodTipoElementos;
            try {
                lstCodTipoElementos = DynamicQueryObject.executeTempSentence(header.getConn(),
                                                                             sSelectCodTipoElementos); //Tabla General sin Filtros
            } catch (BusinessRuleException e) {
                if (e.getErrorCode() == -100) {
                    lstCodTipoElementos = new ArrayList();
                } else {
                    throw e;
                }
            }

            if (lstCodTipoElementos != null) {
                int iNumPTs = lstCodTipoElementos.size();
                RegOutBD regCodTipoElementos;
                for (int i = 0; i < iNumPTs; i++) {
                    regCodTipoElementos = (RegOutBD) lstCodTipoElementos.get(i);

                    if (sWhereCodTipoElementos.equals(""))
                        sWhereCodTipoElementos += "'" + regCodTipoElementos.getString() + "'";
                    else
                        sWhereCodTipoElementos += ", '" + regCodTipoElementos.getString() + "'";
                }
            }
            sWhere += " P.COD_NODO_ASOCIADO IN (ELEMENTOS.ID_SECUENCIAL_ELEMENTOS)";

            sFrom += ", (SELECT CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
                     " FROM CENBDE_ELEMENTOS " +
                     "WHERE CENBDE_ELEMENTOS.COD_TIPO_ELEMENTO IN (" + sWhereCodTipoElementos + ")" +
                     " AND NUM_NIVEL <= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO')" +
                     " START WITH CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in ( ";
            if( ( (Long) vInstalaciones.elementAt(0)).intValue() == 1) {
                sFrom += " SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' ";
            } else {
                sFrom += " SELECT TO_NUMBER ( '" + (Long) vInstalaciones.elementAt(0) + "'"  + " ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL ";
            }


            sFrom += ") CONNECT BY PRIOR CENBDE_ELEMENTOS.COD_FUNCIONAL = CENBDE_ELEMENTOS.COD_FUNCIONAL_PADRE) ELEMENTOS ";

            bAnd = true;
        } else {
            sWhere += " P.COD_ELEMENTO IN ( " +
                      " select id_secuencial_elementos " +
                      "from cenbde_elementos " +
                      "start with id_secuencial_elementos = " + "'" + (Long) vInstalaciones.elementAt(0) + "'" +
                      " connect by prior cod_funcional = cod_funcional_padre ) ";
            bAnd = true;
        }


        //si el usuario tiene una multiarea definida
        if (CenOpeShared.getPtccUnificados() &&  CenOpeShared.getMultiAreaUsuario()){

            if (!"'0'".equals(filtro.getAreaSolicitante()) ) {

                if (bAnd)
                    sWhere += " AND ";

                sWhere += "P.COD_AREA "+
                          "IN (SELECT CODIGO FROM CENBDT_V_AREAS_AUTORIZANTES WHERE COD_ALTER " +
                          "IN ("+quoteSqlList(String.valueOf(filtro.getAreaSolicitante()))+"))";

            }
        //si no tiene una multi area definida
        }else{

            if (!"'0'".equals(filtro.getAreaSolicitante())) {

              if (bAnd)
                  sWhere += " AND ";

              sWhere += "P.COD_AREA "+
                        "IN ("+quoteSqlList(String.valueOf(filtro.getAreaSolicitante()))+")";
            }
        }

        if (filtro.getConOt() == 1) {
            if (bAnd)
                sWhere += " AND ";

            sWhere += " P.ID_PERM_TRABAJO IN (SELECT ID_PERM_TRABAJO " +
                      " FROM CENOPE_PTCC_OT) ";
        }

        if (filtro.getConOt() == 2) {
            if (bAnd)
                sWhere += " AND ";

            sWhere += " P.ID_PERM_TRABAJO NOT IN (SELECT ID_PERM_TRABAJO " +
                      " FROM CENOPE_PTCC_OT) ";
        }


        if (CenOpeShared.getOpePtccActDescargos()) {
            if (filtro.getIndDescargo() == 1) {
                // condicion para obtener los pts con descargo
                sWhere += " AND NVL(P.IND_DESCARGO, 0) = 1 ";
            } else if (filtro.getIndDescargo() == 2) {
                // condicion para obtener los pts SIN descargo
                sWhere += " AND NVL(P.IND_DESCARGO, 0) = 0 ";
            }
        }
        else {

            if (filtro.getIndDescargo() == 1) {
                if (bAnd)
                    sWhere += " AND ";

                long ll_tipo = getTipoPts(header, ( (Long) vInstalaciones.elementAt(0)).longValue(),
                                          new Date(CenOpeComunHelper.getSystemDate(header).getTime()), errorBundle);
                //Tipo 2 (Descargo y/o AOT): los PTCC con fecha de solicitud >= fecha de implantación se filtran por P.DESCARGO_AUT
                //y los anteriores por el indicador de descargo P.IND_DESCARGO
                if (ll_tipo == 2) {
                    sWhere += "((P.FEC_HOR_SOLICITUD >= TO_DATE('" + CenOpeShared.getPtccFechaImplantacion() + "','dd/mm/yyyy hh24:mi:ss')" +
                              " AND NVL(P.DESCARGO_AUT, '0') = '1' OR" +
                              " (P.FEC_HOR_SOLICITUD < TO_DATE('" + CenOpeShared.getPtccFechaImplantacion() +
                              "','dd/mm/yyyy hh24:mi:ss')" +
                              " AND NVL(P.IND_DESCARGO, '0') = '1')))";
                } else {
                    // En otro caso se filtra por el campo indicador de descargo
                    sWhere += " P.IND_DESCARGO = '1' ";
                }
            }
            if (filtro.getIndDescargo() == 2) {
                if (bAnd)
                    sWhere += " AND ";
                long ll_tipo = getTipoPts(header, ( (Long) vInstalaciones.elementAt(0)).longValue(),
                                          new Date(CenOpeComunHelper.getSystemDate(header).getTime()), errorBundle);
                //Tipo 2 (Descargo y/o AOT): los PTCC con fecha de solicitud >= fecha de implantación se filtran por P.DESCARGO_AUT
                //y los anteriores por el indicador de descargo P.IND_DESCARGO
                if (ll_tipo == 2) {
                    sWhere += "((P.FEC_HOR_SOLICITUD >= TO_DATE('" + CenOpeShared.getPtccFechaImplantacion() + "','dd/mm/yyyy hh24:mi:ss')" +
                              " AND NVL(P.DESCARGO_AUT, '0') = '0' OR" +
                              " (P.FEC_HOR_SOLICITUD < TO_DATE('" + CenOpeShared.getPtccFechaImplantacion() +
                              "','dd/mm/yyyy hh24:mi:ss')" +
                              " AND NVL(P.IND_DESCARGO, '0') = '0')))";
                } else {
                    // En otro caso se filtra por el campo indicador de descargo
                    sWhere += " P.IND_DESCARGO = '0' ";
                }
            }
        }

        if (filtro.getIndRiesgosEsp() == 1) {
            if (bAnd)
                sWhere += " AND ";

            sWhere += " P.IND_RIESGOS_ESP = '1' ";
        }

        if (filtro.getIndRiesgosEsp() == 2) {
            if (bAnd)
                sWhere += " AND ";

            sWhere += " P.IND_RIESGOS_ESP = '0' ";
        }


        //filtro de elementos: los dependientes por jerarquía y los sueltos unidos con UNION ALL
        String sSubWhere = null;
        String sSubWhereElem = "";
        int iCount = 0;
        int iCountDep = 0;
        boolean bComaSubWhere = false;
        String sItemKKs = "";

        Vector vElementos = filtro.getElementos();

        if (filtro.getIndTodosElementos() == 0 && vElementos.size() > 0) {
            if (bAnd)
                sSubWhereElem += " AND ";

            sSubWhereElem += " (P.COD_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS " +
                             "FROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS IN (";

            int iElementos = vElementos.size();
            sSubWhere = " ";

            for (int i = 0; i < iElementos; i++) {

                Vector elemento = (Vector) vElementos.elementAt(i);
                if (elemento.elementAt(1).toString().equals("1")) {
                    sSubWhereElem += String.valueOf(elemento.elementAt(0));
                    if (i < iElementos - 1) {
                        sSubWhereElem += ",";
                    }
                    iCountDep++;
                } else {
                    iCount++;
                    if (bComaSubWhere)
                        sSubWhere += " UNION ALL ";
                    else
                        bComaSubWhere = true;
                    sSubWhere += "  SELECT " + elemento.elementAt(0) + " FROM DUAL ";
                }
            }
            sSubWhere += " ) ";
            if (sSubWhereElem.endsWith(",")) {
                sSubWhereElem = sSubWhereElem.substring(0, sSubWhereElem.length() - 1);
            }
            sSubWhereElem += ") ";

            sSubWhereElem += " CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ";
        }

        if (iCount > 0 && iCountDep > 0) {
            sWhere += sSubWhereElem + " UNION ALL " + sSubWhere + ")";
        } else if (iCountDep > 0) {
            sWhere += sSubWhereElem;
            sWhere += "))";
        } else if (iCount > 0) {
            sWhere += " AND (P.COD_ELEMENTO IN (" + sSubWhere + ")";
        }

        
            if(CenOpeShared.getOpeActivarTiposPtcc()){          
                Vector vTiposPTs = filtro.getListTiposPT();
                sWhere +=   " AND P.ID_PTCC_TIPO IN (";
                                  for( int i= 0; i < filtro.getListTiposPT().size(); i++){
                                   sWhere += vTiposPTs.get(i);                                 
                                      if ( i < filtro.getListTiposPT().size() - 1){
                                      sWhere +=", ";
                                          }                               
                                      } 
                sWhere+=   ")";
                                              
            }else{

        sWhere +=  "AND DECODE (P.GENERICO,1," +
                          "'" + CenOpeShared.getOpePtccPtGenericoRelacionado() + "'," +
                          "(DECODE ((SELECT COUNT(*) FROM DUAL WHERE EXISTS " +
                          "(SELECT 1 FROM CENOPE_PTCC_REL_PERMISOS A WHERE P.ID_PERM_TRABAJO=A.ID_PERM_TRABAJO)),0," +
                          "'N','" + CenOpeShared.getOpePtccPtAsociadoPadre() + "')))" +
                          " IN (" +
                          quoteSqlList(String.valueOf(sTipos)) + ")";
            }
        if (filtro.getCodPt() != null) {
            sWhere += " AND p.COD_PERM_TRABAJO LIKE '%" + escapeSqlLiteral(String.valueOf(filtro.getCodPt())) + "%'";
        }

        if (filtro.getNumOt() != null) {
            if(!filtro.getNumOt().contains(CenOpeShared.getOpePtsSeparadorOtsExternas())) {
                sWhere += " AND (TO_CHAR(ot.NUM_OT) LIKE '%" + escapeSqlLiteral(filtro.getNumOt()) + "%' " +
                    " OR TO_CHAR(ot.NUM_OT_EXT) LIKE '%" + escapeSqlLiteral(filtro.getNumOt()) + "%')" +
                    " AND ot.ID_PERM_TRABAJO = p.ID_PERM_TRABAJO";
            } else {

                String sNumOt = filtro.getNumOt();

                sNumOt = sNumOt.replaceAll("\\s","");
                sNumOt = escapeSqlLiteral(sNumOt);
                sNumOt = "'" + sNumOt.replaceAll(CenOpeShared.getOpePtsSeparadorOtsExternas(), "','") + "'";

                sWhere += " AND ot.NUM_OT IN (" + sNumOt + ")"
                    + " AND ot.ID_PERM_TRABAJO = p.ID_PERM_TRABAJO";
            }
        }

        // Si el filtro de OT externas indica que busque unicamente los que tienen la OT externa marcada
        if (filtro.getIndOtExterna() == 1) {
            sWhere += " AND P.OT_EXTERNA = 1";
        } else if (filtro.getIndOtExterna() == 2) {
            sWhere += " AND NVL(P.OT_EXTERNA, 0) = 0";
        }

        if(CenOpeShared.getOpePtccActDesarrollosEndesa() && filtro.getListTiposPT() != null){
            Vector vTiposPTs = filtro.getListTiposPT();

            sWhere += " AND P.ID_PTCC_TIPO IN (";

            for( int i =  0; i < filtro.getListTiposPT().size(); i++){
                sWhere += vTiposPTs.get(i);
                if(i < filtro.getListTiposPT().size() -1)
                    sWhere +=", ";
            }

            if(filtro.getIndDescargo() != 1)
                sWhere += ", 0)";
            else
                sWhere += ")";
        }
        
        

        if (filtro.getTramitacion() != null) {
            sWhere += " AND P.TRAMITACION IN (" + quoteSqlList(String.valueOf(filtro.getTramitacion())) + ")";
        }
        
        if (filtro.getIndisponibilidades() == 1){
            // obtiene las que tengan indisponibilidades asociadas
            sWhere += " AND EXISTS (SELECT * FROM CENOPE_PTCC_INGE_REL WHERE ID_PTCC = P.ID_PERM_TRABAJO)";
        }
        else if (filtro.getIndisponibilidades() == 0){
            // obtiene las que NO tengan indisponibilidades asociadas
            sWhere += " AND NOT EXISTS (SELECT * FROM CENOPE_PTCC_INGE_REL WHERE ID_PTCC = P.ID_PERM_TRABAJO)";
        }
        
        
        if (filtro.getItemKKs() != null) {
            if (!filtro.getItemKKs().contains(",")) {
                    sWhere += " AND " +
                              "TO_CHAR(DECODE(P.ITEM_ELEMENTO, " +
                              "NULL,(SELECT ITEM_F " +
                              "FROM CENBDE_V_ELEMENTOS " +
                              "WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO), " +
                              "P.ITEM_ELEMENTO)) LIKE '%" + escapeSqlLiteral(filtro.getItemKKs()) + "%'";
            } else {

                sCadena = CenOpeShared.getLiteralItem();

                if(filtro.getItemKKs().contains(sCadena)) {
                    bContieneCadena = true;
                    sCadenaSinEsp = sCadena.replaceAll("\\s","");
                }

                sItemKKs = filtro.getItemKKs();

                sItemKKs = sItemKKs.replaceAll("\\s","");
                sItemKKs = escapeSqlLiteral(sItemKKs);
                sItemKKs = "'" + sItemKKs.replaceAll(",", "','") + "'";

                if (bContieneCadena) {
                    sItemKKs = sItemKKs.replaceAll(sCadenaSinEsp, sCadena);
                }
                sWhere += " AND " +
                              "(DECODE(P.ITEM_ELEMENTO, " +
                              "NULL,(SELECT ITEM_F " +
                              "FROM CENBDE_V_ELEMENTOS " +
                              "WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO), " +
                              "P.ITEM_ELEMENTO)) IN (" + sItemKKs + ")";
            }
        }
        
         if ((filtro.getAlcance() != null) && (!filtro.getAlcance().equals(""))) {
                   sWhere += " AND UPPER(P.ALCANCE) LIKE '" + escapeSqlLiteral(filtro.getAlcance().toUpperCase()) + "'";
         }
        
       
       /******************************************************************
        * Act. Pts auxiliares                                            *
        ******************************************************************/
        
        /*
        * Si se selecciona el indicador no auxiliar, filtra los permisos que tienen
        * PERM_TR_AUX con valor distinto a null
        */
        if(filtro.getIndTipoAuxiliar() == 1)
        {
            sWhere = sWhere.concat(" AND P.AUXILIAR = 1");
        }
        else if(filtro.getIndTipoAuxiliar() == 0)
        {
            sWhere = sWhere.concat(" AND P.PERM_TR_AUX IS NOT NULL");
        }
        else if(filtro.getIndTipoAuxiliar() == -1)
        {
            sWhere = sWhere.concat(" AND (P.AUXILIAR = 1 OR P.PERM_TR_AUX IS NOT NULL)");
        }
                   
        /******************************************************************
         * Filtro Fecha Descarga                                          *
         ******************************************************************/
        if(filtro.getIndFecDescarga() == 1)
        {
            if(filtro.getFecIniDescarga() != null && filtro.getFecFinDescarga() != null)
            {
                String strFecDescarga = "";
                strFecDescarga = " AND P.FECHA_DESCARGA BETWEEN TO_DATE('" +
                        dateFormat.format(filtro.getFecIniDescarga()) + "', " +
                        "'yyyy-mm-dd hh24:mi:ss'" + ") " +
                        " AND TO_DATE('" +
                        dateFormat.format(filtro.getFecFinDescarga()) + "', " +
                        "'yyyy-mm-dd hh24:mi:ss'" + ")";
                sWhere = sWhere.concat(strFecDescarga);
            }
        }
        
        /******************************************************************
         * Filtro móviles                                                 *
         ******************************************************************/
        if (filtro.getIndMobileNo() != filtro.getIndMobileSi()){
            if (filtro.getIndMobileNo() == 1 && filtro.getIndMobileSi() == 0){    
                sWhere = sWhere.concat(" AND (IND_MOBILE = 0 OR IND_MOBILE IS NULL)");
            }
            if (filtro.getIndMobileNo() == 0 && filtro.getIndMobileSi() == 1){
                sWhere = sWhere.concat(" AND IND_MOBILE = 1");
            }
        }

        String sSelectResult = "";
        sSelectResult = sSelect + sFrom + sWhere;     
        
        try{
            DynamicQueryObject.ExecuteSentenceOptions options = new DynamicQueryObject.ExecuteSentenceOptions();
            options.setLanguage(header.getLanguage().getLanguageCode());
            Log.getInstance().trace("Consulta PTCC --> \n\n" +  sSelectResult + "\n");
            lstPermTrabajo = DynamicQueryObject.executeTempSentence(header.getConn(),
                                                                     sSelectResult, options);

        } catch (BusinessRuleException e) {
            if (e.getErrorCode() == -100) {
                lstPermTrabajo = new ArrayList();
            } else {
                throw e;
            }
        }

        CenOpePtccListaPermTrabajoResultDOMImpl rs = getListPtcc(lstPermTrabajo, header, errorBundle);
        return rs;

    }


	/**
	 * Doubles single quotes so a value stays one literal inside a quoted SQL string, e.g. O'Brien
	 * becomes O''Brien. Null gives null.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

    private static String quoteSqlList(String value) {
        StringBuilder sb = new StringBuilder();
        String[] items = value.split(",");
        for (int i = 0; i < items.length; i++) {
            String item = items[i].trim();
            if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
                item = item.substring(1, item.length() - 1);
            }
            if (i > 0) {
                sb.append(",");
            }
            sb.append("'").append(escapeSqlLiteral(item)).append("'");
        }
        return sb.toString();
    }


    /*****************************************************************************************************

     * Method: getListPtcc
     *
     * Input Parameters:
     *   ArrayList lstPermTrabajo
     *   CenOpeRqHeaderData header
     *   ResourceBundle errorBundle

     * Output Parameters:
     *   CenOpePtccListaPermTrabajoResultDOMImpl

     * Description:
     *   It returns all info about permits of work (permisos de trabajo)
     *
     *****************************************************************************************************/

    private static CenOpePtccListaPermTrabajoResultDOMImpl getListPtcc(ArrayList lstPermTrabajo,
                                                                       CenOpeRqHeaderData header,
                                                                       ResourceBundle errorBundle)
            throws InvalidResult, BusinessRuleException, SQLException {

        CenOpePtccListaPermTrabajoResultDOMImpl rs = new CenOpePtccListaPermTrabajoResultDOMImpl();
        // A null list gives an empty result instead of an exception.
        if (lstPermTrabajo != null) {
            int iNumPTs = lstPermTrabajo.size();
            long lIdTipoDesc = 0;
            String sIdTipoDesc = null;
            Date daFecHorSolicitud = null;
            for (int i = 0; i < iNumPTs; i++) {
                // Each getString() call returns the next column of the row. The reads below must
                // stay in the exact column order of the query. Adding, removing or reordering one
                // read shifts every field after it.
                RegOutBD regPermTrabajo = (RegOutBD) lstPermTrabajo.get(i);
                ICenOpePtccListaPermTrabajoResult.Ptcc refPT = new ICenOpePtccListaPermTrabajoResult.Ptcc();
                //id_permTrabajo
                refPT.setIdPermTrabajo((new Long(regPermTrabajo.getString())).toString());
                //codigo PT
                refPT.setCodPermTrabajo(regPermTrabajo.getString());
                //item element
                String sItem = regPermTrabajo.getString();
                if (sItem == null) {
                    refPT.setItemElemento("");
                } else {
                    refPT.setItemElemento(sItem);
                }
                //no de OT
                String sNumOt = regPermTrabajo.getString();
                if (sNumOt == null) {
                    refPT.setNumOt("");
                } else {
                    refPT.setNumOt(sNumOt);
                }
                //Total number of OTs
                refPT.setTotalOts(new Long(regPermTrabajo.getString()));
                //Total number of Papers
                refPT.setNumTarjetas(new Long(regPermTrabajo.getString()));
                //Installation code
                refPT.setCodInstalacion(new Long(regPermTrabajo.getString()));
                //Installation description
                refPT.setDesInstalacion(regPermTrabajo.getString());
                //Element code
                long lCodElemento = (new Long(regPermTrabajo.getString())).longValue();
                //Codigo Elemento Area
                String sCodElementoArea = regPermTrabajo.getString();
                // sCodElementoArea is read before the element code is stored because that is its
                // column position. It is only passed on to getTipoPts and not kept on refPT.
                refPT.setCodElemento(lCodElemento);
                //Element description
                refPT.setDesElemento(regPermTrabajo.getString());
                //Permit of work status code
                refPT.setCodEstado((new Long(regPermTrabajo.getString())).longValue());
                //Permit of estate desription
                refPT.setDesEstado(regPermTrabajo.getString());
                //Descargo Pt desc
                int indDescargo = ((new Integer((regPermTrabajo.getString()))).intValue());
                //Descargo Pt Auto desc
                int indDescargoAut = ((new Integer((regPermTrabajo.getString()))).intValue());
                //Codigo Area desc
                String sCodArea = regPermTrabajo.getString();
                if (sCodArea == null) {
                    sCodArea = "";
                }
                refPT.setCodArea(sCodArea);
                //Description Area
                String sDesArea = regPermTrabajo.getString();
                if (sDesArea == null) {
                    sDesArea = "";
                }
                refPT.setDesArea(sDesArea);
                //Fecha - hora solicitud del pt
                refPT.setFecHorSolicitudTs(regPermTrabajo.getString());
                //Execution date
                String strFecHorSolicitudTs = regPermTrabajo.getString();
                refPT.setFecHorEjecucion(strFecHorSolicitudTs);
                // The value stored as execution date is the one parsed here and passed to
                // getTipoPts, so the type lookup uses that column's date. The pattern must match
                // that column's text.
                daFecHorSolicitud = CenOpeDateHelper.convertStringToDate(strFecHorSolicitudTs, "yyyy-MM-dd hh:mm:ss");
                //obtenemos el tipo de pt por el ID_NODO
                long lTipoPt = CenOpePtccHelper.getTipoPts(header, lCodElemento, new java.sql.Date(daFecHorSolicitud
                        .getTime()), errorBundle, sCodElementoArea);
                // Type 1 permits, or any permit when the shared flag is on, show the manual
                // discharge indicator. All others show the automatic one. Both columns are always
                // read, so later column positions stay the same either way.
                if ((lTipoPt == 1) || (CenOpeShared.getOpePtccActDesarrollosEndesa())) {
                    //Desacrgo Pt
                    if (indDescargo == 1) {
                        refPT.setDesc(CenOpeShared.getOpeYes());
                    } else {
                        refPT.setDesc(CenOpeShared.getOpeNo());
                    }
                    refPT.setIndDescargo(indDescargo);
                } else {
                    if (indDescargoAut == 1) {
                        refPT.setDesc(CenOpeShared.getOpeYes());
                    } else {
                        refPT.setDesc(CenOpeShared.getOpeNo());
                    }
                    refPT.setIndDescargo(indDescargoAut);
                }

                //Codigo Ejecutor
                String sCodEjecutor = regPermTrabajo.getString();
                if (sCodEjecutor == null) {
                    sCodEjecutor = "";
                }
                refPT.setCodEjecutor(sCodEjecutor);
                //Description Ejecutor
                String sDesEjecutor = regPermTrabajo.getString();
                if (sDesEjecutor == null) {
                    sDesEjecutor = "";
                }
                refPT.setDesEjecutor(sDesEjecutor);
                //Description Solicitante
                refPT.setDesSolicitante(regPermTrabajo.getString());
                //TipoPT
                sIdTipoDesc = regPermTrabajo.getString();
                // A null type is stored as 0 rather than left unset.
                if (sIdTipoDesc == null) {
                    lIdTipoDesc = 0;
                } else {
                    lIdTipoDesc = new Long(sIdTipoDesc).longValue();
                }
                refPT.setIdTipoDesc(lIdTipoDesc);
                //OtInterface
                String sOtInterf = regPermTrabajo.getString();
                if (sOtInterf == null) {
                    refPT.setOtInterface("");
                } else {
                    refPT.setOtInterface(sOtInterf);
                }
                //DesTipoPT
                refPT.setDesTipoDesc(regPermTrabajo.getString());
                //Bloqueo optimista
                refPT.setOptimistLock((new Long(regPermTrabajo.getString())).longValue());
                //Alcance
                String sAlcance = regPermTrabajo.getString();
                if (sAlcance == null) {
                    refPT.setAlcance("");
                } else {
                    refPT.setAlcance(sAlcance);
                }
                //PTRE
                int iPtre = (new Integer((regPermTrabajo.getString())).intValue());
                // A PTRE value of 1 shows yes. Any other number shows no.
                if (iPtre == 1) {
                    refPT.setPtre(CenOpeShared.getOpeYes());
                } else {
                    refPT.setPtre(CenOpeShared.getOpeNo());
                }
                //Tipo
                refPT.setTipo(regPermTrabajo.getString());
                //FechaHoraCierre
                String sFecHorCierre = regPermTrabajo.getString();
                if (sFecHorCierre == null) {
                    refPT.setFecHorCierreTs("");
                } else {
                    refPT.setFecHorCierreTs(sFecHorCierre);
                }
                //FechaHoraAutorizacion
                String sFecHorAutorizacion = regPermTrabajo.getString();
                if (sFecHorAutorizacion == null) {
                    refPT.setFecHorAutorizacionTs("");
                } else {
                    refPT.setFecHorAutorizacionTs(sFecHorAutorizacion);
                }
                //NumGenericos
                String sNumGenericos = regPermTrabajo.getString();
                // The count is reduced to a flag: 3 gives 1, while 0 or any negative value gives
                // 0.
                long lNumGenericos = new Long(sNumGenericos);
                if (lNumGenericos > 0) {
                    refPT.setNumGenericos(1);
                } else {
                    refPT.setNumGenericos(0);
                }
                //NumAsociados
                String sNumAsociados = regPermTrabajo.getString();
                long lNumAsociados = new Long(sNumAsociados);
                if (lNumAsociados > 0) {
                    refPT.setNumAsociados(1);
                } else {
                    refPT.setNumAsociados(0);
                }
                //tipo de PTCC
                String strTipoPT = regPermTrabajo.getString();
                // A null here leaves the field unset on refPT, unlike the columns defaulted to "".
                // The auxiliary indicator, color, tramitacion, PTCC type description and
                // unavailability indicator below behave the same way.
                if (strTipoPT != null) {
                    refPT.setIdPtccTipo(new Long(strTipoPT));
                }
                //descripcion del tipo del PTCC
                String strDesTipoPT = regPermTrabajo.getString();
                if (strDesTipoPT != null) {
                    refPT.setDesPtccTipo(strDesTipoPT);
                } else {
                    refPT.setDesPtccTipo("");
                }
                //ptsAuxiliares
                String strPtsAuxiliares = regPermTrabajo.getString();
                if (strPtsAuxiliares != null) {
                    refPT.setPtsAuxiliares(strPtsAuxiliares);
                } else {
                    refPT.setPtsAuxiliares("");
                }
                //indicador de PT auxiliar
                String strIndAux = regPermTrabajo.getString();
                if (strIndAux != null) {
                    refPT.setIndAuxiliar(new Long(strIndAux));
                }
                //color del tipo de ptcc
                String strColor = regPermTrabajo.getString();
                if (strColor != null) {
                    refPT.setColor(strColor);
                }
                //internas varios externas
                refPT.setOtExterna((new Long(regPermTrabajo.getString())).longValue());
                //otsExternas
                String strOtsExternas = regPermTrabajo.getString();
                if (strOtsExternas != null) {
                    refPT.setOtsExternas(strOtsExternas);
                } else {
                    refPT.setOtsExternas("");
                }

                //Tramitacion
                String strTramitacion = regPermTrabajo.getString();
                if (strTramitacion != null) {
                    refPT.setTramitacion(strTramitacion);
                }
                //Obtener la descripcion del tipo de pt
                String strDesTipoPtcc = regPermTrabajo.getString();
                if (strDesTipoPtcc != null) {
                    refPT.setDesTipoPtcc(strDesTipoPtcc);
                }
                //FechaAprobacion
                String sFecHorAprobacion = regPermTrabajo.getString();
                if (sFecHorAprobacion == null) {
                    refPT.setFecHorAprobacion("");
                } else {
                    refPT.setFecHorAprobacion(sFecHorAprobacion);
                }
                //FechaCurso
                String sFecHorCurso = regPermTrabajo.getString();
                if (sFecHorCurso == null) {
                    refPT.setFecHorCurso("");
                } else {
                    refPT.setFecHorCurso(sFecHorCurso);
                }
                //indicador de PT de indisponibilidad
                String strIndIndisp = regPermTrabajo.getString();
                if (strIndIndisp != null) {
                    refPT.setIndIndisp(new Long(strIndIndisp));
                }

                //internas no orden de trabajo (Aplicacion Mobile)
                String strIndMobile = regPermTrabajo.getString();
                // A null mobile indicator is stored as 0.
                if (strIndMobile != null) {
                    refPT.setIndMobile(new Long(strIndMobile));
                } else {
                    refPT.setIndMobile(new Long(0));
                }

                //Fecha de Descarga
                String strFecDescarga = regPermTrabajo.getString();
                if (strFecDescarga != null) {
                    refPT.setFechaDescarga(strFecDescarga);
                } else {
                    refPT.setFechaDescarga("");
                }

                //Nombre del supervisor del trabajo
                String strDesSupervisor = regPermTrabajo.getString();
                if (null != strDesSupervisor) {
                    refPT.setDesSupervisor(strDesSupervisor);
                } else {
                    refPT.setDesSupervisor("");
                }

                //Fecha inicio brigada
                String sFechaIniAcordada = regPermTrabajo.getString();
                if (sFechaIniAcordada == null) {
                    refPT.setFechaIniAcordad("");
                } else {
                    refPT.setFechaIniAcordad(sFechaIniAcordada);
                }

                //Fecha fin brigada
                String sFechaFinAcordada = regPermTrabajo.getString();
                if (sFechaFinAcordada == null) {
                    refPT.setFechaFinAcordada("");
                } else {
                    refPT.setFechaFinAcordada(sFechaFinAcordada);
                }

                // This column is read only when the shared flag is on, so the query must return it
                // exactly when the flag is on. Being the last read, it does not shift earlier
                // fields.
                if (CenOpeShared.getOpeActivaFechaCierrePrev()) {
                    //Fecha Cierre Prevista
                    String sFechaCierrePrevTs = regPermTrabajo.getString();
                    if (sFechaCierrePrevTs == null) {
                        refPT.setFecCierrePrevTs("");
                    } else {
                        refPT.setFecCierrePrevTs(sFechaCierrePrevTs);
                    }
                }

                rs.addPtcc(refPT);
            }
        }
        return rs;
    }

    public static String generatePtccCode(CenRqHeaderData header, ResourceBundle bundle, String szGroupId,
                                          long lPermissionId) throws BusinessRuleException {

        //Generate a new code of PTCC from the pre-mount ( szGroupId + "-" + lPermissionId )
        String szPtccCode = "";

        try {
            // The current time is passed as the reference timestamp for the new code.
            szPtccCode = CenOpeComunCodeMakingHelper.obtainNewTechEntityCode(header, "PTCC", szGroupId,
                    new java.sql.Timestamp(System.currentTimeMillis()), lPermissionId, bundle);

            // A null or empty code from the code maker falls back to group and id joined by a
            // dash. For example, group "G1" and id 42 give "G1-42".
            if (szPtccCode == null || szPtccCode.equals("")) {
                szPtccCode = szGroupId + "-" + lPermissionId;
            }
        } catch (BusinessRuleException e) {
            // Business rule errors from the code maker reach the caller unchanged, so no fallback
            // code is built in that case.
            throw e;
        } //end catch
        return szPtccCode;
    } //end generatePtccCode

    /**************************************************************************************************************
     * Method: validateStatus4Del
     * <p>
     * Input Parameters:
     * CenOpeRqHeaderData
     * CenOpePtccPermisoData
     * resourceBundle
     * <p>
     * Output Parameters:
     * boolean (true -> if the status of a Permit of
     * work allows to be deleted.
     * A BusinessRuleException is thrown otherwise)
     * <p>
     * Description:
     * The method indicates if a permit of work can physically be deleted.
     *
     **************************************************************************************************************/
    public boolean validateStatus4Del(CenOpeRqHeaderData header, CenOpePtccPermisoData permiso,
                                      ResourceBundle errorBundle) throws BusinessRuleException {
        boolean bRet = false;
        // Only the draft state may be deleted. This never returns false: any other state throws
        // with code -100. The bundle must be a CenOpeResourceBundle or the cast fails.
        if (CenOpeShared.getOpeEstadoPtccBorrador() == permiso.getIdEstado()) {
            bRet = true;
        } else {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("NoDelete4Status"), -100);
        }
        return bRet;
    } //end of validateStatus4Del

    /**************************************************************************************************************
     * Method: getPtccRelHcoPerm
     * <p>
     * Input Parameters:
     * CenOpeRqHeaderData
     * long
     * resourceBundle
     * <p>
     * Output Parameters:
     * Vector
     * <p>
     * Description:
     * Returns a list of CenOpePtccHcoPermTrabajoData objects related to a permit of work id.
     *
     **************************************************************************************************************/
    public Vector getPtccRelHcoPerm(CenOpeRqHeaderData header, long lIdPtccPermTrabajo, ResourceBundle errorBundle)
            throws SQLException, GcqsQuerySystemException {

        Long idPtcc = new Long(lIdPtccPermTrabajo);
        GcqsQuerySystem querySystem = null;
        ResultSet rset = null;
        Vector vecResults = new Vector();
        Vector vecArgsList = new Vector();
        Vector vecArgs = new Vector();
        Vector vecAux = new Vector();
        Vector vecRelHcoPerm = new Vector();

        //Obtiene el els registros de la relación  PERM_TRABAJO  - HCO_PERM_TRABAJO
        //correspondientes al permiso de trabajo en cuestion.
        String sMethodName = "CENOPE_MET_PTCC_REL_HCO_PERM";
        try {
            // The id goes as text in a single argument list, nested inside the list of argument
            // lists that the query system takes.
            vecArgs.addElement((idPtcc).toString());
            vecArgsList.addElement((vecArgs));
            querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(),
                    header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
                    header.getCountry().getCountryCode());
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            vecResults = querySystem.getResults();
            if (vecResults.size() > 0) {
                // Only the first result entry is read, and its ResultSet sits at index 1. Only
                // ID_HCO_PERM_TRABAJO is filled on each returned object. An empty vector comes
                // back when there are no results or no rows.
                vecAux = (Vector) vecResults.elementAt(0);
                rset = (ResultSet) vecAux.elementAt(1);
                while (rset.next()) {
                    CenOpePtccHcoPermTrabajoData hcoPtcc = new CenOpePtccHcoPermTrabajoData();
                    hcoPtcc.setIdHcoPermTrabajo(rset.getLong("ID_HCO_PERM_TRABAJO"));
                    vecRelHcoPerm.addElement(hcoPtcc);

                }

                if (rset != null) {
                    rset.close();
                }
            }
        } finally {
            // Statements are closed even when the query or the row reading throws.
            if (querySystem != null) {
                querySystem.closeStatements();
            }
        }

        return vecRelHcoPerm;
    } //end of getPtccRelHcoPerm

    /**************************************************************************************************************
     * Method: deletePtccRelOtPerm
     * <p>
     * Input Parameters:
     * CenOpeRqHeaderData
     * long
     * resourceBundle
     * <p>
     * Output Parameters:
     * boolean
     * <p>
     * Description:
     * Removes a PTCC relation between PT and OT
     *
     **************************************************************************************************************/
    public boolean deletePtccRelOtPerm(CenOpeRqHeaderData header, long lIdPermTrabajo, ResourceBundle errorBundle)
            throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException {

        boolean bRet = true;
        int iCount = 0;
        int iNum = 0;
        // The id is a long, so the WHERE text holds only digits and an optional minus sign.
        String sWhere = "ID_PERM_TRABAJO=" + lIdPermTrabajo;
        String sSort = "";
        Vector vecRelOtPerm = new Vector();
        CenopePtccOt relOtPermDb = new CenopePtccOt();
        CenopePtccOtAgrup otAgrup = null;
        List vList = null;

        vecRelOtPerm = CenopePtccOt.search(header.getConn(), sWhere, sSort);
        iCount = vecRelOtPerm.size();
        for (iNum = 0; iNum < iCount; iNum++) {
            relOtPermDb = (CenopePtccOt) vecRelOtPerm.elementAt(iNum);

            //OTs agrupadas de la relación
            vList = CenopePtccOtAgrup.search(header.getConn(), "ID_PTCC_OT = " + relOtPermDb.getIdPtccOt(), "");

            CenopePtccPermTrabajo permDb = new CenopePtccPermTrabajo();
            //Tenemos que leer el permiso para obtener el nodo y llamar al metodo de si es una
            //pts de tipo 2.
            permDb = CenopePtccPermTrabajo.read(header.getConn(), lIdPermTrabajo);
            //obtenemos el tipo de pt
            if (CenOpePtccHelper.getTipoPts(header, permDb.getCodElemento(), permDb.getFecHorSolicitud(), errorBundle) == 2) {
                //Llamada para borrar las relaciones de agrupacion
                for (int i = 0; i < vList.size(); i++) {
                    otAgrup = (CenopePtccOtAgrup) vList.get(i);
                    otAgrup.delete(header.getConn());
                } //end for de borrar relaciones de agrup
                // With manual OT-PT association on, the link is first removed through
                // updateAsociacionPtOt with "D". A first result of "1" aborts with a database
                // error before the relation is deleted. An empty result lets the deletion go on.
                if (CenOpeShared.getOpePtccActivaInterManOtsPts()) { //ser aplica la FUNCIONALIDAD DE ASOCIACION MANUAL DE OTS Y PTS
                    ArrayList arrResult = new ArrayList();
                    arrResult = CenOpePtccHelper.updateAsociacionPtOt(header, relOtPermDb.getIdOt(),
                            relOtPermDb.getIdPermTrabajo(), "D");
                    //control del valor de retorno
                    if (!arrResult.isEmpty()) {
                        String sResultado = (String) arrResult.get(0);
                        if (sResultado.equals("1")) {
                            //Error al acceder a BBDD
                            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
                                    .getString("ErrorWhileOperatingDatabase"), -100);
                        } //end if
                    } //end if
                } //if

                //Borrado de la relacion entre la OT y el PT
                bRet = relOtPermDb.delete(header.getConn());
            } //end if (getTipoPts)
            else {
                //Solo si no es la Ot principal podra ser borrada la OT-PT
                if (!relOtPermDb.getOtPrincipal()) {

                    //Llamada para borrar las relaciones de agrupacion
                    for (int i = 0; i < vList.size(); i++) {
                        otAgrup = (CenopePtccOtAgrup) vList.get(i);
                        otAgrup.delete(header.getConn());
                    } //end for de borrar relaciones de agrup

                    //Borrado de la relacion entre la OT y el PT
                    bRet = relOtPermDb.delete(header.getConn());
                } //end if (getOtPrincipal)
            } //end else del if de getTipoPts
        } //end for()
        // Only the result of the last delete is returned. It is true when there were no relations
        // or none were deleted.
        return bRet;
    } //end of deletePtccRelOtPerm()

    /**************************************************************************************************************
     * Method: deletePtccRelHcoPerm
     * <p>
     * Input Parameters:
     * CenOpeRqHeaderData
     * Vector
     * resourceBundle
     * <p>
     * Output Parameters:
     * boolean
     * <p>
     * Description:
     * The method elminates all records related to a permit of work from HCO_PERM_TRABAJO entity.
     *
     **************************************************************************************************************/
    public boolean deletePtccRelHcoPerm(CenOpeRqHeaderData header, Vector vecRelHcoEstPtcc, ResourceBundle errorBundle)
            throws SQLException, GcgcCorruptedRegisterException {
        boolean bRet = true;
        int iCount = 0;
        int iNum = 0;
        CenopePtccHcoPermTrabajo hcoPermTrabajoDb = new CenopePtccHcoPermTrabajo();
        CenOpePtccHcoPermTrabajoData hcoPermPtcc = null;
        iNum = vecRelHcoEstPtcc.size();
        for (iCount = 0; iCount < iNum; iCount++) {
            hcoPermPtcc = (CenOpePtccHcoPermTrabajoData) vecRelHcoEstPtcc.elementAt(iCount);
            // One entity object is reused. Each pass overwrites its key fields, optimistic lock
            // included, before deleting. The return value reflects only the last delete, and an
            // empty vector gives true.
            hcoPermTrabajoDb.setIdPermTrabajo(hcoPermPtcc.getIdPermTrabajo());
            hcoPermTrabajoDb.setIdEstado(hcoPermPtcc.getIdEstado());
            hcoPermTrabajoDb.setFecHorSolicitud(hcoPermPtcc.getFecHorSolicitud());
            hcoPermTrabajoDb.setOptimistLock(hcoPermPtcc.getOptimistLock());
            bRet = hcoPermTrabajoDb.delete(header.getConn());
        }
        return bRet;
    } //end of deletePtccRelHcoPerm

    /**************************************************************************************************************
     * Method: deletePtccRelHcoEstados
     * <p>
     * Input Parameters:
     * CenOpeRqHeaderData
     * long
     * resourceBundle
     * <p>
     * Output Parameters:
     * boolean
     * <p>
     * Description:
     * The method elminates all state history records (CenopePtccHcoEstados) related to a permit of work.
     *
     **************************************************************************************************************/
    public static boolean deletePtccRelHcoEstados(CenOpeRqHeaderData header, long lIdPermTrabajo,
                                                  ResourceBundle errorBundle) throws SQLException,
            GcgcCorruptedRegisterException {
        boolean bRet = true;
        int iCount = 0;
        int iNum = 0;
        String sWhere = "ID_PERM_TRABAJO=" + lIdPermTrabajo;
        String sSort = "";
        Vector vecRelHco = new Vector();
        CenopePtccHcoEstados relHco = new CenopePtccHcoEstados();

        vecRelHco = CenopePtccHcoEstados.search(header.getConn(), sWhere, sSort);
        iCount = vecRelHco.size();
        for (iNum = 0; iNum < iCount; iNum++) {
            relHco = (CenopePtccHcoEstados) vecRelHco.elementAt(iNum);
            // Every state history row found for the permit is deleted. Only the last delete
            // decides the result, and true is returned when none exist.
            bRet = relHco.delete(header.getConn());
        }
        return bRet;
    } //end of deletePtccRelHcoEstados
	
	/**
	 * Borra los registros históricos relacionados con un permiso de trabajo
	 * y, según el tipo de PTS, también sus tablas históricas asociadas.
	 */
	public boolean deletePtccRelHcoPermT (CenOpeRqHeaderData header, long lIdPermTrabajo, ResourceBundle errorBundle) throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException {
		// Only the result of the last delete is returned, because earlier results are overwritten.
		// With no matching rows the method returns true.
		boolean bRet = true;
		int iCount = 0; // número de registros de la consulta
		int iNum = 0; // número de cada uno de los registros
		String sWhere = "ID_PERM_TRABAJO=" + lIdPermTrabajo; // condición del Where
		String sSort = ""; // string de ordenación
		Vector vecRelHco = new Vector(); // vector con el resultado de la consulta
		CenopePtccHcoPermTrabajo relHco = new CenopePtccHcoPermTrabajo(); // JAVABEAN

		// obtener el vector con el resultado de la consulta
		vecRelHco = CenopePtccHcoPermTrabajo.search(header.getConn(), sWhere, sSort);
		iCount = vecRelHco.size();
		for (iNum = 0 ; iNum < iCount; iNum ++) {
			relHco = (CenopePtccHcoPermTrabajo)vecRelHco.elementAt(iNum);
			// The dependent history rows are cleared only when getTipoPts returns a value other
			// than zero. In both cases the history row itself is deleted afterwards.
			if (getTipoPts(header, relHco.getCodElemento(), relHco.getFecHorSolicitud(), errorBundle) != 0) {
				// borrar en cascada también en las tablas históricas 
				String where = "ID_HCO_PERM_TRABAJO =" + relHco.getIdHcoPermTrabajo();
				Vector vHcoRiesgos = null;
				Vector vHcoRelRiesgos = null;
				Vector vHcoInstrSeg = null;

				vHcoRiesgos = CenopePtccHcoRiesgosEsp.search(header.getConn(), where, "");
				
				for (int i = 0; i < vHcoRiesgos.size(); i++) {
					CenopePtccHcoRiesgosEsp hcoRe = (CenopePtccHcoRiesgosEsp)vHcoRiesgos.get(i);
					hcoRe.delete(header.getConn());
				}
				vHcoRelRiesgos = CenopePtccHcoRelRiesgos.search(header.getConn(), where, "");

				for (int i = 0; i < vHcoRelRiesgos.size(); i++) {
					CenopePtccHcoRelRiesgos hcoRelRiesgosDB = (CenopePtccHcoRelRiesgos)vHcoRelRiesgos.get(i);
					hcoRelRiesgosDB.delete(header.getConn());		
				}
				vHcoInstrSeg = CenopePtccHcoInstrSeg.search(header.getConn(), where, "");

				for (int i = 0; i < vHcoInstrSeg.size(); i++) {
					CenopePtccHcoInstrSeg hcoInstrSegDB = (CenopePtccHcoInstrSeg)vHcoInstrSeg.get(i);
					hcoInstrSegDB.delete(header.getConn());
				}

				Vector vHistorico = CenopePtccHcoCoordinacion.search(header.getConn(), where, "");

				for (int i = 0; i < vHistorico.size(); i++) {
					CenopePtccHcoCoordinacion hcoCoord = (CenopePtccHcoCoordinacion)vHistorico.get(i);
					hcoCoord.delete(header.getConn());
				}

				vHistorico = CenopePtccHcoEsquemas.search(header.getConn(), where, "");

				for (int i = 0; i < vHistorico.size(); i++) {
					CenopePtccHcoEsquemas pEsquemas = (CenopePtccHcoEsquemas)vHistorico.get(i);
					pEsquemas.delete(header.getConn());
				}

				vHistorico = CenopePtccHcoInterlocutores.search(header.getConn(), where, "");

				for (int i = 0; i < vHistorico.size(); i++) {
					CenopePtccHcoInterlocutores pInterlocutores = (CenopePtccHcoInterlocutores)vHistorico.get(i);
					pInterlocutores.delete(header.getConn());
				}

				vHistorico = CenopePtccHcoLaa.search(header.getConn(), where, "");

				for (int i = 0; i < vHistorico.size(); i++) {
					CenopePtccHcoLaa pHcoLaa = (CenopePtccHcoLaa)vHistorico.get(i);
					pHcoLaa.delete(header.getConn());
				}

				vHistorico = CenopePtccHcoOt.search(header.getConn(), where, "");

				for (int i = 0; i < vHistorico.size(); i++) {
					CenopePtccHcoOt pHcoOt = (CenopePtccHcoOt)vHistorico.get(i);
					pHcoOt.delete(header.getConn());
				}

				vHistorico = CenopePtccHcoIngeRel.search(header.getConn(), where, "");

				for (int i = 0; i < vHistorico.size(); i++) {
					CenopePtccHcoIngeRel pHcoIngeRel = (CenopePtccHcoIngeRel)vHistorico.get(i);
					pHcoIngeRel.delete(header.getConn());
				}
			}

			// borrar la tupla de la tabla
			bRet = relHco.delete(header.getConn());
		}

		return bRet;
	}
	
	/**
	 * Borra las acciones de aislamiento relacionadas con un permiso de trabajo.
	 */
	public static boolean deletePtccRelAccAislam (CenOpeRqHeaderData header, long lIdPermTrabajo, ResourceBundle errorBundle) throws SQLException, GcgcCorruptedRegisterException {
		// Only the result of the last delete is returned. With no matching rows the method returns
		// true.
		boolean bRet = true;
		int iCount = 0; // número de registros de la consulta
		int iNum = 0; // número de cada uno de los registros
		String sWhere = "ID_PERM_TRABAJO=" + lIdPermTrabajo; // condición del Where
		String sSort = ""; // string de ordenación
		Vector vecRelAcc = new Vector(); // vector con el resultado de la consulta
		CenopePtccAccAislamiento relAcc = new CenopePtccAccAislamiento(); // JAVABEAN

		//obtener el vector con el resultado de la consulta
		vecRelAcc = CenopePtccAccAislamiento.search(header.getConn(), sWhere, sSort);
		iCount = vecRelAcc.size();
		
		for (iNum = 0 ; iNum < iCount; iNum ++) {
			relAcc = (CenopePtccAccAislamiento)vecRelAcc.elementAt(iNum);

			// borrar la tupla de la tabla
			bRet = relAcc.delete(header.getConn());
		}

		return bRet;
	}
	
	/**
	 * Borra las versiones LAA relacionadas con un permiso de trabajo.
	 */
	public boolean deletePtccVersions (CenOpeRqHeaderData header, long lIdPermTrabajo, ResourceBundle errorBundle) throws SQLException, GcgcCorruptedRegisterException {
		// Only the result of the last delete is returned. With no matching rows the method returns
		// true.
		boolean bRet = true;
		int iCount = 0; // número de registros de la consulta
		int iNum = 0; // número de cada uno de los registros
		String sWhere = "ID_PERM_TRABAJO=" + lIdPermTrabajo; // condición del Where
		String sSort = ""; // string de ordenación
		Vector vecRelVersions = new Vector(); // vector con el resultado de la consulta
		CenopePtccVersionesLaa relVersions = new CenopePtccVersionesLaa(); // JAVABEAN

		//obtener el vector con el resultado de la consulta
		vecRelVersions = CenopePtccVersionesLaa.search(header.getConn(), sWhere, sSort);
		iCount = vecRelVersions.size();
		
		for (iNum = 0 ; iNum < iCount; iNum ++) {
			relVersions = (CenopePtccVersionesLaa)vecRelVersions.elementAt(iNum);

			bRet = relVersions.delete(header.getConn());
		}

		return bRet;
	}
	
	/**
	 * Elimina el permiso de trabajo.
	 */
	public boolean deletePtcc (CenOpeRqHeaderData header, CenOpePtccPermisoData permiso, ResourceBundle errorBundle) throws SQLException, GcgcCorruptedRegisterException {
		boolean booRet = false;
		CenopePtccPermTrabajo ptccDb = new CenopePtccPermTrabajo(); // objeto javabean de PTCC

		ptccDb.setIdPermTrabajo(permiso.getIdPermTrabajo());
		// The optimistic lock value held by the permit is copied onto the bean that performs the
		// delete.
		ptccDb.setOptimistLock(permiso.getOptimistLock());
		booRet = ptccDb.delete(header.getConn());

		return booRet;
	}
	
	/**
	 * Obtiene el siguiente número de secuencia del PTCC según el tipo,
	 * rellenado con ceros hasta 5 cifras. Actualiza el año y el mes actuales.
	 */
	public static String getSecuencia(CenOpeRqHeaderData header, String sTipo, String sCodNodoAsociado, ResourceBundle errorBundle) throws SQLException, GcqsQuerySystemException, BusinessRuleException {
		// The current date comes from CenOpeComunHelper.getSystemDate rather than the JVM clock.
		java.util.Date fecActual = new java.util.Date(CenOpeComunHelper.getSystemDate(header).getTime()); //fecha actual
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(fecActual);
		year = calendario.get(Calendar.YEAR);
		// Calendar.MONTH starts at zero, so 1 is added to get 1 to 12.
		month = calendario.get(Calendar.MONTH) + 1;
		Language language = header.getLanguage();
		Country country = header.getCountry();
		GcqsQuerySystem querySystem = null;
		ResultSet rs = null;
		String sCodFuncional = "";
		// The outer vector holds one argument vector for each query that the method runs.
		Vector vArguments = new Vector(1);
		Vector vArgumentsForQuery = new Vector(2);
		
		try {
			vArgumentsForQuery.addElement(sCodNodoAsociado);	
			vArguments.addElement(vArgumentsForQuery);
			String sMethodName = "CENOPE_MET_COMUN_OBT_COD_FUNCIONAL";
			querySystem = new GcqsQuerySystem(sMethodName, vArguments,
				header.getUser().getId(), header.getUser().getName(),
				header.getProfile().getId(), header.getLanguage().getLanguageCode(), 
				header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();

			Vector vResults = querySystem.getResults();

			if (vResults.size() > 0) {
				Vector vAux = (Vector) vResults.elementAt(0);
				String nameQuery = (String) vAux.elementAt(0);
				// Each result entry holds the query name at index 0 and its ResultSet at index 1.
				// The row is read only when the name matches the expected query.
				if (nameQuery.equals("CENOPE_QRY_COMUN_OBT_COD_FUNCIONAL") && vAux.elementAt(1) != null) {
					rs = (ResultSet) vAux.elementAt(1);
				
					if (rs.next()) {	        	    		        			
						sCodFuncional = rs.getString("COD_FUNCIONAL");		                
					}
					if(rs!=null) rs.close();
				}
			}
		}
		catch (GcqsQuerySystemException e) {
			logInstance.error("[" +  new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = {e.toString()};
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		catch (SQLException e) {
			logInstance.error("[" +  new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = {e.toString()};
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		} finally {		
			if (querySystem != null) {
				// An SQLException from closeStatements here is not wrapped and reaches the caller
				// as is, unlike in the second query block below.
				querySystem.closeStatements();
			}
		}
		
		// The bundle is replaced here by one for the header's language and country. Errors from
		// the first query use the caller's bundle, and later errors use this one.
		errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale (language.getLanguageCode(), country.getCountryCode()));
		
		// Used when no row matches, so the first generated number is "00002".
		String numSecuencia = "00001";
		String metodo = "";
		String query = "";
		
		// Only NORMAL_PTCC and BORR_PTCC, matched ignoring case, choose a method and query. Any
		// other type leaves both empty.
		if (sTipo.equalsIgnoreCase("NORMAL_PTCC")) {
			if (CenOpeShared.getOpeActEntityCodeFormatoMeses()) {
				metodo = "CENOPE_MET_PTCC_COD_NORMAL_MONTH";
				query = "CENOPE_QRY_PTCC_COD_NORMAL_MONTH";			
				String yearString = Integer.toString(year);
				// In monthly format the shared year is reduced to two digits, 2024 becomes 24, and
				// that is the value sent as the query argument. Otherwise the four-digit year is
				// sent.
				yearString = yearString.substring(2, yearString.length());
				year = Integer.parseInt(yearString);
			} else {
				metodo = "CENOPE_MET_PTCC_COD_NORMAL";
				query = "CENOPE_QRY_PTCC_COD_NORMAL";		
			}
		} else if (sTipo.equalsIgnoreCase("BORR_PTCC")) {
			if (CenOpeShared.getOpeActEntityCodeFormatoMeses()) {
				metodo = "CENOPE_MET_PTCC_COD_BORR_MONTH";
				query = "CENOPE_QRY_PTCC_COD_BORR_MONTH";	
				String yearString = Integer.toString(year);
				yearString = yearString.substring(2, yearString.length());
				year = Integer.parseInt(yearString);
			} else {
				metodo = "CENOPE_MET_PTCC_COD_BORR";
				query = "CENOPE_QRY_PTCC_COD_BORR";			
			}		
		} 
		

		try {
			vArguments = new Vector(1);
			vArgumentsForQuery = new Vector(2);
			rs = null;
			vArgumentsForQuery.addElement(Integer.toString(year));	
			vArgumentsForQuery.addElement(sCodFuncional);	
			vArguments.addElement(vArgumentsForQuery);
			String sMethodName = metodo;
			querySystem = new GcqsQuerySystem(sMethodName, vArguments,
				header.getUser().getId(), header.getUser().getName(),
				header.getProfile().getId(), header.getLanguage().getLanguageCode(), 
				header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();

			Vector vResults = querySystem.getResults();

			if (vResults.size() > 0) {
				Vector vAux = (Vector) vResults.elementAt(0);
				String nameQuery = (String) vAux.elementAt(0);
				if (nameQuery.equals(query) && vAux.elementAt(1) != null) {
					rs = (ResultSet) vAux.elementAt(1);
				
					if (rs.next()) {	        	    		        			
						numSecuencia = rs.getString("COD_PERM_TRABAJO");		                        
					}
					if(rs!=null) rs.close();
				}
			}
		}  catch (GcqsQuerySystemException e) {
			logInstance.error("[" +  new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = {e.toString()};
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		catch (SQLException e) {
			logInstance.error("[" +  new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = {e.toString()};
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		} finally {
			try {
				if (querySystem != null) {
					querySystem.closeStatements();
				}
			} catch (SQLException e) {
				logInstance.error("[" +  new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				Object[] errores = {e.toString()};
				throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
			}
		}
		
		//incrementar el número de secuencia y rellenarlo con ceros a la izquierda
		try {			
			// Example: "00041" becomes 42, then is padded to "00042". Values of 99999 or more are
			// not truncated, so 99999 becomes "100000". A null column value makes parseInt fail
			// and ends in ErrorGeneratingCode.
			numSecuencia = Integer.toString(Integer.parseInt(numSecuencia) + 1);
			int longitudSecuencia = numSecuencia.length();
			if(longitudSecuencia < 5) {	
				for(int i = 0; i < (5 - longitudSecuencia); i++) {
					numSecuencia = "0" + numSecuencia;
				}
			}			
			return numSecuencia;						
		} catch (NumberFormatException e) {
			logInstance.error("[" +  new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorGeneratingCode"), -100);
		}			
	}
	
	/**
	 * Compone el código del PTCC a partir del código funcional del nodo asociado,
	 * el código recibido y el año (precedido del mes si se usa el formato por meses).
	 */
	public static String getSeqPtcc(CenOpeRqHeaderData header, ResourceBundle errorBundle, String sCod, String sCodNodoAsociado, int iYear, String sMetCod, String sQryCod) throws SQLException, GcqsQuerySystemException, BusinessRuleException {
		String sCodFuncional = "";
		ResultSet rs = null;
		Vector vArguments = new Vector(1);
		// Only the associated node code is passed to sMetCod. The results are read only when they
		// come from the query named by sQryCod.
		Vector vArgumentsForQuery = new Vector(1);
		GcqsQuerySystem querySystem = null;
		String sFinalSeq;
		
		try {
			vArgumentsForQuery.addElement(sCodNodoAsociado);	
			vArguments.addElement(vArgumentsForQuery);
			String sMethodName = sMetCod;
			querySystem = new GcqsQuerySystem(sMethodName, vArguments,
				header.getUser().getId(), header.getUser().getName(),
				header.getProfile().getId(), header.getLanguage().getLanguageCode(), 
				header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();

			Vector vResults = querySystem.getResults();

			if (vResults.size() > 0) {
				Vector vAux = (Vector) vResults.elementAt(0);
				String nameQuery = (String) vAux.elementAt(0);
				if (nameQuery.equals(sQryCod) && vAux.elementAt(1) != null) {
					rs = (ResultSet) vAux.elementAt(1);
				
					if (rs.next()) {	        	    		        			
						sCodFuncional = rs.getString("COD_FUNCIONAL");		                
					}
					if(rs!=null) rs.close();
				}
			}
		}
		catch (GcqsQuerySystemException e) {
			logInstance.error("[" +  new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = {e.toString()};
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		catch (SQLException e) {
			logInstance.error("[" +  new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = {e.toString()};
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		} finally {		
			// This runs in finally, so the code is also built when a BusinessRuleException is on
			// its way out; that value is discarded and the exception still propagates. If no row
			// matched, sCodFuncional stays empty.
			if (CenOpeShared.getOpeActEntityCodeFormatoMeses()) {
				// iYear is taken as a four-digit year and cut to its last two digits. Example:
				// iYear 2024, month 3, sCod "00042" gives sCodFuncional + "-00042-0324".
				String yearString = Integer.toString(iYear);
				yearString = yearString.substring(2, yearString.length());
				iYear = Integer.parseInt(yearString);
				String monthString = Integer.toString(month);
				// Pads the month to two digits, so March becomes "03".
				if (month < 10) monthString = "0" + monthString;
				sFinalSeq = sCodFuncional + "-" + sCod + "-" + monthString + iYear;
			} else {
				sFinalSeq = sCodFuncional + "-" + sCod + "-" + iYear;
			}
			
			if (querySystem != null) {
				querySystem.closeStatements();
			}
		}
		
		return sFinalSeq;
	}



/**
 * Inserta o actualiza el Ptcc,dependiendo del valor del tipo de Insert
 *
 * @param   header                  Header de la operacion
 * @param   sTipo         Valor que indica el tipo de PTCC que queremos insertar. Con BORR_PTCC se antepone el codigo de borrador
 * @param   errorBundle             informacion relativa al lenguaje utilizado en caso de error.
 * @param   sMetCod     Codigo del metodo
 * @param   sQryCod     Codigo de la consulta
 * @param   permiso                 Objeto permiso
 * @param   tipeInsert              Valor que contiene el tipo de accion a realizar. Posibles valores < 1 | 2 | 3 | 4 >
 * @param   permDb                  Objeto PermisoTrabajo de BBDD
 * @param   lIdEstadoOld            Valor del estado en el que se puede encontrar el Ptcc en la BBDD
 * @param   lIdEstadoNew            Valor del estado que se quiere asignar
 *
 * @return  CenopePtccPermTrabajo
 *
 * @exception   java.sql.SQLException                   Cuando se produce un error a nivel de SQL.
 * @exception   isf.util.GcqsQuerySystemException
 * @exception   isf.servlets.BusinessRuleException
 * @exception   isf.persistence.GcgcCorruptedRegisterException
 */
public static synchronized CenopePtccPermTrabajo createPtccPermTrabajo(CenOpeRqHeaderData header, String sTipo,
        ResourceBundle errorBundle, String sMetCod, String sQryCod, CenOpePtccPermisoData permiso, int tipeInsert,
        CenopePtccPermTrabajo permDb, long lIdEstadoOld, long lIdEstadoNew)
    throws java.sql.SQLException, isf.util.GcqsQuerySystemException, isf.servlets.BusinessRuleException,
        isf.persistence.GcgcCorruptedRegisterException
{
    // The year comes from the system date supplied through the header, not the JVM clock. It is
    // read with Calendar.getInstance(), so the JVM default time zone decides which year a date
    // near midnight on 31 December falls in. iYear feeds only getSeqPtcc.
    java.util.Date fecActual = new java.util.Date((CenOpeComunHelper.getSystemDate(header)).getTime());
    Calendar calendario = Calendar.getInstance();
    calendario.setTime(fecActual);
    int iYear = calendario.get(Calendar.YEAR);

    /*
    * diferentes posibilidades de insercion
    */
    if (tipeInsert == 3)
    {
                /*  Si es necesario se crea el codigo del permiso de trabajo */
        if ((!com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeActivarTiposPtcc()) &&
                (lIdEstadoOld == com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeEstadoPtccBorrador()))
        {
            // In branches 3 and 2 the node comes from the stored row (permDb), not from the
            // request. So permDb must be non-null for these types, or a NullPointerException is
            // thrown.
            String sCodNormal = getSecuencia(header, sTipo, String.valueOf(permDb.getCodNodoAsociado()), errorBundle);
            String szPtccCode = getSeqPtcc(header, errorBundle, sCodNormal, String.valueOf(permDb.getCodNodoAsociado()),
                    iYear, sMetCod, sQryCod);

            // With unified PTCCs the boolean IndDescargo is normalised to 1 (requested) or 0 (not
            // requested) before saving.
            if (com.cydenex.ocen.operacion.domain.CenOpeShared.getPtccUnificados())
            {
                if (permDb.getIndDescargo())
                {
                    permDb.setDescargoAut(1L); // Esta solicitado
                }
                else
                {
                    permDb.setDescargoAut(0L); // No esta solicitado
                }
            }

            /* NUEVO CODIGO DE PTCC  */
            permDb.setCodPermTrabajo(szPtccCode);
            // The update runs only inside the draft-state check. If tipos are active or the old
            // state is not draft, type 3 writes nothing and returns permDb as given. Type 3 never
            // changes the state and never adds the draft prefix.
            permDb.update(header.getConn());
        }
    }
    else if (tipeInsert == 2)
    {
        /* Es necesario una secuencia particular para el permiso de trabajo */
        /* Si no se activa el tipo de ptcc entonces sigo con la seq por defecto.   */
        if (!com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeActivarTiposPtcc())
        {
            // The code is regenerated only from the draft state. The state below is still set for
            // any old state, but only while PTCC tipos are inactive. With tipos active, type 2
            // does nothing at all.
            if (lIdEstadoOld == com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeEstadoPtccBorrador())
            {
                String sCodNormal = getSecuencia(header, sTipo, String.valueOf(permDb.getCodNodoAsociado()), errorBundle);
                String szPtccCode = getSeqPtcc(header, errorBundle, sCodNormal, String.valueOf(permDb.getCodNodoAsociado()),
                        iYear, sMetCod, sQryCod);

                // The comparison is exact and case-sensitive, and it is null-safe because the
                // literal is the receiver. Any other sTipo keeps the bare sequence code.
                if ("BORR_PTCC".equals(sTipo))
                {
                    /* NUEVO CODIGO DE PTCC  */
                    szPtccCode = com.cydenex.ocen.operacion.domain.CenOpeShared.getCodeBorrador() + szPtccCode;
                }

                permDb.setCodPermTrabajo(szPtccCode);
            }

            // This runs whether or not the code was regenerated, so a non-draft row changes state
            // but keeps its code.
            permDb.setIdEstado(lIdEstadoNew);
            permDb.update(header.getConn());
        }
    }
    else if (tipeInsert == 1)
    {
        // Type 1 ignores the permDb argument and builds a new row.
        permDb = new CenopePtccPermTrabajo();
        permDb.newId(header.getConn());

        // The caller's permiso is changed here and below. It receives the new row id and the
        // Solicitado state.
        permiso.setIdPermTrabajo(permDb.getIdPermTrabajo());
        permDb.setCodNodoAsociado(permiso.getCodNodoAsociado());
        permDb.setCodElemento(permiso.getCodElemento());

        if (!(com.cydenex.ocen.operacion.domain.CenOpeShared.getPtccUnificados()))
        {
            permDb.setItemElemento(permiso.getItemElemento());
        }
        else
        {
            permDb.setNullItemElemento();
        }

        // The request time is the header's system date, not a value from permiso.
        permDb.setFecHorSolicitudExtended(CenOpeComunHelper.getSystemDate(header));
        permiso.setIdEstado(com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeEstadoPtccSolicitado());
        permDb.setIdEstado(com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeEstadoPtccSolicitado());
        permDb.setCodSolicitante(permiso.getCodSolicitante());
        permDb.setCodArea(permiso.getCodArea());
        permDb.setCodEjecutor(permiso.getCodEjecutor());
        permDb.setDesEjecutor(permiso.getDesEjecutor());
        // getFecHorIni must not be null, or a NullPointerException is thrown before anything is
        // inserted. The same applies to getFecHorAct and header.getUser() below.
        permDb.setFecHorIniExtended(new java.sql.Date((permiso.getFecHorIni()).getTime()));

        // An empty OtInterface is stored as null, the same as a missing one.
        if ((permiso.getOtInterface() != null) && !(permiso.getOtInterface().equals("")))
        {
            permDb.setOtInterface(permiso.getOtInterface());
        }
        else
        {
            permDb.setNullOtInterface();
        }

        // A null duration leaves the field unset rather than explicitly null, unlike fields that
        // use setNull.
        if (permiso.getDuracion() != null)
        {
            permDb.setDuracion(permiso.getDuracion());
        }

        // Only exactly 1 counts as true. The risk code is kept only together with the flag and is
        // nulled otherwise.
        if (permiso.getIndRiesgoEsp() == 1L)
        {
            permDb.setIndRiesgosEsp(true);
            permDb.setCodRiesgoEsp(permiso.getCodRiesgoEsp());
        }
        else
        {
            permDb.setIndRiesgosEsp(false);
            permDb.setNullCodRiesgoEsp();
        }

        permDb.setAlcance(permiso.getAlcance());

        // Any value other than 1, such as 2, stores false.
        if (permiso.getIndDescargo() == 1L)
        {
            permDb.setIndDescargo(true);
        }
        else
        {
            permDb.setIndDescargo(false);
        }

        permDb.setCodUsuAct(Long.toString(header.getUser().getId()));
        permDb.setFecHorActExtended(new java.sql.Date((permiso.getFecHorAct()).getTime()));
        // New rows always start with OptimistLock 1.
        permDb.setOptimistLock(1L);
        permDb.setOtros(permiso.getOtros());

        // Types 1 and 4 take the node from the request, while types 2 and 3 take it from the
        // stored row.
        String sCodNodoAsociado = (Long.valueOf(permiso.getCodNodoAsociado())).toString();

        permDb.setCodSupervisor(permiso.getCodSupervisor());

        if (permiso.getGenerico() == 1L)
        {
            permDb.setGenerico(true);
        }
        else
        {
            permDb.setGenerico(false);
        }

        // An empty or null description leaves the field unset, with no explicit null.
        if ((permiso.getElementDesc() != null) && !(permiso.getElementDesc().equals("")))
        {
            permDb.setElementDesc(permiso.getElementDesc());
        }

        if (permiso.getIndPruebas() == 1L)
        {
            permDb.setIndPruebas(true);
        }
        else
        {
            permDb.setIndPruebas(false);
        }

        if (permiso.getCodAreaEjec() == null)
        {
            permDb.setNullCodAreaEjec();
        }
        else
        {
            permDb.setCodAreaEjec(permiso.getCodAreaEjec());
        }

        if (permiso.getDesAreaEjec() == null)
        {
            permDb.setNullDesAreaEjec();
        }
        else
        {
            permDb.setDesAreaEjec(permiso.getDesAreaEjec());
        }

        // When the request marks the value as null, the field is left untouched. Here 0 is false
        // and any other value is true, the reverse of the ==1 tests elsewhere.
        if (!permiso.isNullCopiaSolicitante())
        {
            if (permiso.getCopiaSolicitante() == 0L)
            {
                permDb.setCopiaSolicitante(false);
            }
            else
            {
                permDb.setCopiaSolicitante(true);
            }
        }

        if (!permiso.isNullIndDescargado())
        {
            if (permiso.getIndDescargado() == 1L)
            {
                permDb.setIndDescargado(true);
            }
            else
            {
                permDb.setIndDescargado(false);
            }
        }

        // Tomas de tierra are stored only when the tierra flag is 1 and are nulled when it is any
        // other value.
        if (!permiso.isNullIndTierra())
        {
            if (permiso.getIndTierra() == 1L)
            {
                permDb.setIndTierra(true);
                permDb.setTomasTierra(permiso.getTomasTierra());
            }
            else
            {
                permDb.setIndTierra(false);
                permDb.setNullTomasTierra();
            }
        }

        if (permiso.getElemAdicionales() != null)
        {
            permDb.setElementosAdicionales(permiso.getElemAdicionales());
        }
        else
        {
            permDb.setNullElementosAdicionales();
        }

        if (permiso.getOtrasCondic() != null)
        {
            permDb.setOtrasCondiciones(permiso.getOtrasCondic());
        }
        else
        {
            permDb.setNullOtrasCondiciones();
        }

        if ((new Long(permiso.getEjecutorExterno())) != null)
        {
            permDb.setEjecutorExterno(permiso.getEjecutorExterno());
        }

        if (permiso.getCodAreaSupervisor() != null)
        {
            permDb.setCodAreaSupervisor(permiso.getCodAreaSupervisor());
        }
        else
        {
            permDb.setNullCodAreaSupervisor();
        }

        // This stores the raw indicator, so it matches IndDescargo only when the value is 0 or 1.
        // For example, 2 gives IndDescargo false but DescargoAut 2.
        if (CenOpeShared.getPtccUnificados())
        {
            permDb.setDescargoAut(permiso.getIndDescargo());
        }

        if (!permiso.isNullNumDiasDevolucion())
        {
            permDb.setNumDiasDev(permiso.getNumDiasDevolucion());
        }
        else
        {
            permDb.setNullNumDiasDev();
        }

        if (!permiso.isNullAuxiliar())
        {
            if (permiso.getAuxiliar() == 1L)
            {
                permDb.setAuxiliar(true);
            }
            else
            {
                permDb.setAuxiliar(false);
            }
        }

        if (!permiso.isNullElemAdicAutorizante())
        {
            permDb.setElemAdicAutorizante(permiso.getElemAdicAutorizante());
        }

        if (permiso.getMediciones() != null)
        {
            permDb.setDesMediciones(permiso.getMediciones());
        }

        if (permiso.getObservaciones() != null)
        {
            permDb.setObservaciones(permiso.getObservaciones());
        }
        
	if ((new Long(permiso.getOTExterna())) != null)
        {
            if (permiso.getOTExterna() == 1L)
            {
                permDb.setOtExterna(true);
            }
            else
            {
                permDb.setOtExterna(false);
            }
        }
        
        
        /*     Solo si esta activo lo desarrollado sobre tipos     */
        if (((new Long(permiso.getIdPtccTipo())) != null) &&
                (com.cydenex.ocen.operacion.domain.CenOpeShared.getOpePtccActDesarrollosEndesa()))
        {
            permDb.setIdPtccTipo(permiso.getIdPtccTipo());
        }

        if (permiso.getFecFinAcordTs() != null)
        {
            permDb.setFechaFinAcordadaExtended(new java.sql.Date((permiso.getFecFinAcordTs()).getTime()));
        }

        if (!permiso.getNullDevDiaria())
        {
            permDb.setDevDiaria(permiso.getDevDiaria());
        }

        if (!permiso.getNullDevFinde())
        {
            permDb.setDevFinde(permiso.getDevFinde());
        }

        if ((new Long(permiso.getSistControl())) != null)
        {
            if (permiso.getSistControl() == 1L)
            {
                permDb.setSistemasControl(true);
            }
            else
            {
                permDb.setSistemasControl(false);
            }
        }

        if ((new Long(permiso.getRemControl())) != null)
        {
            if (permiso.getRemControl() == 1L)
            {
                permDb.setRemotasTelec(true);
            }
            else
            {
                permDb.setRemotasTelec(false);
            }
        }

        if ((new Long(permiso.getComunicaciones())) != null)
        {
            if (permiso.getComunicaciones() == 1L)
            {
                permDb.setComunicaciones(true);
            }
            else
            {
                permDb.setComunicaciones(false);
            }
        }

        if ((new Long(permiso.getDescDelegado())) != null)
        {
            if (permiso.getDescDelegado() == 1L)
            {
                permDb.setDescDelegado(true);
            }
            else
            {
                permDb.setDescDelegado(false);
            }
        }

        if (permiso.getComprobCCPH() != null)
        {
            permDb.setComprobCcph(permiso.getComprobCCPH());
        }

        if ((new Long(permiso.getNumZonasTrab())) != null)
        {
            permDb.setNumZonasTrab(permiso.getNumZonasTrab());
        }

        if (permiso.getMotivoAplaz() != null)
        {
            permDb.setMotivoAplaz(permiso.getMotivoAplaz());
        }

        if (permiso.getTramitacion() != null)
        {
            permDb.setTramitacion(permiso.getTramitacion());
        }

        if (permiso.getObservacion() != null)
        {
            permDb.setObservacion(permiso.getObservacion());
        }

        if (permiso.getObservProgram() != null)
        {
            permDb.setObservProgram(permiso.getObservProgram());
        }

        if (permiso.getAgenteDescargo() != null)
        {
            permDb.setAgenteDesc(permiso.getAgenteDescargo());
        }
        
        // The code must be assigned before insert, because the row is inserted with it.
        String szPtccCode;

	 // With tipos active, the code comes from getCodPT (type, independent-code indicator and
	 // prefix), and the draft prefix is never added. Otherwise it comes from the node sequence
	 // plus the year.
	 if (com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeActivarTiposPtcc())
        {
            permDb.setIdPtccTipo(permiso.getIdPtccTipo());
            szPtccCode = getCodPT(header, String.valueOf(permDb.getCodNodoAsociado()), permiso.getIdPtccTipo(),
                    permiso.getIndCodIndepend(), permiso.getPrefijo(), errorBundle);
        }
        else
        {
            String sCodNormal = getSecuencia(header, sTipo, sCodNodoAsociado, errorBundle);
            szPtccCode = getSeqPtcc(header, errorBundle, sCodNormal, sCodNodoAsociado, iYear, sMetCod, sQryCod);

            // The draft prefix goes before the sequence code.
            if ("BORR_PTCC".equals(sTipo))
            {
                /* NUEVO CODIGO DE PTCC    */
                szPtccCode = com.cydenex.ocen.operacion.domain.CenOpeShared.getCodeBorrador() + szPtccCode;
            }
        }

        // seteo el tablet que le corresponde
        permDb.setTabletOrigen(permiso.getTabletOrigen());
        permDb.setUserOrigen(permiso.getUserOrigen());
        permDb.setCodPermTrabajo(szPtccCode);
    
        // Si se activan esos parametros, se genera el codigo para el high risk operation.
        if(com.cydenex.ocen.operacion.domain.CenOpeShared.getPtccActHighRiskOperation() && com.cydenex.ocen.operacion.domain.CenOpeShared.getPtccVisibleCodHRO()) 
        {
            String szPtccHroCode = getCodHroPT(header, String.valueOf(permDb.getCodNodoAsociado()), permiso.getIdPtccTipo(),
                    permiso.getIndCodIndepend(), errorBundle);
            permDb.setCodHro(szPtccHroCode);
    	}
    
        // Insert is the last step. If code generation throws, this call inserts no row, although
        // permiso already holds the new id.
        permDb.insert(header.getConn());
    }
    else if (tipeInsert == 4)
    {
        // Type 4 builds the same new row as type 1, but in the Borrador state. It does not copy
        // AgenteDescargo, and its high-risk code condition differs.
        permDb = new CenopePtccPermTrabajo();
        permDb.newId(header.getConn());

        permiso.setIdPermTrabajo(permDb.getIdPermTrabajo());
        permDb.setCodNodoAsociado(permiso.getCodNodoAsociado());
        permDb.setCodElemento(permiso.getCodElemento());

        if (!(com.cydenex.ocen.operacion.domain.CenOpeShared.getPtccUnificados()))
        {
            permDb.setItemElemento(permiso.getItemElemento());
        }
        else
        {
            permDb.setNullItemElemento();
        }

        permDb.setFecHorSolicitudExtended(CenOpeComunHelper.getSystemDate(header));
        // The draft state is written to both the caller's permiso and the row.
        permiso.setIdEstado(com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeEstadoPtccBorrador());
        permDb.setIdEstado(com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeEstadoPtccBorrador());
        permDb.setCodSolicitante(permiso.getCodSolicitante());
        permDb.setCodArea(permiso.getCodArea());
        permDb.setCodEjecutor(permiso.getCodEjecutor());
        permDb.setDesEjecutor(permiso.getDesEjecutor());
        permDb.setFecHorIniExtended(new java.sql.Date((permiso.getFecHorIni()).getTime()));

        if ((permiso.getOtInterface() != null) && !(permiso.getOtInterface().equals("")))
        {
            permDb.setOtInterface(permiso.getOtInterface());
        }
        else
        {
            permDb.setNullOtInterface();
        }

        if (permiso.getDuracion() != null)
        {
            permDb.setDuracion(permiso.getDuracion());
        }

        if (permiso.getIndRiesgoEsp() == 1L)
        {
            permDb.setIndRiesgosEsp(true);
            permDb.setCodRiesgoEsp(permiso.getCodRiesgoEsp());
        }
        else
        {
            permDb.setIndRiesgosEsp(false);
            permDb.setNullCodRiesgoEsp();
        }

        permDb.setAlcance(permiso.getAlcance());

        if (permiso.getIndDescargo() == 1L)
        {
            permDb.setIndDescargo(true);
        }
        else
        {
            permDb.setIndDescargo(false);
        }

        permDb.setCodUsuAct(Long.toString(header.getUser().getId()));
        permDb.setFecHorActExtended(new java.sql.Date((permiso.getFecHorAct()).getTime()));
        permDb.setOptimistLock(1L);
        permDb.setOtros(permiso.getOtros());

        String sCodNodoAsociado = (Long.valueOf(permiso.getCodNodoAsociado())).toString();

        permDb.setCodSupervisor(permiso.getCodSupervisor());

        if (permiso.getGenerico() == 1L)
        {
            permDb.setGenerico(true);
        }
        else
        {
            permDb.setGenerico(false);
        }

        if ((permiso.getElementDesc() != null) && !(permiso.getElementDesc().equals("")))
        {
            permDb.setElementDesc(permiso.getElementDesc());
        }

        if (permiso.getIndPruebas() == 1L)
        {
            permDb.setIndPruebas(true);
        }
        else
        {
            permDb.setIndPruebas(false);
        }

        if (permiso.getCodAreaEjec() == null)
        {
            permDb.setNullCodAreaEjec();
        }
        else
        {
            permDb.setCodAreaEjec(permiso.getCodAreaEjec());
        }

        if (permiso.getDesAreaEjec() == null)
        {
            permDb.setNullDesAreaEjec();
        }
        else
        {
            permDb.setDesAreaEjec(permiso.getDesAreaEjec());
        }

        if (!permiso.isNullCopiaSolicitante())
        {
            if (permiso.getCopiaSolicitante() == 0L)
            {
                permDb.setCopiaSolicitante(false);
            }
            else
            {
                permDb.setCopiaSolicitante(true);
            }
        }

        if (!permiso.isNullIndDescargado())
        {
            if (permiso.getIndDescargado() == 1L)
            {
                permDb.setIndDescargado(true);
            }
            else
            {
                permDb.setIndDescargado(false);
            }
        }

        if (!permiso.isNullIndTierra())
        {
            if (permiso.getIndTierra() == 1L)
            {
                permDb.setIndTierra(true);
                permDb.setTomasTierra(permiso.getTomasTierra());
            }
            else
            {
                permDb.setIndTierra(false);
                permDb.setNullTomasTierra();
            }
        }

        if (permiso.getElemAdicionales() != null)
        {
            permDb.setElementosAdicionales(permiso.getElemAdicionales());
        }
        else
        {
            permDb.setNullElementosAdicionales();
        }

        if (permiso.getOtrasCondic() != null)
        {
            permDb.setOtrasCondiciones(permiso.getOtrasCondic());
        }
        else
        {
            permDb.setNullOtrasCondiciones();
        }

        if ((new Long(permiso.getEjecutorExterno())) != null)
        {
            permDb.setEjecutorExterno(permiso.getEjecutorExterno());
        }

        if (permiso.getCodAreaSupervisor() != null)
        {
            permDb.setCodAreaSupervisor(permiso.getCodAreaSupervisor());
        }
        else
        {
            permDb.setNullCodAreaSupervisor();
        }

        if (CenOpeShared.getPtccUnificados())
        {
            permDb.setDescargoAut(permiso.getIndDescargo());
        }

        if (!permiso.isNullNumDiasDevolucion())
        {
            permDb.setNumDiasDev(permiso.getNumDiasDevolucion());
        }
        else
        {
            permDb.setNullNumDiasDev();
        }

        if (!permiso.isNullAuxiliar())
        {
            if (permiso.getAuxiliar() == 1L)
            {
                permDb.setAuxiliar(true);
            }
            else
            {
                permDb.setAuxiliar(false);
            }
        }

        if (!permiso.isNullElemAdicAutorizante())
        {
            permDb.setElemAdicAutorizante(permiso.getElemAdicAutorizante());
        }

        // Mediciones
        if (permiso.getMediciones() != null)
        {
            permDb.setDesMediciones(permiso.getMediciones());
        }

        // Observaciones
        if (permiso.getObservaciones() != null)
        {
            permDb.setObservaciones(permiso.getObservaciones());
        }

        /*     Solo si esta activo lo desarrollado sobre tipos     */
        if (((new Long(permiso.getIdPtccTipo())) != null) &&
                (com.cydenex.ocen.operacion.domain.CenOpeShared.getOpePtccActDesarrollosEndesa()))
        {
            permDb.setIdPtccTipo(permiso.getIdPtccTipo());
        }

	 if ((new Long(permiso.getOTExterna())) != null)
        {
            if (permiso.getOTExterna() == 1L)
            {
                permDb.setOtExterna(true);
            }
            else
            {
                permDb.setOtExterna(false);
            }
        }
        if (permiso.getFecFinAcordTs() != null)
        {
            permDb.setFechaFinAcordadaExtended(new java.sql.Date((permiso.getFecFinAcordTs()).getTime()));
        }

        if (!permiso.getNullDevDiaria())
        {
            permDb.setDevDiaria(permiso.getDevDiaria());
        }

        if (!permiso.getNullDevFinde())
        {
            permDb.setDevFinde(permiso.getDevFinde());
        }

        if ((new Long(permiso.getSistControl())) != null)
        {
            if (permiso.getSistControl() == 1L)
            {
                permDb.setSistemasControl(true);
            }
            else
            {
                permDb.setSistemasControl(false);
            }
        }

        if ((new Long(permiso.getRemControl())) != null)
        {
            if (permiso.getRemControl() == 1L)
            {
                permDb.setRemotasTelec(true);
            }
            else
            {
                permDb.setRemotasTelec(false);
            }
        }

        if ((new Long(permiso.getComunicaciones())) != null)
        {
            if (permiso.getComunicaciones() == 1L)
            {
                permDb.setComunicaciones(true);
            }
            else
            {
                permDb.setComunicaciones(false);
            }
        }

        if ((new Long(permiso.getDescDelegado())) != null)
        {
            if (permiso.getDescDelegado() == 1L)
            {
                permDb.setDescDelegado(true);
            }
            else
            {
                permDb.setDescDelegado(false);
            }
        }

        if (permiso.getComprobCCPH() != null)
        {
            permDb.setComprobCcph(permiso.getComprobCCPH());
        }

        if ((new Long(permiso.getNumZonasTrab())) != null)
        {
            permDb.setNumZonasTrab(permiso.getNumZonasTrab());
        }

        if (permiso.getMotivoAplaz() != null)
        {
            permDb.setMotivoAplaz(permiso.getMotivoAplaz());
        }

        if (permiso.getTramitacion() != null)
        {
            permDb.setTramitacion(permiso.getTramitacion());
        }

        if (permiso.getObservacion() != null)
        {
            permDb.setObservacion(permiso.getObservacion());
        }

        if (permiso.getObservProgram() != null)
        {
            permDb.setObservProgram(permiso.getObservProgram());
        }

        String szPtccCode;

        // Same code rules as type 1. In practice the draft prefix only applies when sTipo is
        // BORR_PTCC and tipos are inactive.
        if (com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeActivarTiposPtcc())
        {
            permDb.setIdPtccTipo(permiso.getIdPtccTipo());
            szPtccCode = getCodPT(header, String.valueOf(permDb.getCodNodoAsociado()), permiso.getIdPtccTipo(),
                    permiso.getIndCodIndepend(), permiso.getPrefijo(), errorBundle);
        }
        else
        {
            String sCodNormal = getSecuencia(header, sTipo, sCodNodoAsociado, errorBundle);
            szPtccCode = getSeqPtcc(header, errorBundle, sCodNormal, sCodNodoAsociado, iYear, sMetCod, sQryCod);

            if ("BORR_PTCC".equals(sTipo))
            {
                /* NUEVO CODIGO DE PTCC  */
                szPtccCode = com.cydenex.ocen.operacion.domain.CenOpeShared.getCodeBorrador() + szPtccCode;
            }
        }

        permDb.setCodPermTrabajo(szPtccCode);

        // Only the high-risk-operation activation flag is checked here. The visibility flag does
        // not matter.
        if(com.cydenex.ocen.operacion.domain.CenOpeShared.getPtccActHighRiskOperation()) 
        {
            String szPtccHroCode = getCodHroPT(header, String.valueOf(permDb.getCodNodoAsociado()), permiso.getIdPtccTipo(),
                    permiso.getIndCodIndepend(), errorBundle);
            permDb.setCodHro(szPtccHroCode);
    	}
        
        // seteo el tablet que le corresponde
        permDb.setTabletOrigen(permiso.getTabletOrigen());
        permDb.setUserOrigen(permiso.getUserOrigen());
        // The tablet, user and codes must all be set before this single insert.
        permDb.insert(header.getConn());
    }

    // Types 1 and 4 return the new row. Types 2 and 3 return the argument after any update. Any
    // other tipeInsert writes nothing and returns the argument unchanged.
    return permDb;
}

  /**
   * Inserta registro en la relacion de apuntes (libro de ordenes).
   * 
   * @param lIdPermTrabajo    id del permiso de trabajo.
   * 
   * @param header            header
   * @param lEst              identificador del estado por el cual debo verificar
   *                          que se debe insertar el registro en la relacion de
   *                          libro de ordenes.
   */
  public static void insertRegBook(long lIdPermTrabajo,
      CenOpeRqHeaderData header, long lEst)
      throws IllegalArgumentException, SQLException,
      BusinessRuleException, GcqsQuerySystemException, InvalidRequest {
    // variable para comprobar si se debe generar registro de libro de ordenes.
    Vector vEstados = null;
    int numEstados = 0;
    CenopePtccConfigEstados ptccConfigEstados = null;
    CenbdeElementos pElemento = null;
    List vElem = null;

    // nombre funcional e item del elemento.
    String sElemento = "";
    String sItem = "";

    Date fecHorActual = null;
    long lEquival = 0;
    Vector vConfigEquival = null;

    // listado de errores.
    final ResourceBundle errorBundle = ResourceBundle
        .getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle",
            new Locale(header.getLanguage().getLanguageCode(),
                header.getCountry().getCountryCode()));

    try {
      fecHorActual = CenOpeComunHelper.getSystemDate(header);
    } catch (GcqsQuerySystemException e) {
      Log logInstance = Log.getInstance();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      // A failure to read the system date aborts the insert with a database error code of -100.
      // This cast requires the loaded bundle to be a CenOpeResourceBundle.
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
          .getString("ErrorWhileOperatingDatabase"), -100);
    }

    CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();
    // leo el permiso de trabajo a partir del id (que solicitaron).
    CenopePtccPermTrabajo ptcc = CenopePtccPermTrabajo.read(header.getConn(),
        lIdPermTrabajo);
    // busco configuracion del estado.
    Long LEst = new Long(lEst);
    // Only the first state configuration found for this node and state is used; if there is none,
    // nothing is inserted.
    String where = "COD_NODO_ASOCIADO = \'" + ptcc.getCodNodoAsociado() + "\'"
        + " AND ID_PTCC_ESTADO = " + LEst.toString();
    vEstados = CenopePtccConfigEstados.search(header.getConn(), where, "");

    // tipo de PT segun el area del elemento.
    final long lTipoPT = getTipoPts(header, ptcc.getCodElemento(), ptcc.getFecHorSolicitud(),
        errorBundle);

    vConfigEquival = CenopePtccConfigEquival.search(header.getConn(),
        "ID_NODO_X = " + ptcc.getCodNodoAsociado(), "");
    // Only exactly one equivalence row marks an equivalent installation; zero or several rows
    // leave the permit's own node as the installation.
    if (vConfigEquival.size() == 1) {
      // estoy en una instalacion del tipo Equival.
      final CenopePtccConfigEquival ptccConfigEquival = (CenopePtccConfigEquival) vConfigEquival
          .elementAt(0);
      lEquival = ptccConfigEquival.getIdNodoY();
    }

    if (vEstados != null) {
      numEstados = vEstados.size();
    }

    if (numEstados > 0) {
      // agarro configuracion...
      ptccConfigEstados = (CenopePtccConfigEstados) vEstados.elementAt(0);

      // The entry is written only when the state configuration has the report flag set.
      if (ptccConfigEstados.getIndRelatorio()) {
        // tengo que insertar hitos.
        relaApuntes.setIdRelaEstados(9);
        relaApuntes.setCodTipoApunte(CenOpeShared.getTipoApuntePtcc());
        if (vConfigEquival.size() == 1) {
          // si la instalacion es equivalente no se debe de poner en
          // plataforma la instalacion que se solicito la ptcc, sino la que es
          // equivalente del nodo X.
          relaApuntes.setCodInstalacion(String.valueOf(lEquival));
        } else {
          relaApuntes.setCodInstalacion(String.valueOf(ptcc.getCodNodoAsociado()));
        }
        relaApuntes.setNullFecHorFin();
        relaApuntes.setFecHorIniExtended(fecHorActual);
        relaApuntes.setCodEquipoAfectado(Long.toString(ptcc.getCodElemento()));
        relaApuntes.setCodUsuario(ptcc.getCodSolicitante());
        relaApuntes.setFecHorApunteExtended(fecHorActual);
        String estado = "";
        // This is the locale of the bundle actually loaded, which can be more general than the
        // requested language and country when no exact bundle exists.
        final String language = errorBundle.getLocale().getLanguage();
        CenopePtccEstados ptccEstados = null;
        ptccEstados = CenopePtccEstados.read(header.getConn(), ptcc.getIdEstado());
        // If the state row is missing, the state text stays empty in the description.
        if (ptccEstados != null) {

          estado = CenBdiLanguagesHelper.translate(header.getConn(),
              ptccEstados.getDesEstado(), language);
        }
        String codPtcc = ptcc.getCodPermTrabajo();

        // For type 2 the item comes from the element master record; for the other types it comes
        // from the permit itself.
        if (lTipoPT == 2) {

          CenbdeElementos pElemBDI = null;

          pElemBDI = CenbdeElementos.read(header.getConn(), ptcc.getCodElemento());
          sItem = pElemBDI.getItemF();

        } else {
          sItem = ptcc.getItemElemento();
        }

        vElem = CenbdeElementos.search(header.getConn(),
            "ID_SECUENCIAL_ELEMENTOS = " + ptcc.getCodElemento(), "");
        // If the element is not found, the functional name stays empty in the description.
        if (vElem != null && vElem.size() > 0) {

          pElemento = (CenbdeElementos) vElem.get(0);
          sElemento = pElemento.getNomFuncional();

        }

        String sPtccComent = "";
        String sCodPermiso = header.getErrBundle().getString("CodPermiso");
        String sEstado = header.getErrBundle().getString("Status");
        String sComentario = header.getErrBundle().getString("COMENTARIO");
        String sActivoFisico = header.getErrBundle().getString("ActivoFisico");
        String sAlcanceLiteral = header.getErrBundle().getString("Alcance");
        String sComentarioDesc = "";

        // Type 2 gives "<code>, <state>, <asset label>: <item> - <name>, <scope label>: <scope>",
        // optionally followed by the latest comment. When the scope flag is off for types 1 or 2,
        // or the type is something else, the description stays empty.
        if (lTipoPT == 2 && CenOpeShared.getActivaAlcancePtsRelatorio()) {

          // "No Aplica" is blanked so the text shows an empty item instead of that literal, for
          // example "<asset label>:  - <name>".
          if (sItem.equals("No Aplica")) {
            sItem = "";
          }

          if (sElemento.equals("No Aplica")) {
            sElemento = "";
          }

          sPtccComent = codPtcc + ", " + estado + ", " + sActivoFisico + ": " + sItem + " - "
              + sElemento + ", " + sAlcanceLiteral + ": " + ptcc.getAlcance();

          String sWhere = " ID_PERM_TRABAJO = " + ptcc.getIdPermTrabajo() + " AND ID_ESTADO = "
              + LEst.toString();

          // The history is sorted newest first, so element 0 holds the comment from the most
          // recent change into this state.
          String sOrderBy = "FEC_HOR_CAMBIO DESC";
          final Vector vRelEstPtcc = CenopePtccHcoEstados.search(header.getConn(), sWhere, sOrderBy);

          if (vRelEstPtcc != null && vRelEstPtcc.size() > 0) {
            final CenopePtccHcoEstados relEstPtcc = (CenopePtccHcoEstados) vRelEstPtcc
                .elementAt(0);
            sComentarioDesc = relEstPtcc.getComentario();
          }

          // The comment is appended only when it is not empty and differs from the scope, so the
          // same text is not repeated twice.
          if (sComentarioDesc.length() > 0) {

            if (!ptcc.getAlcance().equals(sComentarioDesc)) {
              sPtccComent = sPtccComent + ". " + sComentario + ": " + sComentarioDesc;
            }
          }
        } else if (lTipoPT == 1 && CenOpeShared.getActivaAlcancePtsRelatorio()) {

          if (sItem.equals("No Aplica")) {
            sItem = "";
          }

          if (sElemento.equals("No Aplica")) {
            sElemento = "";
          }

          sPtccComent = codPtcc + ", " + estado + ", " + sActivoFisico + ": " + sItem + " - "
              + sElemento;

        } else if (lTipoPT == 0) {

          sPtccComent = sCodPermiso + ": " + codPtcc + "  " + sEstado + ": " + estado + "  "
              + sComentario + ": " + ptcc.getAlcance();
        }

        relaApuntes.setDesApunte(sPtccComent);

        // This links the entry to the work permit that produced it.
        relaApuntes.setIdApunteAux(lIdPermTrabajo);

        CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
        relaHelper.insertRelaApuntes(header, relaApuntes);
      }
    }
  }

  /**
   * Determina si el punto es nuevo
   * @param header
   * @param lIdNodo
   * @param errorBundle
   * @return boolean indicando si el punto es ptcc propiamente dicho o si es
   * nuevo pi
   * @throws BusinessRuleException
   * @throws SQLException
   */
  public static boolean getPtsNuevos(CenOpeRqHeaderData header, long lIdNodo,
      ResourceBundle errorBundle) throws BusinessRuleException, SQLException {

    // Returns true only when the node's area matches an entry in the semicolon-separated
    // combined-cycle list and extended permits are enabled. If no result set is returned, or it
    // has no rows, the method returns false.
    boolean bEsPtNew = false;
    ResultSet rs = null;
    GcqsQuerySystem querySystem = null;
    String strResulArea = "";
    try {
      // Se obtiene el nodo area del punto de trabajo
      Vector vArguments = new Vector(1);
      Vector vArgumentsForQuery = new Vector(1);
      rs = null;
      vArgumentsForQuery.addElement(String.valueOf(lIdNodo));
      vArguments.addElement(vArgumentsForQuery);
      String sMethodName = "CENOPE_MET_GET_AREA_FOR_NODO";
      querySystem = new GcqsQuerySystem(sMethodName, vArguments,
          header.getUser().getId(), header.getUser().getName(),
          header.getProfile().getId(), header.getLanguage().getLanguageCode(),
          header.getCountry().getCountryCode());

      querySystem.setConnection(header.getConn());
      querySystem.execute();

      // obtengo el resultset.
      Vector vResults = querySystem.getResults();
      if (vResults.size() > 0) {
        // obtengo el primer resultado.
        Vector vAux = (Vector) vResults.elementAt(0);
        // obtengo el objeto sql resulset desde aqui.
        rs = (ResultSet) vAux.elementAt(1);

        if (rs.next()) {
          // obtengo el area del nodo.
          strResulArea = rs.getString("ID_SECUENCIAL_ELEMENTOS");

        }

        if (rs != null) {
          rs.close();
        }
        // Se busca en la lista de nodo areas existentes para PTCC a partir de 2a
        // Edicion
        String strNodoAux = new String();
        boolean lbSeguir = true;

        strNodoAux = CenOpeShared.getIdNodoCiclosCombinados();
        StringTokenizer strNodos = new StringTokenizer(strNodoAux, ";");
        // The loop stops at the first match. StringTokenizer never yields empty tokens, so an
        // empty area never matches.
        while (strNodos.hasMoreTokens() && lbSeguir) {
          strNodoAux = strNodos.nextToken();
          // Si existe el area entonces el punto de trabajo es un PTCC nuevo
          if (strResulArea.equals(strNodoAux) && CenOpeShared.getPtccExtendidos()) {
            bEsPtNew = true;
            lbSeguir = false;
          }
        } // While

        if (bEsPtNew) {
          logInstance.trace("pts nuevos");
        } else {
          logInstance.trace("pts viejos");
        }

      } // if (vResults.size() > 0)
    } catch (GcqsQuerySystemException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      final Object[] errores = { e.toString() };
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
          .getString("ErrorWhileOperatingDatabase", errores), -100);
    } finally {
      // Statements are closed on both success and failure; query errors are rethrown as a business
      // error with code -100.
      if (querySystem != null) {
        querySystem.closeStatements();
      }

    }
    return bEsPtNew;

  }

  /**
   * Determina el tipo de PTS
   * @param header
   * @param lIdNodo
   * @param errorBundle
   * @return long indicando el tipo
   * @throws BusinessRuleException
   * @throws SQLException
   */
  public static long getTipoPts(CenOpeRqHeaderData header, long lIdNodo,
      java.util.Date ldtFechaSol, ResourceBundle errorBundle)
      throws BusinessRuleException, SQLException {

    // Return values are 2, 1 or 0. The result is 2 when unified permits are on and the
    // implementation date is strictly before the request date. Otherwise it is 0 for a thermal
    // area, or when extended permits are off, and 1 for any other area. If the query returns
    // nothing, the result stays 0.
    long loTipoPT = 0L;

    ResultSet rs = null;
    GcqsQuerySystem querySystem = null;
    String strResulArea = "";
    boolean lbPTTermicas = false;

    try {
      // Se obtiene el nodo area del punto de trabajo
      Vector vArguments = new Vector(1);
      Vector vArgumentsForQuery = new Vector(1);
      rs = null;
      vArgumentsForQuery.addElement(String.valueOf(lIdNodo));
      vArguments.addElement(vArgumentsForQuery);
      String sMethodName = "CENOPE_MET_GET_AREA_FOR_NODO";
      querySystem = new GcqsQuerySystem(sMethodName, vArguments,
          header.getUser().getId(), header.getUser().getName(),
          header.getProfile().getId(), header.getLanguage().getLanguageCode(),
          header.getCountry().getCountryCode());

      querySystem.setConnection(header.getConn());
      querySystem.execute();

      // obtengo el resultset.
      Vector vResults = querySystem.getResults();
      if (vResults.size() > 0) {
        // obtengo el primer resultado.
        Vector vAux = (Vector) vResults.elementAt(0);
        // obtengo el objeto sql resulset desde aqui.
        rs = (ResultSet) vAux.elementAt(1);

        if (rs.next()) {
          // obtengo el area del nodo.
          strResulArea = rs.getString("ID_SECUENCIAL_ELEMENTOS");

        }

        if (rs != null) {
          rs.close();
        }
        // Se busca en la lista de nodo areas de termicas
        String strNodoAux = "";
        boolean lbSeguir = true;

        strNodoAux = CenOpeShared.getListaIdNodoTermicas();
        StringTokenizer strNodos = new StringTokenizer(strNodoAux, ";");

        // Se obtiene la fecha de impementacion del cambio formato de PT
        if (CenOpeShared.getPtccUnificados()) {
          final java.util.Date daFechaImp = CenOpeDateHelper
              .convertStringToDate(CenOpeShared.getPtccFechaImplantacion());

          // A request made at exactly the implementation instant is not type 2, because before()
          // is strict.
          if (daFechaImp.before(ldtFechaSol)) {
            loTipoPT = 2;
          } else {
            // With the thermal list "10;20;30", area "20" gives type 0 and area "25" gives type 1.
            // An empty area also gives type 1.
            while (strNodos.hasMoreTokens() && lbSeguir) {
              strNodoAux = strNodos.nextToken();
              // Si existe el area entonces el punto de trabajo es de termicas
              if (strResulArea.equals(strNodoAux) && CenOpeShared.getPtccExtendidos()) {
                lbPTTermicas = true;
                lbSeguir = false;
              }// if
            } // While

            if (lbPTTermicas) {
              loTipoPT = 0;
            } else {
              loTipoPT = 1;
            }
          }
        } else if ((!CenOpeShared.getPtccExtendidos())) {
          loTipoPT = 0;
        } else {
          while (strNodos.hasMoreTokens() && lbSeguir) {
            strNodoAux = strNodos.nextToken();
            // Si existe el area entonces el punto de trabajo es de termicas
            if (strResulArea.equals(strNodoAux) && CenOpeShared.getPtccExtendidos()) {
              lbPTTermicas = true;
              lbSeguir = false;
            }// if
          } // While

          if (lbPTTermicas) {
            loTipoPT = 0;
          } else {
            loTipoPT = 1;
          }
        }

      } // if (vResults.size() > 0)
    } catch (GcqsQuerySystemException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      final Object[] errores = { e.toString() };
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
          .getString("ErrorWhileOperatingDatabase", errores), -100);
    } finally {
      if (querySystem != null) {
        querySystem.closeStatements();
      }
    }
    return loTipoPT;

  }

  /**
   * Determina el tipo de PTS
   * @param header
   * @param lIdNodo
   * @param errorBundle
   * @param sIdNodoArea
   * @return long indicando el tipo
   * @throws BusinessRuleException
   * @throws SQLException
   */
  public static long getTipoPts(CenOpeRqHeaderData header, long lIdNodo,
      java.util.Date ldtFechaSol, ResourceBundle errorBundle, String sIdNodoArea)
      throws BusinessRuleException, SQLException {

    // This follows the same rules as the overload that queries the database, but the area is
    // supplied by the caller. sIdNodoArea must not be null whenever the thermal list has tokens to
    // compare, or equals() will throw.
    long loTipoPT = 0L;

    // El nodo area del punto de trabajo llega como parametro

    final String strResulArea = sIdNodoArea;
    boolean lbPTTermicas = false;

    String strNodoAux = new String();
    boolean lbSeguir = true;

    strNodoAux = CenOpeShared.getListaIdNodoTermicas();
    final StringTokenizer strNodos = new StringTokenizer(strNodoAux, ";");

    // Se obtiene la fecha de impementacion del cambio formato de PT
    if (CenOpeShared.getPtccUnificados()) {
      final java.util.Date daFechaImp = CenOpeDateHelper
          .convertStringToDate(CenOpeShared.getPtccFechaImplantacion());

      if (daFechaImp.before(ldtFechaSol)) {
        // The same strict comparison applies here: a request made exactly on the implementation
        // date falls through to the thermal check.
        loTipoPT = 2;
      } else {
        while (strNodos.hasMoreTokens() && lbSeguir) {
          strNodoAux = strNodos.nextToken();
          // Si existe el area entonces el punto de trabajo es de termicas
          if (strResulArea.equals(strNodoAux) && CenOpeShared.getPtccExtendidos()) {
            lbPTTermicas = true;
            lbSeguir = false;
          }// if
        } // While

        if (lbPTTermicas) {
          loTipoPT = 0;
        } else {
          loTipoPT = 1;
        }
      }
    } else if ((!CenOpeShared.getPtccExtendidos())) {
      loTipoPT = 0;
    } else {
      while (strNodos.hasMoreTokens() && lbSeguir) {
        strNodoAux = strNodos.nextToken();
        // Si existe el area entonces el punto de trabajo es de termicas
        if (strResulArea.equals(strNodoAux) && CenOpeShared.getPtccExtendidos()) {
          lbPTTermicas = true;
          lbSeguir = false;
        }// if
      } // While

      if (lbPTTermicas) {
        loTipoPT = 0;
      } else {
        loTipoPT = 1;
      }
    }

    return loTipoPT;
  }

  /**
   * return boolean. Determina si se permite la operacion de impresion de
   * consignacion.
   * 
   * @param daReqDate
   *            fecha de la requisicion
   * @throws CenBusinessRuleException
   * @return boolean
   */
  public static boolean getActDispConsigna(java.util.Date daReqDate) throws CenBusinessRuleException {
    // This is false whenever the feature flag is off. Otherwise it is true when the request date
    // is on or after the implementation date; unlike getTipoPts, an equal date counts.
    boolean bReturn = false;
    java.util.Date daImplDate = null;
    if (CenOpeShared.getOpePtccActDispConsigna()) {
      daImplDate = CenOpeDateHelper
          .convertStringToDate(CenOpeShared.getOpePtccFecImplantacionDispConsigna());
      if (daReqDate.compareTo(daImplDate) >= 0) {
        bReturn = true;
      }
    }
    return bReturn;
  }

  /**
   * return boolean. Indica si la configuracion del nodo de la instalacion del
   * elemento tiene activa la disponibilidad de consigna.
   * 
   * @param lIdSec
   *            id del elemento
   * @throws InvalidRequest
   * @throws GcqsQuerySystemException
   * @throws CenBusinessRuleException
   * @throws SQLException
   * @return boolean
   */
  public static boolean getActivaFuncHid(long lIdSec, Connection conn)
      throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException {
    List vList = null;
    boolean bResult = false;
    CenbdeElementos pElem = null;
    CenopePtccConfigNodo pConfig = null;
    // Obtengo instalacion
    pElem = CenOpeComunHelper.getElemByLevelUp(lIdSec, CenOpeShared.getCodStationNet(), conn);
    // The result is false when no installation is found, when the node has no configuration row,
    // or when the flag is unset; only the first configuration row is read.
    if (pElem != null) {
      // Si hay un elemento valido de instalacion, busco la configuracion del
      // Nodo.
      vList = CenopePtccConfigNodo.search(conn, "ID_NODO = " + pElem.getIdSecuencialElementos(), "");
      if (!vList.isEmpty()) {
        pConfig = (CenopePtccConfigNodo) vList.get(0);
        if (pConfig != null) {
          bResult = pConfig.getFlagActivaDispConsig();
        }
      }
    }
    return bResult;
  }

  /**
   * Inserta una nueva agrupacion en CENOPE_PTCC_OT_AGRUP
   * 
   * @param header
   *            Cabecera.
   * @param rq
   *            Estructura de Agrupaciones de OT.
   * @throws BusinessRuleException
   * @throws GcqsQuerySystemException
   * @throws SQLException
   * @throws InvalidRequest
   */
  public void insertAgrupacionOT(CenOpeRqHeaderData header, long lIdPtccOT,
      ICenOpePtccInsertRequest.PtccInsertReg.OtList.OtReg.OtAgrup rq)
      throws SQLException, GcqsQuerySystemException,
      BusinessRuleException, InvalidRequest {
    // One row is inserted per element in the request; an empty element list inserts nothing.
    CenopePtccOtAgrup pOTAgrup = new CenopePtccOtAgrup();
    ICenOpePtccInsertRequest.PtccInsertReg.OtList.OtReg.OtAgrup.Elementos rqElem = null;
    ICenOpePtccInsertRequest.PtccInsertReg.OtList.OtReg.OtAgrup.Agrup rqAgrup = rq.getAgrup();

    for (int i = 0; i < rq.getElementosCount(); i++) {
      rqElem = rq.getElementos(i);
      // The same object is reused for every element, so newId is called on each pass before the
      // fields are set and the row is inserted.
      pOTAgrup.newId(header.getConn());
      // The create and update dates come from two separate reads of the system date.
      pOTAgrup.setCreateDateExtended(
          new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
      // New rows start with an optimistic lock value of 1.
      pOTAgrup.setOptimistLock(1L);
      pOTAgrup.setUpdateDateExtended(
          new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
      pOTAgrup.setUpdateProgram(getClass().getName());
      pOTAgrup.setUpdateUser(Long.toString(header.getUser().getId()));
      pOTAgrup.setIdPtccOt(lIdPtccOT);
      pOTAgrup.setIdAgrup(rqAgrup.getIdAgrupacion());
      pOTAgrup.setDesAgrupacion(rqAgrup.getDesAgrupacion());
      pOTAgrup.setIdSecuencialElementos(rqElem.getIdSecuencialElementos());
      // Only the value 1 marks the element as selected; any other value stores false.
      if (rqElem.getSeleccionado() == 1) {
        pOTAgrup.setSeleccionado(true);
      } else {
        pOTAgrup.setSeleccionado(false);
      }
      pOTAgrup.insert(header.getConn());
    }
  }

  /**
   * Inserta una nueva agrupacion en CENOPE_PTCC_OT_AGRUP
   * 
   * @param header
   *            Cabecera.
   * @param rq
   *            Estructura de Agrupaciones de OT.
   * @throws BusinessRuleException
   * @throws GcqsQuerySystemException
   * @throws SQLException
   * @throws InvalidRequest
   */
  public void insertAgrupOT(CenOpeRqHeaderData header, long lIdPtccOT,
      ICenOpePtccModRequest.PtccModReg.OtList.OtReg.OtAgrup rq)
      throws SQLException, GcqsQuerySystemException,
      BusinessRuleException, InvalidRequest {
    CenopePtccOtAgrup pOTAgrup = new CenopePtccOtAgrup();
    ICenOpePtccModRequest.PtccModReg.OtList.OtReg.OtAgrup.Element rqElem = null;
    ICenOpePtccModRequest.PtccModReg.OtList.OtReg.OtAgrup.Agrup rqAgrup = rq.getAgrup();

    // This follows the same per-element insert as insertAgrupacionOT, but for the modify request's
    // element list.
    for (int i = 0; i < rq.getElementCount(); i++) {
      rqElem = rq.getElement(i);
      pOTAgrup.newId(header.getConn());
      pOTAgrup.setCreateDateExtended(
          new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
      pOTAgrup.setOptimistLock(1L);
      pOTAgrup.setUpdateDateExtended(
          new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
      pOTAgrup.setUpdateProgram(getClass().getName());
      pOTAgrup.setUpdateUser(Long.toString(header.getUser().getId()));
      pOTAgrup.setIdPtccOt(lIdPtccOT);
      pOTAgrup.setIdAgrup(rqAgrup.getIdAgrupacion());
      pOTAgrup.setDesAgrupacion(rqAgrup.getDesAgrupacion());
      pOTAgrup.setIdSecuencialElementos(rqElem.getIdSecuencialElementos());
      if (rqElem.getSeleccionado() == 1) {
        pOTAgrup.setSeleccionado(true);
      } else {
        pOTAgrup.setSeleccionado(false);
      }
      pOTAgrup.insert(header.getConn());
    }
  }

  /**
   * Inserta una nueva agrupacion en CENOPE_PTCC_OT_AGRUP
   * 
   * @param header
   *            Cabecera.
   * @param rq
   *            Estructura de Agrupaciones de OT.
   * @throws BusinessRuleException
   * @throws GcqsQuerySystemException
   * @throws SQLException
   * @throws InvalidRequest
   */
  public void insertAgrupacionOT(CenOpeRqHeaderData header, long lIdPtccOT,
      ICenOpePtccModifyOtsRequest.PtccModifyOts.OtList.OtReg.OtAgrup rq)
      throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest {
    CenopePtccOtAgrup pOTAgrup = new CenopePtccOtAgrup();
    ICenOpePtccModifyOtsRequest.PtccModifyOts.OtList.OtReg.OtAgrup.Elementos rqElem = null;
    ICenOpePtccModifyOtsRequest.PtccModifyOts.OtList.OtReg.OtAgrup.Agrup rqAgrup = rq.getAgrup();

    // This follows the same per-element insert as the other overloads, but for the modify-OTs
    // request structure.
    for (int i = 0; i < rq.getElementosCount(); i++) {
      rqElem = rq.getElementos(i);
      pOTAgrup.newId(header.getConn());
      pOTAgrup.setCreateDateExtended(
          new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
      pOTAgrup.setOptimistLock(1L);
      pOTAgrup.setUpdateDateExtended(
          new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
      pOTAgrup.setUpdateProgram(getClass().getName());
      pOTAgrup.setUpdateUser(Long.toString(header.getUser().getId()));
      pOTAgrup.setIdPtccOt(lIdPtccOT);
      pOTAgrup.setIdAgrup(rqAgrup.getIdAgrupacion());
      pOTAgrup.setDesAgrupacion(rqAgrup.getDesAgrupacion());
      pOTAgrup.setIdSecuencialElementos(rqElem.getIdSecuencialElementos());
      if (rqElem.getSeleccionado() == 1) {
        pOTAgrup.setSeleccionado(true);
      } else {
        pOTAgrup.setSeleccionado(false);
      }
      pOTAgrup.insert(header.getConn());
    }
  }


		/**
		 * Inserta las Agrupaciones de una Ot.
		 */
		public void insertAgrupacionOT(CenOpeRqHeaderData pCenOpeRqHeaderData, long lIdPtccOT, ICenOpePtAuxiliarRequest.PtccInsertReg.OtList.OtReg.OtAgrup rq)
		throws
			SQLException,
			GcqsQuerySystemException,
			BusinessRuleException,
			InvalidRequest
		{
			// One instance is reused for every row. newId runs before each insert, so each row
			// gets its own id, and every field is set again on each pass.
			CenopePtccOtAgrup pOTAgrup=new CenopePtccOtAgrup();
			ICenOpePtAuxiliarRequest.PtccInsertReg.OtList.OtReg.OtAgrup.Elementos rqElem=null;
			ICenOpePtAuxiliarRequest.PtccInsertReg.OtList.OtReg.OtAgrup.Agrup rqAgrup=rq.getAgrup();
		  // With no elements nothing is inserted. All rows share the grouping id and description
		  // taken from rqAgrup.
		  for(int i=0;i<rq.getElementosCount();i++) {
				rqElem=rq.getElementos(i);
				pOTAgrup.newId(pCenOpeRqHeaderData.getConn());
				// Create and update dates come from two separate calls to the system date.
				pOTAgrup.setCreateDateExtended(new Date(CenOpeComunHelper.getSystemDate(pCenOpeRqHeaderData).getTime()));
				pOTAgrup.setOptimistLock(1L);
				pOTAgrup.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(pCenOpeRqHeaderData).getTime()));
				pOTAgrup.setUpdateProgram(this.getClass().getName());
				pOTAgrup.setUpdateUser(Long.toString(pCenOpeRqHeaderData.getUser().getId()));
				pOTAgrup.setIdPtccOt(lIdPtccOT);
				pOTAgrup.setIdAgrup(rqAgrup.getIdAgrupacion());
				pOTAgrup.setDesAgrupacion(rqAgrup.getDesAgrupacion());
				pOTAgrup.setIdSecuencialElementos(rqElem.getIdSecuencialElementos());
				// Only exactly 1 marks the element as selected. Any other value is stored as
				// false.
				if(rqElem.getSeleccionado()==1L)
					pOTAgrup.setSeleccionado(true);
				else
					pOTAgrup.setSeleccionado(false);
				pOTAgrup.insert(pCenOpeRqHeaderData.getConn());
		  }
		}

	/**
	 * 
	 * @param object
	 * @param lIdBuzon
	 * @param lIdBuzonOrig El buzón original para que al liberar los buzones no tengamos una recursividad infinita.
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public static void liberarBuzon (ExecuteObject object, long lIdBuzon, long lIdBuzonOrig) throws CenBusinessRuleException,
	SQLException, GcgcCorruptedRegisterException
	{
		liberarBuzon (object.getConnection (), object.getBundle (), lIdBuzon, lIdBuzonOrig);
	}
	
	/**
	 * Libera llaves de un buzon de consigna
	 * 
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */

	public static void liberarBuzon (Connection conn, ResourceBundle resourceBundle, long lIdBuzon,
	long lIdBuzonOrig) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
	{
	  CenopePtccLlaves ptccLlave = null;
	  CenopePtccLlaveAsig ptccLlaveAsig = null;
		CenopePtccBuzonAsig ptccBuzonAsig = null;
	
	  List vList = null;
	  // The bundle must be a CenOpeResourceBundle, or the cast throws ClassCastException.
	  CenOpeResourceBundle errorBundle=(CenOpeResourceBundle)resourceBundle;	
	
	  //Comprobamos que ninguna llave que pertenezca al buzon este en posesion
	  //de un contratista.
	  vList = CenopePtccLlaveAsig.search (conn,
	    "ID_LLAVE IN (SELECT ID_LLAVE FROM CENOPE_PTCC_LLAVES WHERE ID_BUZON = " + lIdBuzon + ")" +
	    " AND ENTREGADA_A <> '" + errorBundle.getString ("PtccControlRoom") + "'", "");
	  // The release goes ahead only when no key of the box is held by anyone other than the
	  // Control Room, whose label is read from the bundle key "PtccControlRoom" and compared as
	  // text with ENTREGADA_A. If any key is held elsewhere, nothing is deleted.
	  if (vList.isEmpty ())
	  {
	    //Todas las llaves del buzon estan en posesion de Control Room.
	    //Las liberamos.
	    vList = CenopePtccLlaveAsig.search (conn,
	      "ID_LLAVE IN (SELECT ID_LLAVE FROM CENOPE_PTCC_LLAVES WHERE ID_BUZON = " + lIdBuzon + ")" +
	      " AND ENTREGADA_A = '" + errorBundle.getString ("PtccControlRoom") + "'", "");
	    // Only the first assignment found is deleted, even when Control Room holds several keys of
	    // the box.
	    if (!vList.isEmpty ())
	    {
	      //Se borra la primera asignacion de llave en posesion de Control Room.
	      ptccLlaveAsig = (CenopePtccLlaveAsig) vList.get (0);
	      ptccLlaveAsig.delete (conn);
	    }
	    //Comprobamos si el buzón está asignado a un permiso
	    vList = CenopePtccBuzonAsig.search (conn, "ID_BUZON = " + lIdBuzon, "");
	    if (!vList.isEmpty ())
	    {
	      // Only the first permit assignment of the box is removed.
	      ptccBuzonAsig = (CenopePtccBuzonAsig) vList.get (0);
	      ptccBuzonAsig.delete (conn);
	    }
	
	    //Ahora comprobamos que ninguna llave del buzon se encuentre en otro buzon
	    //generico.
	    vList = CenopePtccLlaveAsig.search (conn, "ID_OTRO_BUZON_ASIG = " + lIdBuzon, "");
	    if (!vList.isEmpty ())
	    {
	      //La llave esta asignada a otro buzon generico. Tambien la liberamos.
	      ptccLlaveAsig = (CenopePtccLlaveAsig) vList.get (0);
	      ptccLlave = CenopePtccLlaves.read (conn, ptccLlaveAsig.getIdLlave ());
	      // From here lIdBuzon names the box that owns the lent key, and the call recurses into
	      // that box. The recursion stops once the owner equals lIdBuzonOrig, so a chain that
	      // loops back to the starting box ends there.
	      lIdBuzon = ptccLlave.getIdBuzon ();
	      ptccLlaveAsig.delete (conn);
	      //Comprobamos que no estemos en un caso de referencia circular
	      if (lIdBuzon != lIdBuzonOrig)
	        liberarBuzon (conn, resourceBundle, lIdBuzon, lIdBuzonOrig);
	    }
	  }
	}
	
	/**
	 * Metodo que libera todas las llaves de un PT en un buzón NO genérico
	 * 
	 * @param lIdPT
	 * @param conn
	 * @throws GcgcCorruptedRegisterException
	 * @throws SQLException
	 */
	public static void liberarBuzonNoGenerico(long lIdPT, Connection conn) throws SQLException, GcgcCorruptedRegisterException {
		CenopePtccBuzonAsig ptccBuzonAsig = null;
		CenopePtccLlaves ptccLlave = null;
		CenopePtccLlaveAsig ptccLlaveAsig = null;
		List vList = null;
		List vList2 = null;
		// Sorted by CREATE_DATE ascending, so get(0) is the oldest box assignment of the permit.
		vList = CenopePtccBuzonAsig.search(conn, "ID_PERM_TRABAJO = " + lIdPT, "CREATE_DATE ASC");
		if (!vList.isEmpty()) {
			ptccBuzonAsig = (CenopePtccBuzonAsig)vList.get(0);
			//Un permiso de trabajo puede tener mas de un buzon asignado; solo se libera el primero.
			
			//Se recogen ahora todas las llaves del buzón
			vList = CenopePtccLlaves.search(conn, "ID_BUZON = " + ptccBuzonAsig.getIdBuzon(), "");
			//Se buscan todas las asignaciones de llaves a permisos
			for(int j=0; j<vList.size();j++) {
				ptccLlave = (CenopePtccLlaves)vList.get(j);
				vList2 = CenopePtccLlaveAsig.search(conn, "ID_LLAVE = "+ ptccLlave.getIdLlave(), "");
				// Only the first assignment of each key is deleted. It is removed before the key
				// itself, so a manual key is never deleted while that assignment still exists.
				if(!vList2.isEmpty()) {
					ptccLlaveAsig = (CenopePtccLlaveAsig)vList2.get(0);
					ptccLlaveAsig.delete(conn);
				}
				// Manual keys are removed from the box entirely. Other keys stay and only lose
				// their assignment.
				if(ptccLlave.getManual()) {
					ptccLlave.delete(conn);
				}
			}
			
			//Como último se limpia el buzon
			ptccBuzonAsig.delete(conn);
		}
	}	
	
	/**
	 * Libera disponibilidades de consigna. Si al liberar una disponibilidad con el idBuzon de entrada 
	 * esta fuera prestada para un buzon generico tambien se libera la disponibilidad del buzon generico.
	 * 
	 * Si el recorrido, liberando buzones genericos se vuelve infinito este propio metodo se encarga de cortarlo.
	 * 
	 * @param lIdBuzon
	 * @param lIdBuzonOrigen Para saber cual fue el buzon inicial que empezo la liberacion y no volver al mismo buzon
	 * @param conn
	 * @param resourceBundle
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */

	public static void liberarDispConsigna(long lIdBuzon,
			long lIdBuzonOrigen, Connection conn,
			CenOpeResourceBundle resourceBundle) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {

		CenopePtccLlaves ptccLlave = null;
	  CenopePtccLlaveAsig ptccLlaveAsig = null;
		CenopePtccBuzonAsig ptccBuzonAsig = null;
	  List vList = null;
	
	  //Comprobamos que ninguna llave que pertenezca al buzon este asignada.
	  vList = CenopePtccLlaveAsig.search (conn,
	    "ID_LLAVE IN (SELECT ID_LLAVE FROM CENOPE_PTCC_LLAVES WHERE ID_BUZON = " + lIdBuzon + ")", "");
	  // Unlike liberarBuzon, any assignment of any key of the box blocks the release, whoever
	  // holds it. The bundle is not read here; it is only passed on to the recursive call.
	  if (vList.isEmpty ())
	  {
	    //Todas las llaves de la disponibilidad estan disponibles.
	    //Las liberamos.
		    vList = CenopePtccBuzonAsig.search(conn, "ID_BUZON = " + lIdBuzon, "");
		    if (!vList.isEmpty ())
		    {
		      ptccBuzonAsig = (CenopePtccBuzonAsig) vList.get (0);
		      ptccBuzonAsig.delete (conn);
		    }

	    vList = CenopePtccLlaveAsig.search (conn, "ID_OTRO_BUZON_ASIG = " + lIdBuzon, "");
	    if (!vList.isEmpty ())
	    {
	      //La llave esta en posesion de una disposicion generica. Tambien la liberamos.
	      ptccLlaveAsig = (CenopePtccLlaveAsig) vList.get (0);
	      ptccLlave = CenopePtccLlaves.read (conn, ptccLlaveAsig.getIdLlave ());
	      // The recursion follows the owner of the lent key and stops when it returns to
	      // lIdBuzonOrigen. Only the first lending found is followed on each level.
	      lIdBuzon = ptccLlave.getIdBuzon ();
	      ptccLlaveAsig.delete (conn);
	      
	      if (lIdBuzon != lIdBuzonOrigen)
	        liberarDispConsigna (lIdBuzon, lIdBuzonOrigen, conn, resourceBundle);
	    }
	  }
	}

	/**
	 * Invoca a la generación del fichero batch para las OTs asociadas a un PTCC.
	 * 
	 * @return 2 - INICIADO si la interfaz lo devuelve, 1 en otro caso
	 */

	public static long llamadaInterfazManCambioOts (CenOpeRqHeaderData pCenOpeRqHeaderData, CenopePtccPermTrabajo pCenopePtccPermTrabajo) throws SQLException, BusinessRuleException
	{
		CenopePtccOt pPtccOtsAsocidadas = null;
		long lmensajeChangeState = 1L;
		List vListOts = null;
	
		// OTs are ordered by ID_OT descending, so IDS_LIST carries the ids in that order.
		vListOts = CenopePtccOt.search (pCenOpeRqHeaderData.getConn (), 
																	" ID_PERM_TRABAJO = " + pCenopePtccPermTrabajo.getIdPermTrabajo (), 
																	"ID_OT DESC");
	
		// With no OTs the interface is not launched and 1 is returned.
		if (!vListOts.isEmpty ())
		{		
	    ArrayList listId = new ArrayList ();
			ArrayList args = new ArrayList ();
			ArrayList labels = new ArrayList ();
			ArrayList resul = null;
			
			//Lista OTs
			for (int i = 0; i < vListOts.size (); i++)
			{
				pPtccOtsAsocidadas = (CenopePtccOt) vListOts.get (i);
				listId.add (Long.valueOf (pPtccOtsAsocidadas.getIdOt ()));
			}
	
			// The BDI header copies connection, user, language, profile and country, so the launch
			// runs on the caller's connection.
			CenRqHeaderData bdiHeader = new CenRqHeaderData ();
			bdiHeader.setConn (pCenOpeRqHeaderData.getConn ());
			bdiHeader.setUser (pCenOpeRqHeaderData.getUser ());
			bdiHeader.setLanguage (pCenOpeRqHeaderData.getLanguage ());
			bdiHeader.setProfile (pCenOpeRqHeaderData.getProfile ());
			bdiHeader.setCountry (pCenOpeRqHeaderData.getCountry ());
			// args and labels are parallel lists: index 0 is IDS_LIST and index 1 is ID_USER.
			args.add (listId);
			labels.add ("IDS_LIST");
			args.add (new Long (pCenOpeRqHeaderData.getUser ().getId ()));
			labels.add ("ID_USER");
	
			
			resul = CenBdiInterfaceLaunchHelper.launchInterface (bdiHeader, "OPEMAN0008", args, labels);
			
			// Only the first result row is inspected. Any element whose text is "2" makes the
			// result 2.
			if (resul.size () > 0)
			{						
				ArrayList resultList = (ArrayList) resul.get (0);

				if (resultList.size () > 0)
				{
					for (int i = 0; i < resultList.size (); i++)
					{
						if (resultList.get (i).toString ().equals ("2"))
							lmensajeChangeState = 2L; //INICIADO
					}									
				}
			}
		}
		return lmensajeChangeState;
	}

	/**
	 * Borra e inserta de nuevo las condiciones de operacion y equipos del permiso de trabajo
	 */
	public static void insertCondiEquipoZonaTrabajo (CenOpeRqHeaderData pCenOpeRqHeaderData,CenOpePtccCambioEstadoData rqCambioEstadoCondiEquipos, CenopePtccPermTrabajo pCenopePtccPermTrabajo, long idPermTrabajo) 
		throws InvalidRequest,SQLException, GcgcCorruptedRegisterException
	  {
	    List vList = null; 
			CenopePtccRelRiesgos pCenopePtccRelRiesgos=null;
 
	    // Existing risk relations are deleted first, so the request's list replaces them
	    // completely.
	    vList = CenopePtccRelRiesgos.search (pCenOpeRqHeaderData.getConn (), "ID_PERM_TRABAJO = " + idPermTrabajo, "");
 
	    if(!vList.isEmpty ()) {
		    for (int i = 0; i < vList.size (); i++)
		    {
		    	pCenopePtccRelRiesgos = (CenopePtccRelRiesgos) vList.get (i);
		      pCenopePtccRelRiesgos.delete (pCenOpeRqHeaderData.getConn ());
		    }
	    }
	    
	    int count = rqCambioEstadoCondiEquipos.getPtccCambioEstadoCondiEquipoCount();
	    // With an empty request list the old relations are still deleted, but Otros, mediciones
	    // and observaciones are not updated.
	    if (rqCambioEstadoCondiEquipos.getPtccCambioEstadoCondiEquipoCount() > 0){

	    for (int i = 0; i < count; i++) {
	    
	    	CenopePtccRelRiesgos pCenopePtccRelRiesgosDB = new CenopePtccRelRiesgos();
	    	
	    	//ID
	    	pCenopePtccRelRiesgosDB.newId(pCenOpeRqHeaderData.getConn());
	    	// FK PT
	    	pCenopePtccRelRiesgosDB.setIdPermTrabajo(idPermTrabajo);
	    	//FK PTRIESGOS, estado que viene de la interfaz
	      pCenopePtccRelRiesgosDB.setIdRiesgo(rqCambioEstadoCondiEquipos.getPtccCambioEstadoCondiEquipo(i).getIdRiesgo());
	      pCenopePtccRelRiesgosDB.setEstadoRelRiesgo(rqCambioEstadoCondiEquipos.getPtccCambioEstadoCondiEquipo(i).getEstadoDelRiesgo());
	      
	    	pCenopePtccRelRiesgosDB.setCodUsuarioAct(Long.toString(pCenOpeRqHeaderData.getUser().getId()));
	    	// The timestamp comes from the JVM clock, not from CenOpeComunHelper.getSystemDate as
	    	// in insertAgrupacionOT.
	    	pCenopePtccRelRiesgosDB.setFecHorActExtended(new Date((new java.util.Date()).getTime()));
	    	
	    	// New rows start with optimistic lock version 1.
	    	pCenopePtccRelRiesgosDB.setOptimistLock(1L);
	    	pCenopePtccRelRiesgosDB.insert(pCenOpeRqHeaderData.getConn());
	    }
	    
	    pCenopePtccPermTrabajo.setOtros(rqCambioEstadoCondiEquipos.getOtros());
	    pCenopePtccPermTrabajo.setDesMediciones(rqCambioEstadoCondiEquipos.getMediciones());
	    pCenopePtccPermTrabajo.setObservaciones(rqCambioEstadoCondiEquipos.getObservaciones());
	    pCenopePtccPermTrabajo.update(pCenOpeRqHeaderData.getConn());
	    }
		        
	  }

	/**
	 * Borra las relaciones de permisos asociadas a un permiso de trabajo
	 */
	public static void deletePTsAsociados (Connection conn, long lIdPt) 
		throws InvalidRequest,SQLException, GcgcCorruptedRegisterException
	{
	  Vector vAssociateds = null;
	  
	  // The filter is built by concatenation. For example id 42 gives "ID_PERM_TRABAJO =42".
	  String where = "ID_PERM_TRABAJO =";
	  where += lIdPt;
	  vAssociateds = CenopePtccRelPermisos.search (conn, where, "");
	       
	  for (int j = 0; j < vAssociateds.size (); j++)
	  {
	  	((CenopePtccRelPermisos)vAssociateds.get (j)).delete (conn);
	  }
	}
	
  /**
   * Borra las condiciones de medio ambiente asociadas
   * @param loIdPt
   * @param conn
   * @throws SQLException
   * @throws GcgcCorruptedRegisterException
   */
  public static void deleteCondMediosOt (long loIdPt, Connection conn) 
	throws SQLException, GcgcCorruptedRegisterException
  {
  	CenopePtccCondMedios pCondMed = null;
  	List lCondMed = null;
  	
  	String strWhere = null;
  	
  	// Only rows with flg_deleted = 0 are picked, so rows already flagged are not updated again.
  	strWhere = " id_ot in (select id_ot from cenope_ptcc_ot where  id_perm_trabajo = " + 
  			        loIdPt + " ) and flg_deleted = 0 ";
	
  	lCondMed = CenopePtccCondMedios.search (conn, strWhere, null);
	
  	for (int i = 0; i < lCondMed.size (); i++)
  	{
  		pCondMed = (CenopePtccCondMedios)lCondMed.get (i);
  		pCondMed.setFlgDeleted (true);	  //logical delete
  		pCondMed.update (conn);
  	}
  }  
  
  /**
   * Borra las condiciones de medio ambiente asociadas al Permiso de Trabajo
   * .
   * @param loIdPt
   * @param conn
   * @throws SQLException
   * @throws GcgcCorruptedRegisterException
   */
  public void deleteCondMediosPt (long loIdPt, Connection conn) 
	throws SQLException, GcgcCorruptedRegisterException
  {
  	CenopePtccCondMedios pCondMed = null;
  	List lCondMed = null;
  	
  	String strWhere = null;
  	
  	strWhere = " id_perm_trabajo = " + loIdPt;
	
  	lCondMed = CenopePtccCondMedios.search (conn, strWhere, null);
	
  	for (int i = 0; i < lCondMed.size (); i++)
  	{
  		pCondMed = (CenopePtccCondMedios)lCondMed.get (i);
  		// Physical delete by permit id, which also removes rows already flagged as deleted.
  		pCondMed.delete (conn);
  	}
  }  
	
	  /**
	   * Borra todos los grupos y elementos de las OTs relacionadas al permiso de trabajo
	   */
	  public boolean deletePtccRelAgrupPerm (CenOpeRqHeaderData pCenOpeRqHeaderData, long lIdPermTrabajo, ResourceBundle resBundle)
	  	throws SQLException, GcgcCorruptedRegisterException
	  {
  		boolean bRet = true;
  		int iCount=0;
  		int iNum=0;
  		String sWhere="";
  		String sSort="";
  		
  		sWhere="ID_PERM_TRABAJO="+lIdPermTrabajo;
  		
  		Vector vecRelOtPerm=new Vector ();
	  	CenopePtccOt relOtPermDb=new CenopePtccOt ();
  		vecRelOtPerm=CenopePtccOt.search(pCenOpeRqHeaderData.getConn(),sWhere, sSort);
  		iCount=vecRelOtPerm.size();
  		
  		for(iNum=0;iNum<iCount;iNum++)
  		{
  			relOtPermDb=(CenopePtccOt)vecRelOtPerm.elementAt(iNum);
  		
  			sWhere="ID_PTCC_OT = "+relOtPermDb.getIdPtccOt();
  		
  			Vector vecPtccOtAgrup=new Vector ();
  			CenopePtccOtAgrup ptccOtAgrup=new CenopePtccOtAgrup ();
  			vecPtccOtAgrup=CenopePtccOtAgrup.search(pCenOpeRqHeaderData.getConn(),sWhere, sSort);
  		
  			for(int i=0;i<vecPtccOtAgrup.size();i++)
  			{
  				ptccOtAgrup=(CenopePtccOtAgrup)vecPtccOtAgrup.elementAt(i);
  				bRet=ptccOtAgrup.delete(pCenOpeRqHeaderData.getConn());
  			}
  		}
  		
	  	// bRet holds only the result of the last delete, and stays true when there was nothing to
	  	// delete.
	  	return bRet;
	  }  
	  
	  /**
	   * Send mail to Applicant
	   */
	  public static boolean sendMailChangeStatus (CenOpeRqHeaderData pCenOpeRqHeaderData,long lIdSolicitante, long lIdEstado, String strCodPT,boolean booAuto,CenOpePtccCambioEstadoData rqCambioEstadoData,CenopePtccPermTrabajo pCenopePtccPermTrabajo) throws SQLException, BusinessRuleException
	  {
	    // booOk turns true only when the applicant exists in GCSS_USER, has a mail row and a
	    // non-null address. It turns false again if the state has mail disabled for the current
	    // mode.
	    boolean booOk = false;
	    List listMail = null;
	    CenopePtccEstados        pPTEstado = null;
	    CenbdtCorreoElectronico pCorreo = null;
	    String strAsunto = "";
	    String strCuerpo = "";
	    String[] sMail = new String[1];
	    CenMailHelper cenMail = null;
	    String strAlcance="";
	    String strComentario="";
	    String nameUsuariocambio="";
	    StringBuffer strBufferCuerpo = new StringBuffer();

		boolean bMailInfoAmpliada=false;
		Long codUsuarioCambio = rqCambioEstadoData.getCodUsuCambio();
		if(rqCambioEstadoData.getComentario()!=null){
			strComentario=rqCambioEstadoData.getComentario();
		}

		strAlcance=pCenopePtccPermTrabajo.getAlcance();
		long lNumDiasDev=pCenopePtccPermTrabajo.getNumDiasDev();
	    
	    bMailInfoAmpliada = CenOpeShared.getOpePtccActMailDevInfoAmpliada();
	    
	    GcssUser user = GcssUser.read (pCenOpeRqHeaderData.getConn(), lIdSolicitante);
	    
		if (user==null) {
			Log.getInstance().trace("-- ENVIO CORREO TRAS CAMBIO ESTADO --");
			Log.getInstance().trace("-- El Solicitante con ID = " + lIdSolicitante + " no esta configurado en la GCSS_USER --");
		}
	    	    
	    else {
	   		//Buscamos mail solicitante
	    	listMail = CenbdtCorreoElectronico.search (pCenOpeRqHeaderData.getConn (),
                                              "COD_USUARIO = '" + String.valueOf(user.getLoginName()).replace("'", "''") + "'",
                                              "");
	    	
	    	// Only the first mail row of the user is used.
	    	if (listMail.isEmpty ()) {
				Log.getInstance().trace("-- ENVIO CORREO TRAS CAMBIO ESTADO --");
				Log.getInstance().trace("-- El Solicitante con ID = " + lIdSolicitante + " no tiene CORREO configurado --");
	    	}
	        else {
	        	//Si el solicitante tiene activo el email
	        	pCorreo = (CenbdtCorreoElectronico) listMail.get (0);
	        	
	        	if (pCorreo.isNullDireccionCorreo()) {
					Log.getInstance().trace("-- ENVIO CORREO TRAS CAMBIO ESTADO --");
					Log.getInstance().trace("-- El Solicitante con ID = " + lIdSolicitante + " no tiene CORREO configurado --");
	        	}
	        	else {	
	        		booOk=true;
	        		pCorreo = (CenbdtCorreoElectronico) listMail.get (0);
	        		sMail[0] = pCorreo.getDireccionCorreo ();
	        	}
	        }
	    }    
	    //Fin Tratamiento Destinatario
	   
	    if (booOk) {
	    //Tratamiento del estado	    
	      pPTEstado = CenopePtccEstados.read (pCenOpeRqHeaderData.getConn(), lIdEstado);
	 	    
	      // Placeholders differ by mode. Automatic uses {0}=PT code, {1}=days, {2}=scope. Manual
	      // uses {0}=name of the changing user, {1}=PT code, {2}=scope, {3}=comment. Replacement
	      // and line splitting happen only when the extended mail info flag is on.
	      if (booAuto) {
	      	//Modo Automatico	      	
	      	if (pPTEstado.getIndEnvMailAut()) {
	          // The subject is the state's configured text followed directly by the PT code, with
	          // no separator.
	          strAsunto = pPTEstado.getMailAsuntoAut() + strCodPT;
	          strCuerpo = pPTEstado.getMailCuerpoAut();
	          if (bMailInfoAmpliada){
	        	  GcssUser userCambio=GcssUser.read(pCenOpeRqHeaderData.getConn(), codUsuarioCambio);
	      	    if (userCambio!=null){
	      	    	nameUsuariocambio=userCambio.getName();
	      	    }
	          	//Tratamiento del mail
	          	strCuerpo = String_helper.replace(strCuerpo,"{0}", strCodPT);
	          	strCuerpo = String_helper.replace(strCuerpo,"{1}", new Long(lNumDiasDev).toString());
		        strCuerpo = String_helper.replace(strCuerpo,"{2}", strAlcance);
	          	
		        //Tratamos el salto de linea de la forma ultima para el procesador
		        String[] slLineas=strCuerpo.split("SALTO_DE_LINEA");
		        // The body is split on the literal text SALTO_DE_LINEA and every piece gets a
		        // trailing newline. For example "ASALTO_DE_LINEAB" becomes "A\nB\n". String.split
		        // drops trailing empty pieces, so "ASALTO_DE_LINEA" becomes "A\n".
		        for (int i=0;i<slLineas.length;i++){
		          strBufferCuerpo.append(slLineas[i]);
		          strBufferCuerpo.append("\n");
		        }
		        
		        strCuerpo = strBufferCuerpo.toString();
	          	
	          }	          
	      	}
	      	else {
	      		booOk=false;
	      		Log.getInstance().trace("-- BATCH: No está configurado el envío de correo para el estado: " + lIdEstado + ". --");
	      	}	      		
	      }
	      else {
	       	// Manual	       		       	
	       	if (pPTEstado.getIndEnvMailMan()) {
	       		strAsunto = pPTEstado.getMailAsuntoMan() + strCodPT;
		        strCuerpo = pPTEstado.getMailCuerpoMan();
		        if (bMailInfoAmpliada){
		        	GcssUser userCambio=GcssUser.read(pCenOpeRqHeaderData.getConn(), codUsuarioCambio);
			      	  if (userCambio!=null){
			      	    nameUsuariocambio=userCambio.getName();
			      	  }
		          //Tratamiento del mail
		          strCuerpo = String_helper.replace(strCuerpo,"{0}", nameUsuariocambio);
		          strCuerpo = String_helper.replace(strCuerpo,"{1}", strCodPT);
		          strCuerpo = String_helper.replace(strCuerpo,"{2}", strAlcance);
			      strCuerpo = String_helper.replace(strCuerpo,"{3}", strComentario);
		        
			      //Tratamos el salto de linea de la forma ultima para el procesador
			      String[] slLineas=strCuerpo.split("SALTO_DE_LINEA");
			      for (int i=0;i<slLineas.length;i++){
			        strBufferCuerpo.append(slLineas[i]);
			        strBufferCuerpo.append("\n");
			      }
			      
			      strCuerpo = strBufferCuerpo.toString();
	        	}
		        
	      	}	       		
	       	else {
	       		booOk=false;
	       		Log.getInstance().trace("-- MANUAL: No está configurado el envío de correo para el estado: " + lIdEstado + ". --");	    	   
	       	}
		}

	      if (booOk) {  	  
		      // The error bundle of the header must be a CenOpeResourceBundle, or the cast throws
		      // ClassCastException.
		      cenMail = new CenMailHelper ((CenOpeResourceBundle) pCenOpeRqHeaderData.getErrBundle());
		      cenMail.setBufTo (sMail);
		      cenMail.setSubject(strAsunto);
		      cenMail.setText(strCuerpo);
		      cenMail.sendMail ();
		      Log.getInstance().trace("-- SE HA REALIZADO ENVIO DE CORREO ELECTRÓNICO POR CAMBIO ESTADO DE PT --");
	      }

	    }
	    	    
	    // True only when sendMail was reached. Every path that skips the mail returns false.
	    return booOk;
	    
	  }

    /**
     * Executes the Ptcc change state
     * @param conn Connection to database
     * @param bundle ResourceBundle
     * @return Result The result created
     * @exception InvalidRequest
     * @exception SQLException
     * @exception GcgcCorruptedRegisterException
     * @exception GcqsQuerySystemException
     * @exception BusinessRuleException
     * @exception InvalidResult
     * @exception RemoteException
     * @exception ParseException
     */
    public static Result ptccChangeState(
        Connection conn,
        ResourceBundle bundle,
        CenOpePtccCambioEstadoData rqCambioEstadoData,
        boolean bAutomatic,
        boolean bOffline)
        throws
            InvalidRequest,
            SQLException,
            GcgcCorruptedRegisterException,
            GcqsQuerySystemException,
            BusinessRuleException,
            InvalidResult,
            RemoteException,
            ParseException {
        CenOpeRqHeaderData header = null;
        // This defaults to 1 for the web portal and becomes 0 only when closing.
        int iWorkPermit = 1;
        int iDischarge = 0;
        int iCEStatus = 0;
        int iOthers = 0;
        // The bundle must be a CenOpeResourceBundle, or this cast throws ClassCastException.
        CenOpeResourceBundle errorBundle = (CenOpeResourceBundle) bundle;
        CenopePtccBuzonAsig ptccBuzonAsig = null;
        CenopePtccLlaveAsig ptccLlaveAsig = null;
        CenopePtccLlaves ptccLlave = null;
        CenopePtccRelPermisos ptccRelPermisos = null;
        CenopeIngeIncidencias inc = null;
        List vList = null;
        List vList2 = null;
        List vList3 = null;
        long lIdBuzonOrig = 0;
        long lIdLlave = 0;
        boolean bActDispConsigna = false;
        List listBuzones = null;
        List listBuzonesAsig = null;
        long lIdBuzonOld = 0;
        long lIdBuzon = 0;
        long lIdLlaveAutOld = 0;
        long lIdLlaveAut = 0;
        long lIdLlaveEjecOld = 0;
        long lIdLlaveEjec = 0;
        String strLlaveAutMan = null;
        String strLlaveEjecMan = null;
        List vIndisp = null;
        List vIngesInsert = null;
        List vIngesChange = null;
        boolean resetearManiobras = false;
        CenopePtccHcoEstados pCenopePtccHcoEstados =
            new CenopePtccHcoEstados();
        CenopePtccPermTrabajo pCenopePtccPermTrabajo = null;
        // This is the default message code returned when the manual OT interface is not called.
        long lmensajeChangeState = 1L;
        ICenOpePtccCambioEstadoResult cambioEstadoResult =
            new CenOpePtccCambioEstadoResultDOMImpl();
        List listRel = null;
        List listLlaveAsig = null;
        CenopePtccRelPermisos pRelPt = null;
        CenopePtccLlaveAsig pLlaveAsig = null;
        long lUser = 0;

        // The list starts empty so the check at 1538 works when the interlocutor step is skipped.
        ArrayList arrResult = new ArrayList();
        CenOpePtccPermisoData permiso = new CenOpePtccPermisoData();

        // Se obtienen los valores de las constantes, para no obtenerlos en cada comparacion
        long lBorrador = CenOpeShared.getOpeEstadoPtccBorrador();
        long lSolicitado = CenOpeShared.getOpeEstadoPtccSolicitado();
        long lDevuelto = CenOpeShared.getOpeEstadoPtccDevuelto();
        long lAutorizado = CenOpeShared.getOpeEstadoPtccAutorizado();
        long lCerrado = CenOpeShared.getOpeEstadoPtccCerrado();
        long lPreparacion = CenOpeShared.getOpeEstadoPtccPreparacion();
        long lAislamiento = CenOpeShared.getOpeEstadoPtccAislamiento();
        long lAislamientoConfirmado =
            CenOpeShared.getOpeEstadoPtccAislamientoConfirmado();
        long lPruebas = CenOpeShared.getOpeEstadoPtccPruebas();
        long lDeposito = CenOpeShared.getOpeEstadoPtccDeposito();
        long lLevantado = CenOpeShared.getOpeEstadoPtccLevantado();
        long lDevolverPruebas = CenOpeShared.getOpeEstadoPtccDevolverPt();
        long lLevantamientoPruebas = CenOpeShared.getOpeEstadoPtccLevantamientoPruebas();
        long lLevantadoPruebas = CenOpeShared.getOpeEstadoPtccLevantadoPruebas();
        CenOpeShared.getOpeEstadoPtccFinTrabajoEjecutor();
        long lAislado = CenOpeShared.getOpeEstadoPtccAislado();
        long lLevantamiento = CenOpeShared.getOpeEstadoPtccLevantamiento();
        long lVueltaDescargo = CenOpeShared.getOpeEstadoPtccVueltaDescargo();

        // Miro que tipo de PTS es pues los PTS que no son de descargos no 
        // mueven o asocian ingenieria
        pCenopePtccPermTrabajo =
            CenopePtccPermTrabajo.read(
                conn,
                rqCambioEstadoData.getIdPermTrabajo());
        // The new state comes from the request and the old state from the stored record, which is
        // read before any update. Every transition test below compares this pair, so lOldState
        // must stay the pre-change value.
        long lNewState = rqCambioEstadoData.getIdEstado();
        long lOldState = pCenopePtccPermTrabajo.getIdEstado();

        header = rqCambioEstadoData.getHeader();
        // The error bundle is attached to the header so that helpers and the business-rule
        // messages below can read it through getErrBundle.
        header.setErrBundle(errorBundle);
        // lTipoPts gates the descargo-only work. Any value above 0 copies risks, instructions and
        // OTs into the history. Exactly 2 also gates the devuelto handling, the manual OT
        // interface, the work zone condition, the devuelto cleanup and the status mail.
        long lTipoPts =
            getTipoPts(
                header,
                pCenopePtccPermTrabajo.getCodElemento(),
                pCenopePtccPermTrabajo.getFecHorSolicitud(),
                errorBundle);

        // Para el caso de que el cambio de estado venga de la tableta (online)
        if (getActPtccMobile(pCenopePtccPermTrabajo.getFecHorSolicitud())) {
			// The mobile validation runs before any insert or update in this method, so a
			// rejection there leaves the stored permit untouched.
			ptccValChangeStateMobile(
                header,
                rqCambioEstadoData,
                pCenopePtccPermTrabajo,
                lLevantado);
		}

		CenOpeChangeMaximoWOStateData dataMaxWOState =
			changeStatusMaximo(
				pCenopePtccPermTrabajo,
				rqCambioEstadoData,
				lOldState,
				lNewState,
				header,
				errorBundle);
		CenOpeChangeMaximoWOStateData dataApriProWOState =
			changeStatusApriPro(
				pCenopePtccPermTrabajo,
				rqCambioEstadoData,
				lOldState,
				lNewState,
				header,
				errorBundle);
		// Nothing below is written unless both external work-order state changes are either not
		// needed (null) or report success. If either one fails, the work permit keeps its stored
		// state, no history is written, nothing is committed, and only the optimistic lock and the
		// Maximo message reach the result.
		if ((dataMaxWOState == null
			|| (dataMaxWOState != null && dataMaxWOState.isOk()))
			&& (dataApriProWOState == null
				|| (dataApriProWOState != null && dataApriProWOState.isOk()))) {

            // Si se cumple solo al principio entonces se insertan en la historia los datos actuales
            // del PTS
            // Tambien se insertan eliminan los historicos de relacion de Hco-estados si los hubiera
            // y los historicos de cambios
            if (lOldState == lBorrador
                && (lNewState == lSolicitado || lNewState == lPreparacion)) {

                // Se eliminan todos los datos historicos de cambios y los de estados si los hubiera
                deletePtccRelHcoCambios(
                    header,
                    rqCambioEstadoData.getIdPermTrabajo(),
                    rqCambioEstadoData.getModMobile());
                // The change and state histories are wiped only on the first submission from
                // draft, so resubmitting a returned draft starts a clean history.
                deletePtccRelHcoEstados(
                    header,
                    rqCambioEstadoData.getIdPermTrabajo(),
                    bundle);
                // Para el caso de que el cambio de estado se lleve a cabo desde la tableta (online)
                if (getActPtccMobile(pCenopePtccPermTrabajo.getFecHorSolicitud())) {
                    // With mobile support active for this permit's request date, a full snapshot
                    // of the permit goes into the permit history table, together with its child
                    // records. Otherwise only a state-history row is written, in the else branch.
                    CenopePtccHcoPermTrabajo insertHco =
                        new CenopePtccHcoPermTrabajo();
                    // The id is generated before the insert because every child history copy below
                    // is keyed by getIdHcoPermTrabajo().
                    insertHco.newId(conn);
                    if (!pCenopePtccPermTrabajo.isNullIdPermTrabajo())
                        insertHco.setIdPermTrabajo(
                            pCenopePtccPermTrabajo.getIdPermTrabajo());
                    if (!pCenopePtccPermTrabajo.isNullCodPermTrabajo())
                        insertHco.setCodPermTrabajo(
                            pCenopePtccPermTrabajo.getCodPermTrabajo());
                    if (!pCenopePtccPermTrabajo.isNullCodNodoAsociado())
                        insertHco.setCodNodoAsociado(
                            pCenopePtccPermTrabajo.getCodNodoAsociado());
                    if (!pCenopePtccPermTrabajo.isNullCodElemento())
                        insertHco.setCodElemento(
                            pCenopePtccPermTrabajo.getCodElemento());
                    if (!pCenopePtccPermTrabajo.isNullItemElemento())
                        insertHco.setItemElemento(
                            pCenopePtccPermTrabajo.getItemElemento());
                    if (!pCenopePtccPermTrabajo.isNullFecHorSolicitud())
                        insertHco.setFecHorSolicitudExtended(
                            new Date(
                                pCenopePtccPermTrabajo
                                    .getFecHorSolicitud()
                                    .getTime()));

                    // El estado es el nuevo estado, pero el historico es anterior al cambio de estado
                    if (!pCenopePtccPermTrabajo.isNullIdEstado())
                        insertHco.setIdEstado(lNewState);

                    if (!pCenopePtccPermTrabajo.isNullCodSolicitante())
                        insertHco.setCodSolicitante(
                            pCenopePtccPermTrabajo.getCodSolicitante());
                    if (!pCenopePtccPermTrabajo.isNullCodArea())
                        insertHco.setCodArea(
                            pCenopePtccPermTrabajo.getCodArea());
                    if (!pCenopePtccPermTrabajo.isNullFecHorIni())
                        insertHco.setFecHorIniExtended(
                            new Date(
                                pCenopePtccPermTrabajo.getFecHorIni().getTime()));
                    if (!pCenopePtccPermTrabajo.isNullDuracion())
                        insertHco.setDuracion(
                            pCenopePtccPermTrabajo.getDuracion());
                    if (!pCenopePtccPermTrabajo.isNullIndDescargo())
                        insertHco.setIndDescargo(
                            pCenopePtccPermTrabajo.getIndDescargo());
                    if (!pCenopePtccPermTrabajo.isNullIdDeinTiposDesc())
                        insertHco.setIdDeinTiposDesc(
                            pCenopePtccPermTrabajo.getIdDeinTiposDesc());
                    if (!pCenopePtccPermTrabajo.isNullIndPruebas())
                        insertHco.setIndPruebas(
                            pCenopePtccPermTrabajo.getIndPruebas());
                    if (!pCenopePtccPermTrabajo.isNullIndRiesgosEsp())
                        insertHco.setIndRiesgosEsp(
                            pCenopePtccPermTrabajo.getIndRiesgosEsp());
                    if (!pCenopePtccPermTrabajo.isNullCodRiesgoEsp())
                        insertHco.setCodRiesgoEsp(
                            pCenopePtccPermTrabajo.getCodRiesgoEsp());
                    if (!pCenopePtccPermTrabajo.isNullAlcance())
                        insertHco.setAlcance(pCenopePtccPermTrabajo.getAlcance());
                    // The snapshot is attributed to the request's change user, and its activity
                    // time is the server clock.
                    insertHco.setCodUsuAct(
                        String.valueOf(rqCambioEstadoData.getCodUsuCambio()));
                    insertHco.setFecHorActExtended(
                        new Date(new java.util.Date().getTime()));
                    // A new history row starts at optimistic lock 1.
                    insertHco.setOptimistLock(1L);
                    if (!pCenopePtccPermTrabajo.isNullOtros())
                        insertHco.setOtros(pCenopePtccPermTrabajo.getOtros());
                    if (!pCenopePtccPermTrabajo.isNullCodEjecutor())
                        insertHco.setCodEjecutor(
                            pCenopePtccPermTrabajo.getCodEjecutor());
                    if (!pCenopePtccPermTrabajo.isNullDesEjecutor())
                        insertHco.setDesEjecutor(
                            pCenopePtccPermTrabajo.getDesEjecutor());
                    if (!pCenopePtccPermTrabajo.isNullOtInterface())
                        insertHco.setOtInterface(
                            pCenopePtccPermTrabajo.getOtInterface());
                    if (!pCenopePtccPermTrabajo.isNullCodSupervisor())
                        insertHco.setCodSupervisor(
                            pCenopePtccPermTrabajo.getCodSupervisor());
                    if (!pCenopePtccPermTrabajo.isNullGenerico())
                        insertHco.setGenerico(
                            pCenopePtccPermTrabajo.getGenerico());
                    if (!pCenopePtccPermTrabajo.isNullElementDesc())
                        insertHco.setElementDesc(
                            pCenopePtccPermTrabajo.getElementDesc());
                    if (!pCenopePtccPermTrabajo.isNullCodAreaEjec())
                        insertHco.setCodAreaEjec(
                            pCenopePtccPermTrabajo.getCodAreaEjec());
                    if (!pCenopePtccPermTrabajo.isNullDesAreaEjec())
                        insertHco.setDesAreaEjec(
                            pCenopePtccPermTrabajo.getDesAreaEjec());
                    if (!pCenopePtccPermTrabajo.isNullCopiaSolicitante())
                        insertHco.setCopiaSolicitante(
                            pCenopePtccPermTrabajo.getCopiaSolicitante());
                    if (!pCenopePtccPermTrabajo.isNullIndDescargado())
                        insertHco.setIndDescargado(
                            pCenopePtccPermTrabajo.getIndDescargado());
                    if (!pCenopePtccPermTrabajo.isNullIndTierra())
                        insertHco.setIndTierra(
                            pCenopePtccPermTrabajo.getIndTierra());
                    if (!pCenopePtccPermTrabajo.isNullTomasTierra())
                        insertHco.setTomasTierra(
                            pCenopePtccPermTrabajo.getTomasTierra());
                    if (!pCenopePtccPermTrabajo.isNullPruebasAut())
                        insertHco.setPruebasAut(
                            pCenopePtccPermTrabajo.getPruebasAut());
                    if (!pCenopePtccPermTrabajo.isNullDescargoAut())
                        insertHco.setDescargoAut(
                            pCenopePtccPermTrabajo.getDescargoAut());
                    if (!pCenopePtccPermTrabajo.isNullElementosAdicionales())
                        insertHco.setElementosAdicionales(
                            pCenopePtccPermTrabajo.getElementosAdicionales());
                    if (!pCenopePtccPermTrabajo.isNullEjecutorExterno())
                        insertHco.setEjecutorExterno(
                            pCenopePtccPermTrabajo.getEjecutorExterno());
                    if (!pCenopePtccPermTrabajo.isNullOtrasCondiciones())
                        insertHco.setOtrasCondiciones(
                            pCenopePtccPermTrabajo.getOtrasCondiciones());
                    if (!pCenopePtccPermTrabajo.isNullCodAreaSupervisor())
                        insertHco.setCodAreaSupervisor(
                            pCenopePtccPermTrabajo.getCodAreaSupervisor());
                    if (!pCenopePtccPermTrabajo.isNullElemAdicAutorizante())
                        insertHco.setElemAdicAutorizante(
                            pCenopePtccPermTrabajo.getElemAdicAutorizante());
                    if (!pCenopePtccPermTrabajo.isNullNumDiasDev()) {
                        insertHco.setNumDiasDev(
                            pCenopePtccPermTrabajo.getNumDiasDev());
                    }
                    if (!pCenopePtccPermTrabajo.isNullIdPtccTipo())
                        insertHco.setIdPtccTipo(
                            pCenopePtccPermTrabajo.getIdPtccTipo());
                    if (!pCenopePtccPermTrabajo.isNullAuxiliar())
                        insertHco.setAuxiliar(
                            pCenopePtccPermTrabajo.getAuxiliar());
                    if (!pCenopePtccPermTrabajo.isNullOtExterna())
                        insertHco.setOtExterna(
                            pCenopePtccPermTrabajo.getOtExterna());
                    if (!pCenopePtccPermTrabajo.isNullFechaFinAcordada())
                        insertHco.setFechaFinAcordadaExtended(
                            new Date(
                                pCenopePtccPermTrabajo
                                    .getFechaFinAcordada()
                                    .getTime()));
                    if (!pCenopePtccPermTrabajo.isNullDevDiaria())
                        insertHco.setDevDiaria(
                            pCenopePtccPermTrabajo.getDevDiaria());
                    if (!pCenopePtccPermTrabajo.isNullDevFinde())
                        insertHco.setDevFinde(
                            pCenopePtccPermTrabajo.getDevFinde());
                    if (!pCenopePtccPermTrabajo.isNullSistemasControl()) {
                        insertHco.setSistemasControl(
                            pCenopePtccPermTrabajo.getSistemasControl());
                    }
                    if (!pCenopePtccPermTrabajo.isNullRemotasTelec()) {
                        insertHco.setRemotasTelec(
                            pCenopePtccPermTrabajo.getRemotasTelec());
                    }
                    if (!pCenopePtccPermTrabajo.isNullComunicaciones()) {
                        insertHco.setComunicaciones(
                            pCenopePtccPermTrabajo.getComunicaciones());
                    }
                    if (!pCenopePtccPermTrabajo.isNullDescDelegado()) {
                        insertHco.setDescDelegado(
                            pCenopePtccPermTrabajo.getDescDelegado());
                    }
                    if (!pCenopePtccPermTrabajo.isNullComprobCcph()) {
                        insertHco.setComprobCcph(
                            pCenopePtccPermTrabajo.getComprobCcph());
                    }
                    if (!pCenopePtccPermTrabajo.isNullNumZonasTrab()) {
                        insertHco.setNumZonasTrab(
                            pCenopePtccPermTrabajo.getNumZonasTrab());
                    }
                    if (!pCenopePtccPermTrabajo.isNullMotivoAplaz()) {
                        insertHco.setMotivoAplaz(
                            pCenopePtccPermTrabajo.getMotivoAplaz());
                    }
                    if (!pCenopePtccPermTrabajo.isNullTramitacion()) {
                        insertHco.setTramitacion(
                            pCenopePtccPermTrabajo.getTramitacion());
                    }
                    if (!pCenopePtccPermTrabajo.isNullObservacion()) {
                        insertHco.setObservacion(
                            pCenopePtccPermTrabajo.getObservacion());
                    }
                    if (!pCenopePtccPermTrabajo.isNullObservProgram()) {
                        insertHco.setObservProgram(
                            pCenopePtccPermTrabajo.getObservProgram());
                    }
                    if (!pCenopePtccPermTrabajo.isNullIndMobile()) {
                        insertHco.setIndMobile(
                            pCenopePtccPermTrabajo.getIndMobile());
                    }

                    // The action text is looked up by the header's country code.
                    insertHco.setAccion(
                        CenOpeComunHelper.obtenerErrorCli(
                            "OPE_PTCC_ACCION_CAMBIO_ESTADO",
                            header.getCountry().getCountryCode(),
                            conn));
                    if (!pCenopePtccPermTrabajo.isNullSistemasControl())
                        insertHco.setSistemasControl(
                            pCenopePtccPermTrabajo.getSistemasControl());
                    if (!pCenopePtccPermTrabajo.isNullAgenteDesc())
                        insertHco.setAgenteDesc(
                            pCenopePtccPermTrabajo.getAgenteDesc());
                    if (!pCenopePtccPermTrabajo.isNullFechaDescarga())
                        insertHco.setFechaDescarga(
                            pCenopePtccPermTrabajo.getFechaDescarga());
                    // The comment becomes the snapshot's observations only when it is non-empty.
                    if (rqCambioEstadoData.getComentario() != null
                        && !rqCambioEstadoData.getComentario().equals(""))
                        insertHco.setObservaciones(
                            rqCambioEstadoData.getComentario());
                    // When present, an electronic authorization value of 1 maps to true and any
                    // other value to false. When absent, the field is left unset.
                    if (rqCambioEstadoData.existsAutorizElectr()) {
                        if (rqCambioEstadoData
                            .getAutorizElectr()
                            .longValue()
                            == 1L)
                            insertHco.setAutorizadoElectr(true);
                        else
                            insertHco.setAutorizadoElectr(false);
                    }
                    insertHco.setModMobile(
                        rqCambioEstadoData.getModMobile());
                    // Tablet and user of origin are copied only for changes made in mobile mode.
                    if (rqCambioEstadoData.getModMobile()) {
                        if (!pCenopePtccPermTrabajo.isNullTabletOrigen())
                            insertHco.setTabletOrigen(
                                pCenopePtccPermTrabajo.getTabletOrigen());
                        if (!pCenopePtccPermTrabajo.isNullUserOrigen())
                            insertHco.setUserOrigen(
                                pCenopePtccPermTrabajo.getUserOrigen());
                    }
                    
                    // The header row must exist before the risk, instruction, OT, interlocutor,
                    // coordination, schema, engineering and LAA copies, because they all reference
                    // its id.
                    insertHco.insert(conn);

                    // Si es de descargos se copian al historico riesgos, instrucciones y OTs
                    if (lTipoPts > 0L) {
                        // Riesgos especiales
                        insertHcoSpecialRisks(
                            header,
                            insertHco.getIdPermTrabajo(),
                            insertHco.getIdHcoPermTrabajo());

                        // Instrucciones Seguridad
                        insertHcoInstrSeg(
                            header,
                            insertHco.getIdPermTrabajo(),
                            insertHco.getIdHcoPermTrabajo());

                        // Ots de un ptcc
                        Vector vPtccOt = null;
                        vPtccOt =
                            CenopePtccOt.search(
                                header.getConn(),
                                "ID_PERM_TRABAJO="
                                    + insertHco.getIdPermTrabajo(),
                                "");
                        if (vPtccOt.size() > 0) {
                            for (int i = 0; i < vPtccOt.size(); i++) {
                                CenopePtccOt ptOT =
                                    (CenopePtccOt) vPtccOt.elementAt(i);
                                insertPtccHcoOT(
                                    header,
                                    ptOT.getIdOt(),
                                    ptOT.getNumOt(),
                                    insertHco.getIdHcoPermTrabajo(),
                                    insertHco.getIdPermTrabajo(),
                                    errorBundle,
                                    ptOT.getOtPrincipal());
                            }
                        }
                    }

                    //Insert intelocutores
                    Vector vInterlocutores =
                        CenopePtccInterlocutores.search(
                            header.getConn(),
                            "ID_PERM_TRABAJO = " + insertHco.getIdPermTrabajo(),
                            "");

                    // Only the first interlocutor row of the permit is copied into the history.
                    // The same applies to coordination at 495.
                    if (!vInterlocutores.isEmpty()) {
                        CenopePtccInterlocutores pInterlocutores =
                            (CenopePtccInterlocutores) vInterlocutores.get(0);
                        insertHcoInterl(
                            insertHco.getIdHcoPermTrabajo(),
                            pInterlocutores,
                            header);
                    }

                    //Insert coordinacion
                    Vector vCoordinacion =
                        CenopePtccCoordinacion.search(
                            header.getConn(),
                            "ID_PERM_TRABAJO = " + insertHco.getIdPermTrabajo(),
                            "");

                    if (!vCoordinacion.isEmpty()) {
                        CenopePtccCoordinacion pCoord =
                            (CenopePtccCoordinacion) vCoordinacion.get(0);
                        insertHcoCoord(
                            insertHco.getIdHcoPermTrabajo(),
                            pCoord,
                            insertHco.getIdPermTrabajo(),
                            header);
                    }

                    //Insert Schemas
                    insertHcoSchema(
                        header,
                        insertHco.getIdPermTrabajo(),
                        insertHco.getIdHcoPermTrabajo());

                    //Insert relaciones ingenieria
                    insertHcoPtccIngeRel(
                        header,
                        insertHco.getIdPermTrabajo(),
                        insertHco.getIdHcoPermTrabajo());

                    //Insert Laa
                    insertHcoLaa(
                        header,
                        insertHco.getIdPermTrabajo(),
                        insertHco.getIdHcoPermTrabajo());
                } else {
                    // Se inserta el registro en el historico de estados
                    // como el de sota cuando se crea el ptcc
                    CenopePtccHcoEstados pCenopePtccHcoEst =
                        new CenopePtccHcoEstados();
                    pCenopePtccHcoEst.newId(conn);
                    pCenopePtccHcoEst.setIdPermTrabajo(
                        rqCambioEstadoData.getIdPermTrabajo());

                    // The enclosing condition only admits requested or preparation, so exactly one
                    // of these two assignments applies.
                    if (lNewState == lSolicitado)
                        pCenopePtccHcoEst.setIdEstado(lSolicitado);
                    if (lNewState == lPreparacion)
                        pCenopePtccHcoEst.setIdEstado(lPreparacion);

                    pCenopePtccHcoEst.setFecHorCambioExtended(
                        new Date(new java.util.Date().getTime()));
                    // This state-history row is attributed to the header user. The snapshot rows
                    // use the request's change user.
                    pCenopePtccHcoEst.setCodUsuCambio(
                        String.valueOf(header.getUser().getId()));
                    pCenopePtccHcoEst.setComentario(
                        rqCambioEstadoData.getComentario());
                    pCenopePtccHcoEst.setCodUsuAct(
                        String.valueOf(header.getUser().getId()));
                    pCenopePtccHcoEst.setFecHorActExtended(
                        new Date(new java.util.Date().getTime()));
                    pCenopePtccHcoEst.setOptimistLock(1L);

                    if (rqCambioEstadoData.getDesEjecutor() != null) {
                        pCenopePtccHcoEst.setDesServEjec(
                            rqCambioEstadoData.getDesEjecutor());
                    }
                    pCenopePtccHcoEst.insert(header.getConn());
                }
                pCenopePtccPermTrabajo.setFecHorSolicitudExtended(
                    new Date(new java.util.Date().getTime()));
            }

            // Se actualiza el estado y se guarda
            pCenopePtccPermTrabajo.setIdEstado(
                rqCambioEstadoData.getIdEstado());
            // The client's optimistic lock value is written back unchanged, so the update works
            // against the version the client last read.
            pCenopePtccPermTrabajo.setOptimistLock(
                rqCambioEstadoData.getOptimistLock());
            // The activity date normally takes the request's change date. Online mobile changes
            // overwrite it with the server clock, while offline changes keep the device timestamp.
            pCenopePtccPermTrabajo.setFecHorActExtended(
                new Date(rqCambioEstadoData.getFechaCambio().getTime()));

            if (rqCambioEstadoData.getModMobile() && !bOffline) {
                pCenopePtccPermTrabajo.setFecHorActExtended(
                    new Date(new java.util.Date().getTime()));
            }
            
            // Se rellena la fecha de autorizacion al pasar a autorizado
            if (lNewState == lAutorizado) {
            	// The authorization date always uses the request's change date, even for online
            	// mobile changes whose activity date was replaced with the server time.
            	pCenopePtccPermTrabajo.setFecAutorizacionExtended(
                       new Date(rqCambioEstadoData.getFechaCambio().getTime()));
            }

            // si se cumple solo al principio entonces se inserta el registro y
            // se reescribe la fecha
            if (lOldState == lBorrador
                && (lNewState == lSolicitado || lNewState == lPreparacion)) {
                // On the first submission, the request date is set to the current time again, just
                // before the update. A register-book entry records the new state.
                pCenopePtccPermTrabajo.setFecHorSolicitudExtended(
                    new Date(new java.util.Date().getTime()));

                // Inserto un registro en el libro de relaciones
                insertRegBook(
                    rqCambioEstadoData.getIdPermTrabajo().longValue(),
                    header,
                    rqCambioEstadoData.getIdEstado().longValue());
            }

            // Si es el paso de autorizado a devolver y es un Ptcc de descargo
            // Es una version corregida A1 si esta en devuelto las pruebas no se autorizan
            // Y permito setear el valor de descargos
            // se puede estar en estado Solicitado y enviar el mail de devuelto
            if (((lNewState == lDevuelto)
                    || ((lNewState == lSolicitado)
                        && (lOldState == lDevuelto)))
                    && (lTipoPts == 2L)) {
                // On a return (devuelto), or on a new request coming from devuelto, for type 2:
                // DescargoAut mirrors IndDescargo as 1 or 0, and PruebasAut is reset to 0. Tests
                // must therefore be authorized again.
                if (pCenopePtccPermTrabajo.getIndDescargo()) {
                    pCenopePtccPermTrabajo.setDescargoAut(1L);
                } else {
                    pCenopePtccPermTrabajo.setDescargoAut(0L);
                }
                pCenopePtccPermTrabajo.setPruebasAut(0L);
            }

            // The permit is reloaded only when the update reports success, so later steps see the
            // stored values. If the update returns false, the in-memory object with the values set
            // above is kept.
            if (pCenopePtccPermTrabajo.update(header.getConn())) {
                pCenopePtccPermTrabajo =
                    CenopePtccPermTrabajo.read(
                        conn,
                        rqCambioEstadoData.getIdPermTrabajo());
            }

            // Se calcula el codigo funcional
            pCenopePtccPermTrabajo =
                createPtccPermTrabajo(
                    header,
                    "NORMAL_PTCC",
                    errorBundle,
                    "CENOPE_MET_COMUN_OBT_COD_FUNCIONAL",
                    "CENOPE_QRY_COMUN_OBT_COD_FUNCIONAL",
                    permiso,
                    3,
                    pCenopePtccPermTrabajo,
                    lOldState,
                    lNewState);

            // Se insertan los datos del PTS en la historia
            if (lOldState != CenOpeShared.getOpeEstadoPtccBorrador()) {
                // History is written here for every change whose old state is not draft. A draft
                // moving to requested or preparation gets its history in the block above. A draft
                // moving to any other state gets no history row.
                if (getActPtccMobile(pCenopePtccPermTrabajo.getFecHorSolicitud())) {
                    CenopePtccHcoPermTrabajo insertHco =
                        new CenopePtccHcoPermTrabajo();
                    insertHco.newId(conn);
                    if (!pCenopePtccPermTrabajo.isNullIdPermTrabajo())
                        insertHco.setIdPermTrabajo(
                            pCenopePtccPermTrabajo.getIdPermTrabajo());
                    if (!pCenopePtccPermTrabajo.isNullCodPermTrabajo())
                        insertHco.setCodPermTrabajo(
                            pCenopePtccPermTrabajo.getCodPermTrabajo());
                    if (!pCenopePtccPermTrabajo.isNullCodNodoAsociado())
                        insertHco.setCodNodoAsociado(
                            pCenopePtccPermTrabajo.getCodNodoAsociado());
                    if (!pCenopePtccPermTrabajo.isNullCodElemento())
                        insertHco.setCodElemento(
                            pCenopePtccPermTrabajo.getCodElemento());
                    if (!pCenopePtccPermTrabajo.isNullItemElemento())
                        insertHco.setItemElemento(
                            pCenopePtccPermTrabajo.getItemElemento());
                    if (!pCenopePtccPermTrabajo.isNullFecHorSolicitud())
                        insertHco.setFecHorSolicitudExtended(
                            new Date(
                                pCenopePtccPermTrabajo
                                    .getFecHorSolicitud()
                                    .getTime()));

                    // El estado es el del PTS ya actualizado
                    if (!pCenopePtccPermTrabajo.isNullIdEstado())
                        insertHco.setIdEstado(
                            pCenopePtccPermTrabajo.getIdEstado());
                    if (!pCenopePtccPermTrabajo.isNullCodSolicitante())
                        insertHco.setCodSolicitante(
                            pCenopePtccPermTrabajo.getCodSolicitante());
                    if (!pCenopePtccPermTrabajo.isNullCodArea())
                        insertHco.setCodArea(
                            pCenopePtccPermTrabajo.getCodArea());
                    if (!pCenopePtccPermTrabajo.isNullFecHorIni())
                        insertHco.setFecHorIniExtended(
                            new Date(
                                pCenopePtccPermTrabajo
                                    .getFecHorIni()
                                    .getTime()));
                    if (!pCenopePtccPermTrabajo.isNullDuracion())
                        insertHco.setDuracion(
                            pCenopePtccPermTrabajo.getDuracion());
                    if (!pCenopePtccPermTrabajo.isNullIndDescargo())
                        insertHco.setIndDescargo(
                            pCenopePtccPermTrabajo.getIndDescargo());
                    if (!pCenopePtccPermTrabajo.isNullIdDeinTiposDesc())
                        insertHco.setIdDeinTiposDesc(
                            pCenopePtccPermTrabajo.getIdDeinTiposDesc());
                    if (!pCenopePtccPermTrabajo.isNullIndPruebas())
                        insertHco.setIndPruebas(
                            pCenopePtccPermTrabajo.getIndPruebas());
                    if (!pCenopePtccPermTrabajo.isNullIndRiesgosEsp())
                        insertHco.setIndRiesgosEsp(
                            pCenopePtccPermTrabajo.getIndRiesgosEsp());
                    if (!pCenopePtccPermTrabajo.isNullCodRiesgoEsp())
                        insertHco.setCodRiesgoEsp(
                            pCenopePtccPermTrabajo.getCodRiesgoEsp());
                    if (!pCenopePtccPermTrabajo.isNullAlcance())
                        insertHco.setAlcance(pCenopePtccPermTrabajo.getAlcance());
                    insertHco.setCodUsuAct(
                        String.valueOf(rqCambioEstadoData.getCodUsuCambio()));
                    // The same rule applies to the history row as at 563: the request's change
                    // date by default, and the server clock for online mobile changes.
                    insertHco.setFecHorActExtended(
                        new Date(rqCambioEstadoData.getFechaCambio().getTime()));

                    if (rqCambioEstadoData.getModMobile() && !bOffline) {
                        insertHco.setFecHorActExtended(
                            new Date(new java.util.Date().getTime()));
                    }

                    insertHco.setOptimistLock(1L);
                    if (!pCenopePtccPermTrabajo.isNullOtros())
                        insertHco.setOtros(pCenopePtccPermTrabajo.getOtros());
                    if (!pCenopePtccPermTrabajo.isNullCodEjecutor())
                        insertHco.setCodEjecutor(
                            pCenopePtccPermTrabajo.getCodEjecutor());
                    if (!pCenopePtccPermTrabajo.isNullDesEjecutor())
                        insertHco.setDesEjecutor(
                            pCenopePtccPermTrabajo.getDesEjecutor());
                    if (!pCenopePtccPermTrabajo.isNullOtInterface())
                        insertHco.setOtInterface(
                            pCenopePtccPermTrabajo.getOtInterface());
                    if (!pCenopePtccPermTrabajo.isNullCodSupervisor())
                        insertHco.setCodSupervisor(
                            pCenopePtccPermTrabajo.getCodSupervisor());
                    if (!pCenopePtccPermTrabajo.isNullGenerico())
                        insertHco.setGenerico(
                            pCenopePtccPermTrabajo.getGenerico());
                    if (!pCenopePtccPermTrabajo.isNullElementDesc())
                        insertHco.setElementDesc(
                            pCenopePtccPermTrabajo.getElementDesc());
                    if (!pCenopePtccPermTrabajo.isNullCodAreaEjec())
                        insertHco.setCodAreaEjec(
                            pCenopePtccPermTrabajo.getCodAreaEjec());
                    if (!pCenopePtccPermTrabajo.isNullDesAreaEjec())
                        insertHco.setDesAreaEjec(
                            pCenopePtccPermTrabajo.getDesAreaEjec());
                    if (!pCenopePtccPermTrabajo.isNullCopiaSolicitante())
                        insertHco.setCopiaSolicitante(
                            pCenopePtccPermTrabajo.getCopiaSolicitante());
                    if (!pCenopePtccPermTrabajo.isNullIndDescargado())
                        insertHco.setIndDescargado(
                            pCenopePtccPermTrabajo.getIndDescargado());
                    if (!pCenopePtccPermTrabajo.isNullIndTierra())
                        insertHco.setIndTierra(
                            pCenopePtccPermTrabajo.getIndTierra());
                    if (!pCenopePtccPermTrabajo.isNullTomasTierra())
                        insertHco.setTomasTierra(
                            pCenopePtccPermTrabajo.getTomasTierra());
                    if (!pCenopePtccPermTrabajo.isNullPruebasAut())
                        insertHco.setPruebasAut(
                            pCenopePtccPermTrabajo.getPruebasAut());
                    if (!pCenopePtccPermTrabajo.isNullDescargoAut())
                        insertHco.setDescargoAut(
                            pCenopePtccPermTrabajo.getDescargoAut());
                    if (!pCenopePtccPermTrabajo.isNullElementosAdicionales())
                        insertHco.setElementosAdicionales(
                            pCenopePtccPermTrabajo.getElementosAdicionales());
                    if (!pCenopePtccPermTrabajo.isNullEjecutorExterno())
                        insertHco.setEjecutorExterno(
                            pCenopePtccPermTrabajo.getEjecutorExterno());
                    if (!pCenopePtccPermTrabajo.isNullOtrasCondiciones())
                        insertHco.setOtrasCondiciones(
                            pCenopePtccPermTrabajo.getOtrasCondiciones());
                    if (!pCenopePtccPermTrabajo.isNullCodAreaSupervisor())
                        insertHco.setCodAreaSupervisor(
                            pCenopePtccPermTrabajo.getCodAreaSupervisor());
                    if (!pCenopePtccPermTrabajo.isNullElemAdicAutorizante())
                        insertHco.setElemAdicAutorizante(
                            pCenopePtccPermTrabajo.getElemAdicAutorizante());
                    if (!pCenopePtccPermTrabajo.isNullNumDiasDev())
                        insertHco.setNumDiasDev(
                            pCenopePtccPermTrabajo.getNumDiasDev());
                    if (!pCenopePtccPermTrabajo.isNullIdPtccTipo())
                        insertHco.setIdPtccTipo(
                            pCenopePtccPermTrabajo.getIdPtccTipo());
                    if (!pCenopePtccPermTrabajo.isNullAuxiliar())
                        insertHco.setAuxiliar(
                            pCenopePtccPermTrabajo.getAuxiliar());
                    if (!pCenopePtccPermTrabajo.isNullOtExterna())
                        insertHco.setOtExterna(
                            pCenopePtccPermTrabajo.getOtExterna());
                    if (!pCenopePtccPermTrabajo.isNullFechaFinAcordada())
                        insertHco.setFechaFinAcordadaExtended(
                            new Date(
                                pCenopePtccPermTrabajo
                                    .getFechaFinAcordada()
                                    .getTime()));
                    if (!pCenopePtccPermTrabajo.isNullDevDiaria())
                        insertHco.setDevDiaria(
                            pCenopePtccPermTrabajo.getDevDiaria());
                    if (!pCenopePtccPermTrabajo.isNullDevFinde())
                        insertHco.setDevFinde(
                            pCenopePtccPermTrabajo.getDevFinde());
                    if (!pCenopePtccPermTrabajo.isNullSistemasControl())
                        insertHco.setSistemasControl(
                            pCenopePtccPermTrabajo.getSistemasControl());
                    if (!pCenopePtccPermTrabajo.isNullRemotasTelec())
                        insertHco.setRemotasTelec(
                            pCenopePtccPermTrabajo.getRemotasTelec());
                    if (!pCenopePtccPermTrabajo.isNullComunicaciones())
                        insertHco.setComunicaciones(
                            pCenopePtccPermTrabajo.getComunicaciones());
                    if (!pCenopePtccPermTrabajo.isNullDescDelegado())
                        insertHco.setDescDelegado(
                            pCenopePtccPermTrabajo.getDescDelegado());
                    if (!pCenopePtccPermTrabajo.isNullComprobCcph())
                        insertHco.setComprobCcph(
                            pCenopePtccPermTrabajo.getComprobCcph());
                    if (!pCenopePtccPermTrabajo.isNullNumZonasTrab())
                        insertHco.setNumZonasTrab(
                            pCenopePtccPermTrabajo.getNumZonasTrab());
                    if (!pCenopePtccPermTrabajo.isNullMotivoAplaz())
                        insertHco.setMotivoAplaz(
                            pCenopePtccPermTrabajo.getMotivoAplaz());
                    if (!pCenopePtccPermTrabajo.isNullTramitacion())
                        insertHco.setTramitacion(
                            pCenopePtccPermTrabajo.getTramitacion());
                    if (!pCenopePtccPermTrabajo.isNullObservacion())
                        insertHco.setObservacion(
                            pCenopePtccPermTrabajo.getObservacion());
                    if (!pCenopePtccPermTrabajo.isNullObservProgram())
                        insertHco.setObservProgram(
                            pCenopePtccPermTrabajo.getObservProgram());
                    if (!pCenopePtccPermTrabajo.isNullIndMobile())
                        insertHco.setIndMobile(
                            pCenopePtccPermTrabajo.getIndMobile());

                    insertHco.setAccion(
                        CenOpeComunHelper.obtenerErrorCli(
                            "OPE_PTCC_ACCION_CAMBIO_ESTADO",
                            header.getCountry().getCountryCode(),
                            conn));
                    if (!pCenopePtccPermTrabajo.isNullSistemasControl())
                        insertHco.setSistemasControl(
                            pCenopePtccPermTrabajo.getSistemasControl());
                    if (!pCenopePtccPermTrabajo.isNullAgenteDesc())
                        insertHco.setAgenteDesc(
                            pCenopePtccPermTrabajo.getAgenteDesc());
                    if (!pCenopePtccPermTrabajo.isNullFechaDescarga())
                        insertHco.setFechaDescarga(
                            pCenopePtccPermTrabajo.getFechaDescarga());
                    if (rqCambioEstadoData.getComentario() != null
                        && !rqCambioEstadoData.getComentario().equals(""))
                        insertHco.setObservaciones(
                            rqCambioEstadoData.getComentario());
                    if (rqCambioEstadoData.existsAutorizElectr()) {
                        if (rqCambioEstadoData
                            .getAutorizElectr()
                            .longValue()
                            == 1L)
                            insertHco.setAutorizadoElectr(true);
                        else
                            insertHco.setAutorizadoElectr(false);
                    }
                    insertHco.setModMobile(rqCambioEstadoData.getModMobile());
                    if (rqCambioEstadoData.getModMobile()) {
                        if (!pCenopePtccPermTrabajo.isNullTabletOrigen())
                            insertHco.setTabletOrigen(
                                pCenopePtccPermTrabajo.getTabletOrigen());
                        if (!pCenopePtccPermTrabajo.isNullUserOrigen())
                            insertHco.setUserOrigen(
                                pCenopePtccPermTrabajo.getUserOrigen());
                    }
                    insertHco.insert(conn);

                    // Si es de descargos se copian al historico riesgos, instrucciones y OTs
                    if (lTipoPts > 0L) {
                        // Riesgos especiales
                        insertHcoSpecialRisks(
                            header,
                            insertHco.getIdPermTrabajo(),
                            insertHco.getIdHcoPermTrabajo());
                        // Instrucciones Seguridad
                        insertHcoInstrSeg(
                            header,
                            insertHco.getIdPermTrabajo(),
                            insertHco.getIdHcoPermTrabajo());

                        // Ots de un ptcc
                        Vector vPtccOt = null;
                        vPtccOt =
                            CenopePtccOt.search(
                                header.getConn(),
                                "ID_PERM_TRABAJO="
                                    + insertHco.getIdPermTrabajo(),
                                "");
                        if (vPtccOt.size() > 0) {
                            for (int i = 0; i < vPtccOt.size(); i++) {
                                CenopePtccOt ptOT =
                                    (CenopePtccOt) vPtccOt.elementAt(i);
                                insertPtccHcoOT(
                                    header,
                                    ptOT.getIdOt(),
                                    ptOT.getNumOt(),
                                    insertHco.getIdHcoPermTrabajo(),
                                    insertHco.getIdPermTrabajo(),
                                    errorBundle,
                                    ptOT.getOtPrincipal());
                            }
                        }
                    }

                    //Insert intelocutores
                    Vector vInterlocutores =
                        CenopePtccInterlocutores.search(
                            header.getConn(),
                            "ID_PERM_TRABAJO = " + insertHco.getIdPermTrabajo(),
                            "");

                    if (!vInterlocutores.isEmpty()) {
                        CenopePtccInterlocutores pInterlocutores =
                            (CenopePtccInterlocutores) vInterlocutores.get(0);
                        insertHcoInterl(
                            insertHco.getIdHcoPermTrabajo(),
                            pInterlocutores,
                            header);
                    }

                    //Insert coordinacion
                    Vector vCoordinacion =
                        CenopePtccCoordinacion.search(
                            header.getConn(),
                            "ID_PERM_TRABAJO = " + insertHco.getIdPermTrabajo(),
                            "");

                    if (!vCoordinacion.isEmpty()) {
                        CenopePtccCoordinacion pCoord =
                            (CenopePtccCoordinacion) vCoordinacion.get(0);
                        insertHcoCoord(
                            insertHco.getIdHcoPermTrabajo(),
                            pCoord,
                            insertHco.getIdPermTrabajo(),
                            header);
                    }

                    //Insert Schemas
                    insertHcoSchema(
                        header,
                        insertHco.getIdPermTrabajo(),
                        insertHco.getIdHcoPermTrabajo());

                    //Insert relaciones ingenieria
                    insertHcoPtccIngeRel(
                        header,
                        insertHco.getIdPermTrabajo(),
                        insertHco.getIdHcoPermTrabajo());

                    //Insert Laa
                    insertHcoLaa(
                        header,
                        insertHco.getIdPermTrabajo(),
                        insertHco.getIdHcoPermTrabajo());
                } else {
                    // This object was created once at the start and is inserted at most once per
                    // call.
                    pCenopePtccHcoEstados.newId(conn);
                    pCenopePtccHcoEstados.setIdPermTrabajo(
                        rqCambioEstadoData.getIdPermTrabajo());
                    pCenopePtccHcoEstados.setIdEstado(
                        rqCambioEstadoData.getIdEstado());
                    // The change date comes from the request, while the activity date below uses
                    // the system clock.
                    pCenopePtccHcoEstados.setFecHorCambioExtended(
                        new Date(rqCambioEstadoData.getFechaCambio().getTime()));
                    pCenopePtccHcoEstados.setComentario(
                        rqCambioEstadoData.getComentario());

                    pCenopePtccHcoEstados.setCodUsuCambio(
                        String.valueOf(rqCambioEstadoData.getCodUsuCambio()));
                    pCenopePtccHcoEstados.setCodUsuAct(
                        String.valueOf(rqCambioEstadoData.getCodUsuCambio()));
                    pCenopePtccHcoEstados.setFecHorActExtended(
                        new Date(System.currentTimeMillis()));

                    if (rqCambioEstadoData.getDesEjecutor() != null) {
                        pCenopePtccHcoEstados.setDesServEjec(
                            rqCambioEstadoData.getDesEjecutor());
                    }

                    pCenopePtccHcoEstados.setOptimistLock(1L);

                    if (rqCambioEstadoData.existsAutorizElectr()) {
                        if (rqCambioEstadoData
                            .getAutorizElectr()
                            .longValue()
                            == 1L)
                            pCenopePtccHcoEstados.setAutorizadoElectr(true);
                        else
                            pCenopePtccHcoEstados.setAutorizadoElectr(false);
                    }
                    logInstance.detail(
                        "com.cydenex.ocen.operacion.domain.CenOpePtccHelper: changing state");
                    pCenopePtccHcoEstados.insert(conn);
                }
            }

            cambioEstadoResult.setUser(header.getUser());

            // This register-book entry is written on every transition. The one at 581 is added
            // only on the first submission from draft.
            insertRegBook(rqCambioEstadoData, header);

            // Si el PT no tiene OT externa y se pasa a cerrado se lanza el interfaz de cierre de sus OTs
            CenopePtccOt pCenopePtccOt = new CenopePtccOt();
            // The close interface runs only when the permit has no external OT, the interface flag
            // is on, and the new state is cerrado. It is called once per OT with an id above 0.
            if (!pCenopePtccPermTrabajo.getOtExterna()
                && CenOpeShared.getActivateInterfOpeManPtsClosed()
                && lNewState == lCerrado) {
                String where =
                    "ID_PERM_TRABAJO = "
                        + rqCambioEstadoData.getIdPermTrabajo().toString();
                Vector resultado = CenopePtccOt.search(conn, where, "");
                if (resultado.size() != 0) {
                    for (int i = 0; i < resultado.size(); i++) {
                        pCenopePtccOt = (CenopePtccOt) resultado.get(i);
                        if (pCenopePtccOt.getIdOt() > 0) {
                            // A fresh header carries connection, user, language, profile and
                            // country to the interface. The error bundle set at 145 is not copied
                            // onto it.
                            CenRqHeaderData bdiHeader = new CenRqHeaderData();
                            bdiHeader.setConn(header.getConn());
                            bdiHeader.setUser(header.getUser());
                            bdiHeader.setLanguage(header.getLanguage());
                            bdiHeader.setProfile(header.getProfile());
                            bdiHeader.setCountry(header.getCountry());

                            CenOpePtccIntefazManPTClose.lanzarInterfazPt(
                                pCenopePtccOt.getIdOt(),
                                pCenopePtccPermTrabajo.getCodPermTrabajo(),
                                rqCambioEstadoData.getComentario(),
                                conn,
                                bdiHeader);
                        }
                    }
                }
            }

            // Para el caso de que el cambio de estado se lleve a cabo desde la tableta (online)
            // Se comprueba de que estado se pasa y a que estado se pasa; si es el caso la secuencia de ejecucion y levantamiento
            // se marca como ejecutada (aislamiento y levantamiento) o se borra la secuencia de ejecucion y levantamiento (aislamiento y levantamiento)
            if (getActPtccMobile(pCenopePtccPermTrabajo.getFecHorSolicitud())) {
                // Las secuencias se marcan como ejecutadas cuando:
                // 1.- Se procede de "Aislamiento" a estado "Aislado"
                if (lOldState == lAislamiento && lNewState == lAislado)
                    marcarSecuenciasEjecLev(
                        header,
                        rqCambioEstadoData,
                        1,
                        pCenopePtccPermTrabajo.getAgenteDesc());
                // 2.- Se pasa a estado "Levantado"
                if (lNewState == lLevantado)
                    marcarSecuenciasEjecLev(
                        header,
                        rqCambioEstadoData,
                        2,
                        pCenopePtccPermTrabajo.getAgenteDesc());
                // 3.- Se pasa a estado "Levantado de pruebas"
                if (lNewState == lLevantadoPruebas)
                    marcarSecuenciasEjecLev(
                        header,
                        rqCambioEstadoData,
                        3,
                        pCenopePtccPermTrabajo.getAgenteDesc());
                // 4.- Se procede de "Vuelta a aislamiento" a estado "Aislado"
                if (lOldState == lVueltaDescargo && lNewState == lAislado)
                    marcarSecuenciasEjecLev(
                        header,
                        rqCambioEstadoData,
                        4,
                        pCenopePtccPermTrabajo.getAgenteDesc());
                // Las secuencias se borran cuando:
                // 1.- Se procede de "Aislado" a estado "Aislamiento"
                if (lOldState == lAislado && lNewState == lAislamiento)
                    borrarSecuenciasEjecLev(header, rqCambioEstadoData, 1);
                // 2.- Se procede de "Levantado" a estado "Levantamiento"
                if (lOldState == lLevantado && lNewState == lLevantamiento)
                    borrarSecuenciasEjecLev(header, rqCambioEstadoData, 2);
                // 3.- Se procede de "Levantado de pruebas" a estado "Levantamiento pruebas"
                if (lOldState == lLevantadoPruebas && lNewState == lLevantamientoPruebas)
                    borrarSecuenciasEjecLev(header, rqCambioEstadoData, 3);
                // 4.- Se procede de "Aislado" a estado "Vuelta a aislamiento"
                if (lOldState == lAislado && lNewState == lVueltaDescargo)
                    borrarSecuenciasEjecLev(header, rqCambioEstadoData, 4);
                // 5.- Se pasa a estado "Devolver pruebas"
                if (lNewState == lDevolverPruebas) {
                    // Returning the tests clears both the test-lifting sequence (3) and the
                    // return-to-isolation sequence (4).
                    borrarSecuenciasEjecLev(header, rqCambioEstadoData, 3);
                    borrarSecuenciasEjecLev(header, rqCambioEstadoData, 4);
                }
            }
            
            // Like the mobile flag, consigna-device handling is decided by the permit's request
            // date, so older permits keep the earlier behaviour.
            bActDispConsigna = getActDispConsigna(pCenopePtccPermTrabajo.getFecHorSolicitud());
            // Con dispositivos de consigna activos, al autorizar o preparar se actualiza
            // la asociacion del buzon y las llaves del PT
            if(bActDispConsigna && (lNewState == lAutorizado || lNewState == lPreparacion)){
                // Null or non-positive ids are treated as 0, meaning "no box". Two missing ids
                // therefore compare equal and take the key branch.
                if(rqCambioEstadoData.getIdBuzonOld() != null && rqCambioEstadoData.getIdBuzonOld() > 0){
                    lIdBuzonOld = rqCambioEstadoData.getIdBuzonOld();
                }
                if(rqCambioEstadoData.getIdBuzon() != null && rqCambioEstadoData.getIdBuzon() > 0){
                    lIdBuzon = rqCambioEstadoData.getIdBuzon();
                }
                // A changed box, or a box removed (id 0), first drops every box and key
                // association of the permit. The new box is then attached only if no other permit
                // holds it and this permit has no box left.
                if(lIdBuzon != lIdBuzonOld){
                    // Borrar asociaciones buzon / llave-> IdPermiso
                    desasociaDispConsigna(rqCambioEstadoData.getIdPermTrabajo(), lNewState, pCenopePtccPermTrabajo.getGenerico(), header.getConn(), errorBundle);
                    // ASOCIAR DISPOSITIVO
                    if(lIdBuzon > 0){
                        // 1. comprobar que no este cableado a otro PT
                        listBuzones = CenopePtccBuzonAsig.search(header.getConn(), "ID_BUZON = " + rqCambioEstadoData.getIdBuzon(), "");
                        // The box must not already be wired to any permit; otherwise
                        // PtccBuzonYaAsignado is raised.
                        if(listBuzones.isEmpty()){
                            // 2. comprobar que el PT no se le asigna uno
                            listBuzonesAsig = CenopePtccBuzonAsig.search(header.getConn(), "ID_PERM_TRABAJO = " + pCenopePtccPermTrabajo.getIdPermTrabajo(), "");
                            // This permit must have no box assignment after the detach above;
                            // otherwise PtccConBuzonAsignado is raised.
                            if(listBuzonesAsig.isEmpty()){
                                // 3. asociar PT buzon llaves
                                asociaDispConsigna(rqCambioEstadoData, pCenopePtccPermTrabajo.getGenerico(), conn, errorBundle);                            
                            } else {
                                String strKey = "PtccConBuzonAsignado";
                                String strMessage = String_helper.format(header.getErrBundle().getString(strKey), new Integer(0));                            
                                // Throwing here leaves the method before the commit at 1491, after
                                // desasociaDispConsigna has already run on the same connection.
                                throw new CenBusinessRuleException(100, strKey, strMessage);                            
                            }
                        } else {
                            String strKey = "PtccBuzonYaAsignado";
                            String strMessage = String_helper.format(header.getErrBundle().getString(strKey), new Integer(0));                            
                            throw new CenBusinessRuleException(100, strKey, strMessage);
                        }
                    }
                } else {
                    // When the box is unchanged, the authorizing and executing keys are compared
                    // one by one. A null or non-positive key id counts as 0, so a null and a 0
                    // never trigger a reassignment.
                    if(rqCambioEstadoData.getIdLlaveAutOld() != null && rqCambioEstadoData.getIdLlaveAutOld() > 0){
                        lIdLlaveAutOld = rqCambioEstadoData.getIdLlaveAutOld();
                    }
                    if(rqCambioEstadoData.getIdLlaveAut() != null && rqCambioEstadoData.getIdLlaveAut() > 0){
                        lIdLlaveAut = rqCambioEstadoData.getIdLlaveAut();
                    }
                    if(rqCambioEstadoData.getIdLlaveEjecOld() != null && rqCambioEstadoData.getIdLlaveEjecOld() > 0){
                        lIdLlaveEjecOld = rqCambioEstadoData.getIdLlaveEjecOld();
                    }
                    if(rqCambioEstadoData.getIdLlaveEjec() != null && rqCambioEstadoData.getIdLlaveEjec() > 0){
                        lIdLlaveEjec = rqCambioEstadoData.getIdLlaveEjec();
                    }
                    if(rqCambioEstadoData.getLlaveAutMan() != null){
                        strLlaveAutMan = rqCambioEstadoData.getLlaveAutMan();
                    }
                    if(rqCambioEstadoData.getLlaveEjecMan() != null){
                        strLlaveEjecMan = rqCambioEstadoData.getLlaveEjecMan();
                    }
                    // ASIGNAR LLAVE AUTORIZANTE
                    // DESASIGNAR LLAVE
                    if(lIdLlaveAutOld != lIdLlaveAut){
                        desasignaLlave(pCenopePtccPermTrabajo.getIdPermTrabajo(), lIdLlaveAutOld, conn);
                        if(lIdLlaveAut > 0 || strLlaveAutMan != null){
                            asignaLlave(rqCambioEstadoData.getIdPermTrabajo(), lIdBuzon, lIdLlaveAut, strLlaveAutMan, errorBundle.getString("PtccAutorizante"), rqCambioEstadoData.getCodUsuCambio(), conn);
                        }
                    }
                    if(lIdLlaveEjecOld != lIdLlaveEjec){
                        desasignaLlave(pCenopePtccPermTrabajo.getIdPermTrabajo(), lIdLlaveEjecOld, conn);
                        if(lIdLlaveEjec > 0 || strLlaveEjecMan != null){
                            asignaLlave(pCenopePtccPermTrabajo.getIdPermTrabajo(), lIdBuzon, lIdLlaveEjec, strLlaveEjecMan, errorBundle.getString("PtccEjecutor"), rqCambioEstadoData.getCodUsuCambio(), conn);
                        }
                    }
                    // asignar llaves genericas
                    asignaLlaveGenericos(rqCambioEstadoData, pCenopePtccPermTrabajo.getGenerico(), conn, errorBundle);
                }
                               
            }

            // Si se pasa a cerrado o anulado y es un ptcc auxiliar quitar llaves y buzones
            if ((lNewState == lCerrado)
                || (lNewState == CenOpeShared.getOpeEstadoPtccAnulado())) {
                // For an auxiliary permit, only the first key assignment found is removed. A
                // manual key is deleted only when no other assignment still references it.
                if (pCenopePtccPermTrabajo.getAuxiliar()) {
                    vList =
                        CenopePtccLlaveAsig.search(
                            conn,
                            "ID_PERM_TRABAJO = "
                                + pCenopePtccPermTrabajo.getIdPermTrabajo(),
                            "");
                    if (!vList.isEmpty()) {
                        ptccLlaveAsig = (CenopePtccLlaveAsig) vList.get(0);
                        ptccLlave =
                            CenopePtccLlaves.read(
                                conn,
                                ptccLlaveAsig.getIdLlave());
                        ptccLlaveAsig.delete(conn);
                        if (ptccLlave.getManual()) {
                            vList =
                                CenopePtccLlaveAsig.search(
                                    conn,
                                    "ID_LLAVE = " + ptccLlave.getIdLlave(),
                                    "");
                            if (vList.isEmpty())
                                ptccLlave.delete(conn);
                        }
                    }
                } else {
                    // Se desasocian los buzones
                    vList =
                        CenopePtccBuzonAsig.search(
                            conn,
                            "ID_PERM_TRABAJO = "
                                + pCenopePtccPermTrabajo.getIdPermTrabajo(),
                            "CREATE_DATE ASC");
                    // For other permits, the oldest box assignment is taken (CREATE_DATE ASC,
                    // element 0). For each key in that box, its first assignment is removed, and
                    // manual keys are deleted without checking for other references.
                    if (!vList.isEmpty()) {
                        ptccBuzonAsig = (CenopePtccBuzonAsig) vList.get(0);
                        vList =
                            CenopePtccLlaves.search(
                                conn,
                                "ID_BUZON = " + ptccBuzonAsig.getIdBuzon(),
                                "");
                        for (int j = 0; j < vList.size(); j++) {
                            ptccLlave = (CenopePtccLlaves) vList.get(j);
                            vList2 =
                                CenopePtccLlaveAsig.search(
                                    conn,
                                    "ID_LLAVE = " + ptccLlave.getIdLlave(),
                                    "");
                            if (!vList2.isEmpty()) {
                                ptccLlaveAsig =
                                    (CenopePtccLlaveAsig) vList2.get(0);
                                ptccLlaveAsig.delete(conn);
                                if (ptccLlave.getManual())
                                    ptccLlave.delete(conn);
                            }
                        }
                        ptccBuzonAsig.delete(conn);
                    }
                    // For non-generic permits, each related permit is examined. Keys handed to
                    // this permit under the PtccPtAsociado label, belonging to boxes of the
                    // related permit, are unassigned.
                    if(!pCenopePtccPermTrabajo.getGenerico()){
                        vList =
                            CenopePtccRelPermisos.search(
                                conn,
                                "ID_PERM_TRABAJO = "
                                    + pCenopePtccPermTrabajo.getIdPermTrabajo(),
                                "");
                        for (int i = 0; i < vList.size(); i++) {
                            ptccRelPermisos = (CenopePtccRelPermisos) vList.get(i);
          
                            vList2 =
                                CenopePtccBuzonAsig.search(
                                    conn,
                                    " ID_PERM_TRABAJO = "
                                        + ptccRelPermisos.getIdPermTrAsoc(),
                                    "CREATE_DATE DESC");
                            // The list is ordered by CREATE_DATE DESC, so the last element is the
                            // earliest-created box assignment of the associated PT. If the
                            // associated PT has no box, lIdBuzonOrig keeps the value from the
                            // previous iteration, or 0 on the first one.
                            if (!vList2.isEmpty()) {
                                ptccBuzonAsig =
                                    (CenopePtccBuzonAsig) vList2.get(
                                        vList2.size() - 1);
                                // El buzon original es el ultimo que se cablea al ptcc asociado
                                lIdBuzonOrig = ptccBuzonAsig.getIdBuzon();
                            }
                            //Si tenia llaves asignadas al ptcc asociado, eliminar asignacion
                            vList3 =
                                CenopePtccLlaveAsig.search(
                                    conn,
                                    "ID_PERM_TRABAJO = "
                                        + pCenopePtccPermTrabajo
                                            .getIdPermTrabajo()
                                        + " AND "
                                        + "ENTREGADA_A = '"
                                        + errorBundle.getString(
                                            "PtccPtAsociado")
                                        + "' AND "
                                        + "ID_LLAVE IN ("
                                        + "SELECT ID_LLAVE FROM CENOPE_PTCC_LLAVES "
                                        + "WHERE ID_BUZON IN ("
                                        + "SELECT ID_BUZON FROM CENOPE_PTCC_BUZON_ASIG "
                                        + "WHERE ID_PERM_TRABAJO = "
                                        + ptccRelPermisos.getIdPermTrAsoc()
                                        + ")"
                                        + ")",
                                    "");
                            if (!vList3.isEmpty()) {
                                //Eliminar asignacion de la llave
                                ptccLlaveAsig =
                                    (CenopePtccLlaveAsig) vList3.get(0);
                                lIdLlave = ptccLlaveAsig.getIdLlave();
                                ptccLlave =
                                    CenopePtccLlaves.read(conn, lIdLlave);
                                ptccLlaveAsig.delete(conn);
                                //Si la llave es manual y no hay ningun registro asignado a ella, eliminar la llave
                                if (ptccLlave.getManual()) {
                                    vList2 =
                                        CenopePtccLlaveAsig.search(
                                            conn,
                                            "ID_LLAVE = "
                                                + ptccLlave.getIdLlave(),
                                            "");
                                    if (vList2.isEmpty())
                                        ptccLlave.delete(conn);
                                }
                                //Si el buzon se ha cambiado, liberar buzon y llaves asociadas
                                if (ptccLlave.getIdBuzon() != lIdBuzonOrig) {
                                    if (bActDispConsigna) {
                                        liberarDispConsigna(ptccLlave
                                                .getIdBuzon(),
                                                lIdBuzonOrig,
                                                conn,
                                                errorBundle);
                                    } else {
                                        liberarBuzon(
                                                conn,
                                                rqCambioEstadoData.getHeader()
                                                        .getErrBundle(),
                                                ptccLlave.getIdBuzon(),
                                                lIdBuzonOrig);
                                    }
                                }
                                // The permit relation is deleted only when permit types are active
                                // and a matching key assignment was found for it.
                                if (CenOpeShared.getOpeActivarTiposPtcc())
                                    ptccRelPermisos.delete(conn);
                            }
                        }
                    }
                    
                    // Borrar borrador o relacion entre asignacion de buzones y llaves.
                    if(CenOpeShared.getOpeActivarTiposPtcc()){
                    	// A generic permit with permit types active loses all its permit relations
                    	// and all its key assignments.
                    	if(pCenopePtccPermTrabajo.getGenerico()){
                    		listRel =
                            CenopePtccRelPermisos.search(conn,
                                    "ID_PERM_TRABAJO = "
                                        + pCenopePtccPermTrabajo.getIdPermTrabajo(),
                                "");
    	                    if (!listRel.isEmpty()) {
    	                        for (int i = 0; i < listRel.size(); i++) {
    	                            pRelPt = (CenopePtccRelPermisos) listRel.get(i);
    	                            pRelPt.delete(conn);
    	                        }
    	                    }
    	                    listLlaveAsig =
                            CenopePtccLlaveAsig.search(conn,
                                    "ID_PERM_TRABAJO = "
                                        + pCenopePtccPermTrabajo.getIdPermTrabajo(),
                                "");
    	                    if (!listLlaveAsig.isEmpty()) {
    	                        for (int i = 0; i < listLlaveAsig.size(); i++) {
    	                            pLlaveAsig = (CenopePtccLlaveAsig) listLlaveAsig.get(i);
    	                            pLlaveAsig.delete(conn);
    	                        }
    	                    }
                    	}
                    }
                }

            }

            //Se realiza El InterfazManualPtcc
            //Se comprueba si es de descargos antes de llamar al procedimiento y se pasa a estado autorizado
            if (lTipoPts == 2L
                && ((lOldState == lSolicitado)
                    || (lOldState == lPreparacion)
                    || (lOldState == lDeposito)
                    || (lOldState == lAislamientoConfirmado)
                    || (lOldState == lLevantadoPruebas)
                    || (lOldState == lPruebas))
                && lNewState == lAutorizado) {
                if (!pCenopePtccPermTrabajo.getOtExterna()) {
                    lmensajeChangeState =
                        llamadaInterfazManCambioOts(header, pCenopePtccPermTrabajo);
                }
                cambioEstadoResult.setUser(header.getUser());
                cambioEstadoResult.setMensaje(lmensajeChangeState);
            }

            // Se inserta la condicion equipo zona trabajo para el eap.
            if (lTipoPts == 2L && lNewState == lAutorizado) {
                // The work zone condition is inserted on every type 2 move to autorizado, whatever
                // the old state.
                insertCondiEquipoZonaTrabajo(
                    header,
                    rqCambioEstadoData,
                    pCenopePtccPermTrabajo,
                    rqCambioEstadoData.getIdPermTrabajo());
            }

            // Limpieza de buzones/llaves si se devuelve
            if (lNewState == lDevuelto && (lTipoPts == 2L)) {
                // On a type 2 return, the consigna-device detach is used only when devices are
                // active and the old state is preparation. Every other case uses the plain box
                // detach.
                if (bActDispConsigna
                    && (lOldState == lPreparacion)) {
                        desasociaDispConsigna(pCenopePtccPermTrabajo.getIdPermTrabajo(),
                            lNewState,
                            pCenopePtccPermTrabajo.getGenerico(),
                            header.getConn(),
                            errorBundle);
                    } else {
                        desasociaBuzon(
                            rqCambioEstadoData.getIdPermTrabajo().longValue(),
                            pCenopePtccPermTrabajo.getGenerico(),
                            rqCambioEstadoData.getHeader().getConn(),
                            rqCambioEstadoData.getHeader().getErrBundle());
                    }
                // Tambien borrar las relaciones del PT actual y de los PT que las poseian
                deletePtccRelAccAislam(
                    header,
                    rqCambioEstadoData.getIdPermTrabajo(),
                    header.getErrBundle());
                // Associated permits are removed after the isolation relations of this permit and
                // of the permits that held them.
                deletePTsAsociados(conn, rqCambioEstadoData.getIdPermTrabajo());
            }

            ArrayList aListOTs = new ArrayList();
            CenopePtccOt ptccOt = null;

            // Llamar procedimiento para cambiar el Interlocutor con el Centro Control
            if (CenOpeShared.getOpePtccActModInterlocutor()
                && lNewState == lSolicitado) {
                Vector vListOTs =
                    CenopePtccOt.search(
                        conn,
                        "ID_PERM_TRABAJO = "
                            + rqCambioEstadoData.getIdPermTrabajo(),
                        "");
                // The interlocutor is updated only for non-generic permits that have OTs and no
                // external OT.
                if (!pCenopePtccPermTrabajo.getGenerico()
                    && !vListOTs.isEmpty()
                    && !pCenopePtccPermTrabajo.getOtExterna()) {
                    for (int i = 0; i < vListOTs.size(); i++) {
                        ptccOt = (CenopePtccOt) vListOTs.get(i);

                        aListOTs.add(new Long(ptccOt.getIdOt()));
                    }
                    //se coge usuario del supervisor por defecto y, si no hay, el del ejecutor
                    if (!pCenopePtccPermTrabajo
                        .getCodSupervisor()
                        .equals(""))
                        lUser = Long.valueOf(pCenopePtccPermTrabajo.getCodSupervisor()).longValue();
                    else
                        lUser = Long.valueOf(pCenopePtccPermTrabajo.getCodEjecutor()).longValue();

                    // Element 0 of the result is a Long code. For code 3, element 1 is a list of
                    // Object[] {OT number, OT state}, rendered at 1546. For code 2, the message
                    // names the user looked up at 1559.
                    arrResult =
                        updateUserInterlocutorOT(
                            new Long(lUser),
                            aListOTs,
                            conn,
                            header);
                }
            }

            if (CenOpeShared.getOpePtccActIndisponibilidades()) {
                //consultar las incindencias a las que se ha renovar el estado
                vIndisp = rqCambioEstadoData.getPtccCambioEstadoIndisp();
                // Unavailabilities are processed only when the request lists some. Moving to curso
                // associates the permit with them. Moving to pruebas, cerrado or reposicion closes
                // them.
                if (vIndisp != null && !vIndisp.isEmpty()) {
                    //si el nuevo estado es en curso, se asocia el PTCC a las indisponibilidades
                    if (rqCambioEstadoData
                        .getIdEstado()
                        .longValue() == CenOpeShared.getOpePtccEstadoCurso()) {
                        // The returned engineering ids are mailed as INSERT after the commit. Ids
                        // from cierraIndisp are mailed as CHANGE.
                        vIngesInsert =
                            associateIndisp(
                                vIndisp,
                                rqCambioEstadoData
                                    .getIdPermTrabajo()
                                    .longValue(),
                                header);
                        
                        // En caso de cambio de estado a Curso, se copia el PT al historico;
                        // resetearManiobras indica si se resetea el indicador de maniobras
                        // y los PT derivados de las mismas.
                        copyHcoPtcc(rqCambioEstadoData.getIdPermTrabajo(), header.getUser().getId(), header.getConn(), resetearManiobras);
                        
                    } else if (
                        //si el nuevo estado es en Pruebas o Cerrado o  Reposición, se cierran las indisponibilidades asociadas a al PTCC
                        rqCambioEstadoData
                            .getIdEstado()
                            .longValue()
                            == CenOpeShared.getOpeEstadoPtccPruebas()
                            || rqCambioEstadoData
                            .getIdEstado()
                            .longValue()
                            == CenOpeShared.getOpeEstadoPtccCerrado()
                            || rqCambioEstadoData.getIdEstado().longValue() == CenOpeShared
                            .getOpePtccEstadoReposicion()) {

                        vIngesChange =
                            cierraIndisp(
                                rqCambioEstadoData
                                    .getIdEstado()
                                    .longValue(),
                                vIndisp,
                                header);

                                // Al cerrar las indisponibilidades tambien se copia el PT al historico
                                copyHcoPtcc(rqCambioEstadoData.getIdPermTrabajo(), header.getUser().getId(), header.getConn(), resetearManiobras);
                    }
                }
            }
            // Llamada al servicio del manager de los descargos para indicar el estado del PT.
            if(CenOpeShared.getOpePtccActDescargos()&& lNewState == CenOpeShared.getOpePtccEstadoCurso() && lOldState == CenOpeShared.getOpeEstadoPtccPruebas()){
                // The descargo manager is notified on pruebas to curso and on curso to reposicion
                // only, and only when that integration flag is on.
                inicioDescargo(rqCambioEstadoData.getIdPermTrabajo(), header);
                resetearManiobras = true;
            }
            // Igual al pasar de Curso a Reposicion
            
            if(CenOpeShared.getOpePtccActDescargos() && lNewState == CenOpeShared.getOpePtccEstadoReposicion() && lOldState == CenOpeShared.getOpePtccEstadoCurso()){
                inicioDescargo(rqCambioEstadoData.getIdPermTrabajo(), header);
                resetearManiobras = true;
            }

            if (CenOpeShared.getOpePtccActInterlocutores()) {
                setAprobadorCC(
                    rqCambioEstadoData.getIdPermTrabajo(),
                    pCenopePtccPermTrabajo.getIdPtccTipo(),
                    lOldState,
                    lNewState,
                    rqCambioEstadoData.getCodUsuCambio(),
                    header);
            }

            // Envio de correo
            if (lTipoPts == 2L) {
                sendMailChangeStatus(
                    header,
                    new Long(pCenopePtccPermTrabajo.getCodSolicitante()),
                    lNewState,
                    pCenopePtccPermTrabajo.getCodPermTrabajo(),
                    bAutomatic,
                    rqCambioEstadoData,
                    pCenopePtccPermTrabajo);
            }

            // In automatic mode the caller owns the transaction and no commit happens here. All
            // writes in this method, and any exception thrown before this point, fall inside that
            // caller's unit of work.
            if (!bAutomatic)
                conn.commit();

            // El envio de los emails de las ingenierias se realiza despues del COMMIT
            long lIdInge = -1;
            // The engineering mails are sent only after the commit. In automatic mode there is no
            // commit here, so these mails go out before the caller's own commit.
            if (vIngesInsert != null) {
                for (int i = 0; i < vIngesInsert.size(); i++) {
                    lIdInge = ((Long) vIngesInsert.get(i)).longValue();
                    CenOpeInGeHelper.sendMailWithDocum(
                        header.getConn(),
                        lIdInge,
                        "INSERT",
                        header);
                }
            }

            if (vIngesChange != null) {
                for (int i = 0; i < vIngesChange.size(); i++) {
                    lIdInge = ((Long) vIngesChange.get(i)).longValue();
                    CenOpeInGeHelper.sendMailWithDocum(
                        header.getConn(),
                        lIdInge,
                        "CHANGE",
                        header);
                }
            }

            //Disponibilidad web
            if(CenOpeShared.getOpePtccSendCambioEstadoToWebPortal() && (lNewState == lAutorizado || lNewState == lCerrado))
            {
                // Example: moving to autorizado with IndDescargo true sends workPermit 1 and
                // discharge 1. Moving to cerrado sends 0 and 0. The CE status and other flags are
                // always 0.
                if(lNewState == lCerrado)
                	iWorkPermit = 0;
                
                if(pCenopePtccPermTrabajo.getIndDescargo() && lNewState == lAutorizado)
                	iDischarge = 1;
                
            	CenOpeVisualDischargesHelper.sendChangesToWebPortal(header, rqCambioEstadoData.getIdPermTrabajo(), iWorkPermit, iDischarge, iCEStatus, iOthers, errorBundle);
            }
        }
        // The Maximo message is copied whenever that result exists, whether or not it succeeded.
        // The ApriPro result's message is never placed in the response.
        if (dataMaxWOState != null){
        	cambioEstadoResult.setErrorDescription(dataMaxWOState.getMessage());
        }
    // When the update at 607 succeeded, this is the reloaded value. When the update did not
    // succeed, it is the value the request supplied at 561. When the guard at 178 blocked the
    // change, it is the value read at the start.
    cambioEstadoResult.setOptimistLock(pCenopePtccPermTrabajo.getOptimistLock());
    
    ICenOpePtccCambioEstadoResult.CenOpePtccModifInterlocutor rsModInt =
        new ICenOpePtccCambioEstadoResult.
            CenOpePtccModifInterlocutor();
    if (!arrResult.isEmpty()) {
        long loResultado = 0;

        loResultado = ((Long) arrResult.get(0)).longValue();

        if (loResultado == 3L) {
            ArrayList arrListOTs = (ArrayList) arrResult.get(1);

            for (int i = 0; i < arrListOTs.size(); i++) {
                Object[] objOT = (Object[]) arrListOTs.get(i);

                String strNumOt = String.valueOf(objOT[0]);
                String strEstadoOt = String.valueOf(objOT[1]);
                Object[] argError = { strNumOt, strEstadoOt };
                String strError =
                    errorBundle.getString(
                        "ErrorPtccModifInterlocutorOT",
                        argError);
                rsModInt.addErrorModifOt(strError);
            }
        } else if (loResultado == 2L) {
            // arrResult is only non-empty when the update at 1401 ran, so lUser holds the user
            // passed there.
            Vector vGcssUser = GcssUser.search(conn, "USER_ID = " + lUser, "");
            if (!vGcssUser.isEmpty()) {
                GcssUser pUser = (GcssUser) vGcssUser.get(0);

                Object[] argError = { pUser.getName() };
                String strError =
                    errorBundle.getString(
                        "ErrorPtccModifInterlocutor",
                        argError);
                rsModInt.setErrorModifInter(strError);
            }
        }
    }
    // The interlocutor block is always attached to the result, and is empty when no interlocutor
    // errors occurred.
    cambioEstadoResult.setCenOpePtccModifInterlocutor(rsModInt);

    return cambioEstadoResult;
}

	// lMode: 1 y 2 marcan ejecución y levantamiento en los aislamientos, 3 y 4 prueba y descargo en las pruebas
	public static void marcarSecuenciasEjecLev(CenOpeRqHeaderData rqHeader,CenOpePtccCambioEstadoData rqCambioEstadoData, int lMode, String strAgenteDesc) throws SQLException, GcgcCorruptedRegisterException,GcqsQuerySystemException, BusinessRuleException{
		// Any lMode other than 1 to 4 writes nothing. getFechaCambio must be non-null, since it is
		// read before the mode is checked.
		List vList = null;
		CenopePtccAccAislamiento pAislamiento = null;
		CenopePtccPruebas pPruebas = null;
        String sAgente = null;

		// 1- Se actualiza los estados de partida de la secuencia
        Date dFecha = new Date(rqCambioEstadoData.getFechaCambio().getTime());
		// From mobile, the agent is the user code and the step is flagged done. Otherwise the
		// caller's description is stored and the done flag is set false.
		if (rqCambioEstadoData.getModMobile())
			sAgente = rqCambioEstadoData.getCodUsuCambio().toString();
		else
			sAgente = strAgenteDesc;

        if (lMode == 1){
			// Only isolations with REL_TAR null belong to the sequence. An empty result updates
			// nothing.
			vList = CenopePtccAccAislamiento.search(rqHeader.getConn(), "ID_PERM_TRABAJO = " + rqCambioEstadoData.getIdPermTrabajo().toString() + " AND REL_TAR IS NULL", "");
			for (int i = 0; i < vList.size(); i++) {
				pAislamiento = (CenopePtccAccAislamiento) vList.get(i);
				// A step that already has an agent is left as it is, so the first marking wins and
				// repeated calls change nothing.
				if (pAislamiento.isNullSecEjecAgenteDesc()){
					pAislamiento.setSecEjecAgenteDesc(sAgente);
					pAislamiento.setSecEjecFechaHechoExtended(dFecha);
					pAislamiento.setSecEjecHecho(rqCambioEstadoData.getModMobile());
					pAislamiento.setOptimistLock(pAislamiento.getOptimistLock());
					pAislamiento.setCodUsuAct(String.valueOf(rqHeader.getUser().getId()));
					// The system date is read once per row, so rows in one call may get slightly
					// different update times.
					pAislamiento.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(rqHeader).getTime()));
					// Each row is written on its own. An exception stops the loop, and rows
					// written before it are not reverted here.
					pAislamiento.update(rqHeader.getConn());
				}
			}
        }else if (lMode == 2){
    		vList = CenopePtccAccAislamiento.search(rqHeader.getConn(), "ID_PERM_TRABAJO = " + rqCambioEstadoData.getIdPermTrabajo().toString() + " AND REL_TAR IS NULL", "");
    		for (int i = 0; i < vList.size(); i++) {
    			pAislamiento = (CenopePtccAccAislamiento) vList.get(i);
    			if (pAislamiento.isNullSecLevAgenteDesc()){
    				pAislamiento.setSecLevAgenteDesc(sAgente);
    				pAislamiento.setSecLevFechaHechoExtended(dFecha);
    				pAislamiento.setSecLevHecho(rqCambioEstadoData.getModMobile());
    				pAislamiento.setOptimistLock(pAislamiento.getOptimistLock());
    				pAislamiento.setCodUsuAct(String.valueOf(rqHeader.getUser().getId()));
    				pAislamiento.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(rqHeader).getTime()));
    				pAislamiento.update(rqHeader.getConn());
    			}
    		}
        }else if (lMode == 3){
			// Tests count only when ACTIVA_PRUEBA is 1 and they belong to one of the isolations
			// that modes 1 and 2 select.
			vList = CenopePtccPruebas.search(rqHeader.getConn(), "ID_PERM_TRABAJO = " + rqCambioEstadoData.getIdPermTrabajo().toString()
					+ " AND ID_ACC_AISLAMIENTO IN (SELECT ID_ACC_AISLAMIENTO FROM CENOPE_PTCC_ACC_AISLAMIENTO WHERE ID_PERM_TRABAJO = "
					+ rqCambioEstadoData.getIdPermTrabajo().toString() + " AND REL_TAR IS NULL)"
					+ " AND ACTIVA_PRUEBA = 1", "");
			for (int i = 0; i < vList.size(); i++) {
				pPruebas = (CenopePtccPruebas) vList.get(i);
				if (pPruebas.isNullPruebaAgenteDesc()){
					pPruebas.setPruebaAgenteDesc(sAgente);
					pPruebas.setPruebaFechaHechoExtended(dFecha);
					pPruebas.setPruebaHecho(rqCambioEstadoData.getModMobile());
					pPruebas.setOptimistLock(pPruebas.getOptimistLock());
					pPruebas.setUpdateUser(String.valueOf(rqHeader.getUser().getId()));
					pPruebas.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(rqHeader).getTime()));
					pPruebas.update(rqHeader.getConn());
				}
			}
        }else if (lMode == 4){
			vList = CenopePtccPruebas.search(rqHeader.getConn(), "ID_PERM_TRABAJO = " + rqCambioEstadoData.getIdPermTrabajo().toString()
					+ " AND ID_ACC_AISLAMIENTO IN (SELECT ID_ACC_AISLAMIENTO FROM CENOPE_PTCC_ACC_AISLAMIENTO WHERE ID_PERM_TRABAJO = "
					+ rqCambioEstadoData.getIdPermTrabajo().toString() + " AND REL_TAR IS NULL)"
					+ " AND ACTIVA_PRUEBA = 1", "");
			for (int i = 0; i < vList.size(); i++) {
				pPruebas = (CenopePtccPruebas) vList.get(i);
				if (pPruebas.isNullDescAgenteDesc()){
					pPruebas.setDescAgenteDesc(sAgente);
					pPruebas.setDescFechaHechoExtended(dFecha);
					pPruebas.setDescHecho(rqCambioEstadoData.getModMobile());
					pPruebas.setOptimistLock(pPruebas.getOptimistLock());
					pPruebas.setUpdateUser(String.valueOf(rqHeader.getUser().getId()));
					pPruebas.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(rqHeader).getTime()));
					pPruebas.update(rqHeader.getConn());
				}
			}
        }
	}

	public static void borrarSecuenciasEjecLev(CenOpeRqHeaderData rqHeader,CenOpePtccCambioEstadoData rqCambioEstadoData, int lMode) throws SQLException, GcgcCorruptedRegisterException,GcqsQuerySystemException, BusinessRuleException{
		// Unlike marking, clearing nulls every selected row whatever its current state. An lMode
		// outside 1 to 4 writes nothing.
		List vList = null;
		CenopePtccAccAislamiento pAislamiento = null;
		CenopePtccPruebas pPruebas = null;

		if (lMode == 1){
			vList = CenopePtccAccAislamiento.search(rqHeader.getConn(), "ID_PERM_TRABAJO = " + rqCambioEstadoData.getIdPermTrabajo().toString() + " AND REL_TAR IS NULL", "");
			for (int i = 0; i < vList.size(); i++) {
				pAislamiento = (CenopePtccAccAislamiento) vList.get(i);
				pAislamiento.setNullSecEjecAgenteDesc();
				pAislamiento.setNullSecEjecFechaHecho();
				pAislamiento.setNullSecEjecHecho();
				// Clearing execution or lifting also nulls Candado. Modes 3 and 4 never touch it.
				pAislamiento.setNullCandado();
				pAislamiento.setOptimistLock(pAislamiento.getOptimistLock());
				pAislamiento.setCodUsuAct(String.valueOf(rqHeader.getUser().getId()));
				pAislamiento.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(rqHeader).getTime()));
				pAislamiento.update(rqHeader.getConn());
			}
        }else if (lMode == 2){
    		vList = CenopePtccAccAislamiento.search(rqHeader.getConn(), "ID_PERM_TRABAJO = " + rqCambioEstadoData.getIdPermTrabajo().toString() + " AND REL_TAR IS NULL", "");
    		for (int i = 0; i < vList.size(); i++) {
    			pAislamiento = (CenopePtccAccAislamiento) vList.get(i);
				pAislamiento.setNullSecLevAgenteDesc();
				pAislamiento.setNullSecLevFechaHecho();
				pAislamiento.setNullSecLevHecho();
				pAislamiento.setNullCandado();
				pAislamiento.setOptimistLock(pAislamiento.getOptimistLock());
				pAislamiento.setCodUsuAct(String.valueOf(rqHeader.getUser().getId()));
				pAislamiento.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(rqHeader).getTime()));
				pAislamiento.update(rqHeader.getConn());
    		}
        }else if (lMode == 3){
			vList = CenopePtccPruebas.search(rqHeader.getConn(), "ID_PERM_TRABAJO = " + rqCambioEstadoData.getIdPermTrabajo().toString()
					+ " AND ID_ACC_AISLAMIENTO IN (SELECT ID_ACC_AISLAMIENTO FROM CENOPE_PTCC_ACC_AISLAMIENTO WHERE ID_PERM_TRABAJO = "
					+ rqCambioEstadoData.getIdPermTrabajo().toString() + " AND REL_TAR IS NULL)"
					+ " AND ACTIVA_PRUEBA = 1", "");
			for (int i = 0; i < vList.size(); i++) {
				pPruebas = (CenopePtccPruebas) vList.get(i);
				pPruebas.setNullPruebaAgenteDesc();
				pPruebas.setNullPruebaFechaHecho();
				pPruebas.setNullPruebaHecho();
				pPruebas.setOptimistLock(pPruebas.getOptimistLock());
				pPruebas.setUpdateUser(String.valueOf(rqHeader.getUser().getId()));
				pPruebas.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(rqHeader).getTime()));
				pPruebas.update(rqHeader.getConn());
			}
        }else if (lMode == 4){
			vList = CenopePtccPruebas.search(rqHeader.getConn(), "ID_PERM_TRABAJO = " + rqCambioEstadoData.getIdPermTrabajo().toString()
					+ " AND ID_ACC_AISLAMIENTO IN (SELECT ID_ACC_AISLAMIENTO FROM CENOPE_PTCC_ACC_AISLAMIENTO WHERE ID_PERM_TRABAJO = "
					+ rqCambioEstadoData.getIdPermTrabajo().toString() + " AND REL_TAR IS NULL)"
					+ " AND ACTIVA_PRUEBA = 1", "");
			for (int i = 0; i < vList.size(); i++) {
				pPruebas = (CenopePtccPruebas) vList.get(i);
				pPruebas.setNullDescAgenteDesc();
				pPruebas.setNullDescFechaHecho();
				pPruebas.setNullDescHecho();
				pPruebas.setOptimistLock(pPruebas.getOptimistLock());
				pPruebas.setUpdateUser(String.valueOf(rqHeader.getUser().getId()));
				pPruebas.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(rqHeader).getTime()));
				pPruebas.update(rqHeader.getConn());
			}
        }
	}

    /**
    * Borra los registros temporales de cambios sin finalizar de esta PTCC,
    * e inserta en la tabla temporal de cambios los datos vigentes de esta PTCC.
    *
    * @param  header Contiene la información de la cabecera del request XML.
    * @param  lIdPtccPermTrabajo Id de la PTCC.
    * @param  bModMobile Determina si se trata de una modificación de una PTCC desde Cen Mobile.
    * @throws GcgcCorruptedRegisterException Excepción.
    * @throws SQLException Excepción.
    * @throws GcqsQuerySystemException Excepción.
    * @throws BusinessRuleException Excepción.
    */
    public static void deletePtccRelHcoCambios(CenOpeRqHeaderData header, long lIdPtccPermTrabajo, boolean bModMobile) throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException, BusinessRuleException {

        // The ids are boxed only so they can be written into the SQL filter text.
        Long idPtcc = new Long(lIdPtccPermTrabajo);
        // The draft state id comes from CenOpeShared, so the filter follows whatever value that
        // class defines.
        Long lBorrador = new Long(CenOpeShared.getOpeEstadoPtccBorrador());

        CenopePtccHcoPermTrabajo pHcoCambio = new CenopePtccHcoPermTrabajo();
        CenopePtccHcoInstrSeg pHcoInstr = new CenopePtccHcoInstrSeg();
        CenopePtccHcoRelRiesgos pHcoRelRiesgos = new CenopePtccHcoRelRiesgos();
        CenopePtccHcoRiesgosEsp pHcoRiesgosEsp = new CenopePtccHcoRiesgosEsp();
        CenopePtccHcoOt pHcoOT = new CenopePtccHcoOt();
        CenopePtccHcoCoordinacion pHcoCoordinacion = null ;
        CenopePtccHcoEsquemas pHcoEsquemas = null;
        CenopePtccHcoIngeRel pHcoIngeRel = null;
        CenopePtccHcoInterlocutores pHcoInter = null;
        CenopePtccHcoLaa pHcoLaa = null;
        String sWhere = "";
        String sSort = "";
        Vector vecHcoCambios = new Vector();
        List list = null;

        sWhere = "ID_PERM_TRABAJO = " + idPtcc.toString();
        // Only history headers in the draft state are selected, so finished history rows for the
        // same PTCC are kept. Draft rows from earlier unfinished edits are discarded, not merged.
        sWhere = sWhere + " AND ID_ESTADO = " + lBorrador.toString();

        // An empty result skips the delete loop. The copy below still runs, so a PTCC with no
        // pending draft still gets a fresh history header.
        vecHcoCambios = CenopePtccHcoPermTrabajo.search(header.getConn(), sWhere, sSort);

        int numCambios = vecHcoCambios.size();

        if (numCambios > 0) {

            for (int i = 0; i < numCambios; i++) {
                // For each draft history header, the rows in the nine child tables that carry its
                // ID_HCO_PERM_TRABAJO are deleted first and the header itself last. Reversing this
                // would leave child rows pointing at a header that no longer exists.
                pHcoCambio = (CenopePtccHcoPermTrabajo)vecHcoCambios.elementAt(i);

                    // 1. PTCC_HCO_INSTR_SEG
                    sWhere = "ID_HCO_PERM_TRABAJO = " + pHcoCambio.getIdHcoPermTrabajo();
                    // The same filter on the current header id is reused for all nine child
                    // searches. It is rebuilt only when the loop moves to the next header.
                    list = CenopePtccHcoInstrSeg.search(header.getConn(), sWhere, "");

                    if (!list.isEmpty()) {
                        for (int j = 0; j < list.size(); j++) {
                            pHcoInstr = (CenopePtccHcoInstrSeg) list.get(j);
                            pHcoInstr.delete(header.getConn());
                        }
                    }

                    // 2. PTCC_HCO_REL_RIESGOS
                    list = CenopePtccHcoRelRiesgos.search(header.getConn(), sWhere, "");

                    if (!list.isEmpty()) {
                        for (int j = 0; j < list.size(); j++) {
                            pHcoRelRiesgos = (CenopePtccHcoRelRiesgos) list.get(j);
                            pHcoRelRiesgos.delete(header.getConn());
                        }
                    }

                    // 3. PTCC_HCO_RIESGOS_ESP
                    list = CenopePtccHcoRiesgosEsp.search(header.getConn(), sWhere, "");

                    if (!list.isEmpty()) {
                        for (int j = 0; j < list.size(); j++) {
                            pHcoRiesgosEsp = (CenopePtccHcoRiesgosEsp) list.get(j);
                            pHcoRiesgosEsp.delete(header.getConn());
                        }
                    }

                    // 4. PTCC_HCO_OT
                    list = CenopePtccHcoOt.search(header.getConn(), sWhere, "");

                    if (!list.isEmpty()) {
                        for (int j = 0; j < list.size(); j++) {
                            pHcoOT = (CenopePtccHcoOt) list.get(j);
                            pHcoOT.delete(header.getConn());
                        }
                    }

                    // 5. PTCC_HCO_COORDINACION
                    list = CenopePtccHcoCoordinacion.search(header.getConn(), sWhere, "");
                    for (int j = 0; j < list.size(); j++) {
                        pHcoCoordinacion = (CenopePtccHcoCoordinacion) list.get(j);
                        pHcoCoordinacion.delete(header.getConn());
                    }

                    // 6. PTCC_HCO_ESQUEMAS
                    list = CenopePtccHcoEsquemas.search(header.getConn(), sWhere, "");
                    for (int j = 0; j < list.size(); j++) {
                        pHcoEsquemas = (CenopePtccHcoEsquemas) list.get(j);
                        pHcoEsquemas.delete(header.getConn());
                    }

                    // 7. PTCC_HCO_INGE_REL
                    list = CenopePtccHcoIngeRel.search(header.getConn(), sWhere, "");
                    for (int j = 0; j < list.size(); j++) {
                        pHcoIngeRel = (CenopePtccHcoIngeRel) list.get(j);
                        pHcoIngeRel.delete(header.getConn());
                    }

                    // 8. PTCC_HCO_INTERLOCUTORES
                    list = CenopePtccHcoInterlocutores.search(header.getConn(), sWhere, "");
                    for (int j = 0; j < list.size(); j++) {
                        pHcoInter = (CenopePtccHcoInterlocutores) list.get(j);
                        pHcoInter.delete(header.getConn());
                    }

                    // 9. PTCC_HCO_LAA
                    list = CenopePtccHcoLaa.search(header.getConn(), sWhere, "");
                    for (int j = 0; j < list.size(); j++) {
                      pHcoLaa = (CenopePtccHcoLaa) list.get(j);
                      pHcoLaa.delete(header.getConn());
                    }

                    // 0. Borrado principal
                    pHcoCambio.delete(header.getConn());
            } // for
        } // if
        // Copiar los datos de la permiso a los cambios.
        CenopePtccPermTrabajo pCenopePtccPermTrabajo =
            CenopePtccPermTrabajo.read(header.getConn(),
                                       lIdPtccPermTrabajo);

        // Regitro por el que se guardan los datos
        CenopePtccHcoPermTrabajo permHcoDb = new CenopePtccHcoPermTrabajo();

        // The branch is chosen from the PTCC's request date. The first branch copies almost every
        // column and checks each one for null first. The second branch copies a smaller set, and
        // many of its fields are copied without a null check.
        if (getActPtccMobile(pCenopePtccPermTrabajo.getFecHorSolicitud())) {
            // Generar identificado HCO
            permHcoDb.newId(header.getConn());
            if (!pCenopePtccPermTrabajo.isNullIdPermTrabajo()) {
                permHcoDb.setIdPermTrabajo(pCenopePtccPermTrabajo.getIdPermTrabajo());
            }
            if (!pCenopePtccPermTrabajo.isNullCodPermTrabajo()) {
                permHcoDb.setCodPermTrabajo(pCenopePtccPermTrabajo.getCodPermTrabajo()); 
            }
            if (!pCenopePtccPermTrabajo.isNullCodNodoAsociado()) {
                permHcoDb.setCodNodoAsociado(pCenopePtccPermTrabajo.getCodNodoAsociado());
            }
            if (!pCenopePtccPermTrabajo.isNullCodElemento()) { 
                permHcoDb.setCodElemento(pCenopePtccPermTrabajo.getCodElemento());
            }
            if (!pCenopePtccPermTrabajo.isNullItemElemento()) { 
                permHcoDb.setItemElemento(pCenopePtccPermTrabajo.getItemElemento());
            }                          
            if (!pCenopePtccPermTrabajo.isNullFecHorSolicitud()) {
                // The request, start and agreed end dates go through the Extended setters as
                // java.sql.Date values. These are built from the same millisecond value as the
                // source date.
                permHcoDb.setFecHorSolicitudExtended(
                    new java.sql.Date(pCenopePtccPermTrabajo.getFecHorSolicitud().getTime()));
            }
            if (!pCenopePtccPermTrabajo.isNullIdEstado()) {
                permHcoDb.setIdEstado(pCenopePtccPermTrabajo.getIdEstado());

            }
            if (!pCenopePtccPermTrabajo.isNullCodSolicitante()) {
                permHcoDb.setCodSolicitante(pCenopePtccPermTrabajo.getCodSolicitante());
            }
            if (!pCenopePtccPermTrabajo.isNullCodArea()) {
                permHcoDb.setCodArea(pCenopePtccPermTrabajo.getCodArea());
            }
            if (!pCenopePtccPermTrabajo.isNullFecHorIni()) {
                permHcoDb.setFecHorIniExtended(
                    new java.sql.Date(pCenopePtccPermTrabajo.getFecHorIni().getTime()));
            }
            if (!pCenopePtccPermTrabajo.isNullDuracion()) {
                permHcoDb.setDuracion(pCenopePtccPermTrabajo.getDuracion());
            }
            if (!pCenopePtccPermTrabajo.isNullIndDescargo()) {
                permHcoDb.setIndDescargo(pCenopePtccPermTrabajo.getIndDescargo());
            }
            if (!pCenopePtccPermTrabajo.isNullIdDeinTiposDesc()) {
                permHcoDb.setIdDeinTiposDesc(pCenopePtccPermTrabajo.getIdDeinTiposDesc());
            }
            if (!pCenopePtccPermTrabajo.isNullIndPruebas()) {
                permHcoDb.setIndPruebas(pCenopePtccPermTrabajo.getIndPruebas());
            }
            if (!pCenopePtccPermTrabajo.isNullIndRiesgosEsp()) {
                permHcoDb.setIndRiesgosEsp(pCenopePtccPermTrabajo.getIndRiesgosEsp());
            }
            if (!pCenopePtccPermTrabajo.isNullCodRiesgoEsp()) {
                permHcoDb.setCodRiesgoEsp(pCenopePtccPermTrabajo.getCodRiesgoEsp());
            }

            if (!pCenopePtccPermTrabajo.isNullAlcance()) {
                permHcoDb.setAlcance(pCenopePtccPermTrabajo.getAlcance());
            }
            permHcoDb.setCodUsuAct(pCenopePtccPermTrabajo.getCodUsuAct());
            // In this branch the update timestamp is taken from the PTCC's request date. The other
            // branch stamps the current time instead.
            permHcoDb.setFecHorActExtended(pCenopePtccPermTrabajo.getFecHorSolicitud());
            // A new history row always starts with optimistic lock version 1, in both branches.
            permHcoDb.setOptimistLock(1);
            if (!pCenopePtccPermTrabajo.isNullOtros()) {
                permHcoDb.setOtros(pCenopePtccPermTrabajo.getOtros());
            }
            if (!pCenopePtccPermTrabajo.isNullCodEjecutor()) {
                permHcoDb.setCodEjecutor(pCenopePtccPermTrabajo.getCodEjecutor());
            }
            if (!pCenopePtccPermTrabajo.isNullDesEjecutor()) {
                permHcoDb.setDesEjecutor(pCenopePtccPermTrabajo.getDesEjecutor());
            }
            if (!pCenopePtccPermTrabajo.isNullOtInterface()) {
                permHcoDb.setOtInterface(pCenopePtccPermTrabajo.getOtInterface());
            }
            if (!pCenopePtccPermTrabajo.isNullCodSupervisor()) {
                permHcoDb.setCodSupervisor(pCenopePtccPermTrabajo.getCodSupervisor());
            }
            if (!pCenopePtccPermTrabajo.isNullGenerico()) {
                permHcoDb.setGenerico(pCenopePtccPermTrabajo.getGenerico());
            }
            if (!pCenopePtccPermTrabajo.isNullElementDesc()) {
                permHcoDb.setElementDesc(pCenopePtccPermTrabajo.getElementDesc());
            }
            if (!pCenopePtccPermTrabajo.isNullCodAreaEjec()) {
                permHcoDb.setCodAreaEjec(pCenopePtccPermTrabajo.getCodAreaEjec());
            }
            if (!pCenopePtccPermTrabajo.isNullDesAreaEjec()) {
                permHcoDb.setDesAreaEjec(pCenopePtccPermTrabajo.getDesAreaEjec());

            }
            if (!pCenopePtccPermTrabajo.isNullCopiaSolicitante()) {
                permHcoDb.setCopiaSolicitante(pCenopePtccPermTrabajo.getCopiaSolicitante());
            }
            if (!pCenopePtccPermTrabajo.isNullIndDescargado()) {
                permHcoDb.setIndDescargado(pCenopePtccPermTrabajo.getIndDescargado());
            }
            if (!pCenopePtccPermTrabajo.isNullIndTierra()) {
                permHcoDb.setIndTierra(pCenopePtccPermTrabajo.getIndTierra());
            }
                        
            if (!pCenopePtccPermTrabajo.isNullTomasTierra()) {
                permHcoDb.setTomasTierra(pCenopePtccPermTrabajo.getTomasTierra());
            }
            
            if (!pCenopePtccPermTrabajo.isNullPruebasAut()) {
                permHcoDb.setPruebasAut(pCenopePtccPermTrabajo.getPruebasAut());
            }
            if (!pCenopePtccPermTrabajo.isNullDescargoAut()) {
                permHcoDb.setDescargoAut(pCenopePtccPermTrabajo.getDescargoAut());
            }
            if (!pCenopePtccPermTrabajo.isNullElementosAdicionales()) {
                permHcoDb.setElementosAdicionales(pCenopePtccPermTrabajo.getElementosAdicionales());
            }
            if (!pCenopePtccPermTrabajo.isNullEjecutorExterno()) {
                permHcoDb.setEjecutorExterno(pCenopePtccPermTrabajo.getEjecutorExterno());
            }
            if (!pCenopePtccPermTrabajo.isNullOtrasCondiciones()) {
                permHcoDb.setOtrasCondiciones(pCenopePtccPermTrabajo.getOtrasCondiciones());
            }
            if (!pCenopePtccPermTrabajo.isNullCodAreaSupervisor()) {
                permHcoDb.setCodAreaSupervisor(pCenopePtccPermTrabajo.getCodAreaSupervisor());
            }
            if (!pCenopePtccPermTrabajo.isNullElemAdicAutorizante()) {
                permHcoDb.setElemAdicAutorizante(pCenopePtccPermTrabajo.getElemAdicAutorizante());
            }
            if (!pCenopePtccPermTrabajo.isNullNumDiasDev()) {
                permHcoDb.setNumDiasDev(pCenopePtccPermTrabajo.getNumDiasDev());
            }
            if (!pCenopePtccPermTrabajo.isNullIdPtccTipo()) {
                permHcoDb.setIdPtccTipo(pCenopePtccPermTrabajo.getIdPtccTipo());
            }
            if (!pCenopePtccPermTrabajo.isNullAuxiliar()) {
                permHcoDb.setAuxiliar(pCenopePtccPermTrabajo.getAuxiliar());
            }
            if (!pCenopePtccPermTrabajo.isNullOtExterna()) {
                permHcoDb.setOtExterna(pCenopePtccPermTrabajo.getOtExterna());
            }
            if (!pCenopePtccPermTrabajo.isNullFechaFinAcordada()) {
                permHcoDb.setFechaFinAcordadaExtended(new java.sql.Date(pCenopePtccPermTrabajo.getFechaFinAcordada().getTime()));
            }
            if (!pCenopePtccPermTrabajo.isNullDevDiaria()) {
                permHcoDb.setDevDiaria(pCenopePtccPermTrabajo.getDevDiaria());
            }
            if (!pCenopePtccPermTrabajo.isNullDevFinde()) {
                permHcoDb.setDevFinde(pCenopePtccPermTrabajo.getDevFinde());
            }
            if (!pCenopePtccPermTrabajo.isNullSistemasControl()) {
                permHcoDb.setSistemasControl(pCenopePtccPermTrabajo.getSistemasControl());
            }
            if (!pCenopePtccPermTrabajo.isNullRemotasTelec()) {
                permHcoDb.setRemotasTelec(pCenopePtccPermTrabajo.getRemotasTelec());
            }
            if (!pCenopePtccPermTrabajo.isNullComunicaciones()) {
                permHcoDb.setComunicaciones(pCenopePtccPermTrabajo.getComunicaciones());
            }
            if (!pCenopePtccPermTrabajo.isNullDescDelegado()) {
                permHcoDb.setDescDelegado(pCenopePtccPermTrabajo.getDescDelegado());
            }
            if (!pCenopePtccPermTrabajo.isNullComprobCcph()) {
                permHcoDb.setComprobCcph(pCenopePtccPermTrabajo.getComprobCcph());
            }
            if (!pCenopePtccPermTrabajo.isNullNumZonasTrab()) {
                permHcoDb.setNumZonasTrab(pCenopePtccPermTrabajo.getNumZonasTrab());
            }
            if (!pCenopePtccPermTrabajo.isNullMotivoAplaz()) {
                permHcoDb.setMotivoAplaz(pCenopePtccPermTrabajo.getMotivoAplaz());
            }
            if (!pCenopePtccPermTrabajo.isNullTramitacion()) {
                permHcoDb.setTramitacion(pCenopePtccPermTrabajo.getTramitacion());
            }
            if (!pCenopePtccPermTrabajo.isNullObservacion()) {
                permHcoDb.setObservacion(pCenopePtccPermTrabajo.getObservacion());
            }
            if (!pCenopePtccPermTrabajo.isNullObservProgram()) {
                permHcoDb.setObservProgram(pCenopePtccPermTrabajo.getObservProgram());
            }
            
            if (!pCenopePtccPermTrabajo.isNullIndMobile()) {
                permHcoDb.setIndMobile(pCenopePtccPermTrabajo.getIndMobile());
            }
            // The action value is not a constant. It is looked up by key and the request's country
            // code, so each country can store its own text for the same key.
            permHcoDb.setAccion(CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_ACCION_ALTA", header.getCountry().getCountryCode(), header.getConn()));
            if (!pCenopePtccPermTrabajo.isNullTabletOrigen()) {
                permHcoDb.setTabletOrigen(pCenopePtccPermTrabajo.getTabletOrigen());
            }
            if (!pCenopePtccPermTrabajo.isNullUserOrigen()) {
                permHcoDb.setUserOrigen(pCenopePtccPermTrabajo.getUserOrigen());
            }
            if (!pCenopePtccPermTrabajo.isNullSistemasControl()) {
                permHcoDb.setSistemasControl(pCenopePtccPermTrabajo.getSistemasControl());
            }
            if (!pCenopePtccPermTrabajo.isNullAgenteDesc()) {
                permHcoDb.setAgenteDesc(pCenopePtccPermTrabajo.getAgenteDesc());
            }
            if (!pCenopePtccPermTrabajo.isNullFechaDescarga()) {
                permHcoDb.setFechaDescarga(pCenopePtccPermTrabajo.getFechaDescarga());
            }
            if (!pCenopePtccPermTrabajo.isNullObservaciones()) {
                permHcoDb.setObservaciones(pCenopePtccPermTrabajo.getObservaciones());
            }
            // The mobile flag is stored on the history row in both cases. The tablet and user of
            // origin are copied whether or not the flag is set.
            permHcoDb.setModMobile(bModMobile);
            if (bModMobile ) {
                if (!pCenopePtccPermTrabajo.isNullTabletOrigen()) {
                    permHcoDb.setTabletOrigen(pCenopePtccPermTrabajo.getTabletOrigen());
                }
                if (!pCenopePtccPermTrabajo.isNullUserOrigen()) {
                    permHcoDb.setUserOrigen(pCenopePtccPermTrabajo.getUserOrigen());
                }
            }
            
            // Guardar el registro con los datos de la Ptcc
            permHcoDb.insert(header.getConn());
        }
        else {
             // Generar identificado HCO
            permHcoDb.newId(header.getConn());
            // The new history id was already generated by newId, so the setters below only fill
            // data columns.
            permHcoDb.setIdPermTrabajo(pCenopePtccPermTrabajo.getIdPermTrabajo());
            permHcoDb.setIdEstado(pCenopePtccPermTrabajo.getIdEstado());
            permHcoDb.setCodUsuAct(pCenopePtccPermTrabajo.getCodSolicitante());
            permHcoDb.setAlcance(pCenopePtccPermTrabajo.getAlcance());
            permHcoDb.setCodUsuAct(pCenopePtccPermTrabajo.getCodUsuAct()); 
            // The update timestamp here is the server's current time at the moment the copy is
            // made.
            permHcoDb.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
            permHcoDb.setOptimistLock(1);
            permHcoDb.setCodPermTrabajo(pCenopePtccPermTrabajo.getCodPermTrabajo());
            permHcoDb.setCodNodoAsociado(pCenopePtccPermTrabajo.getCodNodoAsociado());
            // This branch assumes the request date is not null. A null here would throw
            // NullPointerException before the insert.
            permHcoDb.setFecHorSolicitudExtended(new java.sql.Date(pCenopePtccPermTrabajo.getFecHorSolicitud().getTime()));
            permHcoDb.setCodElemento(pCenopePtccPermTrabajo.getCodElemento());
            permHcoDb.setCodEjecutor(pCenopePtccPermTrabajo.getCodEjecutor());
            permHcoDb.setCodSolicitante(pCenopePtccPermTrabajo.getCodSolicitante());
            permHcoDb.setCodArea(pCenopePtccPermTrabajo.getCodArea());
            permHcoDb.setDuracion(pCenopePtccPermTrabajo.getDuracion());
            permHcoDb.setOtros(pCenopePtccPermTrabajo.getOtros());
            permHcoDb.setFecHorIni(pCenopePtccPermTrabajo.getFecHorIni());
            permHcoDb.setCodRiesgoEsp(pCenopePtccPermTrabajo.getCodRiesgoEsp());
            permHcoDb.setDesEjecutor(pCenopePtccPermTrabajo.getDesEjecutor());
            permHcoDb.setIndRiesgosEsp(pCenopePtccPermTrabajo.getIndRiesgosEsp());

            if (!pCenopePtccPermTrabajo.isNullEjecutorExterno()) {
                permHcoDb.setEjecutorExterno(pCenopePtccPermTrabajo.getEjecutorExterno());
            }
            if (!pCenopePtccPermTrabajo.isNullDescargoAut()) {
                permHcoDb.setDescargoAut(pCenopePtccPermTrabajo.getDescargoAut());
            }
            if (!pCenopePtccPermTrabajo.isNullPruebasAut()) {
                permHcoDb.setPruebasAut(pCenopePtccPermTrabajo.getPruebasAut());
            }
            if (!pCenopePtccPermTrabajo.isNullElementosAdicionales()) {
                permHcoDb.setElementosAdicionales(pCenopePtccPermTrabajo.getElementosAdicionales());
            }
            if (!pCenopePtccPermTrabajo.isNullOtrasCondiciones()) {
                permHcoDb.setOtrasCondiciones(pCenopePtccPermTrabajo.getOtrasCondiciones());
            }
            if (!pCenopePtccPermTrabajo.isNullGenerico()) {
                permHcoDb.setGenerico(pCenopePtccPermTrabajo.getGenerico());
            }
            if (!pCenopePtccPermTrabajo.isNullCodAreaEjec()) {
                permHcoDb.setCodAreaEjec(pCenopePtccPermTrabajo.getCodAreaEjec());
            }
            if (!pCenopePtccPermTrabajo.isNullDesAreaEjec()) {
                permHcoDb.setDesAreaEjec(pCenopePtccPermTrabajo.getDesAreaEjec());
            }
            if (!pCenopePtccPermTrabajo.isNullCodAreaSupervisor()) {
                permHcoDb.setCodAreaSupervisor(pCenopePtccPermTrabajo.getCodAreaSupervisor());
            }
            if (!pCenopePtccPermTrabajo.isNullCodSupervisor()) {
                permHcoDb.setCodSupervisor(pCenopePtccPermTrabajo.getCodSupervisor());
            }
            permHcoDb.setIndPruebas(pCenopePtccPermTrabajo.getIndPruebas());
            permHcoDb.setOtExterna(pCenopePtccPermTrabajo.getOtExterna());
            // Guardar el registro con los datos de la Ptcc
            permHcoDb.insert(header.getConn());
        }        

        // Copiar OT de la tabla OPE_PTCC_OT a la tabla OPE_PTCC_HCO_OT
        if (getTipoPts(header,pCenopePtccPermTrabajo.getCodElemento(),pCenopePtccPermTrabajo.getFecHorSolicitud(),header.getErrBundle()) != 0L)
        { 
        
                // The OT rows are copied only after the new history header has been inserted, and
                // only when getTipoPts returns non-zero. Each copy is linked to the header id that
                // newId generated above, so the header must exist before these calls.
                Vector vPtccOt = null;
            
                // Only OT rows belonging to this PTCC's id are copied. If there are none, no
                // history OT row is written.
                vPtccOt=  CenopePtccOt.search(header.getConn() , "ID_PERM_TRABAJO=" + pCenopePtccPermTrabajo.getIdPermTrabajo(),"");
                if (vPtccOt.size() > 0){
                    for (int k=0; k<vPtccOt.size(); k++){
                        CenopePtccOt ptOT = (CenopePtccOt) vPtccOt.elementAt(k);
                        // The OT id, OT number and principal flag come from the live OT row. The
                        // history and PTCC ids come from the record just inserted, not from the
                        // deleted draft headers.
                        insertPtccHcoOT(header,ptOT.getIdOt(),ptOT.getNumOt(), permHcoDb.getIdHcoPermTrabajo(),permHcoDb.getIdPermTrabajo(),header.getErrBundle(),ptOT.getOtPrincipal());
                    }
                }
        }

    }

  public static void insertRegBook(
    CenOpePtccCambioEstadoData rqCambioEstado,
    CenOpeRqHeaderData header) throws IllegalArgumentException, 
    SQLException, BusinessRuleException, GcqsQuerySystemException, 
    InvalidRequest {
    Vector vEstados = null;
    int numEstados = 0;
    CenbdeElementos pElemento = null;
    List vElem = null;
    String sElemento = "";
    String sItem = "";
    CenopePtccConfigEstados ptccConfigEstados = null;
    CenopePtccEstados ptccEstados = null;
    Date fecHorActual = null;
    long lEquival = 0;
    Vector vConfigEquival = null;
    ResourceBundle errorBundle = 
      ResourceBundle.getBundle("com.cydenex." + 
                               "ocen.util.bundle.CenOpeResourceBundle", 
                               new Locale(header.getLanguage().getLanguageCode(), 
                                          header.getCountry().getCountryCode()));
    try {
      fecHorActual = CenOpeComunHelper.getSystemDate(header);
    } catch (GcqsQuerySystemException e) {
      Log logInstance = Log.getInstance();
      logInstance.error("[" + 
                                  (new Timestamp(System.currentTimeMillis())).toString() + 
                                  "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), 
                                      -100);
    }
    CenopePtccPermTrabajo ptcc = 
      CenopePtccPermTrabajo.read(header.getConn(), 
                                 rqCambioEstado.getIdPermTrabajo());
    String where = 
      "COD_NODO_ASOCIADO = '" + ptcc.getCodNodoAsociado() + "' AND " + 
      "ID_PTCC_ESTADO = " + rqCambioEstado.getIdEstado();
    vEstados = CenopePtccConfigEstados.search(header.getConn(), where, "");
    vConfigEquival = 
        CenopePtccConfigEquival.search(header.getConn(), "ID_NODO_X = " + ptcc.getCodNodoAsociado(), 
                                       "");
    if (vConfigEquival.size() == 1) {
      CenopePtccConfigEquival ptccConfigEquival = 
        (CenopePtccConfigEquival)vConfigEquival.elementAt(0);
      lEquival = ptccConfigEquival.getIdNodoY();
    }
    if (vEstados != null)
      numEstados = vEstados.size();
    CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();
    if (numEstados > 0) {
      ptccConfigEstados = (CenopePtccConfigEstados)vEstados.elementAt(0);
      if (ptccConfigEstados.getIndRelatorio()) {
        relaApuntes.setCodTipoApunte(CenOpeShared.getTipoApuntePtcc());
        if (vConfigEquival.size() == 1) {
          relaApuntes.setCodInstalacion(String.valueOf(lEquival));
        } else {
          relaApuntes.setCodInstalacion(String.valueOf(ptcc.getCodNodoAsociado()));
        }
        relaApuntes.setIdRelaEstados(9);
        relaApuntes.setNullFecHorFin();
        relaApuntes.setFecHorIniExtended(fecHorActual);
        relaApuntes.setCodEquipoAfectado(Long.toString(ptcc.getCodElemento()));
        relaApuntes.setCodUsuario(String.valueOf(rqCambioEstado.getCodUsuCambio()));
        relaApuntes.setFecHorApunteExtended(fecHorActual);
        String estado = "";
        ptccEstados = 
            CenopePtccEstados.read(header.getConn(), ptcc.getIdEstado());
        if (ptccEstados != null)
          estado = ptccEstados.getDesEstado();
        String comentario = "";

        if (getActPtccMobile(ptcc.getFecHorSolicitud())) {
          String strAccion = 
          		CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_ACCION_CAMBIO_ESTADO", 
                                    header.getCountry().getCountryCode(), 
                                    header.getConn());
          String sWhere = 
            " ID_PERM_TRABAJO = " + ptcc.getIdPermTrabajo() + " AND " + 
            "ID_ESTADO = " + rqCambioEstado.getIdEstado() + " AND ACCION = '" + strAccion + 
            "'";
          List lCambios = 
            CenopePtccHcoPermTrabajo.search(header.getConn(), sWhere, 
                                            "FEC_HOR_ACT DESC");
          if (!lCambios.isEmpty() && lCambios.size() > 0) {
            CenopePtccHcoPermTrabajo pCambio = 
              (CenopePtccHcoPermTrabajo)lCambios.get(0);
            comentario = pCambio.getObservaciones();
          }
        } else {
          String sWhere = 
            " ID_PERM_TRABAJO = " + ptcc.getIdPermTrabajo() + " AND " + "ID_ESTADO = " + 
            rqCambioEstado.getIdEstado();
          String sOrderBy = "FEC_HOR_CAMBIO DESC";
          Vector vRelEstPtcc = CenopePtccHcoEstados.search(header.getConn(), sWhere, sOrderBy);
          if (vRelEstPtcc != null && vRelEstPtcc.size() > 0) {
            CenopePtccHcoEstados relEstPtcc = 
              (CenopePtccHcoEstados)vRelEstPtcc.elementAt(0);
            comentario = relEstPtcc.getComentario();
          }
        }
        String codPtcc = ptcc.getCodPermTrabajo();
        String sDescargo = "";
        String sAlcanceLiteral = header.getErrBundle().getString("Alcance");
        String sComentarioLiteral = header.getErrBundle().getString("COMENTARIO");

        if ((getTipoPts(header, ptcc.getCodElemento(), ptcc.getFecHorSolicitud(), errorBundle)==2) && (CenOpeShared.getActivaAlcancePtsRelatorio())) {
          CenbdeElementos pElemBDI = null;
          pElemBDI = CenbdeElementos.read(header.getConn(), ptcc.getCodElemento());          
          sItem = pElemBDI.getItemF();          
          
          vElem = CenbdeElementos.search(header.getConn(), "ID_SECUENCIAL_ELEMENTOS = " + ptcc.getCodElemento(), "");
          if (vElem != null && vElem.size() > 0) {
          	pElemento = (CenbdeElementos) vElem.get(0);
          	sElemento = pElemento.getNomFuncional();
          }          
          
          String sActivoFisico = new String(((CenOpeResourceBundle) errorBundle).getString("ActivoFisico"));
          if (sItem.equals("No Aplica"))
          	sItem = "";
          if (sElemento.equals("No Aplica"))
	        sElemento = "";          
          sDescargo =
	        codPtcc + ", " + estado + ", " + sActivoFisico + ": " + sItem  + " - " + sElemento + ", " + sAlcanceLiteral + ": " + ptcc.getAlcance();

	          
          if (comentario.length() > 0 && !ptcc.getAlcance().equals(comentario))
            sDescargo = sDescargo + ". " + sComentarioLiteral + ": " + comentario;
          
        } else if ((getTipoPts(header, ptcc.getCodElemento(), ptcc.getFecHorSolicitud(), errorBundle)==1) && (CenOpeShared.getActivaAlcancePtsRelatorio())) {    
          sItem = ptcc.getItemElemento();

          vElem = CenbdeElementos.search(header.getConn(), "ID_SECUENCIAL_ELEMENTOS = " + ptcc.getCodElemento(), "");
          if (vElem != null && vElem.size() > 0) {
          	pElemento = (CenbdeElementos) vElem.get(0);
          	sElemento = pElemento.getNomFuncional();
          }

          String sActivoFisico = new String(((CenOpeResourceBundle) errorBundle).getString("ActivoFisico"));
          if (sItem.equals("No Aplica"))
          	sItem = "";

          if (sElemento.equals("No Aplica"))
	        sElemento = "";

          sDescargo = codPtcc + ", " + estado + ", " + sActivoFisico + ": " + sItem  + " - " + sElemento;
          
        } else if (getTipoPts(header, ptcc.getCodElemento(), ptcc.getFecHorSolicitud(), errorBundle)==0) {        
          sDescargo =
	        new String(((CenOpeResourceBundle) errorBundle).getString("CodPermiso") + ": " + codPtcc);
	      sDescargo = sDescargo + " " + new String(((CenOpeResourceBundle) errorBundle).getString("Status") + ": " + estado);
          sDescargo = sDescargo + " " + new String(((CenOpeResourceBundle) errorBundle).getString("COMENTARIO") + ": " + comentario);
        } 
                  
        relaApuntes.setDesApunte(sDescargo);
        relaApuntes.setIdApunteAux(rqCambioEstado.getIdPermTrabajo());
        CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
        relaHelper.insertRelaApuntes(header, relaApuntes);
      }
    }
  }
  
  public void desasociaBuzon(long idPT, boolean isGenerico, ExecuteObject object) throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException {
      desasociaBuzon(idPT, isGenerico, object.getConnection(), object.getBundle());
  }
  
  public static void desasociaBuzon(long idPT, boolean isGenerico, Connection conn, 
                                    ResourceBundle errorBundle) throws CenBusinessRuleException, 
                                                                       SQLException, 
                                                                       InvalidRequest, 
                                                                       GcgcCorruptedRegisterException {

    List vList = null;
    List vList2 = null;
    List vList3 = null;

    CenopePtccBuzonAsig ptccBuzonAsig = null;
    CenopePtccLlaveAsig ptccLlaveAsig = null;
    CenopePtccLlaves ptccLlave = null;
    CenopePtccRelPermisos ptccRelPermisos = null;
    long lIdBuzonOrig = 0;
    liberarBuzonNoGenerico(idPT, conn);
    if (!isGenerico) {
      vList = 
          CenopePtccRelPermisos.search(conn, "ID_PERM_TRABAJO = " + idPT, 
                                       "");
      for (int k = 0; k < vList.size(); k++) {
        ptccRelPermisos = (CenopePtccRelPermisos)vList.get(k);
        vList2 = 
            CenopePtccBuzonAsig.search(conn, " ID_PERM_TRABAJO = " + ptccRelPermisos.getIdPermTrAsoc(), 
                                       "CREATE_DATE DESC");
        if (!vList2.isEmpty()) {
          ptccBuzonAsig = 
              (CenopePtccBuzonAsig)vList2.get(vList2.size() - 1);
          lIdBuzonOrig = ptccBuzonAsig.getIdBuzon();
        }
        vList3 = 
            CenopePtccLlaveAsig.search(conn, (new StringBuilder()).append("ID_PERM_TRABAJO = ").append(idPT).append(" AND ENTREGADA_A = '").append(errorBundle.getString("PtccPtAsociado")).append("'").append(" AND ID_LLAVE IN (SELECT ID_LLAVE FROM CENOPE_PTCC_LLAVES WHERE ID_BUZON IN ( ").append("SELECT ID_BUZON FROM CENOPE_PTCC_BUZON_ASIG WHERE ID_PERM_TRABAJO = ").append(ptccRelPermisos.getIdPermTrAsoc()).append("))").toString(), 
                                       "");
        if (!vList3.isEmpty()) {
          ptccLlaveAsig = (CenopePtccLlaveAsig)vList3.get(0);
          ptccLlave = 
              CenopePtccLlaves.read(conn, ptccLlaveAsig.getIdLlave());
          ptccLlaveAsig.delete(conn);
          if (ptccLlave.getIdBuzon()!= lIdBuzonOrig) {
            liberarBuzon( conn, errorBundle, ptccLlave.getIdBuzon(), lIdBuzonOrig);
          }

        }
      }
    }
  }  //desasociaBuzon

    public static void desasociaDispConsigna(long idPT, long lIdEstado, boolean isGenerico, 
                                             Connection conn, 
                                             CenOpeResourceBundle errorBundle) throws CenBusinessRuleException,
                                                                            SQLException,
                                                                            InvalidRequest,
                                                                            GcgcCorruptedRegisterException {

        List vList = null;
        List vList2 = null;
        List vList3 = null;
        CenopePtccBuzonAsig ptccBuzonAsig = null;
        CenopePtccLlaveAsig ptccLlaveAsig = null;
        CenopePtccLlaves ptccLlave = null;
        CenopePtccRelPermisos ptccRelPermisos = null;
        long lIdBuzonOrig = 0;
        
        liberarBuzonNoGenerico(idPT, conn);

        if (lIdEstado == CenOpeShared.getOpeEstadoPtccCerrado() || 
                (lIdEstado == CenOpeShared.getOpeEstadoPtccDevuelto() && (!isGenerico))) {
            vList = 
                    CenopePtccRelPermisos.search(conn, "ID_PERM_TRABAJO = " + idPT, 
                                                 "");
            for (int k = 0; k < vList.size(); k++) {
                ptccRelPermisos = (CenopePtccRelPermisos)vList.get(k);
                vList2 = 
                        CenopePtccBuzonAsig.search(conn, " ID_PERM_TRABAJO = " + ptccRelPermisos.getIdPermTrAsoc(), 
                                                   "CREATE_DATE DESC");
                if (!vList2.isEmpty()) {
                    ptccBuzonAsig = 
                            (CenopePtccBuzonAsig)vList2.get(vList2.size() - 1);
                    lIdBuzonOrig = ptccBuzonAsig.getIdBuzon();
                }
                vList3 = 
                        CenopePtccLlaveAsig.search(conn, (new StringBuilder()).append("ID_PERM_TRABAJO = ").append(idPT).append(" AND ENTREGADA_A = '").append(errorBundle.getString("PtccPtAsociado")).append("'").append(" AND ID_LLAVE IN (SELECT ID_LLAVE FROM CENOPE_PTCC_LLAVES WHERE ID_BUZON IN ( ").append("SELECT ID_BUZON FROM CENOPE_PTCC_BUZON_ASIG WHERE ID_PERM_TRABAJO = ").append(ptccRelPermisos.getIdPermTrAsoc()).append("))").toString(), 
                                                   "");
                if (!vList3.isEmpty()) {
                    ptccLlaveAsig = (CenopePtccLlaveAsig)vList3.get(0);
                    ptccLlave = 
                            CenopePtccLlaves.read(conn, ptccLlaveAsig.getIdLlave());
                    ptccLlaveAsig.delete(conn);
                    if (ptccLlave.getIdBuzon()!= lIdBuzonOrig) {
                        liberarBuzon( conn, errorBundle, ptccLlave.getIdBuzon(), lIdBuzonOrig);
                        liberarDispConsigna( ptccLlave.getIdBuzon(), lIdBuzonOrig, conn, errorBundle);
                    }

                }
            }
        }
    } //desasociaDispConsigna


	
	
	/**
	 * 
	 * Crea la estructura de datos del cambio de estado de un Permiso de Trabajo a partir
	 * de la peticion, incluyendo condiciones con equipos, genericos e indisponibilidades
	 * 
	 * @param rqCambioEstado contiene los datos del cambio de estado
	 * @param rqCondiEquiposlist contiene la lista de condiciones con equipos
	 * @param rqCambioEstadoData estructura para almacenar los datos de entrada del cambio de estado
	 * @param rqIndisp lista de indisponibilidades asociadas
	 * @param headerReq contiene los parametros de control de al conexion
	 * @throws InvalidRequest
	 */
public static void createDataStructureFromRequest(ICenOpePtccCambioEstadoRequest.PtccCambioEstado rqCambioEstado, ICenOpePtccCambioEstadoRequest.PtccCambioEstadoCondiEquiposList rqCondiEquiposlist, CenOpePtccCambioEstadoData rqCambioEstadoData, ICenOpePtccCambioEstadoRequest.Indisponibilidades rqIndisp, CenOpeRqHeaderData headerReq) throws InvalidRequest{

        ICenOpePtccCambioEstadoRequest.PtccCambioEstado.Genericos rqGenericos = null;
        ICenOpePtccCambioEstadoRequest.PtccCambioEstado.Genericos.PtGenerico rqPtGenerico = null;
        CenOpePtccCambioEstadoData.PtGenerico ptGenerico = null;

        rqCambioEstadoData.setIdPermTrabajo(rqCambioEstado.getIdPermTrabajo());
        rqCambioEstadoData.setIdEstado(rqCambioEstado.getIdEstado());
        rqCambioEstadoData.setFechaCambio(rqCambioEstado.getFechaCambio());
        rqCambioEstadoData.setCodUsuCambio(rqCambioEstado.getCodUsuCambio());
        rqCambioEstadoData.setComentario(rqCambioEstado.getComentario());
        rqCambioEstadoData.setAutorizElectr(rqCambioEstado.getAutorizElectr());
        rqCambioEstadoData.setDesEjecutor(rqCambioEstado.getDesEjecutor());
        if (rqCambioEstado.existsIndUserValidation()) {
            rqCambioEstadoData.setUserValidation(rqCambioEstado.getIndUserValidation());
        } else {
            // When the request carries no user-validation flag, 0 is stored explicitly rather than
            // leaving the previous value.
            rqCambioEstadoData.setUserValidation(0l);
        }
        rqCambioEstadoData.setOptimistLock(rqCambioEstado.getOptimistLock());
        rqCambioEstadoData.setMediciones(rqCondiEquiposlist.getMediciones());
        rqCambioEstadoData.setObservaciones(rqCondiEquiposlist.getObservaciones());
        rqCambioEstadoData.setOtros(rqCondiEquiposlist.getOtros());
        rqCambioEstadoData.setHeader(headerReq);
        if (rqCondiEquiposlist != null && rqCondiEquiposlist.getPtccCambioEstadoCondiEquipoCount() > 0) {
            CenOpePtccCambioEstadoData.PtccCambioEstadoCondiEquipo condiEquipoData = null;

            for (int i = 0; i < rqCondiEquiposlist.getPtccCambioEstadoCondiEquipoCount(); i++) {
                // The condition entries are inner-class instances created through
                // rqCambioEstadoData, so they belong to that instance. An empty or null list adds
                // none.
                condiEquipoData = rqCambioEstadoData.new PtccCambioEstadoCondiEquipo();
                condiEquipoData.setEstadoDelRiesgo(rqCondiEquiposlist.getPtccCambioEstadoCondiEquipo(i).getEstadoDelRiesgo());
                condiEquipoData.setIdRiesgo(rqCondiEquiposlist.getPtccCambioEstadoCondiEquipo(i).getIdRiesgo());
                rqCambioEstadoData.addPtccCambioEstadoCondiEquipo(condiEquipoData);
            }
        }
        // Each optional identifier is copied only when the request marks it present and it is
        // non-null. Otherwise the target keeps whatever value it already held, because this method
        // never resets rqCambioEstadoData.
        if (rqCambioEstado.existsIdBuzonOld() && rqCambioEstado.getIdBuzonOld() != null) {
            rqCambioEstadoData.setIdBuzonOld(rqCambioEstado.getIdBuzonOld());
        }
        if (rqCambioEstado.existsIdLlaveAutOld() && rqCambioEstado.getIdLlaveAutOld() != null) {
            rqCambioEstadoData.setIdLlaveAutOld(rqCambioEstado.getIdLlaveAutOld());
        }
        if (rqCambioEstado.existsIdLlaveEjecOld() && rqCambioEstado.getIdLlaveEjecOld() != null) {
            rqCambioEstadoData.setIdLlaveEjecOld(rqCambioEstado.getIdLlaveEjecOld());
        }
        if (rqCambioEstado.existsIdBuzon() && rqCambioEstado.getIdBuzon() != null) {
            rqCambioEstadoData.setIdBuzon(rqCambioEstado.getIdBuzon());
        }
        if (rqCambioEstado.existsIdLlaveAut() && rqCambioEstado.getIdLlaveAut() != null) {
            rqCambioEstadoData.setIdLlaveAut(rqCambioEstado.getIdLlaveAut());
        }
        if (rqCambioEstado.existsIdLlaveEjec() && rqCambioEstado.getIdLlaveEjec() != null) {
            rqCambioEstadoData.setIdLlaveEjec(rqCambioEstado.getIdLlaveEjec());
        }
        if (rqCambioEstado.existsLlaveAutMan() && rqCambioEstado.getLlaveAutMan() != null) {
            rqCambioEstadoData.setLlaveAutMan(rqCambioEstado.getLlaveAutMan());
        }
        if (rqCambioEstado.existsLlaveEjecMan() && rqCambioEstado.getLlaveEjecMan() != null) {
            rqCambioEstadoData.setLlaveEjecMan(rqCambioEstado.getLlaveEjecMan());
        }
        // Each generic entry is added even when none of its optional fields were set, so the
        // output has one PtGenerico per request entry.
        if (rqCambioEstado.existsGenericos() && rqCambioEstado.getGenericos() != null) {
            rqGenericos = rqCambioEstado.getGenericos();
            for (int i = 0; i < rqGenericos.getPtGenericoCount(); i++) {
                rqPtGenerico = rqGenericos.getPtGenerico(i);
                ptGenerico = rqCambioEstadoData.new PtGenerico();
                if (rqPtGenerico.existsIdBuzonGen() && rqPtGenerico.getIdBuzonGen() != null) {
                    ptGenerico.setIdBuzonGen(rqPtGenerico.getIdBuzonGen());
                }
                if (rqPtGenerico.existsIdLlaveGen() && rqPtGenerico.getIdLlaveGen() != null) {
                    ptGenerico.setIdLlaveGen(rqPtGenerico.getIdLlaveGen());
                }
                if (rqPtGenerico.existsIdLlaveGenOld() && rqPtGenerico.getIdLlaveGenOld() != null) {
                    ptGenerico.setIdLlaveGenOld(rqPtGenerico.getIdLlaveGenOld());
                }
                if (rqPtGenerico.existsLlaveGenMan() && rqPtGenerico.getLlaveGenMan() != null) {
                    ptGenerico.setLlaveGenMan(rqPtGenerico.getLlaveGenMan());
                }
                if (rqPtGenerico.existsIdBuzonPt() && rqPtGenerico.getIdBuzonPt() != null) {
                    ptGenerico.setIdBuzonPt(rqPtGenerico.getIdBuzonPt());
                }
                if (rqPtGenerico.existsIdPtGen() && rqPtGenerico.getIdPtGen() != null) {
                    ptGenerico.setIdPtGen(rqPtGenerico.getIdPtGen());
                }
                rqCambioEstadoData.addPtGenerico(ptGenerico);
            }
        }
        // ModMobile is checked only for presence, not for null, unlike the other optional fields.
        if (rqCambioEstado.existsModMobile()) {
            rqCambioEstadoData.setModMobile(rqCambioEstado.getModMobile());
        }

        if (rqIndisp != null && rqIndisp.getIndispCount() > 0) {
            CenOpePtccCambioEstadoData.PtccCambioEstadoIndisp indispData = null;
            CenOpePtccCambioEstadoData.PtccCambioEstadoIndisp.PtccCambioEstadoIndispTramo tramoData = null;
            ICenOpePtccCambioEstadoRequest.Indisponibilidades.Indisp indisp = null;
            ICenOpePtccCambioEstadoRequest.Indisponibilidades.Indisp.ListaTramos listaTramos = null;
            ICenOpePtccCambioEstadoRequest.Indisponibilidades.Indisp.ListaTramos.Tramo tramo = null;

            for (int i = 0; i < rqIndisp.getIndispCount(); i++) {
                indisp = rqIndisp.getIndisp(i);
                indispData = rqCambioEstadoData.new PtccCambioEstadoIndisp();
                // The entity id is copied unconditionally, while type, end date and optimistic
                // lock are set only when present. Absent fields keep the defaults of a new
                // PtccCambioEstadoIndisp.
                indispData.setIdEntidad(rqIndisp.getIndisp(i).getIdEntidad());
                if (indisp.existsTipoEntidad() && indisp.getTipoEntidad() != null) {
                    indispData.setTipoEntidad(indisp.getTipoEntidad());
                }
                if (indisp.existsFechaFinEjecucion() && indisp.getFechaFinEjecucion() != null) {
                    indispData.setFechaFin(indisp.getFechaFinEjecucion());
                }
                if (indisp.existsOptimistLock()) {
                    indispData.setOptimistLock(indisp.getOptimistLock());
                }
                if (indisp.existsListaTramos() && indisp.getListaTramos() != null) {
                    listaTramos = indisp.getListaTramos();
                    // Each segment copies id and optimistic lock unconditionally. A missing or
                    // empty segment list leaves the unavailability with no segments.
                    for (int j = 0; j < listaTramos.getTramoCount(); j++) {
                        tramo = listaTramos.getTramo(j);
                        tramoData = indispData.new PtccCambioEstadoIndispTramo();
                        tramoData.setId(tramo.getId());
                        tramoData.setOptimistLock(tramo.getOptimistLock());
                        indispData.addPtccCambioEstadoIndispTramo(tramoData);
                    }
                }
                rqCambioEstadoData.addPtccCambioEstadoIndisp(indispData);
            }
        }
    }
	
	
	/**
	 * 
	 * Obtiene el codigo de un permiso de trabajo
	 * 
	 * @param header contiene los parametros de control de al conexion
	 * @param sCodNodoAsociado codigo del nodo asociado
	 * @param lTipoPT identificador del tipo de permiso
	 * @param bCodIndep indica si es un PT independiente o no
	 * @param sPrefijo prefijo del tipo de permiso
	 * @param errorBundle mensajes asociados a errores
	 * @return codigo asociado al permiso de trabajo
	 * @throws BusinessRuleException
	 * @throws SQLException
	 */
	public static String getCodPT(CenOpeRqHeaderData header,
			String sCodNodoAsociado, long lTipoPT, boolean bCodIndep,
			String sPrefijo,ResourceBundle errorBundle)
	throws BusinessRuleException, SQLException
	{
		/* Declaracion de variables*/
		Calendar            calendario = Calendar.getInstance();
		GcqsQuerySystem     querySystem = null;
		ResultSet 					rs = null;
		String sMethodName = "", sQuery = "";
		// numSecuencia starts at "00001", so if the sequence query returns no row or no matching
		// result, the increment below yields "00002". sCodFuncional stays empty when no functional
		// code is found, and that empty value is then passed to the sequence query and placed in
		// the code.
		String sCodFuncional = "", numSecuencia = "00001";

		// The year used in the sequence query arguments and in the returned code comes from this
		// Calendar as created at call time. It is stored in a static field shared by all calls.
		year = calendario.get(Calendar.YEAR);
		month = (calendario.get(Calendar.MONTH) ) + 1;

		Vector vArguments = new Vector(1);
		Vector vArgumentsForQuery = new Vector(2);

		try 
		{
			/* Consultar codigo funcional de la filial */
			java.util.Date fecActual =new java.util.Date(CenOpeComunHelper.getSystemDate(header).getTime());			
			calendario.setTime(fecActual);

			vArgumentsForQuery.addElement(sCodNodoAsociado);
			vArguments.addElement(vArgumentsForQuery);

			sMethodName = "CENOPE_MET_COMUN_OBT_COD_FUNCIONAL";
			querySystem = new GcqsQuerySystem(sMethodName, vArguments,
					header.getUser().getId(), header.getUser().getName(),
					header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());

			querySystem.setConnection(header.getConn());
			querySystem.execute();

			Vector vResults = querySystem.getResults();
			// Only the first entry of the results is examined. It is expected to be a Vector
			// holding the query name at index 0 and a ResultSet at index 1. If the name differs or
			// the ResultSet is null, sCodFuncional keeps its empty default.
			if (vResults.size() > 0)
			{
				Vector vAux = (Vector) vResults.elementAt(0);
				String nameQuery = (String)vAux.elementAt(0);
				if (nameQuery.equals("CENOPE_QRY_COMUN_OBT_COD_FUNCIONAL"))
				{
				  if (vAux.elementAt(1)!=null)
				  {
			    	/* Recuperar datos resultado */
			    	rs = (ResultSet) vAux.elementAt(1);
			    	if(rs.next()){
			    		sCodFuncional = rs.getString("COD_FUNCIONAL");
			    	}
			    	if (rs!= null) rs.close();
				  }
				}
			}

		} catch (GcqsQuerySystemException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() +"]");
            Object[] errores =		 {e.toString()};
            // Query-system and SQL failures are logged and rethrown as BusinessRuleException with
            // code -100 and the ErrorWhileOperatingDatabase message. errorBundle must be a
            // CenOpeResourceBundle, or the cast throws ClassCastException.
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} catch (SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() +"]");
            Object[] errores =		 {e.toString()};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} finally {
			// Statements are closed whether the query succeeded or threw. The ResultSet is closed
			// only on the success path above.
			if (querySystem != null)
				querySystem.closeStatements();
		}


		vArguments = new Vector(1);
		vArgumentsForQuery = new Vector(2);
		rs = null;
		// The independent and dependent branches send different argument lists. Independent sends
		// year, type, prefix and functional code; dependent sends year, node and functional code.
		// The order must match what each named query expects, and sQuery must match the name the
		// query system reports back, or the result is ignored.
		if (bCodIndep)
		{
			/* Indep*/
			vArgumentsForQuery.addElement(Integer.toString(year));
			vArgumentsForQuery.addElement(Long.toString(lTipoPT));
			vArgumentsForQuery.addElement(sPrefijo);
			vArgumentsForQuery.addElement(sCodFuncional);

			sMethodName = "CENOPE_MET_PT_SEC_CODIGO_INDEPENDIENTE";
			sQuery = "CENOPE_QRY_PT_SEC_CODIGO_INDEPENDIENTE";

		}else {
			/* Dep*/
			vArgumentsForQuery.addElement(Integer.toString(year));
			vArgumentsForQuery.addElement(sCodNodoAsociado);
			vArgumentsForQuery.addElement(sCodFuncional);

			sMethodName = "CENOPE_MET_PT_SEC_CODIGO_DEPENDIENTE";
			sQuery = "CENOPE_QRY_PT_SEC_CODIGO_DEPENDIENTE";
		}

		vArguments.addElement(vArgumentsForQuery);
		// This block catches only GcqsQuerySystemException, so a SQLException from reading the
		// sequence propagates to the caller as declared.
		try {
			querySystem = new GcqsQuerySystem(sMethodName, vArguments,
					header.getUser().getId(), header.getUser().getName(),
					header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());

			querySystem.setConnection(header.getConn());
			querySystem.execute();

			Vector vResults = querySystem.getResults();
			if (vResults.size() > 0)
			{
				Vector vAux = (Vector) vResults.elementAt(0);
				String nameQuery = (String)vAux.elementAt(0);
				if (nameQuery.equals(sQuery))
				{
				  if (vAux.elementAt(1)!=null)
				  {
			    	/* Recuperar datos resultado */
			    	rs = (ResultSet) vAux.elementAt(1);
			    	if(rs.next()){

			    		numSecuencia = rs.getString("COD_PERM_TRABAJO");
			    	}
			    	if (rs!= null) rs.close();
				  }
				}
			}

		} catch (GcqsQuerySystemException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() +"]");
            Object[] errores =		 {e.toString()};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} finally {
			if (querySystem != null)
				querySystem.closeStatements();
		}

		try {
			/* Incrementar el nro. de secuencia */
			numSecuencia = Integer.toString(Integer.parseInt(numSecuencia) + 1);
			/* Completar la secuencia con 0 si no tiene la longitud suficiente */
			int longitudSecuencia = numSecuencia.length();
			if (longitudSecuencia < 5)
			{
				for (int i=0; i<(5-longitudSecuencia);i++)
				{
					numSecuencia = '0' + numSecuencia;
				}
			}
		} catch (NumberFormatException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() +"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorGeneratingCode"), -100L);
		}
		// The returned code is prefix, functional code, a dash, the padded sequence, a dash and
		// the year, with no separator between prefix and functional code. For example, prefix P,
		// functional code F and sequence 00042 give "PF-00042-" followed by the year.
		return  sPrefijo + sCodFuncional + '-' + numSecuencia + '-' + year;
	}
	
	/**
	 * Obtiene el codigo de un permiso de trabajo que es del tipo HRO
	 * 
	 * @param header contiene los parametros de control de al conexion
	 * @param sCodNodoAsociado codigo del nodo asoaciados
	 * @param lTipoPT identificador del tipo de permiso
	 * @param bCodIndep inidca si es un PT independiente o no
	 * @param errorBundle mensajes asociados a errores
	 * @return codigo pt
	 * @throws BusinessRuleException
	 * @throws SQLException
	 */
	public static String getCodHroPT(CenOpeRqHeaderData header,
			String sCodNodoAsociado, long lTipoPT, boolean bCodIndep, ResourceBundle errorBundle)
	throws BusinessRuleException, SQLException
	{
		/* Declaracion de variables*/
		Calendar            calendario = Calendar.getInstance();
		GcqsQuerySystem     querySystem = null;
		ResultSet 					rs = null;
		String sMethodName = "", sQuery = "";
		String sCodFuncional = "", numSecuencia = "00001";

		year = calendario.get(Calendar.YEAR);
		month = (calendario.get(Calendar.MONTH) ) + 1;

		Vector vArguments = new Vector(1);
		Vector vArgumentsForQuery = new Vector(2);
		
		String sCodHro = CenOpeShared.getOpeHighRiskOperationCode();
		
		try 
		{
			/* Consultar codigo funcional de la filial */
			java.util.Date fecActual =new java.util.Date(CenOpeComunHelper.getSystemDate(header).getTime());
			calendario.setTime(fecActual);
			
			vArgumentsForQuery.addElement(sCodNodoAsociado);
			vArguments.addElement(vArgumentsForQuery);

			sMethodName = "CENOPE_MET_COMUN_OBT_COD_FUNCIONAL";
			querySystem = new GcqsQuerySystem(sMethodName, vArguments,
					header.getUser().getId(), header.getUser().getName(),
					header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());

			querySystem.setConnection(header.getConn());
			querySystem.execute();

			Vector vResults = querySystem.getResults();
			if (vResults.size() > 0)
			{
				Vector vAux = (Vector) vResults.elementAt(0);
				String nameQuery = (String)vAux.elementAt(0);
				if (nameQuery.equals("CENOPE_QRY_COMUN_OBT_COD_FUNCIONAL"))
				{
				  if (vAux.elementAt(1)!=null)
				  {
			    	/* Recuperar datos resultado */
			    	rs = (ResultSet) vAux.elementAt(1);
			    	if(rs.next()){
			    		sCodFuncional = rs.getString("COD_FUNCIONAL");
			    	}
			    	if (rs!= null) rs.close();
				  }
				}
			}

		} catch (GcqsQuerySystemException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() +"]");
            Object[] errores =		 {e.toString()};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		}catch (SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() +"]");
            Object[] errores =		 {e.toString()};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		}finally {
			if (querySystem != null)
				querySystem.closeStatements();
		}


		vArguments = new Vector(1);
		vArgumentsForQuery = new Vector(2);
		rs = null;
		if (bCodIndep)
		{
			/* Indep*/
			vArgumentsForQuery.addElement(Integer.toString(year));
			vArgumentsForQuery.addElement(Long.toString(lTipoPT));
			vArgumentsForQuery.addElement(sCodFuncional);

			// Unlike getCodPT, the independent HRO sequence query takes no prefix, only year, type
			// and functional code.
			sMethodName = "CENOPE_MET_PT_SEC_CODIGO_HRO_INDEPENDIENTE";
			sQuery = "CENOPE_QRY_PT_SEC_CODIGO_HRO_INDEPENDIENTE";

		}else {
			/* Dep*/
			vArgumentsForQuery.addElement(Integer.toString(year));
			vArgumentsForQuery.addElement(sCodNodoAsociado);
			vArgumentsForQuery.addElement(sCodFuncional);

			sMethodName = "CENOPE_MET_PT_SEC_CODIGO_HRO_DEPENDIENTE";
			sQuery = "CENOPE_QRY_PT_SEC_CODIGO_HRO_DEPENDIENTE";
		}

		vArguments.addElement(vArgumentsForQuery);
		try {
			querySystem = new GcqsQuerySystem(sMethodName, vArguments,
					header.getUser().getId(), header.getUser().getName(),
					header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());

			querySystem.setConnection(header.getConn());
			querySystem.execute();

			Vector vResults = querySystem.getResults();
			if (vResults.size() > 0)
			{
				Vector vAux = (Vector) vResults.elementAt(0);
				String nameQuery = (String)vAux.elementAt(0);
				if (nameQuery.equals(sQuery))
				{
				  if (vAux.elementAt(1)!=null)
				  {
			    	/* Recuperar datos resultado */
			    	rs = (ResultSet) vAux.elementAt(1);
			    	if(rs.next()){

			    		// The HRO sequence is read from column COD_HRO, not COD_PERM_TRABAJO, and
			    		// is then incremented and padded the same way.
			    		numSecuencia = rs.getString("COD_HRO");
			    	}
			    	if (rs!= null) rs.close();
				  }
				}
			}

		} catch (GcqsQuerySystemException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() +"]");
            Object[] errores =		 {e.toString()};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} finally {
			if (querySystem != null)
				querySystem.closeStatements();
		}

		try {
			/* Incrementar el nro. de secuencia */
			numSecuencia = Integer.toString(Integer.parseInt(numSecuencia) + 1);
			/* Completar la secuencia con 0 si no tiene la longitud suficiente */
			int longitudSecuencia = numSecuencia.length();
			if (longitudSecuencia < 5)
			{
				for (int i=0; i<(5-longitudSecuencia);i++)
				{
					numSecuencia = '0' + numSecuencia;
				}
			}

		} catch (NumberFormatException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() +"]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorGeneratingCode"), -100L);
		}

		// The HRO code has no prefix and puts the HRO operation code between the functional code
		// and the sequence. For example, functional code F, HRO code H and sequence 00042 give
		// "F-H-00042-" followed by the year.
		return  sCodFuncional + '-' + sCodHro + '-' + numSecuencia + '-' + year;
	}
	
	
	
	/**
	 * 
	 * Determina si un permiso es de tipo Maximo
	 * 
	 * @param lIdPT identificador del permiso
	 * @param header parametros de conexion
	 * @return true si el historico del permiso tiene el tipo PTA
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	private static boolean isTypeMaximo(
			long lIdPT,
			CenOpeRqHeaderData header)
	throws CenBusinessRuleException, SQLException{
		
		boolean booReturn = false;
		String strWhere = "";
		List listHcoPT = null;
		
		// The filter matches history rows of this permit whose type equals the PTA type from
		// CenOpeShared. A single matching row is enough to return true, and an empty result
		// returns false.
		strWhere = "ID_PERM_TRABAJO = " + lIdPT + " AND ID_PTCC_TIPO = " + CenOpeShared.getWpPtaType();
		listHcoPT = CenopePtccHcoPermTrabajo.search(header.getConn(), strWhere, "");
		if (!listHcoPT.isEmpty()){
			booReturn = true;
		}
		
		return booReturn;
		
	}

	/**
	 * Pushes a permit state change to Maximo when the permit's type is a Maximo type and returns
	 * whether the change may go ahead. If no state relation matches, no OT exists or the last OT
	 * is null, the result keeps ok = false. If the feature flag is off, the type is not Maximo,
	 * the relation does not send to Maximo, or the user validation is not 1, it returns ok = true
	 * without calling Maximo.
	 */
	private static CenOpeChangeMaximoWOStateData changeStatusMaximo(CenopePtccPermTrabajo pPermTrabajo, 
			CenOpePtccCambioEstadoData rqChangeStatusData, long lOldState, long lNewState, 
			CenOpeRqHeaderData header, CenOpeResourceBundle errorBundle) 
			throws SQLException, CenBusinessRuleException, RemoteException, ParseException, BusinessRuleException {

		String strWhere 						= "";
		java.sql.Date dateFecIni 				= null;
		CenOpeChangeMaximoWOStateData dataMaxWOState = new CenOpeChangeMaximoWOStateData();
		dataMaxWOState.setOk(false);
		CenopePtccRelEstados pRelStatus			= null;
		CenopePtccOt pOTs						= null;
		CenopePtccEstados pPTStatus				= null;
		List listRelStatus						= null;
		List listOts							= null;
		List listChangePend						= null;
		String strNumOt							= "";
		
		if (CenOpeShared.getOpeActivarTiposPtcc() 
				&& isTypeMaximo(pPermTrabajo.getIdPermTrabajo(), header)) {
			strWhere =	"ID_ESTADO_PADRE = " + lOldState + 
						" AND ID_ESTADO = " + lNewState + 
						" AND ID_PTCC_TIPO = " + pPermTrabajo.getIdPtccTipo();
			listRelStatus = CenopePtccRelEstados.search(header.getConn(), strWhere, "");
			if(!listRelStatus.isEmpty()) {
				// keeps the last relation found
				for(int i=0;i<listRelStatus.size();i++){
					pRelStatus = (CenopePtccRelEstados) listRelStatus.get(i);
				}
				if (pRelStatus != null) {
					if (pRelStatus.getSendMaximo() && rqChangeStatusData.getUserValidation().equals(1L)) {
						listOts = CenopePtccOt.search(header.getConn(), "ID_PERM_TRABAJO = " + 
								pPermTrabajo.getIdPermTrabajo(), "");
						if (!listOts.isEmpty()) {
							// keeps the last OT found
							for (int j = 0; j < listOts.size(); j++) {
								pOTs = (CenopePtccOt) listOts.get(j);
							}
							if (pOTs!=null) {
								// With external OT numbering the work order is identified by its
								// external number, otherwise by the internal number as text.
								if(CenOpeShared.getPtccActOtsExt()) {
									strNumOt = pOTs.getNumOtExt();
								} else {
									strNumOt = String.valueOf(pOTs.getNumOt());
								}
								Log.getInstance().trace("OT asociada con NUM_OT = " + strNumOt + " y ID_OT = " + pOTs.getIdOt());
								listChangePend = CenopePtccChangeStateInt.search(header.getConn(), 
										"WO_NUM = '" + escapeSqlLiteral(strNumOt) + "' AND ESTADO = '" + 
										CenOpeShared.getPtccChangeStateIntPend() + "' AND SISTEMA_ORIGEN = '" + 
										CenOpeShared.getOrigenApriPro() + "'", "");
								// Any pending change from the ApriPro origin for the same work
								// order number blocks the new one, so changes reach Maximo one at
								// a time.
								if (!listChangePend.isEmpty() && listChangePend != null) {
									dataMaxWOState.setOk(false);
									Log.getInstance().trace("Para el PT = " + pPermTrabajo.getCodPermTrabajo() + " con NUM_OT = " + 
											pOTs.getNumOt() + " existen cambios pendientes de realizar en Máximo. " +
										"No se realiza el cambio de estado.");
									throw new BusinessRuleException(errorBundle.getString("PTCCPendingChangeStatusMaximo"), -100L);
								} else {
									// The start date is sent only when the relation asks for it;
									// otherwise null is passed to Maximo.
									if (pRelStatus.getSendDate()) {
										dateFecIni = pPermTrabajo.getFecHorIni();
									}
									pPTStatus = CenopePtccEstados.read(header.getConn(), lNewState);
									// Only the Solicitado and Autorizado targets wait for Maximo's
									// answer; a failed answer aborts the state change with
									// Maximo's own message and code -100.
									if(lNewState == CenOpeShared.getOpeEstadoPtccSolicitado() || lNewState == CenOpeShared.getOpeEstadoPtccAutorizado()){
										Log.getInstance().trace("Se env\u00eda el cambio a M\u00e1ximo y se espera respuesta.");
										dataMaxWOState = CenOpePtccChangeStateCallMax.changeMaximoWOState(header, String.valueOf(pOTs.getNumOt()), 
												dateFecIni, pPTStatus.getCodEstadoMaximo(), rqChangeStatusData.getComentario());
										if (!dataMaxWOState.isOk()){
											dataMaxWOState.setOk(false);
											throw new BusinessRuleException(dataMaxWOState.getMessage(), -100L);
										}
									}else{	
										// For every other target the call is made without waiting,
										// and its result is overwritten as ok = true whatever
										// Maximo returns.
										dataMaxWOState = CenOpePtccChangeStateCallMax.changeMaximoWOState(header, strNumOt, dateFecIni,
												pPTStatus.getCodEstadoMaximo(), rqChangeStatusData.getComentario());

										dataMaxWOState.setOk(true);
										Log.getInstance().trace("Se envía el cambio a Máximo y NO se espera respuesta.");

									}
								}
							} else {
								Log.getInstance().trace("No existe OT asociada.");
							}
						}
					} else {
						dataMaxWOState.setOk(true);
					}
				}
			}
		} else {
			dataMaxWOState.setOk(true);
		}
		return dataMaxWOState;
	}

	/**
	 * Always returns ok = true; no ApriPro call is made.
	 */
	private static CenOpeChangeMaximoWOStateData changeStatusApriPro(CenopePtccPermTrabajo pPermTrabajo, 
			CenOpePtccCambioEstadoData rqChangeStatusData, long lOldState, long lNewState, 
			CenOpeRqHeaderData header, CenOpeResourceBundle errorBundle) 
			throws SQLException, CenBusinessRuleException, RemoteException, ParseException {

		String strWhere 						= "";
		java.sql.Date dateFecIni 				= null;
		CenOpeChangeMaximoWOStateData dataWOState = new CenOpeChangeMaximoWOStateData();
		dataWOState.setOk(true);
		return dataWOState;
	}
	/**
	 * Copies the permit into a new history row and returns its new id.
	 */
	public static long insertHCOPtMaximo (
			CenopePtccPermTrabajo pPT, 
			CenOpeRqHeaderData header) throws SQLException, IllegalArgumentException, 
													BusinessRuleException, GcqsQuerySystemException, InvalidRequest {
		CenopePtccHcoPermTrabajo permHcoDb = new CenopePtccHcoPermTrabajo();
		// The id is generated before insert so getIdHcoPermTrabajo returns the new key.
		permHcoDb.newId(header.getConn());
		permHcoDb.setIdPermTrabajo(pPT.getIdPermTrabajo());
		permHcoDb.setCodNodoAsociado(pPT.getCodNodoAsociado());
		permHcoDb.setCodElemento(pPT.getCodElemento());
		permHcoDb.setCodPermTrabajo(pPT.getCodPermTrabajo());
		permHcoDb.setAlcance(pPT.getAlcance());
		permHcoDb.setDuracion(pPT.getDuracion());
		permHcoDb.setFecHorIniExtended(pPT.getFecHorIni());
		permHcoDb.setCodEjecutor(pPT.getCodEjecutor());
		permHcoDb.setDesEjecutor(pPT.getDesEjecutor());
		permHcoDb.setEjecutorExterno(pPT.getEjecutorExterno());
		permHcoDb.setIdPtccTipo(pPT.getIdPtccTipo());
		permHcoDb.setCodUsuAct(pPT.getCodUsuAct());
		permHcoDb.setCodSolicitante(pPT.getCodSolicitante());
		permHcoDb.setIdEstado(pPT.getIdEstado());
		permHcoDb.setIndDescargo(pPT.getIndDescargo());
		permHcoDb.setIndRiesgosEsp(pPT.getIndRiesgosEsp());
		permHcoDb.setFecHorActExtended(pPT.getFecHorAct());
		permHcoDb.setFecHorSolicitudExtended(pPT.getFecHorSolicitud());
		// A new row starts its optimistic lock at 1.
		permHcoDb.setOptimistLock(1L);
		permHcoDb.insert(header.getConn());
		
		return permHcoDb.getIdHcoPermTrabajo();
	}

	/**
	 * Records the permit's current state in the state history, taking the request date, the
	 * requester and the scope text as change date, user and comment.
	 */
	public static void insertHCOStatusMaximo (CenOpeRqHeaderData header, CenopePtccPermTrabajo pPT) throws SQLException {
		CenopePtccHcoEstados pCenopePtccHcoEstados = new CenopePtccHcoEstados();
		pCenopePtccHcoEstados.newId(header.getConn());
		pCenopePtccHcoEstados.setIdPermTrabajo(pPT.getIdPermTrabajo());
		pCenopePtccHcoEstados.setIdEstado(pPT.getIdEstado());
		pCenopePtccHcoEstados.setFecHorCambioExtended(pPT.getFecHorSolicitud());
		pCenopePtccHcoEstados.setCodUsuCambio(pPT.getCodSolicitante());
		pCenopePtccHcoEstados.setComentario(pPT.getAlcance());
		pCenopePtccHcoEstados.setCodUsuAct(pPT.getCodUsuAct());
		pCenopePtccHcoEstados.setFecHorActExtended(pPT.getFecHorAct());
		pCenopePtccHcoEstados.setOptimistLock(1L);
		pCenopePtccHcoEstados.insert(header.getConn());
	}
	
	/**
	 * Fills the request for the automatic batch change to Devuelto. The permit's current
	 * optimistic lock is copied so the change is checked against the version just read, and
	 * electronic authorisation, measurements, observations and other data are cleared.
	 */
	public static void createDataStructureBatchRequest(CenopePtccPermTrabajo permTrabajo,
							CenOpePtccCambioEstadoData rqCambioEstadoData, CenOpeRqHeaderData headerReq)
															throws InvalidRequest, CenBusinessRuleException {
	
		rqCambioEstadoData.setIdPermTrabajo(permTrabajo.getIdPermTrabajo());
		rqCambioEstadoData.setIdEstado(CenOpeShared.getOpeEstadoPtccDevuelto());
		rqCambioEstadoData.setFechaCambio(new java.util.Date());
		rqCambioEstadoData.setCodUsuCambio(headerReq.getUser().getId());
		rqCambioEstadoData.setComentario(headerReq.getErrBundle().getString("PtccCommentAutomaticStateChangeBatch"));
		rqCambioEstadoData.setAutorizElectr(null);
		rqCambioEstadoData.setOptimistLock(permTrabajo.getOptimistLock());
		rqCambioEstadoData.setMediciones(null);
		rqCambioEstadoData.setObservaciones(null);
		rqCambioEstadoData.setOtros(null);
		rqCambioEstadoData.setHeader(headerReq);
	}
	
	/**
	 * Returns the ID_SECUENCIAL_ELEMENTOS of the element's central, or 0 when the query returns no
	 * row or an SQL or query-system error occurs.
	 */
	public static long obtainCentral(long lIdSecuencialElementos, CenOpeRqHeaderData header){
		long loIdSecCentral = 0;
		long loIdCompany = 0;
		GcqsQuerySystem querySystem 					= null;
		Vector vecArgumentsValues 						= null;
		Vector vecResults 								= null;
		Vector vecAux 									= null;
		List vecArgs 									= new Vector();
		ResultSet rs 									= null;
		try {
			CenbdeElementos elementos = CenbdeElementos.read(header.getConn(), lIdSecuencialElementos);
			loIdCompany = elementos.getIdSecuencialEmpresa();
			// The argument order (company, element, company) must match the placeholders of
			// CENOPE_MET_BDI_OBT_CENTRAL.
			vecArgs.add(String.valueOf(loIdCompany));
			vecArgs.add(String.valueOf(lIdSecuencialElementos));
			vecArgs.add(String.valueOf(loIdCompany));
			vecArgumentsValues = new Vector();
			vecArgumentsValues.add(vecArgs);
			querySystem = new GcqsQuerySystem("CENOPE_MET_BDI_OBT_CENTRAL", vecArgumentsValues,
							header.getUser().getId(),header.getUser().getName(), 
							header.getProfile().getId(),header.getLanguage().getLanguageCode(),
							header.getCountry().getCountryCode());	
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			vecResults = querySystem.getResults();
			// Rows are read from the ResultSet at index 1 of the first result entry.
			vecAux = ((Vector)vecResults.elementAt(0));
			rs = (ResultSet)vecAux.elementAt(1);
			// With several rows, the last one wins.
			while (rs.next()) {
				loIdSecCentral = Long.valueOf(rs.getString("ID_SECUENCIAL_ELEMENTOS"));
			}
			rs.close();
		} catch(SQLException e) {
			e.printStackTrace();
		} catch (GcqsQuerySystemException e) {
			e.printStackTrace();
		}
		
		return loIdSecCentral;
	}
	
	
	/**
	 * Inserts the mailbox assignment, then the authoriser key and, unless bGenerico is set, the
	 * executor key. A non-empty manual key code creates a new manual key and takes precedence over
	 * the given key id, which is used only when it is greater than 0. getCodUsuCambio must not be
	 * null.
	 */
	protected static void asociaDispConsigna(CenOpePtccCambioEstadoData rqData, 
						boolean bGenerico, Connection conn, CenOpeResourceBundle errorBundle)
						throws InvalidRequest, CenBusinessRuleException, SQLException,
						GcgcCorruptedRegisterException, GcqsQuerySystemException {
		CenopePtccBuzonAsig ptccBuzonAsig 			= null;
		CenopePtccLlaveAsig ptccLlaveAsig 			= null;
		CenopePtccLlaves ptccLlave 					= null;
		CenopePtccPermTrabajo pCenopePtccPermTrabajo = null;
		long lIdLlaveAut 							= 0;
		long lIdLlaveEjec 							= 0;
		
		pCenopePtccPermTrabajo = CenopePtccPermTrabajo.read(conn, 
				rqData.getIdPermTrabajo());
		
		ptccBuzonAsig = new CenopePtccBuzonAsig();
		ptccBuzonAsig.setIdBuzon(rqData.getIdBuzon());
		ptccBuzonAsig.setIdPermTrabajo(rqData.getIdPermTrabajo());
		ptccBuzonAsig.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
		ptccBuzonAsig.setUpdateUser(String.valueOf(rqData.getCodUsuCambio().longValue()));
		ptccBuzonAsig.setCreateDateExtended(new Date(new java.util.Date().getTime()));
		ptccBuzonAsig.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
		ptccBuzonAsig.newId(conn);
		ptccBuzonAsig.insert(conn);
		
		if (rqData.getLlaveAutMan()!=null && !rqData.getLlaveAutMan().equals("")){
			ptccLlave 					= new CenopePtccLlaves();
			ptccLlave.setCodLlave(rqData.getLlaveAutMan());
			ptccLlave.setIdBuzon(rqData.getIdBuzon());
			ptccLlave.setManual(true);
			ptccLlave.setUpdateUser(String.valueOf(rqData.getCodUsuCambio().longValue()));
			ptccLlave.setCreateDateExtended(new Date(new java.util.Date().getTime()));
			ptccLlave.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
			ptccLlave.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
			ptccLlave.newId(conn);
			ptccLlave.insert(conn);
			lIdLlaveAut= ptccLlave.getIdLlave();
		} else {
			if(rqData.getIdLlaveAut() != null && rqData.getIdLlaveAut()>0 ){
				lIdLlaveAut= rqData.getIdLlaveAut();
			}
		}
		
		if (lIdLlaveAut > 0){
			ptccLlaveAsig= new CenopePtccLlaveAsig();
			ptccLlaveAsig.setIdLlave(lIdLlaveAut);
			ptccLlaveAsig.setIdPermTrabajo(rqData.getIdPermTrabajo());
			ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccAutorizante"));
			ptccLlaveAsig.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
			ptccLlaveAsig.setUpdateUser(String.valueOf(rqData.getCodUsuCambio().longValue()));
			ptccLlaveAsig.setCreateDateExtended(new Date(new java.util.Date().getTime()));
			ptccLlaveAsig.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
			ptccLlaveAsig.newId(conn);
			ptccLlaveAsig.insert(conn);
		}
		
		if (!bGenerico){
			
			if (rqData.getLlaveEjecMan()!=null && !rqData.getLlaveEjecMan().equals("")){
				ptccLlave 					= new CenopePtccLlaves();
				ptccLlave.setCodLlave(rqData.getLlaveEjecMan());
				ptccLlave.setIdBuzon(rqData.getIdBuzon());
				ptccLlave.setManual(true);
				ptccLlave.setUpdateUser(String.valueOf(rqData.getCodUsuCambio().longValue()));
				ptccLlave.setCreateDateExtended(new Date(new java.util.Date().getTime()));
				ptccLlave.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
				ptccLlave.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
				ptccLlave.newId(conn);
				ptccLlave.insert(conn);
				lIdLlaveEjec= ptccLlave.getIdLlave();
			} else {
				if(rqData.getIdLlaveEjec() != null && rqData.getIdLlaveEjec()>0 ){
					lIdLlaveEjec= rqData.getIdLlaveEjec();
				}
			}	
			
			if (lIdLlaveEjec > 0){
				ptccLlaveAsig= new CenopePtccLlaveAsig();
				ptccLlaveAsig.setIdLlave(lIdLlaveEjec);
				ptccLlaveAsig.setIdPermTrabajo(rqData.getIdPermTrabajo());
				// A missing supervisor or the code "-1" means the key goes to the executor;
				// otherwise it goes to the interlocutor when the Ed5 flag is on, or to the
				// supervisor.
				if (pCenopePtccPermTrabajo.isNullCodSupervisor() || 
						pCenopePtccPermTrabajo.getCodSupervisor().equals("-1")){
					ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccEjecutor"));
				} else {
					if (CenOpeShared.getOpeActivarEd5Pts()){
						ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccInterlocutor"));
					} else {
						ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccSupervisor"));
					}
				}
				ptccLlaveAsig.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
				ptccLlaveAsig.setUpdateUser(String.valueOf(rqData.getCodUsuCambio().longValue()));
				ptccLlaveAsig.setCreateDateExtended(new Date(new java.util.Date().getTime()));
				ptccLlaveAsig.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
				ptccLlaveAsig.newId(conn);
				ptccLlaveAsig.insert(conn);
			}
			
			// Reached only on the non-generic path, so bGenerico is always false here.
			asignaLlaveGenericos(rqData, bGenerico, conn, errorBundle);
		}
	}


	/**
	 * Function to make the correct assignation between codes PTCC
	 * 
	 * @param rqData Containing the generic PTs whose keys are assigned
	 * 
	 * @param bGenerico flag to determinate if the CodPermTrabajo is generic or not<br> 
	 * 		<b> false </b> If not is generic<br>
	 * 		<b> true </b> If is generic<br>
	 * 
	 * @throws InvalidRequest
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 */
	public static void asignaLlaveGenericos(CenOpePtccCambioEstadoData rqData, boolean bGenerico, Connection conn, CenOpeResourceBundle errorBundle)throws InvalidRequest, 
							CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException {

		CenOpePtccCambioEstadoData.PtGenerico ptGenerico = null;
		CenopePtccLlaves ptccLlave = null;
		CenopePtccLlaveAsig ptccLlaveAsig = null;
		CenopePtccBuzonAsig ptccBuzonAsig = null;
		CenopePtccPermTrabajo pCenopePtccPermTrabajo = null;
		List vList = null;
		boolean bFuncHid = false;
		
		long lIdLlaveGen = 0;
		long lIdLlaveGenOld = 0;
		
		pCenopePtccPermTrabajo = CenopePtccPermTrabajo.read(conn, rqData.getIdPermTrabajo());
		// The flag depends on the node associated with the permit and is read once for all rows.
		bFuncHid = CenOpePtccHelper.getActivaFuncHid(pCenopePtccPermTrabajo.getCodNodoAsociado(), conn);
		
		if (rqData.getPtGenericos() != null) {
			for ( int i=0; i < rqData.getPtGenericos().size(); i++ ) {
				ptGenerico = rqData.getPtGenerico(i);
				// Rows lacking either a generic buzon id or a permit buzon id above zero are
				// skipped.
				if (ptGenerico.getIdBuzonGen() > 0 && ptGenerico.getIdBuzonPt() > 0 ) {
					//Verificamos si esta asignado
					//Si ya esta asignada existe
					if (ptGenerico.getIdLlaveGenOld() != null && ptGenerico.getIdLlaveGenOld() > 0 ) {
						lIdLlaveGenOld = ptGenerico.getIdLlaveGenOld().longValue();
					}
					if (ptGenerico.getIdLlaveGen() != null && ptGenerico.getIdLlaveGen() > 0 ) {
						lIdLlaveGen = ptGenerico.getIdLlaveGen().longValue();
					}
										
					// A row is processed only when the chosen key id differs from the previous
					// one, or when no key id is chosen but a non-empty manual code was typed.
					if ( lIdLlaveGen != lIdLlaveGenOld || (lIdLlaveGen == 0 && ptGenerico.getLlaveGenMan() != null && !ptGenerico.getLlaveGenMan().equals("")) ) {
						//Se verifica que anteriormente exitara una llave generica
						if (ptGenerico.getIdLlaveGenOld() != null && ptGenerico.getIdLlaveGenOld() > 0 ) {
							//Seleccionamos el idLlave que tiene asociado
							vList = CenopePtccLlaveAsig.search(conn, "ID_LLAVE = " + ptGenerico.getIdLlaveGenOld().longValue() + " AND ID_PERM_TRABAJO = " +
									pCenopePtccPermTrabajo.getIdPermTrabajo(), "");
							if (!vList.isEmpty()){
								ptccLlaveAsig = (CenopePtccLlaveAsig) vList.get(0);
								ptccLlave = CenopePtccLlaves.read(conn, ptccLlaveAsig.getIdLlave());
								//Si se cambio el codigo de una llave autogenerada manual no se borra la relacion ptccLlaveAsig.
								if (!(lIdLlaveGen <= 0 && ptGenerico.getLlaveGenMan() != null && ptGenerico.getLlaveGenMan().equals(ptccLlave.getCodLlave()))
										|| !ptccLlave.getManual()) { //Preguntamos para determinar que se seleciono la misma llave
									//Borramos la relacion anterior
									ptccLlaveAsig.delete(conn);
								}
							}
							// A manual key is removed once no assignment of any permit references
							// it any more. Non-manual keys are never deleted here.
							if (ptccLlave != null && ptccLlave.getManual()) {
								//Se verifica que ya no exista este registro sin borrar.
								vList = CenopePtccLlaveAsig.search(conn, "ID_LLAVE = " + ptGenerico.getIdLlaveGenOld().longValue(), "");
								if (vList.isEmpty()){
									ptccLlave.delete(conn);
								}
							}
						}
						// With a manual code, look for a manual key with that code in the generic
						// buzon. Otherwise, look for existing assignments of the chosen key.
						if (ptGenerico.getLlaveGenMan() != null){
							//Seleccionamos si existe una llave con el mismo codigo en el buzon
							vList = CenopePtccLlaves.search(conn, "ID_BUZON = " + 
									ptGenerico.getIdBuzonGen() + " AND COD_LLAVE = '" +
									ptGenerico.getLlaveGenMan().replace("'", "''") + "'" + 
									" AND MANUAL = 1", "");
						} else {
							vList = CenopePtccLlaveAsig.search(conn, "ID_LLAVE = " + 
									lIdLlaveGen, "");
						}
						
						// When getActivaFuncHid is true for the permit's node, this block runs
						// even if the search above found rows.
						if (vList.isEmpty() || bFuncHid){
							//PT diferente al PT del interruptor mandar
							if (ptGenerico.getIdBuzonGen().longValue() != ptGenerico.getIdBuzonPt().longValue() && vList.isEmpty()) {
								ptccBuzonAsig = new CenopePtccBuzonAsig();
								ptccBuzonAsig.setIdBuzon(ptGenerico.getIdBuzonGen());
								ptccBuzonAsig.setIdPermTrabajo(ptGenerico.getIdPtGen());
								ptccBuzonAsig.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
								ptccBuzonAsig.setUpdateUser(String.valueOf(rqData.getCodUsuCambio().longValue()));
								ptccBuzonAsig.setCreateDateExtended(new Date((new java.util.Date()).getTime()));
								ptccBuzonAsig.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
								ptccBuzonAsig.newId(conn);
								ptccBuzonAsig.insert(conn);
								
								ptccLlaveAsig = new CenopePtccLlaveAsig();
								
								// Takes the first key of the permit's own buzon that has no row in
								// CENOPE_PTCC_LLAVE_ASIG and records it as delivered to the
								// generic buzon. If every key is taken, only the buzon link and
								// the generic key assignment are stored.
								vList = CenopePtccLlaves.search(conn, "ID_BUZON = " + 
										ptGenerico.getIdBuzonPt() + " AND " +
										"ID_LLAVE NOT IN " +
									 "(SELECT ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG)","");
								if (!vList.isEmpty()){
									ptccLlave = (CenopePtccLlaves) vList.get(0);
									ptccLlaveAsig.setIdLlave(ptccLlave.getIdLlave());
									ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccBuzon"));
									ptccLlaveAsig.setIdOtroBuzonAsig(ptGenerico.getIdBuzonGen());
									ptccLlaveAsig.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
									ptccLlaveAsig.setUpdateUser(String.valueOf(rqData.getCodUsuCambio().longValue()));
									ptccLlaveAsig.setCreateDateExtended(new Date((new java.util.Date()).getTime()));
									ptccLlaveAsig.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
									ptccLlaveAsig.newId(conn);
									ptccLlaveAsig.insert(conn);
								}
								// This uses the generic key id as received in the row, not the
								// manual key lookup.
								ptccLlaveAsig = new CenopePtccLlaveAsig();
								ptccLlaveAsig.setIdLlave(ptGenerico.getIdLlaveGen());
								ptccLlaveAsig.setIdPermTrabajo(pCenopePtccPermTrabajo.getIdPermTrabajo());
								ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccPtAsociado"));
								ptccLlaveAsig.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
								ptccLlaveAsig.setUpdateUser(String.valueOf(rqData.getCodUsuCambio().longValue()));
								ptccLlaveAsig.setCreateDateExtended(new Date((new java.util.Date()).getTime()));
								ptccLlaveAsig.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
								ptccLlaveAsig.newId(conn);
								ptccLlaveAsig.insert(conn);
								
							} else {
								// An existing manual key with the same code is reused, else one is
								// created in the generic buzon. Either way its id replaces
								// lIdLlaveGen for the assignment.
								if (ptGenerico.getLlaveGenMan() != null){
									if (vList.isEmpty()){
										ptccLlave = new CenopePtccLlaves();
										ptccLlave.setIdBuzon(ptGenerico.getIdBuzonGen());
										ptccLlave.setCodLlave(ptGenerico.getLlaveGenMan());
										ptccLlave.setManual(true);
										ptccLlave.setCreateDateExtended(new Date((new java.util.Date()).getTime()));
										ptccLlave.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
										ptccLlave.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
										ptccLlave.setUpdateUser(String.valueOf(rqData.getCodUsuCambio().longValue()));
										ptccLlave.newId(conn);
										ptccLlave.insert(conn);
									} else {
										ptccLlave = (CenopePtccLlaves) vList.get(0);
									}
									lIdLlaveGen = ptccLlave.getIdLlave();
								}
								// Nothing is assigned when neither a key id nor a manual code
								// produced a key.
								if (lIdLlaveGen > 0) {
									ptccLlaveAsig = new CenopePtccLlaveAsig();
									ptccLlaveAsig.setIdLlave(lIdLlaveGen);
									ptccLlaveAsig.setIdPermTrabajo(pCenopePtccPermTrabajo.getIdPermTrabajo());
									ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccPtAsociado"));
									ptccLlaveAsig.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
									ptccLlaveAsig.setUpdateUser(String.valueOf(rqData.getCodUsuCambio().longValue()));
									ptccLlaveAsig.setCreateDateExtended(new Date((new java.util.Date()).getTime()));
									ptccLlaveAsig.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
									ptccLlaveAsig.newId(conn);
									ptccLlaveAsig.insert(conn);
								}
							}
						}
					}
				}
			}	
		}
	}
	
	/**
	 * Assigns a key to a work permit, creating a manual key first when no key id is given.
	 * 
	 * @param lIdPt work permit id
	 * @param lIdBuzon buzon id of the manual key
	 * @param lIdLlave key id, or a value <= 0 to create a manual key
	 * @param strLlave code of the manual key
	 * @param strAsigA who the key is delivered to, may be null
	 * @param lIdUser user id
	 * @param conn
	 * 
	 * @throws SQLException
	 */
	public static void asignaLlave(long lIdPt, long lIdBuzon, long lIdLlave, String strLlave, String strAsigA, long lIdUser,Connection conn) throws SQLException {
		CenopePtccLlaves ptccLlave = null;
		CenopePtccLlaveAsig ptccLlaveAsig = new CenopePtccLlaveAsig();
		// A value <= 0 means there is no existing key. A manual key with code strLlave is created
		// in lIdBuzon, and its new id is the one assigned.
		if (lIdLlave <= 0) {
			ptccLlave = new CenopePtccLlaves();
			ptccLlave.setIdBuzon(lIdBuzon);
			ptccLlave.setCodLlave(strLlave);
			ptccLlave.setManual(true);
			ptccLlave.setCreateDateExtended(new Date(System.currentTimeMillis()));
			ptccLlave.setUpdateDateExtended(new Date(System.currentTimeMillis()));
			ptccLlave.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
			ptccLlave.setUpdateUser(String.valueOf(lIdUser));
			ptccLlave.newId(conn);
			ptccLlave.insert(conn);
			lIdLlave = ptccLlave.getIdLlave();
		}
			ptccLlaveAsig.setIdLlave(lIdLlave);
			ptccLlaveAsig.setIdPermTrabajo(lIdPt);
			// A null strAsigA leaves EntregadaA unset.
			if (strAsigA != null) {
				ptccLlaveAsig.setEntregadaA(strAsigA);
			}
			ptccLlaveAsig.setCreateDateExtended(new Date(System.currentTimeMillis()));
			ptccLlaveAsig.setUpdateDateExtended(new Date(System.currentTimeMillis()));
			ptccLlaveAsig.setUpdateUser(String.valueOf(lIdUser));
			ptccLlaveAsig.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
			ptccLlaveAsig.newId(conn);
			ptccLlaveAsig.insert(conn);
	}
	
	/**
	 * Checks whether any profile assigned to the user is allowed to handle external OTs.
	 * @param header
	 * @return true if one of the user's profiles is permitted.
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws CenBusinessRuleException
	 */
	public static boolean isProfilePermitted(CenOpeRqHeaderData header) throws SQLException, GcqsQuerySystemException, CenBusinessRuleException {
		java.sql.ResultSet rs = null;
		Vector vArgumentsForQuery1 = new Vector();
		Vector vArgumentsForQuery2 = new Vector();
		Vector vArguments = new Vector();
		Vector vResults = new Vector();
		boolean lbPermitted = false;
		// Profile ids come from a comma-separated setting and are compared as text with ID_PERFIL.
		// Entries are not trimmed, so "3, 4" matches profile 3 but not 4.
		List<String> lPerfiles = Arrays.asList(CenOpeShared.getOpePtccPerfilOtsExternas().split(","));
		
		vArgumentsForQuery1.addElement(String.valueOf(header.getUser().getId()));
		vArgumentsForQuery2.addElement("0");
		vArgumentsForQuery2.addElement("0");
		vArgumentsForQuery2.addElement(String.valueOf(header.getUser().getId()));
		
		vArguments.addElement(vArgumentsForQuery1);
		vArguments.addElement(vArgumentsForQuery2);
		
		GcqsQuerySystem querySystem = new GcqsQuerySystem("CENBDI_SYP_ASSIGN_DATA_METHOD",	vArguments,
				header.getUser().getId(),
				header.getUser().getName(),
				header.getProfile().getId(),
				header.getLanguage().getLanguageCode(),
				header.getCountry().getCountryCode());
		querySystem.setConnection(header.getConn());
		querySystem.execute();
		vResults = querySystem.getResults();
		// Only the first result of the query system is read; its element 1 holds the ResultSet.
		if (vResults.size() > 0) {
			Vector vAux = (Vector)vResults.elementAt(0);
			if (vAux.elementAt(1) != null) {
				rs = (ResultSet)vAux.elementAt(1);
				while (rs.next()) {
					// One matching profile is enough, so true is returned at the first match.
					lbPermitted = lPerfiles.contains(String.valueOf(rs.getLong("ID_PERFIL")));
					if (lbPermitted){
						return lbPermitted;
					}
				}
				if (rs != null) rs.close();
			}
		}
		return lbPermitted;
	}
	
	/**
	 * Checks whether the PTCC configuration of the node enables external OTs.
	 * @param header
	 * @param lCodInst node code
	 * @return true if external OTs apply.
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws CenBusinessRuleException
	 */
	public static boolean isApplyExternalOt(CenOpeRqHeaderData header, Long lCodInst) throws SQLException, GcqsQuerySystemException, CenBusinessRuleException {
		java.sql.ResultSet rs = null;
		Vector vArgumentsForQuery1 = new Vector();
		Vector vArguments = new Vector();
		Vector vResults = new Vector();
		boolean lbApply = false;
		// lCodInst must not be null.
		vArgumentsForQuery1.addElement(lCodInst.toString());
		vArguments.addElement(vArgumentsForQuery1);
		GcqsQuerySystem querySystem = new GcqsQuerySystem("CENOPE_MET_GET_PTCC_CONFIG_NODO",	vArguments,
				header.getUser().getId(),
				header.getUser().getName(),
				header.getProfile().getId(),
				header.getLanguage().getLanguageCode(),
				header.getCountry().getCountryCode());
		querySystem.setConnection(header.getConn());
		querySystem.execute();
		vResults = querySystem.getResults();
		if (vResults.size() > 0) {
			Vector vAux = (Vector)vResults.elementAt(0);
			if (vAux.elementAt(1) != null) {
				rs = (ResultSet)vAux.elementAt(1);
				while (rs.next()) {
					// A row counts only when OTS_EXTERNAS is 1. A SQL NULL reads as 0 through
					// getLong and so counts as false. One row with 1 is enough.
					lbApply = new Long(rs.getLong("OTS_EXTERNAS")) == 1L;
					if (lbApply){
						return lbApply;
					}
				}
				if (rs != null) rs.close();
			}
		}
		return lbApply;
	}
	
	
	/**
	 * Removes the assignment of key lIdLlave to permit lIdPt, then deletes the key itself when it
	 * is manual.
	 */
	public static void desasignaLlave(long lIdPt, long lIdLlave, Connection conn)throws SQLException, GcgcCorruptedRegisterException{
		CenopePtccLlaves ptccLlave = null;
		CenopePtccLlaveAsig ptccLlaveAsig = new CenopePtccLlaveAsig();
		List vList = null;
		
		// Only the first assignment matching both permit and key is deleted.
		String strWhere = "ID_PERM_TRABAJO = " + lIdPt + " AND ID_LLAVE = " + lIdLlave;
		vList = CenopePtccLlaveAsig.search(conn, strWhere, "");
				
		if (!vList.isEmpty()) {
			ptccLlaveAsig = (CenopePtccLlaveAsig) vList.get(0);
			ptccLlaveAsig.delete(conn);
		}
		// A manual key is deleted along with this assignment; other keys stay.
		ptccLlave = CenopePtccLlaves.read(conn, lIdLlave);
		if (ptccLlave.getManual()) {
			ptccLlave.delete(conn);
		}
	}
	
	/**
	 * Get the MAXIMO interface configuration of the station the work permit's node belongs to
	 * @param header
	 * @param lIdPt work permit id
	 * @return Configuration record
	 * @throws SQLException
	 * @throws CenBusinessRuleException
	 * @throws InvalidRequest
	 * @throws GcqsQuerySystemException
	 */
	public static CenbdtInterfaseConfigNodo getMaximoConfig(CenOpeRqHeaderData header, long lIdPt)
	throws SQLException, CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException {
		CenbdtInterfaseConfigNodo pCenbdtInterfaseConfigNodo = null;
		
		Log.getInstance().info("PT id: " + lIdPt);
		long lCodNodoAsoc =  CenopePtccPermTrabajo.read(header.getConn(), lIdPt).getCodNodoAsociado();
		Log.getInstance().info("Associated node: " + lCodNodoAsoc);
		// The node is climbed up to the level given by getCodStationNet, so the configuration is
		// looked up per station, not per associated node.
		long lCodNodoCentral = CenOpeComunHelper.getElemByLevelUp(lCodNodoAsoc, CenOpeShared.getCodStationNet(), header.getConn()).getIdSecuencialElementos();
		Log.getInstance().info("Associated station: " + lCodNodoCentral);
		Vector vCenbdtInterfaseConfigNodo = CenbdtInterfaseConfigNodo.search(header.getConn(),
				"ID_NODO = " + lCodNodoCentral + " AND MODULO = 'OPE' AND SIN_INTERFASE = '" + "UPDATEWOSTATUS" + "' AND COD_INTERFASE IS NULL", null);
		// Missing configuration is a business error with code 100 whose message carries the
		// station id. With several matching rows, the first is used.
		if(vCenbdtInterfaseConfigNodo.isEmpty()){
			final String MENSAJE_MAXIMO = "MaximoNotConfigurated";
			String strMesage = String_helper.format(header.getErrBundle().getString(MENSAJE_MAXIMO),String.valueOf(lCodNodoCentral));
			throw new CenBusinessRuleException(100, MENSAJE_MAXIMO, strMesage);
		} else {
			pCenbdtInterfaseConfigNodo = (CenbdtInterfaseConfigNodo) vCenbdtInterfaseConfigNodo.get(0);
		}
		return pCenbdtInterfaseConfigNodo;
	}

	/**
	 * Stores one grouping row per external OT element, all sharing the grouping id and description
	 * of rq. No elements means no rows.
	 */
	public void insertAgrupOTExterna(CenOpeRqHeaderData header, long lIdPermTrab, ICenOpePtccInsertRequest.PtccInsertReg.AgrupOTExterna rq) 
			throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest {
		CenopePtccAgrupacion pAgrup = new CenopePtccAgrupacion();
		ICenOpePtccInsertRequest.PtccInsertReg.AgrupOTExterna.ElementosOTExt rqElem = null;
		ICenOpePtccInsertRequest.PtccInsertReg.AgrupOTExterna.AgrupOTExt rqAgrup = rq.getAgrupOTExt();
		for (int i = 0; i < rq.getElementosOTExtCount(); i++) {
			rqElem = rq.getElementosOTExt(i);
			// The same entity is reused for every element; newId before each insert gives each
			// element its own row.
			pAgrup.newId(header.getConn());
			pAgrup.setCreateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
			pAgrup.setOptimistLock(1L);
			pAgrup.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
			pAgrup.setUpdateProgram(this.getClass().getName());
			pAgrup.setUpdateUser(Long.toString(header.getUser().getId()));
			pAgrup.setIdPermTrabajo(lIdPermTrab);
			pAgrup.setIdAgrup(rqAgrup.getIdAgrupacion());
			pAgrup.setDesAgrupacion(rqAgrup.getDesAgrupacion());
			pAgrup.setIdSecuencialElementos(rqElem.getIdSecuencialElementos());
			// Only the value 1 marks an element as selected; any other value stores false.
			if (rqElem.getSeleccionado() == 1L) {
				pAgrup.setSeleccionado(true);
			} else {
				pAgrup.setSeleccionado(false);
			}
			pAgrup.insert(header.getConn());
		}
		
	}
	
	/**
	 * Replaces the permit's OT relations with arrData and returns the new relation ids in the
	 * order of arrData.
	 */
	public ArrayList<Long> insertPtccOtExt(CenOpeRqHeaderData header, long lIdPermTrabajo,
	  		ArrayList<CenOpePtccOtData> arrData, ResourceBundle errorBundle, boolean bOtPrincipal)
	  		throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException {
	  	CenOpePtccOtData otData = null;
	  	Long lIdPtccOt = null;
	  	String sWhere = "";
	  	String sSort = "";
	  	Vector vHcoPT = null;
	  	boolean bInsertHcoPT = false;
		ArrayList<Long> listIdPtccOts = new ArrayList<Long>();
		CenopePtccHcoPermTrabajo pHcoPTDb = new CenopePtccHcoPermTrabajo();
		
		CenOpePtccHelper ptccHelp = new CenOpePtccHelper();

		sWhere = "ID_PERM_TRABAJO = " + lIdPermTrabajo;
		sSort = "FEC_HOR_ACT DESC";
		
		// Existing OT relations of the permit are removed first, so arrData replaces them. An
		// empty arrData leaves the permit with none and returns an empty list.
		ptccHelp.deletePtccRelOtPerm(header, lIdPermTrabajo, errorBundle);
	  	
	  	for (Iterator it = arrData.iterator(); it.hasNext(); ) {
	  		otData = (CenOpePtccOtData) it.next();
	  		lIdPtccOt = ptccHelp.insertPtccOt(header, otData, errorBundle, bOtPrincipal);
	  		listIdPtccOts.add(lIdPtccOt);
  			// The permit history copy is made at most once per call, from the most recent history
  			// record (FEC_HOR_ACT DESC), and labelled as a modified permit. While no history
  			// record exists, the search repeats for each OT.
  			if (!bInsertHcoPT) {
  				vHcoPT = null;
  	    		long lIdHcoPt = 0;
  	    		vHcoPT = CenopePtccHcoPermTrabajo.search(header.getConn(), sWhere, sSort);
  	    		if (vHcoPT.size() > 0) {
  	    			CenopePtccHcoPermTrabajo pHcoPermTrab = new CenopePtccHcoPermTrabajo();
  	    			pHcoPermTrab = (CenopePtccHcoPermTrabajo) vHcoPT.elementAt(0);
	  				lIdHcoPt = ptccHelp.insertHcoPTDB(pHcoPTDb, pHcoPermTrab, header);
	  				CenopePtccHcoPermTrabajo pHcoPtcc = CenopePtccHcoPermTrabajo.read(header.getConn(), lIdHcoPt);
	  				String strAccion = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_ACCION_PT_MODIFICADO", header.getCountry().getCountryCode(), header.getConn());
	  				pHcoPtcc.setAccion(strAccion);
	  				pHcoPtcc.update(header.getConn());
	  				bInsertHcoPT = true;
  	    		}
  			}
  			//Método que guarda la OT en la tabla de Hco_Ot
  			insertPtccHcoOT(header, otData.getIdOt(), otData.getNumOt(), pHcoPTDb.getIdHcoPermTrabajo(), lIdPermTrabajo, errorBundle, bOtPrincipal);
	  	}
	  	return listIdPtccOts;
	}


	/**
	 * Each entry is either an existing incidence, whose details are linked to lIdPtcc, or a DEGE
	 * record, which is first turned into an incidence and then linked. It returns the ids of the
	 * created incidences.
	 */
	public static List associateIndisp (List vIndisp, long lIdPtcc, CenOpeRqHeaderData theRqHeaderData) throws SQLException, GcqsQuerySystemException,
	BusinessRuleException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException {
		CenopePtccIngeRel pRel = null;
		CenopeIngeDetalle pIngeDet = null;
		CenOpePtccCambioEstadoData.PtccCambioEstadoIndisp indisp = null;
		List vList = null;
		List vRel = null;
		long lIdInge = 0;
		// ArrayList para guardar las nuevas incidencias creadas
		List vIdInges = new ArrayList();

		for (int i = 0; i < vIndisp.size(); i++) {

			indisp = (CenOpePtccCambioEstadoData.PtccCambioEstadoIndisp)vIndisp.get(i);

			// INDISPONIBILIDAD ASOCIADA A UNA INCIDENCIA
			if (indisp.getTipoEntidad().equals(CenOpeShared.getOpeTipoEntidadInge())) {
				vList = CenopeIngeDetalle.search(theRqHeaderData.getConn(), "ID_INGE_INCIDENCIA = " + indisp.getIdEntidad(), "ID_INGE_DETALLE ASC");
				for (int j = 0; j < vList.size(); j++) {
					pIngeDet = (CenopeIngeDetalle)vList.get(j);
					// Si los detalles de la incidencia no estan saociados a nada los se asocian al descargo
					vRel = CenopePtccIngeRel.search(theRqHeaderData.getConn(), "ID_INGE_DETALLE = " + pIngeDet.getIdIngeDetalle(), "");
					// Details already linked to any descargo are skipped, so a detail is never
					// tied to two descargos from here.
					if (vRel.isEmpty()) {
						pRel = new CenopePtccIngeRel();
						pRel.setIdIngeDetalle(pIngeDet.getIdIngeDetalle());
						pRel.setIdPtcc(lIdPtcc);
						pRel.setCreateDateTs(new Timestamp(new java.util.Date().getTime()));
						pRel.setUpdateDateTs(new Timestamp(new java.util.Date().getTime()));
						pRel.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
						pRel.setUpdateUser(String.valueOf(theRqHeaderData.getUser().getId()));
						pRel.newId(theRqHeaderData.getConn());
						pRel.insert(theRqHeaderData.getConn());
					}
				}
			// INDISPONIBILIDAD ASOCIADA A UNA INDISPONIBILIDAD DE PLANTA (DEGE)
			} else {
				// La incluimos como una indisponibilidad
				lIdInge = CenOpeInGeHelper.insertIngeFromDege(theRqHeaderData, indisp.getIdEntidad());

				// Obtenemos los detalles creados para poder vincularlos al Descargo
				vList = CenopeIngeDetalle.search(theRqHeaderData.getConn(), "ID_INGE_INCIDENCIA = " + lIdInge, "ID_INGE_DETALLE ASC");

				// These details belong to an incidence created just above, so all of them are
				// linked without checking for existing links.
				for (int j = 0; j < vList.size(); j++) {
					pIngeDet = (CenopeIngeDetalle)vList.get(j);

					pRel = new CenopePtccIngeRel();
					pRel.setIdIngeDetalle(pIngeDet.getIdIngeDetalle());
					pRel.setIdPtcc(lIdPtcc);
					pRel.setCreateDateTs(new Timestamp(new java.util.Date().getTime()));
					pRel.setUpdateDateTs(new Timestamp(new java.util.Date().getTime()));
					pRel.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
					pRel.setUpdateUser(String.valueOf(theRqHeaderData.getUser().getId()));
					pRel.newId(theRqHeaderData.getConn());
					pRel.insert(theRqHeaderData.getConn());
				}

				// Only incidences created from a DEGE are returned. Incidences that were passed in
				// by id are linked but not returned.
				vIdInges.add(Long.valueOf(lIdInge));

			}
		}

		return vIdInges;
	}



	// Actualizaremos el estado de las indisponibilidades asociadas al descargo y sus tramos
	public static List cierraIndisp(long lIdEstadoPt, List vIndisp, CenOpeRqHeaderData theRqHeaderData) throws SQLException, GcqsQuerySystemException,
	BusinessRuleException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException {
		CenOpePtccCambioEstadoData.PtccCambioEstadoIndisp indisp = null;
		CenopeIngeIncidencias pInge = null;
		CenopeIngeTramos pTramo = null;
		CenopeIngeComentarios comentario = null;
		CenopeIngeRelEstInc pRelEst = null;
		String strDesEstado = null;
		List listaTramos = null;
		List vList = null;
		// ArrayList para guardar las incidencias cerradas
		List vIdInges = new ArrayList();
		long lMaxOrden = 0;
		java.util.Date dFechaActual;
		Object[] objParams = new Object[1];

		// Obtenemos la fecha actual
		dFechaActual = new java.util.Date(CenOpeComunHelper.getSystemDate(theRqHeaderData).getTime());

		// Obtenemos la descripcion del nuevo estado
		strDesEstado = CenopePtccEstados.read(theRqHeaderData.getConn(), lIdEstadoPt).getDesEstado();

		// Obtenemos el diccionario en funcion del idioma del usuario
		vList = CenbdtDiccionario.search(theRqHeaderData.getConn(), "TEXTO_BASE = '" + quoteLiteral(strDesEstado) + "'" +
				" AND LOCALE = '" + quoteLiteral(theRqHeaderData.getLanguage().getLanguageCode().toUpperCase()) + "'", "");

		// If no translation exists for the user's locale, the untranslated description is used.
		if (!vList.isEmpty()) {
			strDesEstado = ((CenbdtDiccionario) vList.get(0)).getTextoTrad();
		}

		for (int i = 0; i < vIndisp.size(); i++) {
			indisp = (CenOpePtccCambioEstadoData.PtccCambioEstadoIndisp)vIndisp.get(i);
			pInge = CenopeIngeIncidencias.read(theRqHeaderData.getConn(), indisp.getIdEntidad());

			// La fecha de fin no debe ser posterior a nuestra fecha actual
			if (indisp.getFechaFin().compareTo(dFechaActual) > 0) {
				throw new BusinessRuleException(((CenOpeResourceBundle) theRqHeaderData.getErrBundle()).getString("EndDateAfterActualDate"), -100L);
			}

			// Actualizamos el estado, la fecha de fin en la indisponibilidad
			pInge.setFecHorFinTs(new Timestamp(indisp.getFechaFin().getTime()));
			pInge.setIdIngeEstado(CenOpeShared.getIngeEstadoCerrado());
			pInge.setCodUsuarioAct(String.valueOf(theRqHeaderData.getUser().getId()));
			pInge.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(theRqHeaderData).getTime()));
			pInge.setOptimistLock(indisp.getOptimistLock());
			pInge.update(theRqHeaderData.getConn());

			// Obtenemos los tramos de la indisponibilidad
			listaTramos = CenopeIngeTramos.search(theRqHeaderData.getConn(), "ID_INGE_INCIDENCIA = " + pInge.getIdIngeIncidencia(), "NUM_ORDEN DESC");

			for (int j = 0; j < listaTramos.size(); j++) {
				pTramo = (CenopeIngeTramos)listaTramos.get(j);

				// Guardamos solo el ultimo orden
				if (j == 0) {
					// This is only set when the list is non-empty. Because of the descending sort,
					// the first row holds the highest order.
					lMaxOrden = pTramo.getNumOrden();
				}

				// Si la fecha de inicio del tramo es mayor o igual a la fecha del parametro eliminaremos el tramo
				if (pTramo.getFecHorIniTs().compareTo(indisp.getFechaFin()) >= 0) {
					// Tramos are read newest first (NUM_ORDEN DESC). A tramo that starts at or
					// after the new end date is removed, and this check comes before the max-order
					// rule. So the last tramo is deleted rather than extended if it starts too
					// late. Example: tramos 3 (starts 10:00), 2 (08:00–10:00) and 1 (06:00–08:00)
					// with an end date of 09:00. Tramo 3 is deleted, tramo 2 ends at 09:00, and
					// tramo 1 is left unchanged.
					pTramo.delete(theRqHeaderData.getConn());
				// Si la fecha de inicio del tramo es menor a la fecha del parametro cerraremos el tramo
				} else if (pTramo.getFecHorIniTs().compareTo(indisp.getFechaFin()) < 0 && pTramo.getFecHorFinTs().compareTo(indisp.getFechaFin()) >= 0
							|| pTramo.getNumOrden() == lMaxOrden) {
					// Cambiamos la fecha de fin del tramo
					pTramo.setFecHorFinTs(new Timestamp(indisp.getFechaFin().getTime()));
					pTramo.setCodUsuarioAct(String.valueOf(theRqHeaderData.getUser().getId()));
					pTramo.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(theRqHeaderData).getTime()));
					pTramo.setOptimistLock(pTramo.getOptimistLock());
					pTramo.update(theRqHeaderData.getConn());
				}
			}

			// Generamos comentario
			objParams[0] = strDesEstado;
			comentario = new CenopeIngeComentarios();
			// The id is assigned here so it can be referenced by the history entry and the state
			// record written after the insert.
			comentario.newId(theRqHeaderData.getConn());
			comentario.setDesComentario(((CenOpeResourceBundle) theRqHeaderData.getErrBundle()).getString("IngeCommentChangeStatusPT", objParams));
			comentario.setFecHorComentarioTs(new Timestamp(dFechaActual.getTime()));
			comentario.setCodUsuarioComentario(String.valueOf(theRqHeaderData.getUser().getId()));
			comentario.setIdIngeIncidencia(indisp.getIdEntidad());
			comentario.setCodUsuarioAct(String.valueOf(theRqHeaderData.getUser().getId()));
			comentario.setFecHorActExtended(new Date(dFechaActual.getTime()));
			comentario.insert(theRqHeaderData.getConn());

			// Actualizamos el historico
			CenOpeInGeHelper.guardarEnHistorico(theRqHeaderData.getConn(), indisp.getIdEntidad().longValue(), String.valueOf(theRqHeaderData.getUser().getId()),
											comentario.getIdIngeComentario(), dFechaActual, false, 0L, 0L, 0L, 0L);

			// Registramos el cambio de estado de la incidencia
			pRelEst = new CenopeIngeRelEstInc();
			pRelEst.newId(theRqHeaderData.getConn());
			pRelEst.setIdIngeIncidencia(indisp.getIdEntidad());
			pRelEst.setIdIngeEstado(CenOpeShared.getIngeEstadoCerrado());
			pRelEst.setFecHorEstadoTs(new Timestamp(dFechaActual.getTime()));
			pRelEst.setCodUsuario(String.valueOf(theRqHeaderData.getUser().getId()));
			pRelEst.setIdIngeComentario(comentario.getIdIngeComentario());
			pRelEst.setCodUsuarioAct(String.valueOf(theRqHeaderData.getUser().getId()));
			pRelEst.setFecHorActExtended(new Date(dFechaActual.getTime()));
			pRelEst.insert(theRqHeaderData.getConn());

			// Guardamos el id de la indisponibilidad
			vIdInges.add(Long.valueOf(pInge.getIdIngeIncidencia()));

			// Actualizamos las energias de la indisponibilidad
			CenOpeDegeIngeEnergyHelper.updateIngeEnergies(indisp.getIdEntidad(), theRqHeaderData.getConn(), theRqHeaderData.getLanguage().getLanguageCode(),
														  theRqHeaderData.getCountry().getCountryCode(), theRqHeaderData.getErrBundle(), false);
		}

		return vIdInges;
	}


	/**
	 * Single quotes are doubled so the value stays inside one SQL literal, for example it's
	 * becomes it''s. A null value is returned as null.
	 */
	private static String quoteLiteral(String strValue) {
		return strValue == null ? null : strValue.replace("'", "''");
	}


	
	/**
	 * Reinicia los aislamientos asociados al descargo.
	 * Para todos los AISL asociados a ese descargo los campos manRealizConsig y manRealizDescons
	 * pasan a valer false y las fechas de consignacion y desconsignacion quedan a nulo.
	 * 
	 * @param lIdPtcc Identificador del descargo
	 * @param theRqHeaderData Cabecera
	 * 
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 */
	public static void inicioDescargo(long lIdPtcc, CenOpeRqHeaderData theRqHeaderData) throws SQLException, GcgcCorruptedRegisterException, 
																						  GcqsQuerySystemException, BusinessRuleException {
		CenopePtccAccAislamiento ptccAislamiento = null;
		List vList = null;

		// Obtenemos todos los aislamientos para ese descargo
		vList = CenopePtccAccAislamiento.search(theRqHeaderData.getConn(), "ID_PERM_TRABAJO = " + lIdPtcc, "ID_ACC_AISLAMIENTO DESC");

		// Every aislamiento of the descargo is reset. An empty result leaves nothing changed.
		for (int i = 0; i < vList.size(); i++) {
			
			// Cogemos de uno en uno y se recorre los aislamientos cambiando el manRealizConsig a false
			ptccAislamiento = (CenopePtccAccAislamiento)vList.get(i);
			ptccAislamiento.setManRealizConsig(false);
			ptccAislamiento.setManRealizDescons(false);
			ptccAislamiento.setNullFecHorConsig();
			ptccAislamiento.setNullFecHorDescons();
			ptccAislamiento.setOptimistLock(ptccAislamiento.getOptimistLock());
			ptccAislamiento.setCodUsuAct(String.valueOf(theRqHeaderData.getUser().getId()));
			ptccAislamiento.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(theRqHeaderData).getTime()));
			ptccAislamiento.update(theRqHeaderData.getConn());
		}
	}



	/**
	 * Método para recuperar el valor de indicador de aprobadorCC (elemento de la tabla cenope_ptcc_rel_estados)
	 * en la tabla cenope_ptcc_rel_estados para la relación lNewState-lOldState (estado nuevo del descargo - estado viejo del descargo)
	 * y realizar las acciones necesarias.
	 * 
	 * @param lIdPtcc Identidicador del descargo.
	 * @param lIdPtccTipo Identificador del tipo de descargo.
	 * @param lOldState Estado actual del descargo.
	 * @param lNewState Estado futuro del descargo.
	 * @param lCodUsuCambio Identificador del usuario que realiza cambio.
	 * @param theRqHeaderData Cabecera.
	 * 
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 */
	public static void setAprobadorCC(long lIdPtcc, long lIdPtccTipo, long lOldState, long lNewState, long lCodUsuCambio, CenOpeRqHeaderData theRqHeaderData) 
																		throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException,
																		BusinessRuleException {
		List vList = null;
		CenopePtccRelEstados pRel = null;
		CenopePtccInterlocutores pInterlocutor = null;

		vList = CenopePtccRelEstados.search(theRqHeaderData.getConn(), "ID_ESTADO_PADRE = " + lOldState + " AND ID_ESTADO = " + lNewState + 
																	   " AND ID_PTCC_TIPO = " + lIdPtccTipo, "");
		
		// Si no es vacío vList obtenemos el registro de la tabla con los criterios especificados
		if (!vList.isEmpty()) {
			pRel = (CenopePtccRelEstados) vList.get(0);
			
			// A null indicator counts as false, so the approver is then left unchanged.
			if (pRel != null && !pRel.isNullIndAprobadorCc() && pRel.getIndAprobadorCc()) {
				vList = CenopePtccInterlocutores.search(theRqHeaderData.getConn(), "ID_PERM_TRABAJO = " + lIdPtcc, "");
				
				// Only the first interlocutor row of the descargo gets the approver, stored as the
				// text form of lCodUsuCambio.
				if (!vList.isEmpty()) {
					pInterlocutor = (CenopePtccInterlocutores) vList.get(0);
					pInterlocutor.setAprobadorCc(String.valueOf(lCodUsuCambio));
					pInterlocutor.setOptimistLock(pInterlocutor.getOptimistLock());
					pInterlocutor.setUpdateDateTs(new Timestamp(new java.util.Date().getTime()));
					pInterlocutor.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
					pInterlocutor.setUpdateUser(String.valueOf(theRqHeaderData.getUser().getId()));
					pInterlocutor.update(theRqHeaderData.getConn());
				}
			}
		}
	}

  /**
   * Creates a new history version of the work permit by copying its most recent history row and
   * the child rows of that version. Nothing is written when the permit has no history yet.
   */
  public static void copyHcoPtcc(long lIdPtcc, long lIdUser, Connection conn,
  																boolean resetearManiobras)
  	throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException
  {
  	List vList = null;
  	List vList2 = null;
  	CenopeIngeIncidencias pInge = null;
		CenopeIngeCambiosDet pCambiosDet = null;
		CenopePtccIngeRel ptccIngeRel = null;
		CenopePtccHcoIngeRel ptccHcoIngeRel = null;
		CenopeIngeDetalle pDet = null;

  	CenopePtccHcoPermTrabajo ptccHco = null;
  	CenopePtccHcoPermTrabajo ptccHcoNew = null;
  	CenopePtccHcoCoordinacion ptccHcoCoor = null;
  	CenopePtccHcoCoordinacion ptccHcoCoorNew = null;
    CenopePtccHcoEsquemas ptccHcoEsq = null;
    CenopePtccHcoEsquemas ptccHcoEsqNew = null;
  	CenopePtccHcoInstrSeg ptccHcoInstr = null;
  	CenopePtccHcoInstrSeg ptccHcoInstrNew = null;
  	CenopePtccHcoInterlocutores ptccHcoInter = null;
  	CenopePtccHcoInterlocutores ptccHcoInterNew = null;
  	CenopePtccHcoLaa ptccHcoLaa = null;
  	CenopePtccHcoLaa ptccHcoLaaNew = null;
  	CenopePtccHcoOt ptccHcoOt = null;
  	CenopePtccHcoOt ptccHcoOtNew = null;
  	CenopePtccHcoRelRiesgos ptccHcoRiesgo = null;
  	CenopePtccHcoRelRiesgos ptccHcoRiesgoNew = null;
  	CenopePtccHcoRiesgosEsp ptccHcoREsp = null;
  	CenopePtccHcoRiesgosEsp ptccHcoREspNew = null;
  	long lIdIngeCambiosInc = 0;

  	// One instant is taken once, so the new version and all of its copied child rows carry the
  	// same timestamp.
  	java.util.Date dtFecActual = new java.util.Date();

  	// The sort on FEC_HOR_ACT DESC makes element 0 the latest version. That is the one that gets
  	// copied.
  	vList = CenopePtccHcoPermTrabajo.search(conn, "ID_PERM_TRABAJO=" + lIdPtcc , "FEC_HOR_ACT DESC");
  	if(!vList.isEmpty())
  	{
  		// Se copia la última versión del histórico de la PT
  		ptccHco = (CenopePtccHcoPermTrabajo)vList.get(0);
	  	ptccHcoNew = ptccHco.copy();
  		// The copy gets a fresh key here. Every child row below points to this id, so the parent
  		// row is inserted before any of them.
  		ptccHcoNew.newId(conn);
  	  ptccHcoNew.setFecHorActExtended(new Date(dtFecActual.getTime()));
  		ptccHcoNew.setCodUsuAct(String.valueOf(lIdUser));
			ptccHcoNew.setOptimistLock(1);
  		ptccHcoNew.insert(conn);

			// Children are looked up by the old version's id and re-pointed to the new id. For
			// coordination, schemas, safety instructions and interlocutors only the first row
			// found is copied.
			vList = CenopePtccHcoCoordinacion.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
	  	if(!vList.isEmpty())
	  	{
		  	ptccHcoCoor = (CenopePtccHcoCoordinacion)vList.get(0);
		  	ptccHcoCoorNew = ptccHcoCoor.copy();
		  	ptccHcoCoorNew.newId(conn);
		  	ptccHcoCoorNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
        ptccHcoCoorNew.setCreateDateTs(new Timestamp(dtFecActual.getTime()));
        ptccHcoCoorNew.setUpdateDateTs(new Timestamp(dtFecActual.getTime()));
        ptccHcoCoorNew.setUpdateUser(String.valueOf(lIdUser));
        ptccHcoCoorNew.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
			  ptccHcoCoorNew.setOptimistLock(1);
		  	ptccHcoCoorNew.insert(conn);
	  	}

        vList = CenopePtccHcoEsquemas.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
        if(!vList.isEmpty())
        {
            ptccHcoEsq = (CenopePtccHcoEsquemas)vList.get(0);
            ptccHcoEsqNew = ptccHcoEsq.copy();
            ptccHcoEsqNew.newId(conn);
            ptccHcoEsqNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
            ptccHcoEsqNew.setCreateDateTs(new Timestamp(dtFecActual.getTime()));
            ptccHcoEsqNew.setUpdateDateTs(new Timestamp(dtFecActual.getTime()));
            ptccHcoEsqNew.setUpdateUser(String.valueOf(lIdUser));
            ptccHcoEsqNew.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
            ptccHcoEsqNew.setOptimistLock(1);
            ptccHcoEsqNew.insert(conn);
        }

			// Copiar la relacion de los detalles de la incidencia
			vList = CenopePtccIngeRel.search(conn,"ID_PTCC="+lIdPtcc,"");
			for(int i=0; i<vList.size(); i++)
			{
				// Obtener los cambios detalles que esten asociados al detalle de esta PTCC
				ptccIngeRel = (CenopePtccIngeRel)vList.get(i);
				// A relation whose detail no longer reads back is skipped.
				pDet = CenopeIngeDetalle.read(conn, ptccIngeRel.getIdIngeDetalle());
				if(pDet != null)
				{
					// The sort on ID_INGE_CAMBIOS_DET DESC makes element 0 the newest change of
					// this detail. Only its change-incidence id is linked.
					vList2 = CenopeIngeCambiosDet.search(conn, "ID_INGE_DETALLE="+pDet.getIdIngeDetalle(), "ID_INGE_CAMBIOS_DET DESC");
					if(!vList2.isEmpty())
					{
						pCambiosDet = (CenopeIngeCambiosDet)vList2.get(0);
						lIdIngeCambiosInc = pCambiosDet.getIdIngeCambiosInc();
						// Several details can share one change incidence. The query runs against
						// the new version, which already holds the rows inserted earlier in this
						// loop, so each incidence is linked only once.
						vList2 = CenopePtccHcoIngeRel.search(conn, "ID_HCO_PERM_TRABAJO="+ptccHcoNew.getIdHcoPermTrabajo()+" AND ID_INGE_CAMBIOS_INC="+lIdIngeCambiosInc, "");
						if(vList2.isEmpty())
						{
							ptccHcoIngeRel = new CenopePtccHcoIngeRel();
							ptccHcoIngeRel.newId(conn);
							ptccHcoIngeRel.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
							ptccHcoIngeRel.setIdIngeCambiosInc(lIdIngeCambiosInc);
							pInge = CenopeIngeIncidencias.read(conn, pCambiosDet.getIdIngeIncidencia());
							// The incidence's current state is recorded on the link.
							ptccHcoIngeRel.setIdIngeEstado(pInge.getIdIngeEstado());
							ptccHcoIngeRel.setCodUsuarioAct(String.valueOf(lIdUser));
					    ptccHcoIngeRel.setCreateDateTs(new Timestamp(dtFecActual.getTime()));
					    ptccHcoIngeRel.setOptimistLock(1);
							ptccHcoIngeRel.insert(conn);
						}
					}
				}
			}

	  	vList = CenopePtccHcoInstrSeg.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
      if(!vList.isEmpty())
      {
	      ptccHcoInstr = (CenopePtccHcoInstrSeg)vList.get(0);
	      ptccHcoInstrNew = ptccHcoInstr.copy();
	      ptccHcoInstrNew.newId(conn);
	      ptccHcoInstrNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
	      ptccHcoInstrNew.setCodUsuarioAct(String.valueOf(lIdUser));
	      ptccHcoInstrNew.setFecHorAct(new Date(dtFecActual.getTime()));
        ptccHcoInstrNew.setOptimistLock(1);
	      ptccHcoInstrNew.insert(conn);
	    }

	    vList = CenopePtccHcoInterlocutores.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
      if(!vList.isEmpty())
      {
	      ptccHcoInter = (CenopePtccHcoInterlocutores)vList.get(0);
	      ptccHcoInterNew = ptccHcoInter.copy();
	      ptccHcoInterNew.newId(conn);
	      ptccHcoInterNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
        ptccHcoInterNew.setCreateDateTs(new Timestamp(dtFecActual.getTime()));
        ptccHcoInterNew.setUpdateDateTs(new Timestamp(dtFecActual.getTime()));
        ptccHcoInterNew.setUpdateUser(String.valueOf(lIdUser));
        ptccHcoInterNew.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
		    ptccHcoInterNew.setOptimistLock(1);
	      ptccHcoInterNew.insert(conn);
	    }

	    vList = CenopePtccHcoLaa.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
	    // Every LAA row of the old version is copied, not just the first.
	    for(int i=0; i<vList.size(); i++)
	    {
	      ptccHcoLaa = (CenopePtccHcoLaa)vList.get(i);
	      ptccHcoLaaNew = ptccHcoLaa.copy();
	      ptccHcoLaaNew.newId(conn);
	      // Se reinician las maniobras de consignación y descargo de la copia
	      if (resetearManiobras)
        {
          ptccHcoLaaNew.setManRealizConsig(false);
          ptccHcoLaaNew.setManRealizDescons(false);
          ptccHcoLaaNew.setNullFecHorConsig();
          ptccHcoLaaNew.setNullFecHorDescons();
				}
	      ptccHcoLaaNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
        ptccHcoLaaNew.setCreateDateTs(new Timestamp(dtFecActual.getTime()));
        ptccHcoLaaNew.setUpdateDateTs(new Timestamp(dtFecActual.getTime()));
        ptccHcoLaaNew.setUpdateUser(String.valueOf(lIdUser));
        ptccHcoLaaNew.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
		    ptccHcoLaaNew.setOptimistLock(1);
	      ptccHcoLaaNew.insert(conn);
	    }

	    vList = CenopePtccHcoOt.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
	    // All OT rows, risk relations and specific risks are copied in full, each re-pointed to
	    // the new version.
	    for(int i=0; i<vList.size(); i++)
	    {
	      ptccHcoOt = (CenopePtccHcoOt)vList.get(i);
	      ptccHcoOtNew = ptccHcoOt.copy();
	      ptccHcoOtNew.newId(conn);
	      ptccHcoOtNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
        ptccHcoOtNew.setFecHorAct(new Date(dtFecActual.getTime()));
        ptccHcoOtNew.setCodUsuAct(String.valueOf(lIdUser));
			  ptccHcoOtNew.setOptimistLock(1);
	      ptccHcoOtNew.insert(conn);
	    }

	    vList = CenopePtccHcoRelRiesgos.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
	    for(int i=0; i<vList.size(); i++)
	    {
	      ptccHcoRiesgo = (CenopePtccHcoRelRiesgos)vList.get(i);
	      ptccHcoRiesgoNew = ptccHcoRiesgo.copy();
	      ptccHcoRiesgoNew.newId(conn);
	      ptccHcoRiesgoNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
        ptccHcoRiesgoNew.setFecHorAct(new Date(dtFecActual.getTime()));
        ptccHcoRiesgoNew.setCodUsuarioAct(String.valueOf(lIdUser));
		    ptccHcoRiesgoNew.setOptimistLock(1);
	      ptccHcoRiesgoNew.insert(conn);
	    }

	    vList = CenopePtccHcoRiesgosEsp.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
	    for(int i=0; i<vList.size(); i++)
	    {
	      ptccHcoREsp = (CenopePtccHcoRiesgosEsp)vList.get(i);
	      ptccHcoREspNew = ptccHcoREsp.copy();
	      ptccHcoREspNew.newId(conn);
        ptccHcoREspNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
        ptccHcoREspNew.setFecHorAct(new Date(dtFecActual.getTime()));
        ptccHcoREspNew.setCodUsuarioAct(String.valueOf(lIdUser));
		    ptccHcoREspNew.setOptimistLock(1);
	      ptccHcoREspNew.insert(conn);
	    }
		}
  }

  //==========================================================================
  public boolean deleteSchema(CenOpeRqHeaderData header,
    ICenOpePtccModifySchemaRequest.DeleteSchema ptccSchemaRq)
    throws SQLException, InvalidRequest, GcgcCorruptedRegisterException
  {
    // Returns false when no schema exists with that id. In that case nothing is deleted.
    boolean bRes = false;
    CenopePtccEsquemas pCenopePtccEsquemas = CenopePtccEsquemas.read(
      header.getConn(), ptccSchemaRq.getIdEsquema());
    if (pCenopePtccEsquemas != null)
    {
      // This is a physical delete, unlike the logical delete used for external partners.
      pCenopePtccEsquemas.delete(header.getConn());
      bRes = true;
    }
    return bRes;
  }

  //==========================================================================
  public CenopePtccEsquemas insertSchema(CenOpeRqHeaderData header,
    long lIdPermTrabajo, String strTitulo, String strExtension, long lIdEstado,
    String strFecha)
    throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, ParseException
  {
		// Audit timestamps come from the system date supplied through the request header.
		Timestamp dtFechaActual= new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());
    // The incoming date must match dd/MM/yyyy HH:mm:ss. Any other format throws ParseException
    // before anything is written.
    SimpleDateFormat sdfIn = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    CenopePtccEsquemas pCenopePtccEsquemas = new CenopePtccEsquemas();
    pCenopePtccEsquemas.newId(header.getConn());

    pCenopePtccEsquemas.setIdPermTrabajo(lIdPermTrabajo);
    pCenopePtccEsquemas.setTituloDoc(strTitulo);
    java.util.Date dFecha = sdfIn.parse(strFecha);
    // When time zones are enabled, the user's local date is converted to server time before
    // storing.
    if(CenOpeComunHelper.getActivateHusosHorarios()){
      dFecha = CenBdiTimeZoneHelper.getInstance().convertToServerDate(dFecha, header.getUser().getId());
    }
    pCenopePtccEsquemas.setFechaExtended(new Date(dFecha.getTime()));
    pCenopePtccEsquemas.setEstado(lIdEstado);
    // The row is created with an empty document. Only the metadata is filled in here.
    pCenopePtccEsquemas.setDoc(new byte[0]);
    pCenopePtccEsquemas.setExtension(strExtension);
    pCenopePtccEsquemas.setUpdateProgram(this.getClass().getName());
    pCenopePtccEsquemas.setUpdateUser(Long.toString(header.getUser().getId()));
	  pCenopePtccEsquemas.setCreateDateTs(dtFechaActual);
	  pCenopePtccEsquemas.setUpdateDateTs(dtFechaActual);
		pCenopePtccEsquemas.setOptimistLock(1);
		pCenopePtccEsquemas.insert(header.getConn());

    return pCenopePtccEsquemas;
  }

  //==========================================================================
  public static void insertHcoSchema(CenOpeRqHeaderData header,
    long lIdPermTrabajo, long lIdHcoPT)
    throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest
  {
		Timestamp dtFechaActual= new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());

    // Each history row gets its own new id and keeps both the history id and the permit id.
    Vector vEsquemas = CenopePtccEsquemas.search(header.getConn(),
      "ID_PERM_TRABAJO = " + lIdPermTrabajo, null);

    for(int i = 0; i < vEsquemas.size(); i++)
    {
      CenopePtccEsquemas pPtccEsquema = (CenopePtccEsquemas)vEsquemas.get(i);

      CenopePtccHcoEsquemas pCenopePtccHcoEsq = new CenopePtccHcoEsquemas();
      pCenopePtccHcoEsq.newId(header.getConn());
      pCenopePtccHcoEsq.setIdHcoPermTrabajo(lIdHcoPT);
      pCenopePtccHcoEsq.setIdPermTrabajo(lIdPermTrabajo);
      pCenopePtccHcoEsq.setTituloDoc(pPtccEsquema.getTituloDoc());
      pCenopePtccHcoEsq.setFechaExtended(pPtccEsquema.getFecha());
      pCenopePtccHcoEsq.setEstado(pPtccEsquema.getEstado());
      pCenopePtccHcoEsq.setDoc(pPtccEsquema.getDoc());
      pCenopePtccHcoEsq.setExtension(pPtccEsquema.getExtension());
      pCenopePtccHcoEsq.setUpdateProgram("insertHcoSchema");
      pCenopePtccHcoEsq.setUpdateUser(Long.toString(header.getUser().getId()));
      pCenopePtccHcoEsq.setCreateDateTs(dtFechaActual);
      pCenopePtccHcoEsq.setUpdateDateTs(dtFechaActual);
      pCenopePtccHcoEsq.setOptimistLock(1);
      pCenopePtccHcoEsq.insert(header.getConn());
    }
  }

  //==========================================================================
  public void modifyPtccExtPartner(CenOpeRqHeaderData header,
  	CenopePtccUsuariosExt pCenopePtccUsuariosExt,
  	ICenOpePtccModifyExtPartnersRequest.ExtPartners ptccExtPartnerRq,
  	boolean bNuevo)
    throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException
  {
		Timestamp dtFechaActual= new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());

    // Name and node are always overwritten. The other fields change only when the request carries
    // them, so absent fields keep their stored values.
    pCenopePtccUsuariosExt.setNombre(ptccExtPartnerRq.getNombre());
    if (ptccExtPartnerRq.existsEmpresa())
      pCenopePtccUsuariosExt.setEmpresa(ptccExtPartnerRq.getEmpresa());
    pCenopePtccUsuariosExt.setIdSecuencialElementos(ptccExtPartnerRq.getNodo());
	  if (ptccExtPartnerRq.existsMovil())
      pCenopePtccUsuariosExt.setMovil(ptccExtPartnerRq.getMovil());
	  if (ptccExtPartnerRq.existsTelefono())
      pCenopePtccUsuariosExt.setTelefono(ptccExtPartnerRq.getTelefono());
	  if (ptccExtPartnerRq.existsTelefonoExt())
      pCenopePtccUsuariosExt.setTelefonoExt(ptccExtPartnerRq.getTelefonoExt());
	  if (ptccExtPartnerRq.existsCodEmpleado())
      pCenopePtccUsuariosExt.setCodEmpleado(ptccExtPartnerRq.getCodEmpleado());
	  if (ptccExtPartnerRq.existsEmail())
      pCenopePtccUsuariosExt.setEmail(ptccExtPartnerRq.getEmail());
	  if (ptccExtPartnerRq.existsCodCargo())
      pCenopePtccUsuariosExt.setCodCargo(ptccExtPartnerRq.getCodCargo());
	  if (ptccExtPartnerRq.existsReten())
      pCenopePtccUsuariosExt.setReten((ptccExtPartnerRq.getReten() == 1) ? true : false);
    pCenopePtccUsuariosExt.setUpdateProgram(this.getClass().getName());
    pCenopePtccUsuariosExt.setUpdateUser(Long.toString(header.getUser().getId()));
	  pCenopePtccUsuariosExt.setCreateDateTs(dtFechaActual);
	  pCenopePtccUsuariosExt.setUpdateDateTs(dtFechaActual);
		// The lock value comes from the request rather than from the loaded record.
		pCenopePtccUsuariosExt.setOptimistLock(ptccExtPartnerRq.getOptimistLock());

    // bNuevo must match whether the row already exists, because it alone decides between insert
    // and update.
    if(bNuevo)
      pCenopePtccUsuariosExt.insert(header.getConn());
    else
	  	pCenopePtccUsuariosExt.update(header.getConn());
  }

  //==========================================================================
  public void deletePtccExtPartner(CenOpeRqHeaderData header,
  	CenopePtccUsuariosExt pCenopePtccUsuariosExt, long lOptimistLock)
  	throws InvalidRequest, SQLException, GcqsQuerySystemException,
      BusinessRuleException, GcgcCorruptedRegisterException
  {
		Timestamp dtFechaActual= new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());

    // Borrado lógico del registro
    pCenopePtccUsuariosExt.setBorrado(true);
    pCenopePtccUsuariosExt.setUpdateProgram(this.getClass().getName());
    pCenopePtccUsuariosExt.setUpdateUser(Long.toString(header.getUser().getId()));
	  pCenopePtccUsuariosExt.setCreateDateTs(dtFechaActual);
	  pCenopePtccUsuariosExt.setUpdateDateTs(dtFechaActual);
		pCenopePtccUsuariosExt.setOptimistLock(lOptimistLock);
	  pCenopePtccUsuariosExt.update(header.getConn());
  }

  
  /**
   * Creates the permit's interlocutor row, then a history copy under lIdHcoPT. Solicitante is
   * always copied. Every other field is set only when the request carries it, so absent fields
   * keep the new record's defaults.
   */
  public void insertInterlocutores( ICenOpePtccInsertRequest.PtccInsertReg.Interlocutores rqInterlocutores,
                                    long lIdHcoPT,
                                    long lIdPermTrabajo,
                                    CenOpeRqHeaderData header)
    throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest {
    // One timestamp is used for both create and update, so the two match on the new row.
    Timestamp ldtFecha = new Timestamp (CenOpeComunHelper.getSystemDate(header).getTime());
    
    CenopePtccInterlocutores pInterl = new CenopePtccInterlocutores();
    // The id is drawn on the request's connection, the same connection the insert below uses.
    pInterl.newId(header.getConn());
    pInterl.setCreateDateTs(ldtFecha);
    pInterl.setUpdateDateTs(ldtFecha);
    // New rows start at optimistic lock version 1. insertHcoInterl does the same for the history
    // row.
    pInterl.setOptimistLock(1);
    pInterl.setUpdateProgram(this.getClass().getName());
    pInterl.setUpdateUser(Long.toString(header.getUser().getId()));
    
    // SOLICITANTE
    pInterl.setSolicitante(rqInterlocutores.getSolicitante());
    if (rqInterlocutores.existsMovilSolic()) {
      pInterl.setMovilSolicitante(rqInterlocutores.getMovilSolic());
    }
    // AGENTE DESC
    if (rqInterlocutores.existsAgenteDesc()) {
      pInterl.setAgenteDesc(rqInterlocutores.getAgenteDesc());
    }
    if (rqInterlocutores.existsMovilAgenteDesc()) {
      pInterl.setMovilAgentDesc(rqInterlocutores.getMovilAgenteDesc());
    }
    if (rqInterlocutores.existsExtAgenteDesc()) {
      pInterl.setExtAgentDesc(rqInterlocutores.getExtAgenteDesc());
    }
    // AGENTE SUPLENTE
    if (rqInterlocutores.existsAgenteSuplente()) {
      pInterl.setAgenteSuplente(rqInterlocutores.getAgenteSuplente());
    }
    if (rqInterlocutores.existsMovilAgentSupl()) {
      pInterl.setMovilAgentSupl(rqInterlocutores.getMovilAgentSupl());
    }
    if (rqInterlocutores.existsExtAgentSupl()) {
      pInterl.setExtAgentSupl(rqInterlocutores.getExtAgentSupl());
    }
    // JEFE INSTALACION
    if (rqInterlocutores.existsJefeInstal()) {
      pInterl.setJefeInstal(rqInterlocutores.getJefeInstal());
    }
    if (rqInterlocutores.existsMovilJefeInstal()) {
      pInterl.setMovilJefeInstal(rqInterlocutores.getMovilJefeInstal());
    }
    // JEFE VP
    if (rqInterlocutores.existsJefeVP()) {
      pInterl.setJefeVP(rqInterlocutores.getJefeVP());
    }
    if (rqInterlocutores.existsMovilJefeVP()) {
      pInterl.setMovilJefeVP(rqInterlocutores.getMovilJefeVP());
    }
    if (rqInterlocutores.existsExtJefeVP()) {
      pInterl.setExtJefeVP(rqInterlocutores.getExtJefeVP());
    }
    // JEFES TRABAJO
    if (rqInterlocutores.existsJefeTrab1()) {
      pInterl.setJefeTrab1(rqInterlocutores.getJefeTrab1());
    }
    if (rqInterlocutores.existsEmpresaJefe1()){
      pInterl.setEmpresaJefeT1(rqInterlocutores.getEmpresaJefe1());
    }
    if (rqInterlocutores.existsTlfJefe1()) {
      pInterl.setTlfJefeTrab1(rqInterlocutores.getTlfJefe1());
    }
    if (rqInterlocutores.existsMovilJefe1()) {
      pInterl.setMovilJefeTrab1(rqInterlocutores.getMovilJefe1());
    }
    if (rqInterlocutores.existsJefeTrab2()) {
      pInterl.setJefeTrab2(rqInterlocutores.getJefeTrab2());
    }
    if (rqInterlocutores.existsEmpresaJefe2()){
      pInterl.setEmpresaJefeT2(rqInterlocutores.getEmpresaJefe2());
    }
    if (rqInterlocutores.existsTlfJefe2()) {
      pInterl.setTlfJefeTrab2(rqInterlocutores.getTlfJefe2());
    }
    if (rqInterlocutores.existsMovilJefe2()) {
      pInterl.setMovilJefeTrab2(rqInterlocutores.getMovilJefe2());
    }
    if (rqInterlocutores.existsJefeTrab3()) {
      pInterl.setJefeTrab3(rqInterlocutores.getJefeTrab3());
    }
    if (rqInterlocutores.existsEmpresaJefe3()){
      pInterl.setEmpresaJefeT3(rqInterlocutores.getEmpresaJefe3());
    }
    if (rqInterlocutores.existsTlfJefe3()) {
      pInterl.setTlfJefeTrab3(rqInterlocutores.getTlfJefe3());
    }
    if (rqInterlocutores.existsMovilJefe3()) {
      pInterl.setMovilJefeTrab3(rqInterlocutores.getMovilJefe3());
    }
    // REC PREV
    if (rqInterlocutores.existsRecPrev()) {
      // A request value of 1 means true and any other value means false. When the value is absent,
      // RecPrev is left unset here, while insertModifyInterlocutores forces false.
      if (rqInterlocutores.getRecPrev() == 1) {
        pInterl.setRecPrev(true);
      } else {
        pInterl.setRecPrev(false);
      }
    }
    if (rqInterlocutores.existsRecPrev1()) {
      pInterl.setRecPrev1(rqInterlocutores.getRecPrev1());
    }
    if (rqInterlocutores.existsRecPrev2()) {
      pInterl.setRecPrev2(rqInterlocutores.getRecPrev2());
    }
    if (rqInterlocutores.existsMovilRp1()) {
      pInterl.setMovilRp1(rqInterlocutores.getMovilRp1());
    }
    if (rqInterlocutores.existsMovilRp2()) {
      pInterl.setMovilRp2(rqInterlocutores.getMovilRp2());
    }
    if (rqInterlocutores.existsExtRp1()) {
      pInterl.setExtRp1(rqInterlocutores.getExtRp1());
    }
    if (rqInterlocutores.existsExtRp2()) {
      pInterl.setExtRp2(rqInterlocutores.getExtRp2());
    }
    // SUPLENTE REC
    if (rqInterlocutores.existsSuplRec()) {
      pInterl.setSuplRec(rqInterlocutores.getSuplRec());
    }
    if (rqInterlocutores.existsMovilSuplRec()) {
      pInterl.setMovilSuplRec(rqInterlocutores.getMovilSuplRec());
    }
    if (rqInterlocutores.existsExtSuplRec()) {
      pInterl.setExtSuplRec(rqInterlocutores.getExtSuplRec());
    }
    pInterl.setIdPermTrabajo(lIdPermTrabajo);
    // If this insert throws, the method exits before any history row is written. The history copy
    // is built from the values just placed on pInterl, so every field must be set above this line.
    pInterl.insert(header.getConn());
    
    // Inserccion en HCO_INTERLOCUTORES
    this.insertHcoInterl(lIdHcoPT, pInterl, header);
    
  }
  
  /**
   * Inserts or updates the permit's interlocutor row. Unlike insertInterlocutores, every field
   * missing from the request is written as null. The request therefore replaces the stored contact
   * set as a whole instead of merging into it. No history row is written here.
   */
  public void insertModifyInterlocutores( ICenOpePtccModRequest.PtccModReg.Interlocutores rqInterlocutores,
                                          CenOpeRqHeaderData header,
                                          long lIdPermTrabajo)
    throws SQLException, InvalidRequest, GcgcCorruptedRegisterException {
    boolean boInsert = true;
    String where = "ID_PERM_TRABAJO =" + lIdPermTrabajo;
    Vector vInterlocutores = null;
    CenopePtccInterlocutores ptccInterlocutores = null;
    // The filter is built from a long, so it holds only a number. If several rows match, only the
    // first one is updated and the others are left as they were.
    vInterlocutores = CenopePtccInterlocutores.search(header.getConn(), where, "");
    // There is no row yet for this permit, so a new one with a fresh id is inserted below instead
    // of updated.
    if (vInterlocutores.isEmpty()) {
      boInsert = true;
      ptccInterlocutores = new CenopePtccInterlocutores();
      ptccInterlocutores.newId(header.getConn());
    } else {
      ptccInterlocutores = (CenopePtccInterlocutores) vInterlocutores.get(0);
      boInsert = false;
    }
    ptccInterlocutores.setIdPermTrabajo(lIdPermTrabajo);
    if (rqInterlocutores.existsSolicitante()) {
      ptccInterlocutores.setSolicitante(rqInterlocutores.getSolicitante());
    } else {
        ptccInterlocutores.setNullSolicitante();
    }
    if (rqInterlocutores.existsMovilSolic()) {
      ptccInterlocutores.setMovilSolicitante(rqInterlocutores.getMovilSolic());
    } else {
      ptccInterlocutores.setNullMovilSolicitante();
    }
    if (rqInterlocutores.existsAgenteDesc()) {
      ptccInterlocutores.setAgenteDesc(rqInterlocutores.getAgenteDesc());
    } else {
      ptccInterlocutores.setNullAgenteDesc();
    }
    if (rqInterlocutores.existsMovilAgenteDesc()) {
      ptccInterlocutores.setMovilAgentDesc(rqInterlocutores.getMovilAgenteDesc());
    } else {
      ptccInterlocutores.setNullMovilAgentDesc();
    }
    if (rqInterlocutores.existsExtAgenteDesc()) {
      ptccInterlocutores.setExtAgentDesc(rqInterlocutores.getExtAgenteDesc());
    } else {
      ptccInterlocutores.setNullExtAgentDesc();
    }
    if (rqInterlocutores.existsAgenteSuplente()) {
      ptccInterlocutores.setAgenteSuplente(rqInterlocutores.getAgenteSuplente());
    } else {
      ptccInterlocutores.setNullAgenteSuplente();
    }
    if (rqInterlocutores.existsMovilAgentSupl()) {
      ptccInterlocutores.setMovilAgentSupl(rqInterlocutores.getMovilAgentSupl());
    } else {
      ptccInterlocutores.setNullMovilAgentSupl();
    }
    if (rqInterlocutores.existsExtAgentSupl()) {
      ptccInterlocutores.setExtAgentSupl(rqInterlocutores.getExtAgentSupl());
    } else {
      ptccInterlocutores.setNullExtAgentSupl();
    }
    if (rqInterlocutores.existsJefeInstal()) {
      ptccInterlocutores.setJefeInstal(rqInterlocutores.getJefeInstal());
    } else {
      ptccInterlocutores.setNullJefeInstal();
    }
    if (rqInterlocutores.existsMovilJefeInstal()) {
      ptccInterlocutores.setMovilJefeInstal(rqInterlocutores.getMovilJefeInstal());
    } else {
      ptccInterlocutores.setNullMovilJefeInstal();
    }
    if (rqInterlocutores.existsJefeVP()) {
      ptccInterlocutores.setJefeVP(rqInterlocutores.getJefeVP());
    } else {
      ptccInterlocutores.setNullJefeVP();
    }
    if (rqInterlocutores.existsMovilJefeVP()) {
      ptccInterlocutores.setMovilJefeVP(rqInterlocutores.getMovilJefeVP());
    } else {
      ptccInterlocutores.setNullMovilJefeVP();
    }
    if (rqInterlocutores.existsExtJefeVP()) {
      ptccInterlocutores.setExtJefeVP(rqInterlocutores.getExtJefeVP());
    } else {
      ptccInterlocutores.setNullExtJefeVP();
    }
    if (rqInterlocutores.existsJefeTrab1()) {
      ptccInterlocutores.setJefeTrab1(rqInterlocutores.getJefeTrab1());
    } else {
      ptccInterlocutores.setNullJefeTrab1();
    }
    if (rqInterlocutores.existsEmpresaJefe1()){
      ptccInterlocutores.setEmpresaJefeT1(rqInterlocutores.getEmpresaJefe1());
    } else {
      ptccInterlocutores.setNullEmpresaJefeT1();
    }
    if (rqInterlocutores.existsTlfJefe1()) {
      ptccInterlocutores.setTlfJefeTrab1(rqInterlocutores.getTlfJefe1());
    } else {
      ptccInterlocutores.setNullTlfJefeTrab1();
    }
    if (rqInterlocutores.existsMovilJefe1()) {
      ptccInterlocutores.setMovilJefeTrab1(rqInterlocutores.getMovilJefe1());
    } else {
      ptccInterlocutores.setNullMovilJefeTrab1();
    }
    if (rqInterlocutores.existsJefeTrab2()) {
      ptccInterlocutores.setJefeTrab2(rqInterlocutores.getJefeTrab2());
    } else {
      ptccInterlocutores.setNullJefeTrab2();
    }
    if (rqInterlocutores.existsEmpresaJefe2()){
      ptccInterlocutores.setEmpresaJefeT2(rqInterlocutores.getEmpresaJefe2());
    } else {
      ptccInterlocutores.setNullEmpresaJefeT2();
    }
    if (rqInterlocutores.existsTlfJefe2()) {
      ptccInterlocutores.setTlfJefeTrab2(rqInterlocutores.getTlfJefe2());
    } else {
      ptccInterlocutores.setNullTlfJefeTrab2();
    }
    if (rqInterlocutores.existsMovilJefe2()) {
      ptccInterlocutores.setMovilJefeTrab2(rqInterlocutores.getMovilJefe2());
    } else {
      ptccInterlocutores.setNullMovilJefeTrab2();
    }
    if (rqInterlocutores.existsJefeTrab3()) {
      ptccInterlocutores.setJefeTrab3(rqInterlocutores.getJefeTrab3());
    } else {
      ptccInterlocutores.setNullJefeTrab3();
    }
    if (rqInterlocutores.existsEmpresaJefe3()){
      ptccInterlocutores.setEmpresaJefeT3(rqInterlocutores.getEmpresaJefe3());
    } else {
      ptccInterlocutores.setNullEmpresaJefeT3();
    }
    if (rqInterlocutores.existsTlfJefe3()) {
      ptccInterlocutores.setTlfJefeTrab3(rqInterlocutores.getTlfJefe3());
    } else {
      ptccInterlocutores.setNullTlfJefeTrab3();
    }
    if (rqInterlocutores.existsMovilJefe3()) {
      ptccInterlocutores.setMovilJefeTrab3(rqInterlocutores.getMovilJefe3());
    } else {
      ptccInterlocutores.setNullMovilJefeTrab3();
    }
    // RecPrev is a flag. A request value of 1 gives true and any other value gives false. An
    // absent value also gives false, not null, unlike every other field in this method.
    if (rqInterlocutores.existsRecPrev()) {
      if (rqInterlocutores.getRecPrev() == 1) {
        ptccInterlocutores.setRecPrev(true);
      } else {
        ptccInterlocutores.setRecPrev(false);
      }
    } else {
      ptccInterlocutores.setRecPrev(false);
    }
    if (rqInterlocutores.existsRecPrev1()) {
      ptccInterlocutores.setRecPrev1(rqInterlocutores.getRecPrev1());
    } else {
      ptccInterlocutores.setNullRecPrev1();
    }
    if (rqInterlocutores.existsRecPrev2()) {
      ptccInterlocutores.setRecPrev2(rqInterlocutores.getRecPrev2());
    } else {
      ptccInterlocutores.setNullRecPrev2();
    }
    if (rqInterlocutores.existsMovilRp1()) {
      ptccInterlocutores.setMovilRp1(rqInterlocutores.getMovilRp1());
    } else {
      ptccInterlocutores.setNullMovilRp1();
    }
    if (rqInterlocutores.existsMovilRp2()) {
      ptccInterlocutores.setMovilRp2(rqInterlocutores.getMovilRp2());
    } else {
      ptccInterlocutores.setNullMovilRp2();
    }
    if (rqInterlocutores.existsExtRp1()) {
      ptccInterlocutores.setExtRp1(rqInterlocutores.getExtRp1());
    } else {
      ptccInterlocutores.setNullExtRp1();
    }
    if (rqInterlocutores.existsExtRp2()) {
      ptccInterlocutores.setExtRp2(rqInterlocutores.getExtRp2());
    } else {
      ptccInterlocutores.setNullExtRp2();
    }
    if (rqInterlocutores.existsSuplRec()) {
      ptccInterlocutores.setSuplRec(rqInterlocutores.getSuplRec());
    } else {
      ptccInterlocutores.setNullSuplRec();
    }
    if (rqInterlocutores.existsMovilSuplRec()) {
      ptccInterlocutores.setMovilSuplRec(rqInterlocutores.getMovilSuplRec());
    } else {
      ptccInterlocutores.setNullMovilSuplRec();
    }
    if (rqInterlocutores.existsExtSuplRec()) {
      ptccInterlocutores.setExtSuplRec(rqInterlocutores.getExtSuplRec());
    } else {
      ptccInterlocutores.setNullExtSuplRec();
    }
    ptccInterlocutores.setUpdateDateTs(new Timestamp(new java.util.Date().getTime()));
    ptccInterlocutores.setCreateDateTs(new Timestamp(new java.util.Date().getTime()));
    ptccInterlocutores.setUpdateUser(String.valueOf(header.getUser().getId()));
    ptccInterlocutores.setUpdateProgram(header.getClass().getName());
    if (boInsert) {
      ptccInterlocutores.insert(header.getConn());
    } else {
      ptccInterlocutores.update(header.getConn());
    }

  }
  
  /**
   * Inserta en CENOPE_PTCC_HCO_INTERLOCUTORES
   * a partir del CENOPE_PTCC_INTERLOCUTORES
   * 
   * @param lIdHcoPT ID del registro histórico de la PTCC a la que se va asociar
   * @param pInterl Registro de CENOPE_PTCC_INTERLOCUTORES
   * @param header Cabecera del request
   */
  public static void insertHcoInterl( long lIdHcoPT,
                                      CenopePtccInterlocutores pInterl,
                                      CenOpeRqHeaderData header)
    throws SQLException, GcqsQuerySystemException, BusinessRuleException {
    // Uses the same system date source as insertInterlocutores, so a live row and its history row
    // made in one call get stamps from the same clock.
    Timestamp ldtFecha = new Timestamp (CenOpeComunHelper.getSystemDate(header).getTime());
    
    CenopePtccHcoInterlocutores pHCOInterl = new CenopePtccHcoInterlocutores();
    pHCOInterl.newId(header.getConn());
    pHCOInterl.setCreateDateTs(ldtFecha);
    pHCOInterl.setUpdateDateTs(ldtFecha);
    pHCOInterl.setOptimistLock(1);
    // UpdateProgram is the fixed text "insertHcoInterl" here, not a class name as on the live row.
    pHCOInterl.setUpdateProgram("insertHcoInterl");
    pHCOInterl.setUpdateUser(Long.toString(header.getUser().getId()));
    
    // Solicitante, the Ext* fields and RecPrev are copied without a null check. Every other field
    // is copied only when it is not null and otherwise keeps the history record's default.
    pHCOInterl.setSolicitante(pInterl.getSolicitante());
    if (pInterl.getMovilSolicitante() != null) {
      pHCOInterl.setMovilSolicitante(pInterl.getMovilSolicitante());
    }
    if (pInterl.getAgenteDesc() != null) {
      pHCOInterl.setAgenteDesc(pInterl.getAgenteDesc());
    }
    if (pInterl.getMovilAgentDesc() != null) {
      pHCOInterl.setMovilAgenteDesc(pInterl.getMovilAgentDesc());
    }
    pHCOInterl.setExtAgenteDesc(pInterl.getExtAgentDesc());
    if (pInterl.getAgenteSuplente() != null) {
      pHCOInterl.setAgenteSuplente(pInterl.getAgenteSuplente());
    }
    if (pInterl.getMovilAgentSupl() != null) {
      pHCOInterl.setMovilAgenteSupl(pInterl.getMovilAgentSupl());
    }
    pHCOInterl.setExtAgenteSupl(pInterl.getExtAgentSupl());
    if (pInterl.getJefeInstal() != null) {
      pHCOInterl.setJefeInstal(pInterl.getJefeInstal());
    }
    if (pInterl.getMovilJefeInstal() != null) {
      pHCOInterl.setMovilJefeInstal(pInterl.getMovilJefeInstal());
    }
    if (pInterl.getJefeVP() != null) {
      pHCOInterl.setJefeVP(pInterl.getJefeVP());
    }
    if (pInterl.getMovilJefeVP() != null) {
      pHCOInterl.setMovilJefeVP(pInterl.getMovilJefeVP());
    }
    pHCOInterl.setExtJefeVP(pInterl.getExtJefeVP());
    if (pInterl.getJefeTrab1() != null) {
      pHCOInterl.setJefeTrab1(pInterl.getJefeTrab1());
    }
    if (pInterl.getEmpresaJefeT1() != null) {
      pHCOInterl.setEmpresaJefeT1(pInterl.getEmpresaJefeT1());
    }
    if (pInterl.getTlfJefeTrab1() != null) {
      pHCOInterl.setTlfJefeTrab1(pInterl.getTlfJefeTrab1());
    }
    if (pInterl.getMovilJefeTrab1() != null) {
      pHCOInterl.setMovilJefeTrab1(pInterl.getMovilJefeTrab1());
    }
    if (pInterl.getJefeTrab2() != null) {
      pHCOInterl.setJefeTrab2(pInterl.getJefeTrab2());
    }
    if (pInterl.getEmpresaJefeT2() != null) {
      pHCOInterl.setEmpresaJefeT2(pInterl.getEmpresaJefeT2());
    }
    if (pInterl.getTlfJefeTrab2() != null) {
      pHCOInterl.setTlfJefeTrab2(pInterl.getTlfJefeTrab2());
    }
    if (pInterl.getMovilJefeTrab2() != null) {
      pHCOInterl.setMovilJefeTrab2(pInterl.getMovilJefeTrab2());
    }
    if (pInterl.getJefeTrab3() != null) {
      pHCOInterl.setJefeTrab3(pInterl.getJefeTrab3());
    }
    if (pInterl.getEmpresaJefeT3() != null) {
      pHCOInterl.setEmpresaJefeT3(pInterl.getEmpresaJefeT3());
    }
    if (pInterl.getTlfJefeTrab3() != null) {
      pHCOInterl.setTlfJefeTrab3(pInterl.getTlfJefeTrab3());
    }
    if (pInterl.getMovilJefeTrab3() != null) {
      pHCOInterl.setMovilJefeTrab3(pInterl.getMovilJefeTrab3());
    }
    pHCOInterl.setRecPrev(pInterl.getRecPrev());
    if (pInterl.getRecPrev1() != null) {
      pHCOInterl.setRecPrev1(pInterl.getRecPrev1());
    }
    if (pInterl.getRecPrev2() != null) {
      pHCOInterl.setRecPrev2(pInterl.getRecPrev2());
    }
    if (pInterl.getMovilRp1() != null) {
      pHCOInterl.setMovilRp1(pInterl.getMovilRp1());
    }
    if (pInterl.getMovilRp2() != null) {
      pHCOInterl.setMovilRp2(pInterl.getMovilRp2());
    }
    pHCOInterl.setExtRp1(pInterl.getExtRp1());
    pHCOInterl.setExtRp2(pInterl.getExtRp2());
    if (pInterl.getSuplRec() != null) {
      pHCOInterl.setSuplRec(pInterl.getSuplRec());
    }
    if (pInterl.getMovilSuplRec() != null) {
      pHCOInterl.setMovilSuplRec(pInterl.getMovilSuplRec());
    }
    pHCOInterl.setExtSuplRec(pInterl.getExtSuplRec());
    // insertInterlocutores never sets AprobadorCc, so it reaches history only when pInterl already
    // carries it.
    if (pInterl.getAprobadorCc() != null) {
      pHCOInterl.setAprobadorCc(pInterl.getAprobadorCc());
    }    
    // This links the history row to the permit's history record, not to the permit id.
    pHCOInterl.setIdHcoPermTrabajo(lIdHcoPT);
    pHCOInterl.insert(header.getConn());
  }


    /**
     * Metodo que cuando se produce una insercion de un permiso de trabajo
     * registra los riesgos especiales en la tabla historica con el id correspondiente
     * @param CenOpeRqHeaderData header - Estructura con las configuraciones basicas.
     * @param lIdPermTrabajo - Id del permiso de trabajo
     * @param lIdHcoPT - Id para la tabla historica
    **/
    public static void insertHcoSpecialRisks(CenOpeRqHeaderData header, 
                                            long lIdPermTrabajo,
                                            long lIdHcoPT) throws SQLException, InvalidRequest {

      Date                              datToday;
      Vector                            vlist;
      CenopePtccRiesgosEspeciales       pCenopePtccRiesgosEspeciales;
      CenopePtccHcoRiesgosEsp           riesgosDB;
      CenopePtccRelRiesgos              pCenopePtccRelRiesgos;
      CenopePtccHcoRelRiesgos           relRiesgosDB;
      Vector                            vlist2;
      
      // One date is taken before the loop, so every history row written in this call shares the
      // same update date.
      datToday = new Date(new java.util.Date().getTime());
      vlist = CenopePtccRiesgosEspeciales.search(header.getConn(),
                                                 "ID_PERM_TRABAJO = " + lIdPermTrabajo,
                                                 null);
      
      for (int i=0; i < vlist.size(); i++){
         pCenopePtccRiesgosEspeciales = (CenopePtccRiesgosEspeciales)vlist.get(i);
         
         riesgosDB = new CenopePtccHcoRiesgosEsp();
         // The id is assigned from the connection before any field is set, and before the insert
         // that needs it.
         riesgosDB.newId(header.getConn());
         riesgosDB.setIdHcoPermTrabajo(lIdHcoPT);
         
         // When a preventive resource is required, exactly one of code or description is kept. A
         // code other than -1 is stored with an empty description. A code of -1 means no code, so
         // the free-text description is stored and the code stays -1. When no resource is
         // required, neither field is set.
         if (pCenopePtccRiesgosEspeciales.getRequiereRp()){
            riesgosDB.setRequiereRp(true);            
            if (pCenopePtccRiesgosEspeciales.getCodRecPreventivo() != -1) {
                riesgosDB.setCodRecPreventivo(new Long(pCenopePtccRiesgosEspeciales.getCodRecPreventivo()));
                riesgosDB.setDesRecPreventivo("");
            } else{
                riesgosDB.setDesRecPreventivo(pCenopePtccRiesgosEspeciales.getDesRecPreventivo());
                riesgosDB.setCodRecPreventivo(-1L);
            }
         }else
            riesgosDB.setRequiereRp(false);

         riesgosDB.setSpm(pCenopePtccRiesgosEspeciales.getSpm());

         // Null area code and area description are carried over as explicit nulls instead of being
         // left unset.
         if (!pCenopePtccRiesgosEspeciales.isNullCodAreaRp())
            riesgosDB.setCodAreaRp(pCenopePtccRiesgosEspeciales.getCodAreaRp());
         else
            riesgosDB.setNullCodAreaRp();
         if (!pCenopePtccRiesgosEspeciales.isNullDesAreaRp())
            riesgosDB.setDesAreaRp(pCenopePtccRiesgosEspeciales.getDesAreaRp());
         else
            riesgosDB.setNullDesAreaRp();
         riesgosDB.setObservaciones(pCenopePtccRiesgosEspeciales.getObservaciones());
         riesgosDB.setCondiParalizacion(pCenopePtccRiesgosEspeciales.getCondiParalizacion());
         riesgosDB.setProcRescEvac(pCenopePtccRiesgosEspeciales.getProcRescEvac());

         riesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
         riesgosDB.setFecHorAct(datToday);
         // New history rows start their optimistic lock at 1.
         riesgosDB.setOptimistLock(1L);
         riesgosDB.insert(header.getConn());

         // ==============================================================================
         // Se recorren las relaciones de tabla ptcc con riesgos si estas
         // dependen de la tabla de riesgos


         vlist2 = CenopePtccRelRiesgos.search(header.getConn(), 
                                              "ID_PERM_TRABAJO = " + lIdPermTrabajo, 
                                              null);

         for (int j=0; j < vlist2.size(); j++){
            pCenopePtccRelRiesgos = (CenopePtccRelRiesgos)vlist2.get(j);

            relRiesgosDB = new CenopePtccHcoRelRiesgos();
            relRiesgosDB.newId(header.getConn());
            
            relRiesgosDB.setIdHcoPermTrabajo(lIdHcoPT);
            relRiesgosDB.setIdRiesgo(pCenopePtccRelRiesgos.getIdRiesgo());
            relRiesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
            relRiesgosDB.setFecHorAct(datToday);
            relRiesgosDB.setOptimistLock(1L);
            relRiesgosDB.insert(header.getConn());
         }
       }// End for
    }// end insertHcoSpecialRisks
    
     /**
     * Metodo que cuando se produce una insercion de un permiso de trabajo
     * registra los documentos en la tabla historica con el id correspondiente
     * @param CenOpeRqHeaderData header - Estructura con las configuraciones basicas.
     * @param lIdPermTrabajo - Id del permiso de trabajo
     * @param lIdHcoPT - Id para la tabla historica
    **/
    public static void insertHcoInstrSeg(CenOpeRqHeaderData header, 
                                            long lIdPermTrabajo,
                                            long lIdHcoPT) throws SQLException, InvalidRequest {

      Date                              datToday;
      Vector                            vlist;
      CenopePtccInstrSeg       pCenopePtccInstrSeg;
      CenopePtccHcoInstrSeg    instrDB;
      
      datToday = new Date(new java.util.Date().getTime());
      // Every safety instruction of the permit is copied under the same history id. A permit with
      // none writes nothing.
      vlist = CenopePtccInstrSeg.search(header.getConn(),
                                                 "ID_PERM_TRABAJO = " + lIdPermTrabajo,
                                                 null);
      
      for (int i=0; i < vlist.size(); i++){
         pCenopePtccInstrSeg = (CenopePtccInstrSeg)vlist.get(i);
         
         instrDB = new CenopePtccHcoInstrSeg();
         instrDB.newId(header.getConn());
         instrDB.setIdHcoPermTrabajo(lIdHcoPT);
         // The instruction value is stored as the document id of the history row.
         instrDB.setIdDocum(pCenopePtccInstrSeg.getInstrSeg());
         instrDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
         instrDB.setFecHorAct(datToday);
         instrDB.setOptimistLock(1L);
         instrDB.insert(header.getConn());

       }// End for
    }// end insertHcoInstrSeg

    public void insertCoordinacion(ICenOpePtccInsertRequest.PtccInsertReg.Coordinacion rqCoordinacion, long lIdHcoPT, long lIdPermTrabajo, CenOpeRqHeaderData header) 
        throws SQLException,GcqsQuerySystemException,BusinessRuleException, InvalidRequest
    // ================================================================================================
    { 
        // The system date comes from the common helper and is shared by the creation and update
        // timestamps.
        Timestamp ldtFecha = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());
        CenopePtccCoordinacion pCoord = new CenopePtccCoordinacion();
        pCoord.newId(header.getConn());
        pCoord.setCreateDateTs(ldtFecha);
        pCoord.setUpdateDateTs(ldtFecha);
        pCoord.setOptimistLock(1L);
        pCoord.setUpdateProgram(this.getClass().getName());
        pCoord.setUpdateUser(Long.toString(header.getUser().getId()));
        pCoord.setIdPermTrabajo(lIdPermTrabajo);
        
        // Fields missing from the request are not set at all. The new row keeps whatever the bean
        // holds by default.
        if(rqCoordinacion.existsCoordCcat()){
            pCoord.setCoordCcat(rqCoordinacion.getCoordCcat());}
        if(rqCoordinacion.existsJefeCcat()){
            pCoord.setJefeTurnoCcat(rqCoordinacion.getJefeCcat());}
        if(rqCoordinacion.existsFecComunic()){
            pCoord.setFechaComunicCcatExtended(new Date(rqCoordinacion.getFecComunic().getTime()));}
        if(rqCoordinacion.existsCoordCcr()){
            pCoord.setCoordCcr(rqCoordinacion.getCoordCcr());}
        if(rqCoordinacion.existsJefeCcr()){
            pCoord.setJefeTurnoCcr(rqCoordinacion.getJefeCcr());}
        if(rqCoordinacion.existsFecCoordinCcat()){
            pCoord.setFechaCoordExtended(new Date(rqCoordinacion.getFecCoordinCcat().getTime()));}
        if(rqCoordinacion.existsInstalacion()){
            pCoord.setInstalacion(rqCoordinacion.getInstalacion());}
        if(rqCoordinacion.existsOpeSubest()){
            pCoord.setOperSubest(rqCoordinacion.getOpeSubest());}
        if(rqCoordinacion.existsOtraUnidad()){
            pCoord.setOtraUnidad(rqCoordinacion.getOtraUnidad());}
        if(rqCoordinacion.existsOtraEmpr()){
            pCoord.setOtraEmpresa(rqCoordinacion.getOtraEmpr());}
        if(rqCoordinacion.existsModifEsq()){
            pCoord.setModEsquema(rqCoordinacion.getModifEsq());}
        if(rqCoordinacion.existsAnulaReenganc()){
            pCoord.setAnulaReenganc(rqCoordinacion.getAnulaReenganc());}
        if(rqCoordinacion.existsCoordCge()){
            pCoord.setCoordCge(rqCoordinacion.getCoordCge());}
        if(rqCoordinacion.existsFecCoordinCge()){
            pCoord.setFechaComunCgeExtended(new Date(rqCoordinacion.getFecCoordinCge().getTime()));}
            
        // The live row is inserted first. The history copy is then built from this same bean, so
        // it reflects exactly what was saved.
        pCoord.insert(header.getConn());
        
        //Realiza las inserciones en la tabla historica.
        insertHcoCoord(lIdHcoPT,pCoord,lIdPermTrabajo,header);        
    }//Fin insertCoordinacion
    
    /**
     * Metodo que se ejecuta para insertar en la tabla historica de
     * coordinacion los campos respectivos del formulario.
     *
     * @param lIdHcoPT       - id del registro del historico
     * @param pCoord         - bean de coordinacion del permiso de trabajo
     * @param lIdPT          - id del permiso de trabajo
     * @param header         - configuracion del sistema
     */
    public static void insertHcoCoord(long                        lIdHcoPT, 
                                      CenopePtccCoordinacion      pCoord, 
                                      long                        lIdPT, 
                                      CenOpeRqHeaderData          header) 
        throws SQLException, GcqsQuerySystemException, BusinessRuleException 
    // ================================================================================================
    {
        Timestamp ldtFecha = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());
        
        CenopePtccHcoCoordinacion pHCOCoord = new CenopePtccHcoCoordinacion();
        pHCOCoord.newId(header.getConn());
        
        pHCOCoord.setCreateDateTs(ldtFecha);
        pHCOCoord.setUpdateDateTs(ldtFecha);
        pHCOCoord.setOptimistLock(1L);
        // The update program is this fixed name, not the class name used by the other writers.
        pHCOCoord.setUpdateProgram("insertHcoCoord");
        pHCOCoord.setUpdateUser(Long.toString(header.getUser().getId()));
        pHCOCoord.setIdPermTrabajo(lIdPT);
        pHCOCoord.setIdHcoPermTrabajo(lIdHcoPT);
        
        // Only the CCAT flag is written in both cases. The other flags below are copied only when
        // true, so a false source leaves the history field unset.
        if(pCoord.getCoordCcat()){
            pHCOCoord.setCoordCcat(true);
        }else{
            pHCOCoord.setCoordCcat(false);
        }
        
        if(pCoord.getJefeTurnoCcat() != null){
            pHCOCoord.setJefeTurnoCcat(pCoord.getJefeTurnoCcat());
        }
        if(pCoord.getFechaComunicCcat() != null){
            pHCOCoord.setFechaComunicCcatExtended(pCoord.getFechaComunicCcat());
        }
        if(pCoord.getCoordCcr()){
            pHCOCoord.setCoordCcr(pCoord.getCoordCcr());
        }
        if(pCoord.getJefeTurnoCcr() != null){
          pHCOCoord.setJefeTurnoCcr(pCoord.getJefeTurnoCcr());
        }
        if(pCoord.getFechaCoord() != null){
          pHCOCoord.setFechaCoordExtended(pCoord.getFechaCoord());
        }
        if(pCoord.getInstalacion() != null){
          pHCOCoord.setInstalacion(pCoord.getInstalacion());
        }
        if(pCoord.getOperSubest()){
          pHCOCoord.setOperSubest(pCoord.getOperSubest());
        }
        if(pCoord.getOtraUnidad()){
          pHCOCoord.setOtraUnidad(pCoord.getOtraUnidad());
        }
        if(pCoord.getOtraEmpresa()){
          pHCOCoord.setOtraEmpresa(pCoord.getOtraEmpresa());
        }
        if(pCoord.getModEsquema()){
          pHCOCoord.setModEsquema(pCoord.getModEsquema());
        }
        if(pCoord.getAnulaReenganc()){
          pHCOCoord.setAnulaReenganc(pCoord.getAnulaReenganc());
        }
        if(pCoord.getCoordCge()){
          pHCOCoord.setCoordCge(pCoord.getCoordCge());
        }
        if(pCoord.getFechaComunCge() != null){
          pHCOCoord.setFechaComunCgeExtended(pCoord.getFechaComunCge());
        }
        
        pHCOCoord.insert(header.getConn());
    }// Fin insertHcoCoord
    
    /**
     * Metodo que se ejecuta a la hora de insertar en Historial PTCC/Inge, se van buscando los ultimos estados del Permiso
     * asociados en Relacion PTCC/Inge y estos son insertados en la tabla Historial PTCC/Inge.
     * @param header
     * @param lIdPermTrabajo
     * @param lIdHcoPT
     */
    public static void insertHcoPtccIngeRel(CenOpeRqHeaderData header,long lIdPermTrabajo, long lIdHcoPT) throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest{
        //  ======================================================================
        List                          vList = null;
        List                          vList2 = null;
        CenopePtccIngeRel             ptccIngeRel = null;
        CenopeIngeIncidencias         pInge = null;
        CenopeIngeCambiosDet          pDet = null;
        CenopePtccHcoIngeRel          ptccHcoIngeRel = null;
        Timestamp                     dtFechaActual = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());
        
        vList = CenopePtccIngeRel.search(header.getConn(), "ID_PTCC = "+ lIdPermTrabajo, null);
        for (int i = 0; i < vList.size(); i++) {
            ptccIngeRel = (CenopePtccIngeRel) vList.get(i);
            // Changes are sorted by ID_INGE_CAMBIOS_DET in descending order, so the first element
            // is the change with the highest id for this detail.
            vList2 = CenopeIngeCambiosDet.search(header.getConn(), "ID_INGE_DETALLE = " + ptccIngeRel.getIdIngeDetalle(), "ID_INGE_CAMBIOS_DET DESC");
            // A relation whose detail has no changes adds nothing to the history.
            if(!vList2.isEmpty()){
              pDet = (CenopeIngeCambiosDet) vList2.get(0); //me posiciono en su ultimo estado
              //comprueba que ese cambio no este ya registrado en el historial
              vList2 = CenopePtccHcoIngeRel.search(header.getConn(), "ID_HCO_PERM_TRABAJO=" + lIdHcoPT + " AND ID_INGE_CAMBIOS_INC=" + pDet.getIdIngeCambiosInc(),"");
              // A history row is added only if none exists yet for this history id and this
              // change. Calling the method again for the same permit and history id therefore adds
              // no duplicates.
              if(vList2.isEmpty()){
                ptccHcoIngeRel = new CenopePtccHcoIngeRel();
                ptccHcoIngeRel.newId(header.getConn());
                
                //Buscando el id del estado
                pInge = CenopeIngeIncidencias.read(header.getConn(), pDet.getIdIngeIncidencia());
                
                // The state is taken from the incidence that owns the latest change, read at that
                // moment. It is not taken from the change row itself.
                ptccHcoIngeRel.setIdIngeEstado(pInge.getIdIngeEstado());
                ptccHcoIngeRel.setIdHcoPermTrabajo(lIdHcoPT);
                ptccHcoIngeRel.setIdIngeCambiosInc(pDet.getIdIngeCambiosInc());
                ptccHcoIngeRel.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
                ptccHcoIngeRel.setCreateDateTs(dtFechaActual);
                ptccHcoIngeRel.setOptimistLock(1L);
                ptccHcoIngeRel.insert(header.getConn());
              }
            }//FIN IF
        }//Fin for
    }//FIN METODO INSERTHCOPTCCINGEREL
    
    public void insertUpdateCoord(ICenOpePtccModRequest.PtccModReg.Coordinacion rqCoordinacion, long lIdPermTrabajo, CenOpeRqHeaderData header) 
        throws SQLException,GcqsQuerySystemException,BusinessRuleException, InvalidRequest,GcgcCorruptedRegisterException
    // ================================================================================================
    { 
        boolean boInsert = true;
        String where = "ID_PERM_TRABAJO ="+lIdPermTrabajo;
        Vector vCoordinacion = null;
        CenopePtccCoordinacion pCoord = new CenopePtccCoordinacion();
        Timestamp ldtFecha = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());
                
        vCoordinacion = CenopePtccCoordinacion.search(header.getConn(), where, "");
        
        // When the permit has no coordination row, a new one is created and inserted. Otherwise
        // the first row found is updated in place.
        if (vCoordinacion.isEmpty()){
            boInsert = true;
            pCoord = new CenopePtccCoordinacion();
            pCoord.newId(header.getConn());
        }
        else{
            pCoord = (CenopePtccCoordinacion)vCoordinacion.get(0);
            boInsert = false;
        }
        
        // Both creation and update timestamps are set on every call, including updates of an
        // existing row.
        pCoord.setCreateDateTs(ldtFecha);
        pCoord.setUpdateDateTs(ldtFecha);
        pCoord.setUpdateProgram(this.getClass().getName());
        pCoord.setUpdateUser(Long.toString(header.getUser().getId()));
        pCoord.setIdPermTrabajo(lIdPermTrabajo);

        // Unlike the insert path, each field missing from the request is set to null. A
        // modification therefore clears any earlier value the request leaves out.
        if(rqCoordinacion.existsCoordCcat()){
            pCoord.setCoordCcat(rqCoordinacion.getCoordCcat());
            }
        else{pCoord.setNullCoordCcat();}
        
        if(rqCoordinacion.existsJefeCcat()){
            pCoord.setJefeTurnoCcat(rqCoordinacion.getJefeCcat());
            }
        else{pCoord.setNullJefeTurnoCcat();}
        
        if(rqCoordinacion.existsFecComunic()){
            pCoord.setFechaComunicCcatExtended(new Date(rqCoordinacion.getFecComunic().getTime()));
        }
        else{pCoord.setNullFechaComunicCcat();}
        
        if(rqCoordinacion.existsCoordCcr()){
            pCoord.setCoordCcr(rqCoordinacion.getCoordCcr());
        }
        else{pCoord.setNullCoordCcr();}
        
        if(rqCoordinacion.existsJefeCcr()){
            pCoord.setJefeTurnoCcr(rqCoordinacion.getJefeCcr());
        }
        else{pCoord.setNullJefeTurnoCcr();}
        
        if(rqCoordinacion.existsFecCoordinCcat()){
            pCoord.setFechaCoordExtended(new Date(rqCoordinacion.getFecCoordinCcat().getTime()));
        }
        else{pCoord.setNullFechaCoord();}
        
        if(rqCoordinacion.existsInstalacion()){
            pCoord.setInstalacion(rqCoordinacion.getInstalacion());
        }
        else{pCoord.setNullInstalacion();}        
        
        if(rqCoordinacion.existsOpeSubest()){
            pCoord.setOperSubest(rqCoordinacion.getOpeSubest());
        }
        else{pCoord.setNullOperSubest();}
        
        if(rqCoordinacion.existsOtraUnidad()){
            pCoord.setOtraUnidad(rqCoordinacion.getOtraUnidad());
            }
        else{pCoord.setNullOtraUnidad();}
       
        if(rqCoordinacion.existsOtraEmpr()){
            pCoord.setOtraEmpresa(rqCoordinacion.getOtraEmpr());
            }
        else{pCoord.setNullOtraEmpresa();}
        
        if(rqCoordinacion.existsModifEsq()){
            pCoord.setModEsquema(rqCoordinacion.getModifEsq());
            }
        else{pCoord.setNullModEsquema();}
        
        if(rqCoordinacion.existsAnulaReenganc()){
            pCoord.setAnulaReenganc(rqCoordinacion.getAnulaReenganc());}
        else{pCoord.setNullAnulaReenganc();}
        
        if(rqCoordinacion.existsCoordCge()){
            pCoord.setCoordCge(rqCoordinacion.getCoordCge());}
        else{pCoord.setNullCoordCge();}

        if(rqCoordinacion.existsFecCoordinCge()){
            pCoord.setFechaComunCgeExtended(new Date(rqCoordinacion.getFecCoordinCge().getTime()));
        }
        else{pCoord.setNullFechaComunCge();}
            
        // The flag decided after the search selects insert or update. No other step changes it.
        if (boInsert){
            pCoord.insert(header.getConn());
        } else {
            pCoord.update(header.getConn());
        }
    }//Fin insertUpdateCoord
    
    public void assignPtccLock(CenOpeRqHeaderData header, CenopePtccLock pCenopePtccLock, ICenOpePtccLockRequest.Add assignLock)
	throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException{
	
	// One timestamp is taken up front and used as the update date of the lock row.
	Timestamp dtFechaActual = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());

        pCenopePtccLock.setIdNodoAsociado(assignLock.getIdNodoAsociado());
        pCenopePtccLock.setUserId(assignLock.getUserId());
        // The assigned date is converted to a SQL timestamp from its milliseconds.
        pCenopePtccLock.setAsignedDateTs(new java.sql.Timestamp(assignLock.getAsignedDate().getTime()));
        pCenopePtccLock.setLockPosition(assignLock.getLockPosition());
        pCenopePtccLock.setTagLocation(assignLock.getTagLocation());
        // Only 1 and 0 are mapped, to true and false. Any other value, or an absent field, leaves
        // the stored start-up flag as it was.
        if (assignLock.existsStartUp()){
		if (assignLock.getStartUp()==1)
		    pCenopePtccLock.setStartUp(true);
		  if (assignLock.getStartUp()==0)
		    pCenopePtccLock.setStartUp(false);
	}
	// Same mapping as start-up: 1 is true, 0 is false, and any other value changes nothing.
	if (assignLock.existsHighRiskArea()){
		if (assignLock.getHighRiskArea()==1)
		    pCenopePtccLock.setHighRiskArea(true);
		  if (assignLock.getHighRiskArea()==0)
		    pCenopePtccLock.setHighRiskArea(false);
	}
	if (assignLock.existsReason()){
		pCenopePtccLock.setReason(assignLock.getReason());
	}
	pCenopePtccLock.setUpdateProgram(this.getClass().getName());
	pCenopePtccLock.setUpdateUser(Long.toString(header.getUser().getId()));
	pCenopePtccLock.setUpdateDateTs(dtFechaActual);
	// The optimistic lock value comes from the request, not from the stored row. The update is
	// therefore made against the version the caller read.
	pCenopePtccLock.setOptimistLock(assignLock.getOptimistLock());
	pCenopePtccLock.update(header.getConn());
	
	//Insercion a la tabla LOCK_LR.
	insertLockLR(header,pCenopePtccLock,true);
	
    }//Fin assignPtccLock
    
    public void unassignPtccLock(CenOpeRqHeaderData header, CenopePtccLock pCenopePtccLock, long lOptimistLock)
	throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException{
		
	// Only a lock that is currently assigned to a node is released. An unassigned lock leaves this
	// method without any write and without a log entry.
	if(!pCenopePtccLock.isNullIdNodoAsociado()){
	
	    Timestamp dtFechaActual = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());
	    
	    // The log entry is written before the fields below are cleared, so it still sees the node,
	    // user, position and tag being released. Moving this call after the clearing would log
	    // empty values.
	    insertLockLR(header,pCenopePtccLock,false);
	    
	    pCenopePtccLock.setNullIdNodoAsociado();
	    pCenopePtccLock.setNullUserId();
	    pCenopePtccLock.setNullAsignedDateTs();
	    pCenopePtccLock.setNullLockPosition();
	    pCenopePtccLock.setNullTagLocation();
	    pCenopePtccLock.setNullStartUp();
	    pCenopePtccLock.setNullHighRiskArea();
	    pCenopePtccLock.setNullReason();
	    pCenopePtccLock.setUpdateProgram(this.getClass().getName());
	    pCenopePtccLock.setUpdateUser(Long.toString(header.getUser().getId()));
	    pCenopePtccLock.setUpdateDateTs(dtFechaActual);
	    pCenopePtccLock.setOptimistLock(lOptimistLock);
	    pCenopePtccLock.update(header.getConn());
	}
    }//Fin unassignPtccLock


    /**
     * Inserta un apunte de tipo etiqueta amarilla con la asignación o
     * liberación del candado dado.
     */
    private void insertLockLR(CenOpeRqHeaderData header,
            CenopePtccLock pCenopePtccLock, boolean assign)
        throws        SQLException, GcqsQuerySystemException,
            BusinessRuleException, InvalidRequest,
            GcgcCorruptedRegisterException
    {
        CenOpeRelaApuntesData   relaApuntes = new CenOpeRelaApuntesData();
        CenOpeRelaHelper        relaHelper = new CenOpeRelaHelper();
        Date                    fecHorActual = null;
        String                  space = ". ";
        String                  accion = "";
        String                  descripcion = "";

        // On assignment the note is recorded under the lock's user; on release it is recorded
        // under the user making the request.
        if (assign)
        {
            relaApuntes.setCodUsuario(Long.toString(pCenopePtccLock.getUserId()));
            accion = header.getErrBundle().
                        getString("AssignLock");
        }
        else
        {
            relaApuntes.setCodUsuario(Long.toString(header.getUser().getId()));
            accion = header.getErrBundle().
                        getString("UnassignLock");
        }

        fecHorActual = CenOpeComunHelper.getSystemDate(header);

        // The description is made of parts joined by ". ". For example, lock "C1", action
        // "Asignar", node "N2" and a location give "C1. Asignar. N2. <location>".
        descripcion = pCenopePtccLock.getCodLock() + space + accion;


        if (!pCenopePtccLock.isNullIdNodoAsociado()) {
        	CenbdeElementos pEleTmp = CenbdeElementos.read(header.getConn(), pCenopePtccLock.getIdNodoAsociado());
        	String strNom = pEleTmp.getItemF();
        	descripcion = descripcion + space + strNom;
        }

        // The location is translated through table "OC3" into the header's language.
        if (!pCenopePtccLock.isNullTagLocation())
            descripcion = descripcion + space +
                CenBdiManageCenbdtTablaHelper.getDes
                     (header.getConn(), "OC3",
                      pCenopePtccLock.getTagLocation(),
                      header.getLanguage().getLanguageCode());

        relaApuntes.setDesDescripcion(descripcion);
        relaApuntes.setDesApunte(descripcion);
        relaApuntes.setCodTipoApunte(CenOpeShared.getRelaTipoYellowTag());
        // All four timestamps take the same system date, so the note has zero length.
        relaApuntes.setFecHorActExtended(fecHorActual);
        relaApuntes.setFecHorApunteExtended(fecHorActual);
        relaApuntes.setFecHorIniExtended(fecHorActual);
        relaApuntes.setFecHorFinExtended(fecHorActual);
        // The note takes the optimistic lock value from the lock record.
        relaApuntes.setOptimistLock(pCenopePtccLock.getOptimistLock());
        relaApuntes.setCodInstalacion(Long.toString(pCenopePtccLock.getIdSecuencialElementos()));

        relaApuntes.setIndRelevante(false);
        relaApuntes.setIdRelaEstados(9);
        relaApuntes.setIndIncidencia(false);
        relaApuntes.setIndCorregido(false);
        relaApuntes.setIndAlarma(false);
        relaApuntes.setEstado(true);
        relaApuntes.setCodEquipoAfectado(Long.toString(pCenopePtccLock.
             getIdNodoAsociado()));

        relaHelper.insertRelaApuntes(header, relaApuntes);
    }

    /**
     * Asocia al PT los detalles de una indisponibilidad. Si la entidad no es
     * una InGe, se crea antes la InGe a partir de la DeGe dada.
     *
     * @return lista con los identificadores de las InGe creadas
     */
    public static List associateIndisp(long lIdEntidad, String sTipoEntidad, long lIdPtcc, CenOpeRqHeaderData header)
    throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException, InvalidRequest, InvalidResult
    {
        CenopePtccIngeRel pRel = null;
        CenopeIngeDetalle pIngeDet = null;
        List vList = null;
        List vRel = null;
        long lIdInge = 0;
        List vIdInges = new ArrayList<Long>();


        // For an existing InGe, each detail is linked only if no PT relation exists yet for that
        // detail. A detail already linked to any PT, this one or another, is skipped, so calling
        // this twice creates no duplicates.
        if (sTipoEntidad.equals(CenOpeShared.getOpeTipoEntidadInge())) {
            vList = CenopeIngeDetalle.search(header.getConn(), "ID_INGE_INCIDENCIA = " + lIdEntidad, "ID_INGE_DETALLE ASC");
            for (int j=0; j<vList.size(); j++) {
                pIngeDet = (CenopeIngeDetalle)vList.get(j);
                vRel = CenopePtccIngeRel.search(header.getConn(), "ID_INGE_DETALLE = " + pIngeDet.getIdIngeDetalle(), "");
                if (vRel.isEmpty()) {
                    pRel = new CenopePtccIngeRel();

                    pRel.setIdIngeDetalle(pIngeDet.getIdIngeDetalle());
                    pRel.setIdPtcc(lIdPtcc);
                    pRel.setCreateDateTs(new Timestamp((new java.util.Date()).getTime()));
                    pRel.setUpdateDateTs(new Timestamp((new java.util.Date()).getTime()));
                    pRel.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
                    pRel.setUpdateUser(String.valueOf(header.getUser().getId()));
                    // The key must be generated before the insert, because insert uses the id set
                    // here.
                    pRel.newId(header.getConn());
                    pRel.insert(header.getConn());
                }
            }
        } else
        {
            // Any other entity type is taken as a DeGe. A new InGe is created from it, and its
            // details are new, so no duplicate check is needed.
            lIdInge = CenOpeInGeHelper.insertIngeFromDege(header, lIdEntidad);
            vList = CenopeIngeDetalle.search(header.getConn(), "ID_INGE_INCIDENCIA = " + lIdInge, "ID_INGE_DETALLE ASC");
            for (int j=0; j<vList.size(); j++) {
                pIngeDet = (CenopeIngeDetalle)vList.get(j);
                pRel = new CenopePtccIngeRel();

                pRel.setIdIngeDetalle(pIngeDet.getIdIngeDetalle());
                pRel.setIdPtcc(lIdPtcc);
                pRel.setCreateDateTs(new Timestamp((new java.util.Date()).getTime()));
                pRel.setUpdateDateTs(new Timestamp((new java.util.Date()).getTime()));
                pRel.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
                pRel.setUpdateUser(String.valueOf(header.getUser().getId()));
                pRel.newId(header.getConn());
                pRel.insert(header.getConn());
            }
            vIdInges.add(lIdInge);
        }

        // In the InGe branch this list is always empty. Only a newly created InGe id is returned.
        return vIdInges;

    }

    /**
     * Cierra la indisponibilidad dada en la fecha fin indicada, ajustando sus
     * tramos y registrando el comentario y el cambio de estado.
     *
     * @return lista con el identificador de la InGe cerrada
     */
    public static List cierraIndisp(long lIdEntidad, java.util.Date dFecFin, long lIdEstadoPt, long lOptLock, CenOpeRqHeaderData header)
    throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, InvalidResult,GcgcCorruptedRegisterException
    {
        CenopeIngeIncidencias pInge = null;
        CenopeIngeTramos pTramo = null;
        CenopeIngeComentarios pComment = null;
        CenopeIngeRelEstInc pRelEst = null;
        String strDesEstado = null;
        List listaTramos = null;
        List vList = null;
        long lMaxOrden = 0;
        Object[] objParams = new Object[1];


        // "Now" comes from the system date given by the header, not the JVM clock. This value is
        // later used for the comment, history and state timestamps.
        java.util.Date dFechaActual = new java.util.Date((CenOpeComunHelper.getSystemDate(header)).getTime());

        List vIdInges = new ArrayList<Long>();

        strDesEstado = CenopePtccEstados.read(header.getConn(), lIdEstadoPt).getDesEstado();
        // Quotes are doubled so the text can sit inside the SQL literal. If there is no dictionary
        // entry for the language, the untranslated state description is kept.
        vList = CenbdtDiccionario.search(header.getConn(),
                                         "TEXTO_BASE = '" + strDesEstado.replace("'", "''") + "'" + " AND LOCALE = '" + header.getLanguage().getLanguageCode().toUpperCase().replace("'", "''") + "'", "");
        if (!vList.isEmpty())
            strDesEstado = ((CenbdtDiccionario)vList.get(0)).getTextoTrad();

        pInge = CenopeIngeIncidencias.read(header.getConn(), lIdEntidad);

        // An end date later than now is rejected with code -100 before anything is written. An end
        // date equal to now is allowed.
        if (dFecFin.compareTo(dFechaActual) > 0) throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("EndDateAfterActualDate"), -100);
        pInge.setFecHorFinTs(new Timestamp(dFecFin.getTime()));
        pInge.setIdIngeEstado(CenOpeShared.getIngeEstadoCerrado());
        pInge.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
        pInge.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
        // The caller's optimistic lock is applied, so the update can detect a concurrent change to
        // the InGe.
        pInge.setOptimistLock(lOptLock);
        pInge.update(header.getConn());

        // Segments are read in descending NUM_ORDEN, so j == 0 is the last segment.
        listaTramos = CenopeIngeTramos.search(header.getConn(), "ID_INGE_INCIDENCIA = " + pInge.getIdIngeIncidencia(), "NUM_ORDEN DESC");
        for (int j=0; j<listaTramos.size(); j++) {
            pTramo = (CenopeIngeTramos)listaTramos.get(j);

            // El primer tramo (orden descendente) tiene el número de orden máximo: si empieza antes
            // de la fecha de finalización, se actualiza su fecFin aunque ya hubiera terminado antes
            if (j==0) lMaxOrden = pTramo.getNumOrden();

            // Segments that start at or after the end date are deleted. A segment that contains
            // the end date is cut back to it. Example: segments 1 [08:00-10:00] and 2
            // [10:00-12:00] with end 11:00 leave 2 as [10:00-11:00]. With end 09:00, segment 2 is
            // deleted and segment 1 becomes [08:00-09:00].
            if (pTramo.getFecHorIniTs().compareTo(dFecFin) >= 0)
                pTramo.delete(header.getConn());
            else if (pTramo.getFecHorIniTs().compareTo(dFecFin) < 0 && pTramo.getFecHorFinTs().compareTo(dFecFin) >= 0 || pTramo.getNumOrden() == lMaxOrden)
            {
                pTramo.setFecHorFinTs(new Timestamp(dFecFin.getTime()));
                pTramo.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
                pTramo.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
                pTramo.setOptimistLock(pTramo.getOptimistLock());
                pTramo.update(header.getConn());
            }
        }

        // This fills the single placeholder in "IngeCommentChangeStatusPT" with the translated
        // state.
        objParams[0] = strDesEstado;

        pComment = new CenopeIngeComentarios();

        // The comment id is needed first, because the history entry and the state relation below
        // both refer to it.
        pComment.newId(header.getConn());
        pComment.setDesComentario(((CenOpeResourceBundle)header.getErrBundle()).getString("IngeCommentChangeStatusPT", objParams));
        pComment.setFecHorComentarioTs(new Timestamp(dFechaActual.getTime()));
        pComment.setCodUsuarioComentario(String.valueOf(header.getUser().getId()));
        pComment.setIdIngeIncidencia(lIdEntidad);
        pComment.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
        pComment.setFecHorActExtended(new Date(dFechaActual.getTime()));
        pComment.insert(header.getConn());
        CenOpeInGeHelper.guardarEnHistorico
        	(header.getConn(), lIdEntidad, String.valueOf(header.getUser().getId()), pComment.getIdIngeComentario(), dFechaActual, false, 0, 0, 0, 0);

        pRelEst = new CenopeIngeRelEstInc();

        pRelEst.newId(header.getConn());
        pRelEst.setIdIngeIncidencia(lIdEntidad);
        pRelEst.setIdIngeEstado(CenOpeShared.getIngeEstadoCerrado());
        pRelEst.setFecHorEstadoTs(new Timestamp(dFechaActual.getTime()));
        pRelEst.setCodUsuario(String.valueOf(header.getUser().getId()));
        // The state change is linked to the comment that explains it.
        pRelEst.setIdIngeComentario(pComment.getIdIngeComentario());
        pRelEst.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
        pRelEst.setFecHorActExtended(new Date(dFechaActual.getTime()));
        pRelEst.insert(header.getConn());

        // Energies are recalculated only after the segments have been deleted or cut, because they
        // depend on the final segments.
        CenOpeDegeIngeEnergyHelper.updateIngeEnergies(lIdEntidad, header.getConn(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode(), header.getErrBundle(),false);

        // Returns a single element, the id of the closed InGe.
        vIdInges.add(pInge.getIdIngeIncidencia());
        return vIdInges;
    }

	/**
	 * Copies the LAA rows of the PT's history entry with the highest id onto the new history entry
	 * lIdHcoPT. If the PT has no LAA rows, nothing is inserted.
	 */
	public static void insertHcoLaa
		(	CenOpeRqHeaderData			header,
			long						lIdPermTrabajo,
			long						lIdHcoPT
		)
		throws	SQLException,
				GcqsQuerySystemException,
				BusinessRuleException,
				InvalidRequest
	{
		long lIdHcoPermTbjoNew = 0;
		String strWhere = "ID_HCO_PERM_TRABAJO in(SELECT ID_HCO_PERM_TRABAJO FROM CENOPE_PTCC_HCO_PERM_TRABAJO WHERE ID_PERM_TRABAJO = " + lIdPermTrabajo + ") ";
		// Descending order puts all rows of the highest history id first, one after another.
		Vector vLaa = CenopePtccHcoLaa.search(header.getConn(),
											  strWhere,
											  "ID_HCO_PERM_TRABAJO DESC");
		CenopePtccHcoLaa ptccHcoLaa;
		CenopePtccHcoLaa ptccHcoLaaNew;
		for (int i = 0; i < vLaa.size(); ++i)
		{
			ptccHcoLaa = (CenopePtccHcoLaa) vLaa.get(i);
			long lIdHcoPermTbjo = ptccHcoLaa.getIdHcoPermTrabajo();
			// The first row always passes. After that, the loop stops at the first change of
			// history id. Example: rows with ids 7, 7, 5 copy the two rows of 7 and stop at 5.
			if ((lIdHcoPermTbjo != lIdHcoPermTbjoNew) && (i != 0)) break;
			ptccHcoLaaNew = ptccHcoLaa.copy();
			ptccHcoLaaNew.newId(header.getConn());
			ptccHcoLaaNew.setIdHcoPermTrabajo(lIdHcoPT);
			ptccHcoLaaNew.setUpdateProgram("insertHcoLaa");
			ptccHcoLaaNew.setUpdateUser(String.valueOf(header.getUser().getId()));
			ptccHcoLaaNew.setCreateDateTs(new Timestamp((new java.util.Date()).getTime()));
			ptccHcoLaaNew.setUpdateDateTs(new Timestamp((new java.util.Date()).getTime()));
			// Each copy is a new record, so its optimistic lock starts at 1.
			ptccHcoLaaNew.setOptimistLock(1);
			ptccHcoLaaNew.insert(header.getConn());
			lIdHcoPermTbjoNew = ptccHcoLaa.getIdHcoPermTrabajo();
		}
	}
    
    /**
     * Comprueba si la actualización desde mobile está activa
     * @param daReqDate
     * @return boolean
     * @throws CenBusinessRuleException
     */
    public static boolean getActPtccMobile(java.util.Date daReqDate) 
    	throws CenBusinessRuleException
    {
    	boolean bReturn = false;
    	java.util.Date daImplDate = null;
    	
    	// Mobile updates count as active only when the flag is set and the request date is on or
    	// after the implementation date; an equal date counts as active. daReqDate is dereferenced
    	// only when the flag is set.
    	if(CenOpeShared.getPtccActivaMobile()) {
    		daImplDate = CenOpeDateHelper.convertStringToDate(CenOpeShared.getPtccFechaImplMobile());
    		if(daReqDate.compareTo(daImplDate) >= 0) {
    			bReturn = true;
    		}
    	}
    	return bReturn;
    }
    
	/**
	 * Rellena un objeto CenOpePtccCambioEstadoData a partir de la información del
	 * request dado.
	 *
	 * @param	rqCambioEstado			Datos de la petición
	 * @param	idPermTrabajo			identificador del PT 
	 * @param	optimistLock			optimistlock de PT 
	 * @param	rqCambioEstadoData		Información del cambio de estado a rellenar
	 * @param	headerReq				Cabecera de la peticion
	 *
	 * @throws  InvalidRequest  La petición que se ha enviado no es válida
	 */
	public static void createDataStructureMobileFromRequest
		(	ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChanges.ChangeState rqCambioEstado,
			Long idPermTrabajo,
			Long optimistLock,
			CenOpePtccCambioEstadoData rqCambioEstadoData,
			CenOpeRqHeaderData headerReq
		)
		throws  InvalidRequest
	{
		rqCambioEstadoData.setIdPermTrabajo(idPermTrabajo);
		rqCambioEstadoData.setIdEstado(rqCambioEstado.getIdEstado());
		rqCambioEstadoData.setFechaCambio(rqCambioEstado.getFechaCambio());
		rqCambioEstadoData.setCodUsuCambio(rqCambioEstado.getCodUsuCambio());
		rqCambioEstadoData.setComentario(rqCambioEstado.getComentario());
		rqCambioEstadoData.setDesEjecutor(rqCambioEstado.getDesEjecutor());
		rqCambioEstadoData.setOptimistLock(optimistLock);
		rqCambioEstadoData.setHeader(headerReq);
		// Only this variant marks the change as coming from mobile. The test-request variant below
		// leaves modMobile unchanged.
		rqCambioEstadoData.setModMobile(true);
	}

	/**
	 * Rellena un objeto CenOpePtccCambioEstadoData a partir de la información del
	 * request de pruebas dado.
	 *
	 * @param	rqCambioEstado			Datos de la petición
	 * @param	idPermTrabajo			identificador del PT 
	 * @param	optimistLock			optimistlock de PT 
	 * @param	rqCambioEstadoData		Información del cambio de estado a rellenar
	 * @param	headerReq				Cabecera de la peticion
	 *
	 * @throws  InvalidRequest  La petición que se ha enviado no es válida
	 */
	public static void createDataStructureMobileFromRequest
		(	ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChangesPruebas.ChangeStatePruebas rqCambioEstado,
			Long idPermTrabajo,
			Long optimistLock,
			CenOpePtccCambioEstadoData rqCambioEstadoData,
			CenOpeRqHeaderData headerReq
		)
		throws  InvalidRequest
	{
		rqCambioEstadoData.setIdPermTrabajo(idPermTrabajo);
		rqCambioEstadoData.setIdEstado(rqCambioEstado.getIdEstado());
		rqCambioEstadoData.setFechaCambio(rqCambioEstado.getFechaCambio());
		rqCambioEstadoData.setCodUsuCambio(rqCambioEstado.getCodUsuCambio());
		rqCambioEstadoData.setComentario(rqCambioEstado.getComentario());
		rqCambioEstadoData.setDesEjecutor(rqCambioEstado.getDesEjecutor());
		rqCambioEstadoData.setOptimistLock(optimistLock);
		rqCambioEstadoData.setHeader(headerReq);
	}
	
	/**
	 * Método para la actualización de usuario de una OT, al crear la orden o al actualizarse la orden
	 * @param       lIdSecuencialElementos
	 * @param       lIdEjec
	 * @param       strNameEjec
	 * @param       lIdInterl
	 * @param       listOTs
	 * @param       conn
	 * @param       header
	 * @return      long
	 * @throws      SQLException
	 * @throws      CenBusinessRuleException
	 * @throws      BusinessRuleException
	 */
	public static long updateUserOT (long lIdSecuencialElementos, long lIdEjec, String strNameEjec, long lIdInterl, ArrayList listOTs, Connection conn, CenOpeRqHeaderData header) 
    	throws SQLException, CenBusinessRuleException, BusinessRuleException
    {
        long           lError = 0;
        boolean        booInterlocutor = false;
        boolean        booFind = false;
        ArrayList      args = new ArrayList ();
        ArrayList      labels = new ArrayList ();
        ArrayList      resul = null;
        GcssUser       pUser = null;
        
        /* Verificamos si un perm de trabajo tiene su central para ser actualizado o si su ejecutor
         * es el de BBDD o el solicitante de la OT*/
        long lIdCentral = CenOpePtccHelper.obtainCentral(lIdSecuencialElementos, header);
        // Whether the OT user is changed is set per node of the PT's central.
        List lConfigNodo = CenopePtccConfigNodo.search(conn, "ID_NODO = " + lIdCentral, "");
        // If the central has no configuration row, or modUserOt is false, only a trace is written
        // and 0 is returned.
        if (!lConfigNodo.isEmpty() && lConfigNodo != null )
        {
        	CenopePtccConfigNodo pConfigNodo = (CenopePtccConfigNodo)lConfigNodo.get(0);
        	if (pConfigNodo.getModUserOt() == true)
        	{
		        
		        // With an empty or null executor name, lIdEjec is sent unchanged.
		        if (strNameEjec != null && !(strNameEjec.equals("")))
		        {
			        List lUser = GcssUser.search(conn, "NAME = '" + strNameEjec.replace("'", "''") +"'", "");
			        
			        if (!lUser.isEmpty() && lUser.size() > 0)
			        {
			        	// When several users share the name, the one whose id equals lIdEjec is
			        	// chosen. If none matches, the loop ends on the last user in the list, and
			        	// that user's id is used.
			        	if (lUser.size() > 1)
			        	{
			    	        for(int i = 0; (i < lUser.size()) && (!booFind) ; i++)
			    	        {
			    	        	pUser = (GcssUser)lUser.get(i);
			    	        	if (pUser.getUserId() == lIdEjec)
			    	        	{
			    	        		booFind = true;
			    	        	}
			    	        }
			        	}
			        	else
			        	{
			        		pUser = (GcssUser)lUser.get(0);
			        	}
			        	// lIdEjec is replaced by the id of the user found by name.
			        	lIdEjec = pUser.getUserId();
			        } 
			        else
			        {
			        	// If no user has that name, the interlocutor is sent instead of the
			        	// executor.
			        	booInterlocutor = true;
			        }
		        }
		    		    	
		    	// The interface layer uses its own header type, so the request fields are copied
		    	// into it.
		    	CenRqHeaderData bdiHeader = new CenRqHeaderData ();
		        bdiHeader.setConn (header.getConn());
		    	bdiHeader.setUser (header.getUser());
		    	bdiHeader.setLanguage (header.getLanguage());
		    	bdiHeader.setProfile (header.getProfile());
		    	bdiHeader.setCountry (header.getCountry());
		    	
		    	// args and labels are parallel lists; each value must be added at the same
		    	// position as its label.
		    	args.add(listOTs);
		    	labels.add("LIST_OT");
		    	
		    	if (booInterlocutor == true)
		    	{
		    		args.add(Long.valueOf(lIdInterl));
		    	}
		    	else
		    	{
		    		args.add(Long.valueOf(lIdEjec));
		    	}
				labels.add("ID_USER_MOBILE");
				
				resul = CenBdiInterfaceLaunchHelper.launchInterface (bdiHeader, 
			                                                    	 CenOpeShared.getOpeCodInterfChangeUserMobile(),
			                                                         args, labels);
				
				// The first value of the first result row is read as a Long error code.
				lError = ((Long)(((ArrayList)resul.get(0)).get(0))).longValue();
        	}
        	else
        	{
        		Log.getInstance().trace("El PT que se está dando de alta o modificando no tiene su central configurada en la tabla CENOPE_PTCC_CONFIG_NODO para cambiar el usuario de la OT dependiendo de del ejecutor del PT.");
        	}
		} 
        else
        {
        	Log.getInstance().trace("El PT que se está dando de alta o modificando no tiene su central configurada en la tabla CENOPE_PTCC_CONFIG_NODO para cambiar el usuario de la OT dependiendo de del ejecutor del PT.");
		}
		return lError;
    }
    
	/**
	 * Método para informar al módulo de mantenimiento de la operación sobre la
	 * asociación entre un PT y una OT
	 * @param       header
	 * @param       lIdOt
	 * @param       lIdPermTrabajo
	 * @param       sOperacion
	 * @return      ArrayList
	 * @throws      SQLException
	 * @throws      CenBusinessRuleException
	 * @throws      BusinessRuleException
	 */
	public static ArrayList updateAsociacionPtOt (CenOpeRqHeaderData header, long lIdOt, long lIdPermTrabajo, String sOperacion)
    	throws SQLException, CenBusinessRuleException, BusinessRuleException
    {
        ArrayList      args = new ArrayList ();
        ArrayList      labels = new ArrayList ();
        ArrayList      resul = null;
        ArrayList      arrResult = null;
		
		CenRqHeaderData bdiHeader = new CenRqHeaderData ();
        bdiHeader.setConn (header.getConn());
    	bdiHeader.setUser (header.getUser());
    	bdiHeader.setLanguage (header.getLanguage());
    	bdiHeader.setProfile (header.getProfile());
    	bdiHeader.setCountry (header.getCountry());
		
		
	    	// The PT must exist, because its code is sent along with its id.
	    	String sCodPermTrabajo = CenopePtccPermTrabajo.read(header.getConn(), lIdPermTrabajo).getCodPermTrabajo();
	    	
    		args.add(Long.valueOf(lIdOt));
			labels.add("id_ot");
		
    		args.add(Long.valueOf(lIdPermTrabajo));
			labels.add("id_pt");

    		args.add(sCodPermTrabajo);
			labels.add("cod_pt");	
			
    		args.add(sOperacion);
			labels.add("operacion");
			
			resul = CenBdiInterfaceLaunchHelper.launchInterface (bdiHeader, 
		                                                    	 CenOpeShared.getOpeCodInterfaceAsociacionPtOt(),
		                                                         args, labels);

			// Only the first result row is returned to the caller.
			arrResult = (ArrayList)resul.get(0) ;
			
		return arrResult;
    }
    /**
     * Método para cambiar el interlocutor de las OTs dadas
     * @param       lIdUser
     * @param       listOTs
     * @param       conn
     * @param       header
     * @return      ArrayList
     * @throws      SQLException
     * @throws      CenBusinessRuleException
     * @throws      BusinessRuleException
     */
    public static ArrayList updateUserInterlocutorOT (long lIdUser, ArrayList listOTs, Connection conn, CenOpeRqHeaderData header) 
        	throws SQLException, CenBusinessRuleException, BusinessRuleException
    {
            ArrayList      args = new ArrayList ();
            ArrayList      labels = new ArrayList ();
            ArrayList      resul = null;
            ArrayList      arrResult = null;
        	CenRqHeaderData bdiHeader = new CenRqHeaderData ();
        	
            bdiHeader.setConn (header.getConn());
        	bdiHeader.setUser (header.getUser());
        	bdiHeader.setLanguage (header.getLanguage());
        	bdiHeader.setProfile (header.getProfile());
        	bdiHeader.setCountry (header.getCountry());
        	
        	// The OT list and the interlocutor id are sent under their labels, in matching
        	// positions.
        	args.add(listOTs);
        	labels.add("LIST_OT");
        	
    		args.add(Long.valueOf(lIdUser));
    		
    		labels.add("ID_INTERLOCUTOR");
    		
    		resul = CenBdiInterfaceLaunchHelper.launchInterface (bdiHeader, 
    	                                                    	 CenOpeShared.getOpeCodInterfChangeInterlocutor(),
    	                                                         args, labels);
    		
    		// Only the first result row is returned to the caller.
    		arrResult = (ArrayList)resul.get(0) ;
    		
			return arrResult;
    }


  /**
   * Copies executor, area, scope, applicant and supervisor from the permit onto every
   * conditions-and-means record linked to it, stamping audit fields on each; with no linked
   * records nothing is written.
   */
  public void updateCyMsfromPT(CenOpeRqHeaderData oCenOpeRqHeaderData, CenopePtccPermTrabajo pPermTrabajo) throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {

      // Updating the conditions and means records linked to the work permit
      CenopePtccCondMedios pCondMedios = null;
      Vector vCondMedios = CenopePtccCondMedios.search(oCenOpeRqHeaderData.getConn(),"ID_PERM_TRABAJO = "+pPermTrabajo.getIdPermTrabajo(),null);
      for(int i=0; i< vCondMedios.size(); i++) {
          pCondMedios = (CenopePtccCondMedios)vCondMedios.get(i);
          // A null code clears the id; a non-numeric code makes Long.parseLong throw
          // NumberFormatException before this record is updated.
          pCondMedios.setIdEjecutor((pPermTrabajo.getCodEjecutor() != null) ? Long.parseLong(pPermTrabajo.getCodEjecutor()) : null);
          // Only the value 1 marks the executor as external; any other value stores false.
          pCondMedios.setFlgExterno(pPermTrabajo.getEjecutorExterno() == 1L);
          pCondMedios.setNomEjecutor(pPermTrabajo.getDesEjecutor());
          pCondMedios.setCodServEjecutor(pPermTrabajo.getCodAreaEjec());
          pCondMedios.setEmpresa(pPermTrabajo.getDesAreaEjec());

          pCondMedios.setAlcanceTrabajo(pPermTrabajo.getAlcance());
          pCondMedios.setIdSolicitante(pPermTrabajo.getCodSolicitante() != null ? Long.parseLong(pPermTrabajo.getCodSolicitante()) : null);
          pCondMedios.setIdSupervisor(pPermTrabajo.getCodSupervisor() != null ? Long.parseLong(pPermTrabajo.getCodSupervisor()) : null);

          pCondMedios.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(oCenOpeRqHeaderData).getTime()));
          pCondMedios.setUpdateUser(String.valueOf(oCenOpeRqHeaderData.getUser().getId()));
          pCondMedios.setUpdateProgram("CenOpePtccHelper.updateCyMsfromPT");
          pCondMedios.update(oCenOpeRqHeaderData.getConn());
      }
  }


  /**
   * Función que devuelve true si el PT no es auxiliar, o bien si es un PT auxiliar cuyo PT principal
   * permite implantación móvil del CYM.
   * 
   * @param pPT PT a comprobar
   * @param oCenOpeRqHeaderData cabecera de la petición
   * @return true si se permite implantación móvil
   * @throws SQLException
   * @throws CenBusinessRuleException
   */
  public static boolean getActPtccMobilePTAux(CenopePtccPermTrabajo pPT, CenOpeRqHeaderData oCenOpeRqHeaderData) throws SQLException, CenBusinessRuleException {
      // Stays false when an auxiliary permit has no principal found.
      boolean booReturn = false;

      String strWhere = "";
      if(pPT.getAuxiliar()) {
          // The subquery must yield at most one principal permit, or the database rejects the
          // query.
          strWhere = "ID_PERM_TRABAJO = (SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS_AUX WHERE ID_PERM_TR_AUX = " + pPT.getIdPermTrabajo() + ")";

          List listPT = CenopePtccPermTrabajo.search(oCenOpeRqHeaderData.getConn(), strWhere, "");
          if(!listPT.isEmpty() && listPT != null){ 
              // Only the first principal returned is checked.
              CenopePtccPermTrabajo pPTprincipal = (CenopePtccPermTrabajo) listPT.get(0);
              // si el PT principal permite implantación móvil, el auxiliar también
              if(getActPtccMobile(pPTprincipal.getFecHorSolicitud())){ 
                  booReturn = true;
              }
          }

      } else {
          // Non-auxiliary permits are always allowed.
          booReturn = true;
      }

      return booReturn;
  }



	/**
	* Valida el cambio de estado de un Permiso de trabajo (version mobile)
	* @param header CenOpeRqHeaderData
	* @param rqCambioEstadoData CenOpePtccCambioEstadoData
	* @param pCenopePtccPermTrabajo CenopePtccPermTrabajo
	* @param lLevantado long
	* @throws SQLException
	* @throws BusinessRuleException
	* @throws GcqsQuerySystemException
	*/
	public static void ptccValChangeStateMobile(
			CenOpeRqHeaderData header,
			CenOpePtccCambioEstadoData rqCambioEstadoData,
			CenopePtccPermTrabajo pCenopePtccPermTrabajo,
			long lLevantado)
			throws SQLException, GcqsQuerySystemException, BusinessRuleException{

			// State ids are read from CenOpeShared on each call and every check compares against
			// them. The one exception is lLevantado, which the caller passes in.
			long lAutorizado = CenOpeShared.getOpeEstadoPtccAutorizado();
			long lCerrado = CenOpeShared.getOpeEstadoPtccCerrado();
			long lPreparacion = CenOpeShared.getOpeEstadoPtccPreparacion();
			long lAislamiento = CenOpeShared.getOpeEstadoPtccAislamiento();
			long lPruebas = CenOpeShared.getOpeEstadoPtccPruebas();
			long lDevolverPruebas = CenOpeShared.getOpeEstadoPtccDevolverPt();
			long lLevantamientoPruebas = CenOpeShared.getOpeEstadoPtccLevantamientoPruebas();
			long lLevantadoPruebas = CenOpeShared.getOpeEstadoPtccLevantadoPruebas();
			long lFinTrabajoEjecutor = CenOpeShared.getOpeEstadoPtccFinTrabajoEjecutor();
			long lLevantamiento = CenOpeShared.getOpeEstadoPtccLevantamiento();
			long lVueltaDescargo = CenOpeShared.getOpeEstadoPtccVueltaDescargo();

			//Parche a errBundle, CenOpeRqHeaderData solo devuelve ResourceBundle
			CenOpeResourceBundle errorbundle = (CenOpeResourceBundle) header.getErrBundle();
			// The old state is the one stored on the permit and the new state is the one
			// requested. Checks run top to bottom and the first failure throws, so a request that
			// breaks several rules reports only the earliest.
			long lOldState = pCenopePtccPermTrabajo.getIdEstado();
			long lNewState = rqCambioEstadoData.getIdEstado();

			String strKey;
			String strMessage;
			//PASA DE AISLAMIENTO A PREPARACION
			if ( lOldState == lAislamiento && lNewState == lPreparacion ) {
				//comprueba que todas las acciones de aislamiento esten marcadas como no hechas
				Vector vFind = CenopePtccAccAislamiento.search( header.getConn(), "ID_PERM_TRABAJO = "+rqCambioEstadoData.getIdPermTrabajo().toString()+" AND (SEC_EJEC_HECHO = 1)", "");
				// A single isolation action still marked executed (SEC_EJEC_HECHO = 1) is enough
				// to block going back to preparation.
				if ( vFind.size() > 0 ) {
					strKey = "PtccAccAislamNotDo";
					strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
					throw new CenBusinessRuleException( 100, strKey, strMessage );
				}
			}

			//PASA DE LEVANTAMIENTO PRUEBAS A DEV PRUEBAS
			if ( lOldState == lLevantamientoPruebas && lNewState == lDevolverPruebas ) {
				//comprueba que todas las pruebas de aislamiento esten marcadas como no hechas
				Vector vFind = CenopePtccPruebas.search( header.getConn(), "ID_PERM_TRABAJO = "+rqCambioEstadoData.getIdPermTrabajo().toString()+" AND PRUEBA_HECHO = 1", "");
				// Tests still marked done block this return. The message key is the same one the
				// isolation-action check uses.
				if ( vFind.size() > 0 ) {
					strKey = "PtccAccAislamNotDo";
					strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
					throw new CenBusinessRuleException( 100, strKey, strMessage );
				}
			}

			//ATERRIZAJE DE TARJETA DE PRODUCCION 
			if ( (lNewState == lLevantamiento || lNewState==lVueltaDescargo ) && 
			     ( pCenopePtccPermTrabajo.isNullAgenteDesc() || "".equals(pCenopePtccPermTrabajo.getAgenteDesc()) ) && getActPtccMobilePTAux(pCenopePtccPermTrabajo,header) ) {
				// The missing-agent rule only fails when getActPtccMobilePTAux also returns true.
				// Because of short-circuit evaluation, that call is made only when the agent
				// description is null or empty.
				strKey = "PtccNotAgent";
				strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
				throw new CenBusinessRuleException( 100, strKey, strMessage );
			}

			/** 
			 * No se puede pasar al estado ‘Aislamiento’ sin acciones de aislamiento asociadas
			 */
			if ( lNewState == lAislamiento ) {
				// Entering isolation needs at least one isolation action for the permit, whatever
				// the previous state.
				Vector vFind = CenopePtccAccAislamiento.search( header.getConn(), "ID_PERM_TRABAJO = "+rqCambioEstadoData.getIdPermTrabajo().toString(), "");
				if ( vFind.size() <= 0 ) {
					strKey = "PtccNotAccAislam";
					strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
					throw new CenBusinessRuleException( 100, strKey, strMessage );
				}
				// El usuario no es de mobile o no tiene tarjeta de personal 
				if ((pCenopePtccPermTrabajo.isNullAgenteDesc() || pCenopePtccPermTrabajo.getAgenteDesc().equals("")) && getActPtccMobilePTAux(pCenopePtccPermTrabajo,header) ){
					strKey = "PtccNotAgent";
					strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
					throw new CenBusinessRuleException( 100, strKey, strMessage );
				}
			}

			// Permisos de trabajo asociados
			Arrays.asList(CenOpeShared.getOpePtccValidaCambioEstadoAsoc().split(","));
			//Si intento autorizar el guard que este todo autorizado
			if ( lNewState == lAutorizado ) {
				Vector vArgumentsForQuery = new Vector(), vArguments = new Vector(), vResults = new Vector();
				vArgumentsForQuery = new Vector();
				vArguments = new Vector();
				String sMethod = "";

				//Caso de PTS
				boolean bIsPTS = (CenOpePtccHelper.getTipoPts(header,
						pCenopePtccPermTrabajo.getCodElemento(),
						pCenopePtccPermTrabajo.getFecHorSolicitud(),
						(CenOpeResourceBundle) header.getErrBundle()) == 2);

				// Query arguments go in order: the type flag first ("0" when getTipoPts returns 2,
				// otherwise "1"), then the permit id.
				if (bIsPTS){
					vArgumentsForQuery.addElement("0");
				} else {
					vArgumentsForQuery.addElement("1");
				}

				vArgumentsForQuery.addElement( rqCambioEstadoData.getIdPermTrabajo().toString() );
				vArguments.addElement( vArgumentsForQuery );

				// Multi-area users get the _M_A variant of the query with the same arguments.
				if (CenOpeShared.getMultiAreaUsuario()) {
					sMethod = "CENOPE_MET_PTCC_GET_PTS_ASOCIADOS_M_A";
				} else {
					sMethod = "CENOPE_MET_PTCC_GET_PTS_ASOCIADOS";
				}

				GcqsQuerySystem querySystem = new GcqsQuerySystem( sMethod, vArguments, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode() );
				querySystem.setConnection(header.getConn());
				querySystem.execute();
				vResults = querySystem.getResults();
				if (vResults.size() > 0) {
					Vector vAux = (Vector)vResults.elementAt(0);
					// Element 1 of the first result row holds the ResultSet. When it is null there
					// is nothing to check and authorization passes.
					if (vAux.elementAt(1) != null){
						ResultSet rs =  (ResultSet)vAux.elementAt(1);
						while(rs.next()){
							// Every associated permit must already be authorized. The first one
							// that is not throws, with message text from obtenerErrorCli rather
							// than the bundle.
							if ( rs.getLong( "ESTADO" ) != new Long(lAutorizado).longValue() ) {
								strKey = "PtccGenSinAutorizar";
								strMessage = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_message_validacion_cambio_estado_asociado",header.getCountry().getCountryCode(),header.getConn());
								throw new CenBusinessRuleException( 100, strKey, strMessage );
							}
						}
						if ( rs != null ) rs.close();
					}
				}
			}


			//Permisos de trabajo auxiliares CERRADOS

			Vector vArgumentsForQuery = new Vector();
			// This auxiliary-permit check runs for every transition, not only for closing.
			Vector<Vector> vArguments = new Vector<Vector>();
			vArgumentsForQuery.addElement( rqCambioEstadoData.getIdPermTrabajo().toString() );
			vArguments.addElement( vArgumentsForQuery );

			GcqsQuerySystem querySystem = new GcqsQuerySystem("CENOPE_MTD_PTCC_GET_PTS_AUX", vArguments, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();

			Vector vResults = querySystem.getResults();
			List lstPtsAux = new ArrayList();

			if (vResults.size() > 0) {
				Vector vAux = (Vector)vResults.elementAt(0);
				if (vAux.elementAt(1) != null){
					ResultSet rs = (ResultSet)vAux.elementAt(1);
					while(rs.next()){
						// An auxiliary permit counts as pending when it is neither closed nor
						// already in the requested state. For example, an auxiliary already in the
						// target state passes.
						if ( (rs.getLong( "ID_ESTADO" ) != new Long(lCerrado).longValue()) && (rs.getLong( "ID_ESTADO" ) != lNewState)) {
							lstPtsAux.add(rs.getLong("ID_PERM_TRABAJO"));
						}
						// The list only grows, so the first pending auxiliary throws. Closing uses
						// PtccAuxCerrados; any other target uses a message that names the target
						// state's description.
						if ( lstPtsAux.size() > 0 ) {
							if ( lNewState == lCerrado ) {
								strKey = "PtccAuxCerrados";
								strMessage = String_helper.format( errorbundle.getString( strKey ), new Integer( 0 ));
								throw new CenBusinessRuleException( 100, strKey, strMessage );
							} else {
								String strDesEstado = CenopePtccEstados.read(header.getConn(), lNewState).getDesEstado();
								strKey = "PtccAuxNoCerrados";
								Object args[] = new Object[1];
								args[0] = strDesEstado;
								strMessage = errorbundle.getString( strKey, args);
								throw new CenBusinessRuleException( 100, strKey, strMessage );
							}
						}
					}
					if ( rs != null ) rs.close();
				}
			}
			//PASA DE FIN TRABAJO EJECUTOR A CERRADO
			if ( (( lOldState == lLevantado ) || ( lOldState == lFinTrabajoEjecutor )) && ( lNewState == lCerrado ) ) {
				// Only the FinTrabajoEjecutor origin compares lifting data with tests. The
				// lLevantado to closed transition gets no extra check here.
				if (lOldState  == lFinTrabajoEjecutor ){//si es FinTbjEjecutor, comprobar que los lev coinciden con las pruebas
					CenopePtccPruebas pPruebas = null;
					CenopePtccAccAislamiento pAcciones = null;

					//comprueba que todas las acciones de aislamiento tengan al menos una prueba asociada y
					// que todos los datos de lev coincidan con todos los de prueba
					List vAcciones = CenopePtccAccAislamiento.search( header.getConn(), "ID_PERM_TRABAJO = "+rqCambioEstadoData.getIdPermTrabajo().toString(), "" );
					// When the permit has no isolation actions, the loop does not run and the
					// transition passes.
					for (int i = 0;i<vAcciones.size();i++) {
						pAcciones = (CenopePtccAccAislamiento)vAcciones.get(i);
						// comprobar que todas las acciones estan asociadas a una prueba activa
						List vPruebas = CenopePtccPruebas.search( header.getConn(), "ACTIVA_PRUEBA = 1 AND ID_PERM_TRABAJO = " + String.valueOf( rqCambioEstadoData.getIdPermTrabajo() ) + " AND ID_ACC_AISLAMIENTO = "+ String.valueOf( pAcciones.getIdAccAislamiento() ), "NUM_PRUEBA DESC" );
						// Results are sorted by NUM_PRUEBA DESC, so get(0) below is the
						// highest-numbered active test and older tests are ignored.
						if (vPruebas.size() <= 0){
							strKey = "PtccPruebLevDistinto";
							strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
							throw new CenBusinessRuleException( 100, strKey, strMessage );
						}
						// obtener la primera prueba activa con el ID_ACC_AISLAMIENTO = iIdAccion (MAX num_prueba)
						pPruebas = (CenopePtccPruebas)vPruebas.get(0);
						// realizar la comprobación de los valores de las secciones
						if (
								(pAcciones.getSecLevValvAb()     !=   pPruebas.getPruebaValAb()	||
										pAcciones.getSecLevValvCe()   !=   pPruebas.getPruebaValCr() ||
										pAcciones.getSecLevValvBl()   !=   pPruebas.getPruebaValBl() ||
										pAcciones.getSecLevIntAb()    !=   pPruebas.getPruebaIntAbOff() ||
										pAcciones.getSecLevIntCe()    !=   pPruebas.getPruebaIntCrOn() ||
										pAcciones.getSecLevIntEx()    !=   pPruebas.getPruebaIntEx() ||
										pAcciones.getSecLevIntPt()   !=   pPruebas.getPruebaIntPat() ||
										pAcciones.getSecLevIntBl()   !=   pPruebas.getPruebaIntBl()))
						{
							//La prueba no es correcta. Se lanza una excepción
							strKey = "PtccPruebLevDistinto";
							// Reached when any of the eight lifting fields differs from its
							// counterpart in that latest test. It uses the same key as the case
							// where no active test exists.
							strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
							throw new CenBusinessRuleException( 100, strKey, strMessage );
						}
					} // for vAcciones
				}
			}

			//PASA DE DEV PRUEBAS A LEVANTAMIENTO PRUEBAS
			if ( lOldState == lDevolverPruebas && lNewState == lLevantamientoPruebas ) {
				//comprueba que hay acciones de pruebas
				Vector vFind = CenopePtccPruebas.search( header.getConn(), "ID_PERM_TRABAJO = "+rqCambioEstadoData.getIdPermTrabajo().toString(), "");
				// Returning from returned tests needs at least one test row, whether or not it is
				// active.
				if ( vFind.size() <= 0 ) {
					strKey = "PtccNotAccPruebas";
					strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
					throw new CenBusinessRuleException( 100, strKey, strMessage );
				}
				// El usuario no es de mobile o no tiene tarjeta de personal
				if ((pCenopePtccPermTrabajo.isNullAgenteDesc() || pCenopePtccPermTrabajo.getAgenteDesc().equals("")) && getActPtccMobilePTAux(pCenopePtccPermTrabajo,header)){
					strKey = "PtccNotAgent";
					strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
					throw new CenBusinessRuleException( 100, strKey, strMessage );
				}
			}

			/** 
			 * Si un auxiliar pasa a pruebas, el permiso principal debe tener pruebas.
			 */
			if ( pCenopePtccPermTrabajo.getAuxiliar() && (lOldState == lLevantadoPruebas || lOldState == lDevolverPruebas ) && lNewState == lPruebas ) {
				// Applies only to auxiliary permits moving into tests from LevantadoPruebas or
				// DevolverPruebas. The query receives the auxiliary's id and checks the principal
				// permit.
				vArgumentsForQuery = new Vector();
				vArguments = new Vector();
				vArgumentsForQuery.addElement( rqCambioEstadoData.getIdPermTrabajo().toString() );
				vArguments.addElement( vArgumentsForQuery );

				querySystem = new GcqsQuerySystem("CENOPE_PTCC_MET_GET_PRUEBAS_PT_PRINCIPAL", vArguments, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
				querySystem.setConnection(header.getConn());
				querySystem.execute();
				vResults = querySystem.getResults();
				if (vResults.size() > 0) {
					Vector vAux = (Vector)vResults.elementAt(0);
					if (vAux.elementAt(1) != null){
						ResultSet rs =  (ResultSet)vAux.elementAt(1);
						// An empty ResultSet means the principal has no tests. A null result set
						// skips the check.
						if ( !rs.next() ) {
							strKey = "PtccPrincipalNotAccPruebas";
							strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
							throw new CenBusinessRuleException( 100, strKey, strMessage );
						}
						if ( rs != null ) rs.close();
					}
				}
			}

			/** 
			 * Se debera comprobar que los PT asociados al guard genérico se encuentran en el estado adecuado según el tipo de cambio de estado
			 *     En caso afirmativo se permite realizar el cambio
			 *       En caso contrario se muestran mensajes de error
			 */
			if ( pCenopePtccPermTrabajo.getGenerico() ){
				//Consideramos el estado CERRADO, SUSPENDIDO y DEPOSITO como nuestro Genéricos
				List<String> lsEstadosGenerico = Arrays.asList(CenOpeShared.getOpePtccValidaCambioEstadoGenericoCerrado().split(","));
				//Los estados permitidos para pt asociados a los PTCC en CERRADO
				List<String> lsEstadosGenericoAsoci = Arrays.asList(CenOpeShared.getOpePtccValidaCambioEstadoGenericoPtsAsoc().split(","));

				//Consideramos el estado PRUEBAS
				List<String> lsEstadosGenericoEnPruebas = Arrays.asList(CenOpeShared.getOpePtccValidaCambioEstadoGenericoEnPruebas().split(","));
				List<String> lsEstadosGenericoEnPruebasPtsAsoc = Arrays.asList(CenOpeShared.getOpePtccValidaCambioEstadoGenericoEnPruebasPtsAsoc().split(","));

				//Consideramos el estado Deposito
				List<String> lsEstadosGenericoDeposito = Arrays.asList(CenOpeShared.getOpePtccValidaCambioEstadoGenericoDeposito().split(","));
				List<String> lsEstadosGenericoDepositoPtsAsoc = Arrays.asList(CenOpeShared.getOpePtccValidaCambioEstadoGenericoDepositoPtsAsoc().split(","));
				// These lists are comma-separated configuration values compared against
				// Long.toString of the state, so entries must match exactly. For example, "3, 5"
				// splits into "3" and " 5", and " 5" never matches state 5.
				if ( lsEstadosGenericoDeposito.contains(Long.toString(lNewState)) || lsEstadosGenericoEnPruebas.contains(Long.toString(lNewState)) || lsEstadosGenerico.contains(Long.toString(lNewState))){
					vArgumentsForQuery = new Vector();
					vArguments = new Vector();
					vResults = new Vector();
					boolean bEncontrado = false;
					String sMethod = "";

					// Tipo de PT
					boolean bIsPTS = (CenOpePtccHelper.getTipoPts(header,
							pCenopePtccPermTrabajo.getCodElemento(),
							pCenopePtccPermTrabajo.getFecHorSolicitud(),
							(CenOpeResourceBundle) header.getErrBundle()) == 2);

					if (bIsPTS){
						vArgumentsForQuery.addElement("0");
					} else {
						vArgumentsForQuery.addElement("1");
					}
					vArgumentsForQuery.addElement( rqCambioEstadoData.getIdPermTrabajo().toString() );
					// The third argument is "1" only when the profile is permitted and external OT
					// applies to the associated node. Argument order is type flag, permit id, then
					// this flag.
					if (isProfilePermitted(header) && isApplyExternalOt(header, pCenopePtccPermTrabajo.getCodNodoAsociado())) {
						vArgumentsForQuery.addElement("1");
					}else{
						vArgumentsForQuery.addElement("0");
					}
					vArguments.addElement( vArgumentsForQuery );

					if (CenOpeShared.getMultiAreaUsuario()) {
						sMethod = "CENOPE_MET_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO_M_A";
					} else {
						sMethod = "CENOPE_MET_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO";
					}
					querySystem = new GcqsQuerySystem( sMethod, vArguments, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode() );
					querySystem.setConnection(header.getConn());
					querySystem.execute();
					vResults = querySystem.getResults();
					if (vResults.size() > 0) {
						Vector vAux = (Vector)vResults.elementAt(0);
						if (vAux.elementAt(1) != null){
							strKey = "";
							ResultSet rs =  (ResultSet)vAux.elementAt(1);
							while(rs.next()){
								//Caso en estado pruebas
								if (lsEstadosGenericoEnPruebas.contains(Long.toString(lNewState))){
									if( !lsEstadosGenericoEnPruebasPtsAsoc.contains(Long.toString(rs.getLong("ESTADO")))) {
										bEncontrado = true;
										strKey = "PtccGenEstadosPruebas";
									}
									//Caso en Deposito
								} else if (lsEstadosGenericoDeposito.contains(Long.toString(lNewState ))) {
									if( !lsEstadosGenericoDepositoPtsAsoc.contains(Long.toString(rs.getLong("ESTADO")))){
										bEncontrado = true;
										// When this flag is on, deposit failures use the suspended
										// key. That key has no obtenerErrorCli override, so its
										// message comes from the bundle.
										if(CenOpeShared.getOpePtccActivaCambioLiteralEnDeposito() ) {
											strKey = "PtccGenEstadosSuspendido";
										} else {
											strKey = "PtccGenEstadosDeposito";
										}
									}
									//Caso en cerrado
								} else if ( lsEstadosGenerico.contains(Long.toString(lNewState )) ) {
									if( !lsEstadosGenericoAsoci.contains(Long.toString(rs.getLong("ESTADO")))){
										bEncontrado = true;
										strKey = "PtccGenEstadosCerrado";
									}
								}
								// The first associated permit outside the allowed states throws.
								// For the tests, deposit and closed keys, the bundle message is
								// replaced by obtenerErrorCli text.
								if (bEncontrado) {
									strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
									if (strKey.equals("PtccGenEstadosPruebas")){
										strMessage = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_message_validacion_cambio_estado_generico_pruebas",header.getCountry().getCountryCode(),header.getConn());
									}
									if (strKey.equals("PtccGenEstadosDeposito")){
										strMessage = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_message_validacion_cambio_estado_generico_deposito",header.getCountry().getCountryCode(),header.getConn());
									}
									if (strKey.equals("PtccGenEstadosCerrado")){
										strMessage = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_message_validacion_cambio_estado_generico_cerrado_s",header.getCountry().getCountryCode(),header.getConn());
									}
									throw new CenBusinessRuleException( 100, strKey, strMessage );
								}
							}
							if ( rs != null ) rs.close();
						}
					}
				}
			}
			/**
			 * Pide descargo si se esta intentando autorizar o cerrar un PT o si se intenta pasar a pruebas desde dev Pruebas.
			 * Incluye tambien el caso del estado vuelta descargo.
			 * Solo si el permiso tiene marcado que necesita Descargo (AutorizadoRegional)
			 */
			if ( ( ( lOldState == lPreparacion && lNewState == lAutorizado ) || ( lOldState == lFinTrabajoEjecutor && lNewState == lCerrado ) || ( lOldState == lDevolverPruebas && lNewState == lPruebas ) || (lOldState == lVueltaDescargo && lNewState == lAutorizado) ) && pCenopePtccPermTrabajo.getDescargoAut()==1 )
			{
				// El usuario no es de mobile o no tiene tarjeta de personal
				if ((pCenopePtccPermTrabajo.isNullAgenteDesc() || "".equals(pCenopePtccPermTrabajo.getAgenteDesc())) && getActPtccMobilePTAux(pCenopePtccPermTrabajo,header))
				{
					// This block applies only when getDescargoAut() is 1 and the transition is
					// Preparacion→Autorizado, FinTrabajoEjecutor→Cerrado, DevolverPruebas→Pruebas
					// or VueltaDescargo→Autorizado.
					strKey = "PtccNotAgent";
					strMessage = String_helper.format( header.getErrBundle().getString( strKey ) , new Integer( 0 ));
					throw new CenBusinessRuleException( 100, strKey, strMessage );
				}

				// Under descargo, authorizing and closing also need at least one isolation action.
				Vector vFind = CenopePtccAccAislamiento.search( header.getConn(), "ID_PERM_TRABAJO = "+rqCambioEstadoData.getIdPermTrabajo().toString(), "");
				if ( vFind.size() <= 0 )
				{
					strKey = "PtccNotAccAislam";
					strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
					throw new CenBusinessRuleException( 100, strKey, strMessage );
				}
				/** 
				 * Para ir de Dev Pruebas a Pruebas debe tener acciones de pruebas
				 */
				if ( (lOldState == lDevolverPruebas && lNewState == lPruebas) ) {
					vFind = CenopePtccPruebas.search( header.getConn(), "ID_PERM_TRABAJO = "+rqCambioEstadoData.getIdPermTrabajo().toString(), "");
					if ( vFind.size() <= 0 )
					{
						strKey = "PtccNotAccPruebas";
						strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
						throw new CenBusinessRuleException( 100, strKey, strMessage );
					}
				}
			}

			/** 
			 * No se puede pasar al estado ‘En pruebas’ sin lev asociadas
			 */
			if (lNewState == lPruebas ){
				//Obligatoriamente debe tener lev asociado
				final List<CenopePtccAccAislamiento> lAccAislam = CenopePtccAccAislamiento.search(
						header.getConn(), "ID_PERM_TRABAJO = " + pCenopePtccPermTrabajo.getIdPermTrabajo(), "");

				// Every transition into tests needs isolation actions, including ones that the
				// descargo block above did not cover.
				if(lAccAislam.isEmpty() ){
					strKey = "PtccNotAccionesAislamiento";
					strMessage = String_helper.format( header.getErrBundle().getString(strKey), new Integer(0) );
					throw new CenBusinessRuleException(100,strKey,strMessage);
				}

				/**
				 * Verificar que los elementos sobre los que se aplique las acciones
				 * de aislamiento sean tarjeta de producción del motivo de pruebas de levantamiento.
				 */
				/** Obtener las acciones sin tarjeta relacionada */
				List<CenopePtccAccAislamiento> lTarjPropia = CenopePtccAccAislamiento.search(header.getConn(), "ID_PERM_TRABAJO = " + pCenopePtccPermTrabajo.getIdPermTrabajo() + " AND (REL_TAR IS NULL OR REL_TAR < 0)" ,"" );
				// Actions with REL_TAR null or negative trigger checkLaaPruebasModif. When every
				// action has a related card, that check is skipped.
				if (!lTarjPropia.isEmpty()){
					checkLaaPruebasModif( pCenopePtccPermTrabajo ,header);
				}
			}


	}


    /**
     * Throws code 100 unless the permit or, for auxiliaries, its principal permit has a row
     * flagged as modified tests; the message key depends on why it failed.
     */
    private static void checkLaaPruebasModif(CenopePtccPermTrabajo pCenopePtccPermTrabajo, CenOpeRqHeaderData header) throws CenBusinessRuleException, SQLException {

        String strNameQuery_1 = "CENOPE_GET_PT_ASOCIADOS_METHOD";
        String strNameQuery_2 = "CENOPE_MET_PTCC_PRUEBAS_MODIF";
        String strNameQuery_3 = "CENOPE_MET_PTCC_PRUEBAS_MODIF_EXCEPCION";
        Object[][] obQueryValue = new Object[1][1];
        Object[][] obQueryValue2 = new Object[2][1];
        List lPtsAsociados = null;
        List lPruebasModif = null;
        List lData = null;
        Iterator iterator = null;
        boolean bPruebasModif = false;
        boolean bPruebasDefinidas = false;
        boolean bPruebasModifAux = false;
        boolean boAsociado = false;
        String strMessage = "";
        String strKey = "";

        obQueryValue[0][0] = pCenopePtccPermTrabajo.getIdPermTrabajo();
        // Any row at all marks the permit as associated; the row contents are not read.
        lPtsAsociados = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strNameQuery_1, header);
        List lAsoc = (List) lPtsAsociados.get(0);
        iterator = lAsoc.iterator();
        Object[] obj = null;
        if (iterator.hasNext()) {
            boAsociado = true;
        }

        // The same query takes the permit id twice, once for each of its two parameters.
        obQueryValue2[0][0] = pCenopePtccPermTrabajo.getIdPermTrabajo();
        obQueryValue2[1][0] = pCenopePtccPermTrabajo.getIdPermTrabajo();
        lPruebasModif = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue2, strNameQuery_2, header);
        lData = (List) lPruebasModif.get(0);
        iterator = lData.iterator();
        obj = null;
        while (iterator.hasNext()) {
            // Any row means tests are defined; a value of 1 in column 3 marks them as modified.
            obj = (Object[]) iterator.next();
            bPruebasDefinidas = true;
            if (Long.valueOf(obj[3].toString()).longValue() == 1) {
                bPruebasModif = true;
            }
        }
        // The fallback query runs only for a generic permit with no defined tests and no
        // associations; any row from it counts as modified.
        if (!bPruebasModif && !bPruebasDefinidas && pCenopePtccPermTrabajo.getGenerico() && !boAsociado) {
            lPruebasModif = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strNameQuery_3, header);
            lData = (List) lPruebasModif.get(0);
            iterator = lData.iterator();
            if (iterator.hasNext()) {
                bPruebasModif = true;
            }
        }

        // If no principal is found, this empty instance stays in place and its id is used in the
        // auxiliary query below.
        CenopePtccPermTrabajo pPTprincipal = new CenopePtccPermTrabajo();

        if (pCenopePtccPermTrabajo.getAuxiliar()) {
            String strWhere = "ID_PERM_TRABAJO = (SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS_AUX WHERE ID_PERM_TR_AUX = " + pCenopePtccPermTrabajo.getIdPermTrabajo() + ")";
            List listPT = CenopePtccPermTrabajo.search(header.getConn(), strWhere, "");
            if (!listPT.isEmpty() && listPT != null) {
                pPTprincipal = (CenopePtccPermTrabajo) listPT.get(0);
            }
        }

        // For an auxiliary permit, the principal's rows are checked here, reading column 1 instead
        // of column 3.
        if (!bPruebasModif && pCenopePtccPermTrabajo.getAuxiliar() && CenOpeShared.getOpePtccActivatePtsAuxiliares()) {
            obQueryValue2[0][0] = pPTprincipal.getIdPermTrabajo();
            obQueryValue2[1][0] = pPTprincipal.getIdPermTrabajo();
            lPruebasModif = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue2, strNameQuery_2, header);
            lData = (List) lPruebasModif.get(0);
            iterator = lData.iterator();
            obj = null;
            while (iterator.hasNext()) {
                obj = (Object[]) iterator.next();
                if (Long.valueOf(obj[1].toString()).longValue() == 1) {
                    bPruebasModifAux = true;
                }
            }

            // Passing this check does not set bPruebasModif, so the final check below still
            // applies.
            if (!bPruebasModifAux) {
                strKey = "PtccMessageActivateLAAPruebasAuxiliar";
                strMessage = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_message_activate_LAA_pruebas_auxiliar", header.getCountry().getCountryCode(), header.getConn());
                throw new CenBusinessRuleException(100, strKey, strMessage);
            }
        }

        if (!bPruebasModif) {
            // The "asociado" message covers the same case that enabled the fallback query; every
            // other failure gets the generic one.
            if (!boAsociado && !bPruebasDefinidas && pCenopePtccPermTrabajo.getGenerico()) {
                strKey = "PtccMessageActivateLAAPruebasAsociado";
                strMessage = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_message_activate_LAA_pruebas_asociado", header.getCountry().getCountryCode(), header.getConn());
            } else {
                strKey = "PtccMessageActivateLAAPruebas";
                strMessage = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_message_activate_LAA_pruebas", header.getCountry().getCountryCode(), header.getConn());
            }
            throw new CenBusinessRuleException(100, strKey, strMessage);
        }
    }

    /**
     * strConfig names a result column. Returns "" when there are no results or no result set. With
     * several rows, the last row's value wins.
     */
    public static String getConfigNodo(CenOpeRqHeaderData header, Long lCodInst, String strConfig) throws SQLException, GcqsQuerySystemException, CenBusinessRuleException {
        Vector vArgumentsForQuery1 = new Vector();
        Vector vArguments = new Vector();
        Vector vResults = new Vector();

        ResultSet rs = null;
        String strValue = "";

        // Throws NullPointerException if lCodInst is null. The query takes its single argument as
        // a string inside a nested vector.
        vArgumentsForQuery1.addElement(lCodInst.toString());
        vArguments.addElement(vArgumentsForQuery1);

        GcqsQuerySystem querySystem = new GcqsQuerySystem("CENOPE_MET_GET_PTCC_CONFIG_NODO", vArguments,
                header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
        querySystem.setConnection(header.getConn());
        querySystem.execute();
        vResults = querySystem.getResults();
        if (vResults.size() > 0) {
            // Element 1 of the first result entry holds the ResultSet.
            Vector vAux = (Vector) vResults.elementAt(0);
            if (vAux.elementAt(1) != null) {
                rs = (ResultSet) vAux.elementAt(1);
                while (rs.next()) {
                    strValue = rs.getString(strConfig);
                }
                if (rs != null) {
                    rs.close();
                }
            }
        }
        return strValue;
    }

    /**
     * Ids of 0 or less and missing permits are skipped. The block applies only when
     * getActPtccMobile holds for the request timestamp and the permit has the mobile flag.
     */
    public static void checkIngenMobile(long lIdPermTrabajo, CenOpeRqHeaderData header) throws CenBusinessRuleException, SQLException {
        if (lIdPermTrabajo > 0) {
            CenopePtccPermTrabajo pCenopePtccPermTrabajo = CenopePtccPermTrabajo.read(header.getConn(), lIdPermTrabajo);
            if (pCenopePtccPermTrabajo != null) {
                if (getActPtccMobile(pCenopePtccPermTrabajo.getFecHorSolicitud()) && pCenopePtccPermTrabajo.getIndMobile()) {
                    throw CenOpeTreatExceptions.getBusinessRuleException(header.getErrBundle().getString("ErrorPtccBloqueoMobile"));
                }
            }
        }
    }

    /**
     * The date comes from the parent permit, but the mobile flag comes from the condition record
     * itself.
     */
    public static void checkCyMIngenMobile(long lIdCondMedios, CenOpeRqHeaderData header) throws CenBusinessRuleException, SQLException {
        if (lIdCondMedios > 0) {
            CenopePtccCondMedios pCenopePtccCondMedios = CenopePtccCondMedios.read(header.getConn(), lIdCondMedios);
            if (pCenopePtccCondMedios != null) {
                CenopePtccPermTrabajo pCenopePtccPermTrabajo = CenopePtccPermTrabajo.read(header.getConn(), pCenopePtccCondMedios.getIdPermTrabajo());
                if (pCenopePtccPermTrabajo != null) {
                    if (getActPtccMobile(pCenopePtccPermTrabajo.getFecHorSolicitud()) && pCenopePtccCondMedios.getIndMobile()) {
                        throw CenOpeTreatExceptions.getBusinessRuleException(header.getErrBundle().getString("ErrorPtccCyMBloqueoMobile"));
                    }
                }
            }
        }
    }



}

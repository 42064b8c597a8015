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



}

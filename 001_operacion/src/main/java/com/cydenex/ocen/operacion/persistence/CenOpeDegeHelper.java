package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeQueryHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.log.Log;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.util.GcqsQuerySystemException;
import java.sql.Connection;
import isf.servlets.InvalidRequest;
import com.cydenex.ocen.interfaces.tibco.helper.CenOpeIntTibcoPianoHelper;
import com.cydenex.ocen.interfaces.tibco.helper.CenOpeIntTibcoUpdIndHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDegeIngeConfEstMailHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import isf.domain.gcqs.GcqsQuerySystem;
import java.sql.ResultSet;
import java.util.ArrayList;
import com.cydenex.ocen.operacion.domain.CenOpeDegeIngeEnergyHelper;
import java.util.MissingResourceException;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.persistence.CenOpeDegeData._DescargoData;
import com.cydenex.ocen.util.UtilReport;
import isf.servlets.Country;
import isf.servlets.Language;
import java.io.FileNotFoundException;
import java.util.Locale;
import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import isf.domain.gcrs.ResolveReportService;
import isf.servlets.Profile;
import isf.servlets.Result;
import isf.servlets.User;
import isf.servlets.gcrs.ReportRequestDOMImp;
import isf.util.PropertiesLoader;
import java.util.Properties;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdtCalendarioLaboral;
import com.cydenex.ocen.operacion.domain.CenOpeVertiHelper;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.String_helper;
import isf.db.Pool;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerError;
import isf.util.timer.WorkManagerHelper;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenRqHeaderHelper;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateExcelFormula;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateReportHelper;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

/**
 * Static helper that builds a generation outage (descargo) from request data and writes it, its
 * group details, sections, opening comment and alternatives, all through the connection in the
 * request header.
 */
public class CenOpeDegeHelper {
    public static final int STATUS_PREPARADO = 1;
    public static final int STATUS_SOLICITADO = 2;
    public static final int STATUS_LEIDO = 3;
    public static final int STATUS_AUTORIZADO = 4;
    public static final int STATUS_CERRADO = 5;
    public static final int STATUS_RECHAZADO_CON_ALTERNATIVA = 6;
    public static final int STATUS_INCIDENCIA = 7;
    public static final int STATUS_TERMINADO = 8;
    public static final int STATUS_BORRADOR = 9;

    public static String COD_STATUS_PREPARADO = "";
    public static String COD_STATUS_SOLICITADO = "";
    public static String COD_STATUS_LEIDO = "";
    public static String COD_STATUS_AUTORIZADO = "";
    public static String COD_STATUS_CERRADO = "";
    public static String COD_STATUS_RECHAZADO_CON_ALTERNATIVA = "";
    public static String COD_STATUS_INCIDENCIA = "";
    public static String COD_STATUS_TERMINADO = "";

    public static final int STATUS_INGE_ABIERTA = 1;
    public static final int STATUS_INGE_CERRADA = 2;

    // valor de cod_repos con el que no se guardan las fechas de reposicion
    private static final String SIN_REPOSICION = "1";

    private static final String _DEGE_CODE           ="DEGE";
    public static final String ID_DESCARGO ="ID_DEGE_DESCARGO";

    public static final String NAME_TEMPLATE = "DEGE_INFORME_FUNGRUP_CAU";
    public static final String NAME_METHOD = "CENOPE_MET_DEGE_INFORME";
    public static final int NUM_QUERYS = 4;

    private static final String _MODE_INSERT = "INSERT";
    private static final String _MODE_CHANGE = "CHANGE";

    private static final String _COD_ALTERNATIVA_1 = "1";
    private static final String _COD_ALTERNATIVA_2 = "2";
    private static final String _COD_ALTERNATIVA_ORIGINAL = "3";

    static Log logInstance = Log.getInstance(); // Just one instance

    private static final long COD_EMPRESA = 1;

    /**
     * Returns the inserted record, or null as soon as the main row, the relation row, a group
     * detail or the alternatives report failure. Rows written before that point are not removed
     * here. Throws BusinessRuleException when the cause or motive id is not positive, or when the
     * comment insert fails. On success it also sets the new id, the lock counter and the update
     * time on descAltaReg.
     */
    public static CenopeDegeDescargos insertDescargosGeneracion(CenOpeRqHeaderData header,CenOpeDegeData descAltaReg, ResourceBundle errorBundle) throws SQLException, InvalidResult, BusinessRuleException
    {
        boolean booRet = false;
        String sCodNodoAsociado = null;
        long lIdDegeDetalle = 0;
        double dPotNominal = 0;
        CenopeDegeRelDegeCdm pDegeCdm = new CenopeDegeRelDegeCdm();
        CenopeDegeIngeRel pDegeIngeRel = new CenopeDegeIngeRel();
        CenopeIngeDetalle pIngeDetalle = new CenopeIngeDetalle();
        CenopeDegeDetalle pDegeDetalle = new CenopeDegeDetalle();
        List vList = null;

        // The update and request times both come from the request's own time, not the clock, so
        // that value must be present.
        Timestamp fechaActual = new Timestamp(descAltaReg.getFecHorSolicitudTs().getTime());

		CenopeDegeDescargos descDb = new CenopeDegeDescargos();

		if (descAltaReg.getDesTrabajoARealizar() != null) {
			descDb.setDesTrabajoARealizar(descAltaReg.getDesTrabajoARealizar());
		} else {
			descAltaReg.setNullDesTrabajoARealizar();
		}

        Timestamp dFecHorFin = descAltaReg.getFecHorFinTs();
        Timestamp dFecHorIni = descAltaReg.getFecHorIniTs();
        Timestamp dFecHorFinInt = descAltaReg.getFecHorFinIntTs();
        Timestamp dFecHorIniInt = descAltaReg.getFecHorIniIntTs();
        Timestamp dFecHorIniRepos = descAltaReg.getFecHorIniReposTs();
        Timestamp dFecHorFinRepos = descAltaReg.getFecHorFinReposTs();

        // The associated node is required, because copying a null value here throws
        // NullPointerException.
        sCodNodoAsociado = new String(descAltaReg.getCodNodoAsociado());
		descDb.setCodNodoAsociado(sCodNodoAsociado);
		descDb.setCodUsuSolicitud(descAltaReg.getCodUsuSolicitud());

		if (descAltaReg.getFecHorIniRevTs()!=null) {
			Timestamp dFecHorIniRev = descAltaReg.getFecHorIniRevTs();
			descDb.setFecHorIniRevTs( dFecHorIniRev);
		} else {
			descDb.setNullFecHorIniRevTs();
		}

		if (descAltaReg.getFecHorFinRevTs()!=null) {
			Timestamp dFecHorFinRev = descAltaReg.getFecHorFinRevTs();
			descDb.setFecHorFinRevTs( dFecHorFinRev);
		} else {
			descDb.setNullFecHorFinRevTs();
		}

		if (dFecHorFin!=null) {
			descDb.setFecHorFinTs( dFecHorFin);
		} else {
			descDb.setNullFecHorFinTs();
		}

		if (dFecHorIni!=null) {
			descDb.setFecHorIniTs( dFecHorIni);
		} else {
			descDb.setNullFecHorIniTs();
		}

		if (dFecHorFinInt!=null) {
			descDb.setFecHorFinIntTs( dFecHorFinInt);
		} else {
			descDb.setNullFecHorFinIntTs();
		}

		if (dFecHorIniInt!=null) {
			descDb.setFecHorIniIntTs( dFecHorIniInt);
		} else {
			descDb.setNullFecHorIniIntTs();
		}

		// A null or empty code nulls the code and both replacement dates. SIN_REPOSICION stores
		// the code but nulls the dates even if they were sent. Any other code stores each date, or
		// null when it is missing.
		String codRespos = descAltaReg.getCodRepos();
		if (codRespos != null && !codRespos.equals(""))
		{
			descDb.setCodRepos(codRespos);
			if ( !codRespos.equals(SIN_REPOSICION) ) {
			 if (dFecHorFinRepos !=null) {
					descDb.setFecHorFinReposTs( dFecHorFinRepos);
				} else {
					descDb.setNullFecHorFinReposTs();
				}

				if (dFecHorIniRepos!=null) {
					descDb.setFecHorIniReposTs( dFecHorIniRepos );
				} else {
					descDb.setNullFecHorIniReposTs();
				}
			} else {
				descDb.setNullFecHorFinReposTs();
				descDb.setNullFecHorIniReposTs();
			}
		}
		else
		{
			descDb.setNullCodRepos();
			descDb.setNullFecHorFinReposTs();
			descDb.setNullFecHorIniReposTs();
		}

		descDb.setIndModificable(descAltaReg.getIndModificable());

		//Si el campo viene nulo se guarda nulo en la base de datos.
		if (descAltaReg.isNullNumMinRepEmerg()){
			descDb.setNullNumMinRepEmerg();
		} else {
			descDb.setNumMinRepEmerg(descAltaReg.getNumMinRepEmerg());
		}

		// Si el nodo del descargo no esta excluido de GIS se le asigna el estado GIS
		if (CenOpeShared.getActivateIntGisEnel().longValue() == 1){
			descDb.setDiferido(descAltaReg.getDiferido());

			if (!checkNodosTerma(descDb, header, errorBundle)){
				descDb.setStatusGis(CenOpeShared.getIndisStatoGisEnel());
			}
		}

		if (CenOpeShared.getOpeActivateOrigenIngeDege()){
			descDb.setOrigen(new Long(descAltaReg.getOrigen()).toString());
		}

		// Exactly one of the cause id and the motive id is stored and the other is nulled,
		// depending on the flag. A zero or negative id aborts before anything is inserted.
		if (CenOpeShared.getOpeActivateReqManagementCauses()){
			if(descAltaReg.getIdCausa()  > 0){
				descDb.setIdCausa(descAltaReg.getIdCausa());
				descDb.setNullIdIngeRelMotivoTipogr();
			}else{
				throw new BusinessRuleException();
			}
		}else{
			if(descAltaReg.getIdIngeRelMotivoTipogr() > 0){
				descDb.setIdIngeRelMotivoTipogr(descAltaReg.getIdIngeRelMotivoTipogr());
				descDb.setNullIdCausa();
			}else{
				throw new BusinessRuleException();
			}
		}

		if (descAltaReg.getCodMotivacion() != null) {
			descDb.setCodMotivacion(descAltaReg.getCodMotivacion());
		}

		if (descAltaReg.getNota() != null) {
			descDb.setNotaEjercicio(descAltaReg.getNota());
		} else {
			descDb.setNullNotaEjercicio();
		}

		if (descAltaReg.getFecNota() != null) {
			descDb.setFecNotaTs(descAltaReg.getFecNota());
		} else {
			descDb.setNullFecNotaTs();
		}

		if (descAltaReg.getCodClaseTrab() != null) {
			descDb.setCodClaseTrab(descAltaReg.getCodClaseTrab());
		} else {
			descDb.setNullCodClaseTrab();
		}

		if (descAltaReg.getCodTipoTrab() != null) {
			descDb.setCodTipoTrab(descAltaReg.getCodTipoTrab());
		} else {
			descDb.setNullCodTipoTrab();
		}

		// Three states are kept: a positive value stores true, 0 stores false, and a negative
		// value stores null.
		if (descAltaReg.getRecursoExt() > 0 ) {
			descDb.setRecursoExt(true);
		}
		else if (descAltaReg.getRecursoExt() == 0 ) {
			descDb.setRecursoExt(false);
		}
		else {
			descDb.setNullRecursoExt();
		}

		if (descAltaReg.getFecFinNota() != null) {
			descDb.setFecFinNotaTs(descAltaReg.getFecFinNota());
		} else {
			descDb.setNullFecFinNotaTs();
		}

		// Campos extra
		if (CenOpeShared.getOpeActivaFlagCamposExtra()){
			if (descAltaReg.getConsecuencia() != null){
				descDb.setConsecuencia(descAltaReg.getConsecuencia());
			}
			else{
				descDb.setNullConsecuencia();
			}

			if (descAltaReg.getDuracion() != null){
				descDb.setDuracion(descAltaReg.getDuracion());
			}
			else{
				descDb.setNullDuracion();
			}

			if (descAltaReg.getPreaviso() != null){
				descDb.setPreaviso(descAltaReg.getPreaviso());
			}
			else{
				descDb.setNullPreaviso();
			}

			if (descAltaReg.getCondicionEsp() != null){
				descDb.setCondicionEsp(descAltaReg.getCondicionEsp());
			}
			else{
				descDb.setNullCondicionEsp();
			}

			if (descAltaReg.getCondicionPrev() != null){
				descDb.setCondicionPrev(descAltaReg.getCondicionPrev());
			}
			else{
				descDb.setNullCondicionPrev();
			}

			if (descAltaReg.getCondicionFin() != null){
				descDb.setCondicionFin(descAltaReg.getCondicionFin());
			}
			else{
				descDb.setNullCondicionFin();
			}

			if (descAltaReg.getAfectaComent() != null){
				descDb.setAfectaComent(descAltaReg.getAfectaComent());
			}
			else{
				descDb.setNullAfectaComent();
			}

			// Only 1 maps to true, so any other non-null value, such as 2, is stored as false.
			if (!descAltaReg.IsNullNecGestionable()){
				descDb.setNecGestionable(descAltaReg.getNecGestionable() == 1 ? true : false);
			}
			else{
				descDb.setNullNecGestionable();
			}

			if (!descAltaReg.IsNullNecDiurnos()){
				descDb.setNecDiurnos(descAltaReg.getNecDiurnos() == 1 ? true : false);
			}
			else{
				descDb.setNullNecDiurnos();
			}

			if (!descAltaReg.IsNullNecLaborable()){
				descDb.setNecLaborable(descAltaReg.getNecLaborable() == 1 ? true : false);
			}
			else{
				descDb.setNullNecLaborable();
			}

			if (!descAltaReg.IsNullAfectaGrupos()){
				descDb.setAfectaGrupos(descAltaReg.getAfectaGrupos() == 1 ? true : false);
			}
			else{
				descDb.setNullAfectaGrupos();
			}
		}

		// Equipamiento principal
		if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal()){
			if (!descAltaReg.isNullEquipamientoPrincipal()){
				descDb.setEquipoPrincipal(descAltaReg.getEquipamientoPrincipal());
			}
			else{
				descDb.setNullEquipoPrincipal();
			}
		}

		// Campos correspondientes a los datos ONS
		if (CenOpeShared.getDegeDatosOns()) {
			// With ONS data on, a missing value becomes false rather than null. With it off, the
			// field is nulled. The nature, intervention and characterization fields are left
			// untouched when the flag is off.
			if (!descAltaReg.isNullOns()) {
				descDb.setOns((descAltaReg.getOns() == 1 ? true : false));
			} else {
				descDb.setOns(false);
			}
		} else {
			descDb.setNullOns();
		}

		if (CenOpeShared.getDegeDatosOns()) {
			if (!descAltaReg.isNullCodNaturaleza()){
				descDb.setCodNaturaleza(descAltaReg.getCodNaturaleza());
			}
			else{
				descDb.setNullCodNaturaleza();
			}
		}

		if (CenOpeShared.getDegeDatosOns()) {
			if (!descAltaReg.isNullCodTipoIntervencion()){
				descDb.setCodTipoIntervencion(descAltaReg.getCodTipoIntervencion());
			}
			else{
				descDb.setNullCodTipoIntervencion();
			}
		}

		if (CenOpeShared.getDegeDatosOns()) {
			if (!descAltaReg.isNullCodCaracterizacion()){
				descDb.setCodCaracterizacion(descAltaReg.getCodCaracterizacion());
			}
			else{
				descDb.setNullCodCaracterizacion();
			}
		}

		// Cargar central, false por defecto si no viene informado
		if (CenOpeShared.getDegeDatosOns()) {
			if (!descAltaReg.isNullCargarCentral()) {
				descDb.setCargarCentral((descAltaReg.getCargarCentral() == 1 ? true : false));
			} else {
				descDb.setCargarCentral(false);
			}
		} else {
			descDb.setNullCargarCentral();
		}

		if (CenOpeShared.getOpePeriodicidade())
		{
			if (!descAltaReg.isNullCodReposEmerg())
			{
				descDb.setCodReposEmerg(descAltaReg.getCodReposEmerg());
			}
			else
			{
				descDb.setNullCodReposEmerg();
			}
		}

		// Responsable y telefono de los descargos
		if (CenOpeShared.getOpeActResponsableDeges()){
			if (descAltaReg.getResponsable() == null){
				descDb.setNullResponsable();
			}else{
				descDb.setResponsable(descAltaReg.getResponsable());
			}

			if (descAltaReg.getTelefono() == null){
				descDb.setNullTelefono();
			}else{
				descDb.setTelefono(descAltaReg.getTelefono());
			}
		}

		if (descAltaReg.getNeomante() == null){
			descDb.setNullNeomante();
		}else{
			descDb.setNeomante(descAltaReg.getNeomante());
		}

		descDb.setRelevante(descAltaReg.getRelevante());
		descDb.setIdDegeEstado(descAltaReg.getIdDegeEstado());
		descDb.setFecHorActExtended(new Date(fechaActual.getTime()));
		descAltaReg.setFecHorActExtended(new Date(fechaActual.getTime()));
		descDb.setCodUsuarioAct(descAltaReg.getCodUsuarioAct());
		descDb.setFecHorSolicitudTs( fechaActual);
		// The id must be generated before the insert and copied to descAltaReg. The detail,
		// section, comment and alternative inserts below read it from there.
		descDb.newId(header.getConn());

		descAltaReg.setIdDegeDescargo(descDb.getIdDegeDescargo());

		// A new record starts its optimistic lock counter at 1.
		descAltaReg.setOptimistLock(1);

		booRet = descDb.insert(header.getConn());

		if (!booRet){
		   return null;
		}

    	// relleno el segundo objeto de la tabla de relacion y la inserto
        if (descAltaReg.getIdIngeIncidencia() > 0){

			// The link is followed as incident, then its first inge detail, then the first
			// relation row, then the first dege detail and its outage. Only the first row of each
			// search is used. A missing step skips the relation silently.
			vList = CenopeIngeDetalle.search(header.getConn(),"ID_INGE_INCIDENCIA = " + descAltaReg.getIdIngeIncidencia(),"");

			if (vList != null && vList.size() > 0){
				pIngeDetalle = (CenopeIngeDetalle)vList.get(0);

				vList = CenopeDegeIngeRel.search(header.getConn(),"ID_INGE_DETALLE = " + pIngeDetalle.getIdIngeDetalle(),"");

				if (vList != null && vList.size() > 0){
					pDegeIngeRel = (CenopeDegeIngeRel)vList.get(0);

					vList = CenopeDegeDetalle.search(header.getConn(),"ID_DEGE_DETALLE = " + pDegeIngeRel.getIdDegeDetalle(),"");

					if (vList != null && vList.size() > 0){
						pDegeDetalle = (CenopeDegeDetalle)vList.get(0);

						// Si el descargo aun no tiene relacion, se inserta
						vList = CenopeDegeRelDegeCdm.search(header.getConn(),"ID_DEGE_DESCARGO = " + pDegeDetalle.getIdDegeDescargo(),"");

						// The found outage is linked to the new one only if it has no relation
						// yet, so a second request does not add a duplicate link.
						if (vList.size() == 0){
							pDegeCdm.setIdDegeDescargo(pDegeDetalle.getIdDegeDescargo());
							pDegeCdm.setIdDegeCdm(descAltaReg.getIdDegeDescargo());
							pDegeCdm.setCodUsuarioAct(descAltaReg.getCodUsuarioAct());
							pDegeCdm.setFecHorActExtended(descAltaReg.getFecHorAct());

							booRet = pDegeCdm.insert(header.getConn());

							if (!booRet){
							   return null;
							}
						}
					}
				}
			}
		}

		Vector vGrupos = descAltaReg.getDetalle();
		int iNumGrupos = vGrupos.size();
		for (int iGrupo = 0; iGrupo < iNumGrupos; iGrupo++){
			CenOpeDegeData._DescargoData refDegeDetalle = (CenOpeDegeData._DescargoData)vGrupos.get(iGrupo);
			String codDetalleUsu = null;

			CenopeDegeDetalle descDet = null;
			Vector vDetalles = null;
			Vector vDetallesInge = null;

			Vector vTramos = null;
			vTramos = refDegeDetalle.getTramos();
			int iNumTramos = 0;
			iNumTramos = vTramos.size();
			CenOpeDegeData._TramoData refTramo = null;
			// The last section supplies the group's nominal and available power; with 3 sections,
			// index 2 is used. Each group needs at least one section, because an empty list makes
			// elementAt(-1) throw.
			refTramo = (CenOpeDegeData._TramoData) vTramos.elementAt(iNumTramos-1);

			dPotNominal = refTramo.getPotNominal();
			refDegeDetalle.setPotNominal(dPotNominal);
			refDegeDetalle.setPotDisponible(refTramo.getPotDisponible());

			descDet = insertDetalleDescargo(header,refDegeDetalle, descAltaReg, codDetalleUsu, errorBundle);
			if (descDet == null)
			{
			   return null;
			}
			// After the loop this holds the last group's detail id, which is passed on to the
			// alternatives.
			lIdDegeDetalle = refDegeDetalle.getIdDegeDetalle();

			for (int iTramo=0; iTramo<iNumTramos; iTramo++){
				refTramo = (CenOpeDegeData._TramoData) vTramos.elementAt(iTramo);
				// The 0-based position of the section in the request is passed as its order.
				insertTramo(header.getConn(),refTramo, descAltaReg, descDet.getIdDegeDetalle(), iTramo);
			}
		}
		// insertamos comentario de desencadenamiento

        Object[] dato = new String[1];

        // The flag chooses which bundle word fills the placeholder of the opening comment.
        if (CenOpeShared.getOpeDegeDefaultComment()){
            dato[0] = new String(((CenOpeResourceBundle)errorBundle).getString("Indisponibilidad"));
        }
        else{
            dato[0] = new String(((CenOpeResourceBundle)errorBundle).getString("Outage"));
        }

		String sTexto = new String("") +
						((CenOpeResourceBundle)errorBundle).getString("IngeDegeCommentInsert", dato);

		// Unlike the other steps, a failed comment insert throws with code -100 instead of
		// returning null.
		if (!insertComentDege(header.getConn(),descAltaReg, descAltaReg.getIdDegeDescargo(), sTexto))
		{
			Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("OutageComment"),((CenOpeResourceBundle)errorBundle).getString("Insert")};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorMakeingActionIn",errores), -100);
		}

		if (!insertAlternativeDescargosGeneracion(header.getConn(),descAltaReg, lIdDegeDetalle))
		{
			return null;
		}

        return descDb;
    }

  /**
   * Indica si el nodo del descargo, o alguno de sus padres, esta en la lista de nodos excluidos de GIS.
   * Devuelve false si no hay lista o si se produce un error.
   */
  private static boolean checkNodosTerma(CenopeDegeDescargos pDescargo, CenOpeRqHeaderData header, ResourceBundle errorBundle){
	  String nodosTerma = null;
	  boolean isTerma = false;

	  try{
		  nodosTerma = CenOpeShared.getExcludedNodesComTerma();

		  // A null or empty exclusion list skips the tree query entirely.
		  if (nodosTerma != null && !nodosTerma.equals("")){
			  isTerma = checkNodoDege(pDescargo, nodosTerma, header, errorBundle);
		  }
      }
      catch (Exception ex){
          // Any failure, including an error in the query, is reported as "not excluded".
          Log.getInstance().trace("Error: " + Exception_helper.getStackTrace(ex));
          Log.getInstance().trace("Se devuelve false por defecto" );
          isTerma = false;
      }

	  return isTerma;
  }

  /** Recorre los nodos padres del nodo asociado al descargo y comprueba si alguno es un nodo excluido.
   */
  private static boolean checkNodoDege(CenopeDegeDescargos pDescargo, String nodosTerma, CenOpeRqHeaderData header, ResourceBundle errorBundle){
	  String[][] param = new String[1][1];
	  String stMethod = "CENBDI_ARBOL_TODOS_ELEM_PADRES_MTD";
	  List vData = null;
	  List vecQS = null;
	  Iterator iterator = null;
	  Object[] record = null;
	  boolean isTerma = false;
	  String nodoDege = null;

	  param[0][0] = pDescargo.getCodNodoAsociado();

	  try{
		  // The single parameter is the associated node code. Only the first result list returned
		  // is examined.
		  vecQS = CenOpeQueryHelper.callQuerySystem(param, stMethod, header, header.getConn());

		  if (vecQS != null && !vecQS.isEmpty()){
			  vData = (List)vecQS.get(0);

			  if (vData != null && !vData.isEmpty()){
				  iterator = vData.iterator();

				  // The scan stops at the first parent found in the list.
				  while (iterator.hasNext()){
					  record = (Object[])iterator.next();

					  // columna con el codigo del nodo padre
					  nodoDege = record[1].toString();

					  if (checkNodos(nodosTerma, nodoDege)){
						  isTerma = true;
						  break;
					  }
				  }
			  }
		  }
      }
      catch (Exception ex){
          // A null column 1 in any row ends up here and makes the whole check return false.
          Log.getInstance().trace("Error: " + Exception_helper.getStackTrace(ex));
          isTerma = false;
      }

	  return isTerma;
  }

  /** Comprueba si nodoDege esta en la lista de nodos separados por ; de nodosTerma.
   */
  private static boolean checkNodos(String nodosTerma, String nodoDege){
	  boolean isTerma = false;
	  // Consecutive separators yield no empty tokens. Tokens are trimmed but nodoDege is not, and
	  // the match is case-sensitive. For example, "A; B;;C" matches "B" but not " B" or "b".
	  StringTokenizer stToken = new StringTokenizer(nodosTerma, ";");
	  String token = null;

	  while (stToken.hasMoreTokens()){
		  token = stToken.nextToken();

		  if (token != null && token.trim().equals(nodoDege)){
			  isTerma = true;
			  break;
		  }
	  }

	  return isTerma;
  }


	
	
	/**
	 * Inserts the header row, then one detail per group with its sections, a comment, the
	 * alternative rows when the state id is 2, and the link to the DEIN outage. A false insert
	 * result returns null. A failed comment insert throws instead. The request time, the
	 * associated node code and the group list must be non-null.
	 */
	public static CenopeDegeDescargos insertDescargosGeneracionDein(CenOpeRqHeaderData header, 
								CenOpeDegeData descAltaReg, ResourceBundle errorBundle)
	                        throws SQLException, InvalidResult, 
	                        		BusinessRuleException, GcgcCorruptedRegisterException {
		
		boolean booRet = false;
		String sCodNodoAsociado = null;
		long lIdDegeDetalle = 0;
		double		dPotNominal							= 0;
		// The request time is reused as the update time of the header, of descAltaReg and of the
		// DEIN link, so all of them carry the same instant.
		Timestamp fechaActual = new Timestamp(descAltaReg.getFecHorSolicitudTs().getTime());


		

		CenopeDegeDescargos descDb = new CenopeDegeDescargos();
		if (descAltaReg.getDesTrabajoARealizar() != null) {
			descDb.setDesTrabajoARealizar(descAltaReg.getDesTrabajoARealizar());
		} else {
			descAltaReg.setNullDesTrabajoARealizar();
		}

		Timestamp dFecHorFin = descAltaReg.getFecHorFinTs();
		Timestamp dFecHorIni = descAltaReg.getFecHorIniTs();
		Timestamp dFecHorFinInt = descAltaReg.getFecHorFinIntTs();
		Timestamp dFecHorIniInt = descAltaReg.getFecHorIniIntTs();
		Timestamp dFecHorIniRepos = descAltaReg.getFecHorIniReposTs();
		Timestamp dFecHorFinRepos = descAltaReg.getFecHorFinReposTs();

		// new String throws NullPointerException when the node code is null, so a node code is
		// required here.
		sCodNodoAsociado = new String(descAltaReg.getCodNodoAsociado());

		descDb.setCodNodoAsociado(sCodNodoAsociado);
		descDb.setCodUsuSolicitud(descAltaReg.getCodUsuSolicitud());

		if (descAltaReg.getIdIngeRelMotivoTipogr() > 0) {
			descDb.setIdIngeRelMotivoTipogr(descAltaReg.getIdIngeRelMotivoTipogr());
		} else {
			descDb.setNullIdIngeRelMotivoTipogr();
		}

		if (descAltaReg.getFecHorIniRevTs() != null) {
			Timestamp dFecHorIniRev = descAltaReg.getFecHorIniRevTs();
			descDb.setFecHorIniRevTs(dFecHorIniRev);
		} else {
			descDb.setNullFecHorIniRevTs();
		}

		if (descAltaReg.getFecHorFinRevTs() != null) {
			Timestamp dFecHorFinRev = descAltaReg.getFecHorFinRevTs();
			descDb.setFecHorFinRevTs(dFecHorFinRev);
		} else {
			descDb.setNullFecHorFinRevTs();
		}

		if (dFecHorFin != null) {
			descDb.setFecHorFinTs(dFecHorFin);
		} else {
			descDb.setNullFecHorFinTs();
		}

		if (dFecHorIni != null) {
			descDb.setFecHorIniTs(dFecHorIni);
		} else {
			descDb.setNullFecHorIniTs();
		}

		if (dFecHorFinInt != null) {
			descDb.setFecHorFinIntTs(dFecHorFinInt);
		} else {
			descDb.setNullFecHorFinIntTs();
		}

		if (dFecHorIniInt != null) {
			descDb.setFecHorIniIntTs(dFecHorIniInt);
		} else {
			descDb.setNullFecHorIniIntTs();
		}

		// A null or empty code clears the code and both reposition times. Code "1" keeps the code
		// but still clears both times. Any other code copies each time, and a missing time is
		// stored as null.
		String codRespos = descAltaReg.getCodRepos();
		if (codRespos != null && !codRespos.equals("")) {
			descDb.setCodRepos(codRespos);
			
			if (!codRespos.equals("1")) {
				if (dFecHorFinRepos != null) {
					descDb.setFecHorFinReposTs(dFecHorFinRepos);
				} else {
					descDb.setNullFecHorFinReposTs();
				}

				if (dFecHorIniRepos != null) {
					descDb.setFecHorIniReposTs(dFecHorIniRepos);
				} else {
					descDb.setNullFecHorIniReposTs();
				}
			} else {
				descDb.setNullFecHorFinReposTs();
				descDb.setNullFecHorIniReposTs();
			}
		} else {
			descDb.setNullCodRepos();
			descDb.setNullFecHorFinReposTs();
			descDb.setNullFecHorIniReposTs();
		}

		descDb.setIndModificable(descAltaReg.getIndModificable());

		if (descAltaReg.isNullNumMinRepEmerg()) {
			descDb.setNullNumMinRepEmerg();
		} else {
			descDb.setNumMinRepEmerg(descAltaReg.getNumMinRepEmerg());
		}
		// Responsible person and phone are only written when this flag is on. Otherwise the new
		// row leaves them unset.
		if (CenOpeShared.getOpeActResponsableDeges()) {
			if (descAltaReg.getResponsable() == null) {
				descDb.setNullResponsable();
			} else {
				descDb.setResponsable(descAltaReg.getResponsable());
			}
			if (descAltaReg.getTelefono() == null) {
				descDb.setNullTelefono();
			} else {
				descDb.setTelefono(descAltaReg.getTelefono());
			}
		}
		descDb.setRelevante(descAltaReg.getRelevante());
		descDb.setIdDegeEstado(descAltaReg.getIdDegeEstado());

		descDb.setFecHorActExtended(new Date(fechaActual.getTime()));
		descAltaReg.setFecHorActExtended(new Date(fechaActual.getTime()));
		descDb.setCodUsuarioAct(descAltaReg.getCodUsuarioAct());
		descDb.setFecHorSolicitudTs(fechaActual);

		// The id must exist before the insert and is copied back so the details, sections, comment
		// and DEIN link can reference it. The caller's optimistic lock starts at 1.
		descDb.newId(header.getConn());
		descAltaReg.setIdDegeDescargo(descDb.getIdDegeDescargo());
		descAltaReg.setOptimistLock(1L);
		booRet = descDb.insert(header.getConn());

		if (!booRet){
			return null;
		}

		Vector vGrupos = descAltaReg.getDetalle();
		int iNumGrupos = vGrupos.size();
				
		for (int iGrupo = 0; iGrupo < iNumGrupos; iGrupo++) {
			
			CenOpeDegeData._DescargoData refDegeDetalle = (CenOpeDegeData._DescargoData) vGrupos.get(iGrupo);
			String codDetalleUsu = null;
			CenopeDegeDetalle descDet = null;
			Vector vDetalles = null;
			Vector vDetallesInge = null;

			Vector vTramos = null;	
			vTramos = refDegeDetalle.getTramos();
			
			int iNumTramos = 0;
			
		 
				
			iNumTramos = vTramos.size();
		
			// An empty section list makes the lookup below throw ArrayIndexOutOfBoundsException,
			// so every group needs at least one section.
			CenOpeDegeData._TramoData refTramo = null;
		    
		    // the available power of the group is taken from its last section
		    refTramo = (CenOpeDegeData._TramoData )vTramos.elementAt(iNumTramos-1);
			
			
				  dPotNominal = refDegeDetalle.getPotNominal();
				  refDegeDetalle.setPotNominal(dPotNominal);

			
		    refDegeDetalle.setPotDisponible(refTramo.getPotDisponible());
			
			
			// codDetalleUsu is still null here. insertDetalleDescargo generates the stored code
			// itself.
			descDet = insertDetalleDescargo(header,refDegeDetalle,descAltaReg,codDetalleUsu,errorBundle);
			
				
			if (descDet == null){
				return null;
			}
			// After the loop this holds the last group's detail id, and that is the id passed on
			// for the alternative rows.
			lIdDegeDetalle = refDegeDetalle.getIdDegeDetalle();
			// Sections are inserted in list order. insertTramo turns the index into a 1-based
			// order number.
			for (int iTramo = 0; iTramo < iNumTramos; iTramo++) {
				refTramo = (CenOpeDegeData._TramoData) vTramos.elementAt(iTramo);
				
				booRet = insertTramo(header.getConn(),refTramo,descAltaReg,descDet.getIdDegeDetalle(),iTramo);
				
			}
			
			
		}

		// Default comment text from the bundle. insertComentDege stores the user's own comment
		// instead when it is non-empty.
		Object[] dato = { ((CenOpeResourceBundle) errorBundle).getString("Outage") };
		String sTexto = new String("") + ((CenOpeResourceBundle) errorBundle).getString("IngeDegeCommentInsert", dato);

		booRet = insertComentDege(header.getConn(), descAltaReg,descAltaReg.getIdDegeDescargo(), sTexto);

		if (!booRet) {
			Object[] errores = { ((CenOpeResourceBundle) errorBundle).getString("OutageComment"),
					((CenOpeResourceBundle) errorBundle).getString("Insert") };

			throw new BusinessRuleException(
					((CenOpeResourceBundle) errorBundle).getString("ErrorMakeingActionIn", errores),
					-100L);
		}
		
		
		// Alternative rows are only written for state id 2.
		if(descAltaReg.getIdDegeEstado()==2L)
		{
			  booRet = insertAlternativeDescargosGeneracion(header.getConn(),descAltaReg, lIdDegeDetalle);
			  if(!booRet)
				  return null;
		}
		
		CenopeRelDeinDege deinDb = new CenopeRelDeinDege();
		deinDb.setCodUsuarioAct(descAltaReg.getCodUsuarioAct());
		deinDb.setFecHorActExtended(new Date(fechaActual.getTime()));
		deinDb.setIdDegeDescargo(descDb.getIdDegeDescargo());
		deinDb.setIdDeinDescargo(descAltaReg.getIdDeinDescargo());
		booRet = deinDb.insert(header.getConn());
				
		if (!booRet)
			return null;
		
		
		
		return descDb;
	}		

	/**
	 * codDetalleUsu must be non-null and at least 10 characters, or substring throws. For example,
	 * "ND0123456789" (12 chars) gives the auxiliary code "0123456789". An SQLException with vendor
	 * code 1 becomes the unique-restriction business error. Any other SQLException ends in a null
	 * return.
	 */
	public static CenopeDegeDetalle insertDetalle(CenOpeRqHeaderData header, CenOpeDegeData._DescargoData descAltaReg,
			CenOpeDegeData base,String codDetalleUsu) throws SQLException, InvalidResult, BusinessRuleException {
		
		boolean booRet = false;
		String sCodNodoAsociado = null;

		CenopeDegeDetalle descDb = new CenopeDegeDetalle();
		sCodNodoAsociado = new String(descAltaReg.getCodNodoAsociado());

		descDb.setIndAgrupacion(base.getIndAgrupacion());
		if (sCodNodoAsociado != null && sCodNodoAsociado.compareTo("") != 0) {
			descDb.setCodNodoAsociado(sCodNodoAsociado);
		} else {
			descDb.setNullCodNodoAsociado();
		}
		descDb.setIdDegeDescargo(base.getIdDegeDescargo());
		descDb.setPotDisponible(descAltaReg.getPotDisponible());
		descDb.setPotNominal(descAltaReg.getPotNominal());
		descDb.setFecHorActExtended(base.getFecHorAct());
		descDb.setCodUsuarioAct(base.getCodUsuarioAct());

		
		descAltaReg.setCodDegeDescargosUsu(codDetalleUsu);
		descDb.setCodDegeDescargosUsu(codDetalleUsu);
		descDb.newId(header.getConn());
		descAltaReg.setIdDegeDetalle(descDb.getIdDegeDetalle());

		descDb.setCodDegeDescargosUsuAux(codDetalleUsu.substring(codDetalleUsu.length()-
				10));

		booRet = false;
		try {
			booRet = descDb.insert(header.getConn());
		} catch (SQLException ex) {
			if (ex.getErrorCode() == 1)
				throw new BusinessRuleException(
						((CenOpeResourceBundle) header.getErrBundle()).getString("ErrorRestrictUniqueDege"),	-100L);
		}
	
		if (!booRet)
			return null;
		
		return descDb;
	}		


	/**
	 * Writes one section row. The order is iNumOrden + 1, so index 0 is stored as 1. An id already
	 * present in the request is reused. Otherwise a new one is generated and written back, so a
	 * second call with the same section data reuses that id.
	 */
	public static boolean insertTramo(Connection conn,CenOpeDegeData._TramoData descAltaReg, CenOpeDegeData descAlta,long lIdDegeDetalle, int iNumOrden)
	                        throws SQLException, InvalidResult, BusinessRuleException {
		
		boolean bOk = false;
		int iOrden = 0;

		iOrden = iNumOrden + 1;		
		
		CenopeDegeTramos refTramos = new CenopeDegeTramos();
		
		
		refTramos.setIdDegeDescargo(descAlta.getIdDegeDescargo());
		refTramos.setCodUsuAct(descAlta.getCodUsuarioAct());
		refTramos.setFecHorActExtended(descAlta.getFecHorAct());
		
		refTramos.setIdDegeDetalle(lIdDegeDetalle);
		refTramos.setFecHorIniTs(descAltaReg.getFecHorIniTramo());
		refTramos.setFecHorFinTs(descAltaReg.getFecHorFinTramo());
		refTramos.setPotDisponible(descAltaReg.getPotDisponible());
		refTramos.setEneIndisponible(descAltaReg.getEneIndisponible());
		refTramos.setNumOrden(iOrden);
		refTramos.setPotNominal(descAltaReg.getPotNominal());
		refTramos.setPotIndisponible(descAltaReg.getPotIndisponible());
		
		if (CenOpeShared.getActivoIngeDegeMotivoInspeccion()){
			refTramos.setTipoInspeccion(descAltaReg.getTipoInspeccion());	
		}
		
		if (descAltaReg.getIdDegeTramo()== null){
			refTramos.newId(conn);
			descAltaReg.setIdDegeTramo(new Long(refTramos.getIdDegeTramos()));
		}
		else{
			refTramos.setIdDegeTramos(descAltaReg.getIdDegeTramo());
		}
		
		if (descAltaReg.getIdTerna() != null)
		{
			refTramos.setIdTerna(descAltaReg.getIdTerna());			
		}

		if (descAltaReg.getTipoIndGis() != null) {
			refTramos.setTipoIndGis(descAltaReg.getTipoIndGis());
		}
		if (descAltaReg.getStatusIndGis() != null){
			refTramos.setStatusIndGis(descAltaReg.getStatusIndGis());
		}
		if(descAltaReg.getTipoFermataTempo() != null){
			refTramos.setTipoFermataTempo(descAltaReg.getTipoFermataTempo());
		}
				
		
		if (CenOpeShared.getActivarGestionIndispTiempoReposicion() && descAltaReg.getIdDegeTramosRepos() != null){
			refTramos.setIdDegeTramosRepos(descAltaReg.getIdDegeTramosRepos());
		}
		
		if(CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
			refTramos.setVapor(descAltaReg.getVapor());
			// Only the value 1 maps to true. Any other value is stored as false.
			refTramos.setAcum(descAltaReg.getAcum() == 1L);
		}

		refTramos.setExp(false);
		bOk = refTramos.insert(conn);
		
		return bOk;

	}		
		
	/**
	 * The code set before newId is replaced by a freshly generated one before the insert, so only
	 * the generated code is stored. The stored code must be at least 10 characters for the
	 * auxiliary code. Vendor code 1 on insert becomes the unique-restriction business error. Any
	 * other SQLException ends in a null return.
	 */
	public static CenopeDegeDetalle insertDetalleDescargo(CenOpeRqHeaderData header, CenOpeDegeData._DescargoData descAltaReg,
			CenOpeDegeData base,String codDetalleUsu, ResourceBundle bundle) throws SQLException, InvalidResult, BusinessRuleException {
		
		boolean booRet = false;
		String sCodNodoAsociado = null;

		CenopeDegeDetalle descDb = new CenopeDegeDetalle();
		sCodNodoAsociado = new String(descAltaReg.getCodNodoAsociado());
		
		CenopeDegeRelDegeCdm cdm = new CenopeDegeRelDegeCdm();
		CenopeDegeIngeRel rel = new CenopeDegeIngeRel();
		List vList = null;

		descDb.setIndAgrupacion(base.getIndAgrupacion());
		if (sCodNodoAsociado != null && sCodNodoAsociado.compareTo("") != 0) {
			descDb.setCodNodoAsociado(sCodNodoAsociado);
		} else {
			descDb.setNullCodNodoAsociado();
		}
		descDb.setIdDegeDescargo(base.getIdDegeDescargo());
		descDb.setPotDisponible(descAltaReg.getPotDisponible());
		descDb.setPotNominal(descAltaReg.getPotNominal());
		descDb.setFecHorActExtended(base.getFecHorAct());
		descDb.setCodUsuarioAct(base.getCodUsuarioAct());

		
		descAltaReg.setCodDegeDescargosUsu(codDetalleUsu);
		descDb.setCodDegeDescargosUsu(codDetalleUsu);
		descDb.newId(header.getConn());
		descAltaReg.setIdDegeDetalle(descDb.getIdDegeDetalle());

		codDetalleUsu =
			getCodDegeDetalleUsu
				(
					header,
					descAltaReg.getCodNodoAsociado(),
					header.getErrBundle()
				);
		

		descAltaReg.setCodDegeDescargosUsu(codDetalleUsu);
		descDb.setCodDegeDescargosUsu(codDetalleUsu);
		

		descDb.setCodDegeDescargosUsuAux(codDetalleUsu.substring(
				codDetalleUsu.length()-10));

		booRet = false;
		
		try {
			booRet = descDb.insert(header.getConn());
		} catch (SQLException ex) {
			if (ex.getErrorCode() == 1)
				throw new BusinessRuleException(
						((CenOpeResourceBundle) bundle).getString("ErrorRestrictUniqueDege"),	-100L);
		}
	
		if (!booRet)
			return null;

		return descDb;

	}		


	/**
	 * Synchronized on the class, so only one thread in this JVM generates and checks a code at a
	 * time. A code is accepted only when no DEGE detail and no INGE detail already uses it.
	 */
	public static synchronized String getCodDegeDetalleUsu(CenOpeRqHeaderData header, String sCodNodo, ResourceBundle errorBundle)
							throws BusinessRuleException, InvalidResult, SQLException {
		
		String codDetalleUsu = "";

		Vector vDetalles = null;
		Vector vDetallesInge = null;
		CenOpeDegeIngeCodDetalleUsuHelper codDetalleHelper = 
			new CenOpeDegeIngeCodDetalleUsuHelper(header);
		
		// generate codes until one is found that is used neither by a DEGE nor by an INGE detail
		do
		{
			codDetalleUsu =
				codDetalleHelper.generaCodDetalleUsu(header, sCodNodo, "DEGE", errorBundle);
			
			vDetalles =
				CenopeDegeDetalle.search(header.getConn(), " COD_DEGE_DESCARGOS_USU = '"+codDetalleUsu+"' ","");
			vDetallesInge =
				CenopeIngeDetalle.search(header.getConn(), " COD_INGE_DETALLE_USU = '"+codDetalleUsu+"' ","");
			
		} while
			(
				(vDetalles!=null&&vDetalles.size()>0) ||
				(vDetallesInge!=null&&vDetallesInge.size()>0)
			);
				
		return codDetalleUsu;
	}	

	/**
	 * Records a state change for the outage. A comment id of 0 means no comment and is stored as
	 * null. Both the update time and the state time come from the change time, which must be
	 * non-null. The new relation id is written back to entrada.
	 */
	public static boolean insertRelEstDesc(Connection conn, CenopeDegeDescargos descDb, CenOpeDegeData entrada) throws SQLException, CenBusinessRuleException {
		boolean	booRet = false;
	    long	lIdDegeComentario	= entrada.getIdDegeComentario();

		Log.getInstance().trace("TRAZA - insertRelEstDesc(1): "+descDb.getIdDegeDescargo()+" - Estado: "+descDb.getIdDegeEstado());
	
		CenopeDegeRelEstDesc relEstDescDb = new CenopeDegeRelEstDesc();

		if (lIdDegeComentario == 0) {
			relEstDescDb.setNullIdDegeComentario();
		} else {
			relEstDescDb.setIdDegeComentario(lIdDegeComentario);
		}
		relEstDescDb.setCodUsuarioAct(descDb.getCodUsuarioAct());
		relEstDescDb.setFecHorActExtended(new Date(entrada.getFecHorCambioTs().getTime()));
		relEstDescDb.setIdDegeDescargo(descDb.getIdDegeDescargo());
		relEstDescDb.setIdDegeEstado(descDb.getIdDegeEstado());
		relEstDescDb.setFecHorEstadoTs( new Timestamp(entrada.getFecHorCambioTs().getTime()));
		
		relEstDescDb.setCodUsuario(entrada.getCodUsuCambio());
		
		

		
		// The planning agreement is only stored when the flag is on and the request carries a
		// value.
		if ( CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica() && ! (entrada.IsNullAcuerdoPlanificacion()) )
		{
			relEstDescDb.setAcuerdoPlanificacion(entrada.getAcuerdoPlanificacion());	
		}
		
		relEstDescDb.newId(conn);
		booRet = relEstDescDb.insert(conn);
		entrada.setIdDegeRelEstaDesc(relEstDescDb.getIdDegeRelEstaDesc());
		return booRet;

	}

	public static CenopeDegeDescargos existDege(Connection conn, long lcod_desc) throws SQLException {
		CenopeDegeDescargos desc =
			CenopeDegeDescargos.read(conn, lcod_desc);
		return desc;
	}

	public static CenopeDegeDetalle existDetalle(Connection conn, long lcod_det) throws SQLException {
		CenopeDegeDetalle desc =
			CenopeDegeDetalle.read(conn, lcod_det);
		return desc;
	}

	/**
	 * A non-empty user comment replaces sTexto. Null or empty keeps the default text.
	 * descAltaReg.getFecHorAct() must be non-null. The new comment id is written back to
	 * descAltaReg.
	 */
	public static boolean insertComentDege(Connection conn, CenOpeDegeData descAltaReg, long lcod_desc, String sTexto) throws SQLException {
		boolean booRet = false;

		String comentario = sTexto;
		Log.getInstance().trace("TRAZA - insertComentDege(1): " + descAltaReg.getIdDegeDescargo());

		if (descAltaReg.getDesComentario() != null && descAltaReg.getDesComentario().compareTo("") != 0) {
			comentario = descAltaReg.getDesComentario();
		}

		CenopeDegeComentarios descDb = new CenopeDegeComentarios();
		descDb.setIdDegeDescargo(lcod_desc);

		descDb.setFecHorComentarioTs(new Timestamp(descAltaReg.getFecHorAct().getTime()));
		
		descDb.setCodUsuarioComentario(descAltaReg.getCodUsuarioComentario());
		
		descDb.setDesComentario(comentario);
		descDb.setFecHorActExtended(descAltaReg.getFecHorAct());

		descDb.setCodUsuarioAct(descAltaReg.getCodUsuarioAct());
		descDb.newId(conn);
		booRet = descDb.insert(conn);
		descAltaReg.setIdDegeComentario(descDb.getIdDegeComentario());
		return booRet;
	}

	/**
	 * A null checkModReale skips the update and returns false. Otherwise the flag, the current
	 * system time and the given optimistic lock are set before the update.
	 */
	public static boolean updateDeGeModReale(Connection _conn, CenopeDegeDescargos _descDb, Long checkModReale, long optLock, CenOpeRqHeaderData _header)throws GcgcCorruptedRegisterException, SQLException, InvalidResult, GcqsQuerySystemException, BusinessRuleException{
		boolean lb_return = false;
		Timestamp fechaActual = CenOpeComunHelper.getSystemDateTs(_header);
		if(checkModReale!=null){
			_descDb.setModInge(checkModReale);
			_descDb.setFecHorActExtended(new Date(fechaActual.getTime()));
			_descDb.setOptimistLock(optLock);
			lb_return =_descDb.update(_conn);
		}	
		return lb_return;
	}


  /**
   * Actualizacao de um descargo de geracao existente, com o seu comentario, estado,
   * detalhe, tramos e registos de cambios.
   * @param _conn               Use this connection to this method
   * @param _descDb             classe de persistencia do ponto de descargo (registo pre-existente)
   * @param _descModRq          Request associado ao descargo para actualizar
   * @param _header             cabecalho do pedido de servico
   * @return                    true se sucesso
   */
  public static boolean updateDescargosGeneracion(Connection _conn, CenopeDegeDescargos _descDb
                                                , CenOpeDegeData _descModRq
                                                , CenOpeRqHeaderData _header) throws
    GcgcCorruptedRegisterException, SQLException, InvalidResult,
    GcqsQuerySystemException, BusinessRuleException, InvalidRequest {

    //----------------------------------------------------
    //fecha do sistema
    Timestamp fechaActual = CenOpeComunHelper.getSystemDateTs(_header);
    //----------------------------------------------------

    if (_descDb == null) { return false; }

    //----------------------------------------------------
    //Comprobacion de la modificabilidad del descargo
    if ( _descDb.getIndModificable() == false ) { return false; }

    //----------------------------------------------------
    //Actualizacao do comentario de DEGE

    CenopeDegeComentarios comentariosPersistence = CenopeDegeComentarios.read(_conn, _descModRq.getIdDegeComentario());

    // The user and time are set before either branch, so both an inserted copy and an in-place
    // update carry them.
    comentariosPersistence.setCodUsuarioComentario(_descModRq.getCodUsuarioAct());

    comentariosPersistence.setCodUsuarioAct(new Long(_header.getUser().getId()).toString());
    comentariosPersistence.setFecHorComentarioTs(fechaActual);
    comentariosPersistence.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));

    // With history on, a new comment row is inserted only when the text changed. Otherwise no
    // comment row is written and the request keeps the old id. The request text must not be null
    // here, because equals is called on it.
    if (CenOpeShared.getOpeHistoricoAlteraciones()) {
      //Trata-se de Dege Historico
      //so se insere um novo comentario se o comentario foi alterado
      if ( ! _descModRq.getDesComentario().equals(comentariosPersistence.getDesComentario())) {
        // The text is set before the copy so the new row carries it. The copy plus newId gives a
        // fresh key and leaves the old row as history.
        comentariosPersistence.setDesComentario(_descModRq.getDesComentario());
        //novo comentario
        comentariosPersistence = comentariosPersistence.copy();//para que se genere una nueva clave
        comentariosPersistence.newId(_conn);

        if (!comentariosPersistence.insert(_conn)) { return false; }
        // The request now holds the new comment id, which the change row inserted later points at.
        _descModRq.setIdDegeComentario(comentariosPersistence.getIdDegeComentario());
      }
    } else {
      //Trata-se de Dege Actual
      if (_descModRq.getDesComentario() != null){
        comentariosPersistence.setDesComentario(_descModRq.getDesComentario());
      } else {
        comentariosPersistence.setNullDesComentario();
      }

      // In state 1 a new comment row is inserted rather than updating the current one. Later code
      // links the estado and change rows to it through the request id.
      if (_descDb.getIdDegeEstado()== 1){
        //para o estado 1 e preciso de inserir um novo

         comentariosPersistence = comentariosPersistence.copy();//para que se genere una nueva clave
         comentariosPersistence.newId(_conn);

         if (!comentariosPersistence.insert(_conn)) { return false; }
         _descModRq.setIdDegeComentario(comentariosPersistence.getIdDegeComentario());
       } else {
         if (!comentariosPersistence.update(_conn)) { return false; }
       }

    }

    //----------------------------------------------------
    //Actualizacao do estado del Dege com o cambio do comentaio
    if( (CenOpeShared.getActivateRequirementsEnel().longValue() != 1)
           &&   (_descDb.getIdDegeEstado() == 2 || _descDb.getIdDegeEstado() == 1 || _descDb.getIdDegeEstado() == CenOpeShared.getDegeStateDraft())
         ) {

      // Only the first relation row returned is updated, and no order is requested.
      Vector vEstadoDb = CenopeDegeRelEstDesc.search(_conn, new String("ID_DEGE_DESCARGO = ") + _descModRq.getIdDegeDescargo(), "");

      // If no relation row is found, nothing is updated and the method goes on.
      if ((vEstadoDb != null) && (vEstadoDb.size() > 0)) {
        CenopeDegeRelEstDesc estadoDb = (CenopeDegeRelEstDesc)vEstadoDb.elementAt(0);
        estadoDb.setFecHorEstadoTs(fechaActual);
        estadoDb.setCodUsuario(_descModRq.getCodUsuarioAct());
        estadoDb.setCodUsuarioAct(new Long(_header.getUser().getId()).toString());
        estadoDb.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));
          // In state 1 the relation row is pointed at the comment row just inserted.
          if (_descDb.getIdDegeEstado()== 1) {
            //para o estado 1 e preciso de alterar o id_dege_comentario
            estadoDb.setIdDegeComentario(comentariosPersistence.getIdDegeComentario());
          }
        if (!estadoDb.update(_conn)) { return false; }
      }


    }

    //----------------------------------------------------
    //Cambio de estado en funcion da fecha incial de la ndg

    if ( ( CenOpeShared.getActivaReglasCambioEstado_DEGE() || CenOpeShared.getOpeActCambEstPropuestaPPODege() ) &&
         ( _descDb.getIdDegeEstado() == 2 || _descDb.getIdDegeEstado() == CenOpeShared.getOpeDegeStateRequestedPPO() ||
           _descDb.getIdDegeEstado() == 3 || _descDb.getIdDegeEstado() == CenOpeShared.getDegeStateAprobadaSMT() ||
           _descDb.getIdDegeEstado() == CenOpeShared.getDegeStateAnalisisSMT() ) &&
         _descDb.getIdDegeEstado() == _descModRq.getIdDegeEstado() ) {

      // This runs only when the request keeps the stored state, so a state chosen by the user is
      // never overridden. A result of 0 or less means no automatic change.
      long lEstado = cambioEstadoProposta(_descModRq.getFecHorIniTs(), _descDb.getIdDegeEstado());


      if ( lEstado > 0) {

        CenOpeDegeData degeData = getDataDege(_descDb, lEstado, _header);

        // The status change runs before the relation row is inserted with the same derived data.
        changerStatusDescargosGeneracion( _conn, _descDb, degeData ,
                                         _header.getErrBundle(),_header, null);
        insertRelEstDesc(_conn,_descDb,degeData);
      }


    }

    //----------------------------------------------------
    //Actualizacao dos dados do descargo
    if ( !CenOpeShared.getOpeHistoricoAlteraciones() || _descModRq.getCambios() == 1) {

      //----------------------------------------------------
      //actualizar la tabla cenope_dege_descargos
      if (_descModRq.getDesTrabajoARealizar() != null){
        // Everything from here to the end is skipped when history is on and the request does not
        // carry cambios equal to 1. In that case only the comment and estado work above is done,
        // and the method returns true. In this block a null in the request clears the stored
        // column instead of keeping it, so the request acts as a full image of the descargo.
        _descDb.setDesTrabajoARealizar(_descModRq.getDesTrabajoARealizar());
      } else {
        _descDb.setNullDesTrabajoARealizar();
      }

      if (_descModRq.getFecHorIniRevTs() != null){
        _descDb.setFecHorIniRevTs(_descModRq.getFecHorIniRevTs());
      } else {
        _descDb.setNullFecHorIniRevTs();
      }

      if (_descModRq.getFecHorFinRevTs() != null){
        _descDb.setFecHorFinRevTs(_descModRq.getFecHorFinRevTs());
      } else {
        _descDb.setNullFecHorFinRevTs();
      }

      // This numeric field uses an explicit null flag, because a number cannot be null.
      if (_descModRq.isNullNumMinRepEmerg()){
        _descDb.setNullNumMinRepEmerg();
      } else {
        _descDb.setNumMinRepEmerg(_descModRq.getNumMinRepEmerg());
      }

      if (_descModRq.getFecHorIniTs() != null)
          _descDb.setFecHorIniTs(_descModRq.getFecHorIniTs());
      else
          _descDb.setNullFecHorIniTs();

      if (_descModRq.getFecHorFinTs() != null)
          _descDb.setFecHorFinTs(_descModRq.getFecHorFinTs());
      else
          _descDb.setNullFecHorFinTs();

      // Diferido is copied only when the GIS integration switch equals 1.
      if (CenOpeShared.getActivateIntGisEnel().longValue() == 1) {
      _descDb.setDiferido(_descModRq.getDiferido());
      }

      if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
          // Origen is stored as the decimal text of the request's long, for example 3 becomes "3".
          _descDb.setOrigen( new Long(_descModRq.getOrigen()).toString() );
      }

     if (_descModRq.getNota() != null){
       _descDb.setNotaEjercicio(_descModRq.getNota());
     } else {
      _descDb.setNullNotaEjercicio();
     }

     if (_descModRq.getFecNota() != null){
       _descDb.setFecNotaTs(_descModRq.getFecNota());
     } else {
       _descDb.setNullFecNotaTs();
     }

     if (_descModRq.getFecFinNota() != null){
       _descDb.setFecFinNotaTs(_descModRq.getFecFinNota());
     } else {
       _descDb.setNullFecFinNotaTs();
     }

     if (_descModRq.getCodClaseTrab() != null){
       _descDb.setCodClaseTrab(_descModRq.getCodClaseTrab());
     } else {
       _descDb.setNullCodClaseTrab();
     }

     if (_descModRq.getCodTipoTrab() != null){
       _descDb.setCodTipoTrab(_descModRq.getCodTipoTrab());
     } else {
       _descDb.setNullCodTipoTrab();
     }

    // This field has three states: a value above 0 stores true, 0 stores false, and a negative
    // value such as -1 clears the column.
    if (_descModRq.getRecursoExt() > 0) {
      _descDb.setRecursoExt(true);
    } else if(_descModRq.getRecursoExt() == 0){
       _descDb.setRecursoExt(false);
    }else {
       _descDb.setNullRecursoExt();
    }

    if (_descModRq.getFecFinNota() != null) {
      _descDb.setFecFinNotaTs(_descModRq.getFecFinNota());
    } else {
      _descDb.setNullFecFinNotaTs();
    }

    if (_descModRq.getFecHorIniIntTs() != null) {
      _descDb.setFecHorIniIntTs(_descModRq.getFecHorIniIntTs());
    } else {
      _descDb.setNullFecHorIniIntTs();
    }

    if (_descModRq.getFecHorFinIntTs() != null) {
      _descDb.setFecHorFinIntTs(_descModRq.getFecHorFinIntTs());
    } else {
      _descDb.setNullFecHorFinIntTs();
    }

    if (_descModRq.getCodRepos() != null) {
      _descDb.setCodRepos(_descModRq.getCodRepos());
    } else {
      _descDb.setNullCodRepos();
    }

    if (_descModRq.getFecHorIniReposTs() != null) {
      _descDb.setFecHorIniReposTs(_descModRq.getFecHorIniReposTs());
    } else {
      _descDb.setNullFecHorIniReposTs();
    }

    if (_descModRq.getFecHorFinReposTs() != null) {
      _descDb.setFecHorFinReposTs(_descModRq.getFecHorFinReposTs());
    } else {
      _descDb.setNullFecHorFinReposTs();
    }

    // The request user and time are restamped only while the descargo is in state 1 or 2.
    if (_descDb.getIdDegeEstado() == 2 || _descDb.getIdDegeEstado() == 1) {
      _descDb.setCodUsuSolicitud(_descModRq.getCodUsuarioAct());
      _descDb.setFecHorSolicitudTs(fechaActual);
    }
    // codigo de usuario modificacion
    _descDb.setCodUsuarioAct(new Long(_header.getUser().getId()).toString());
    _descDb.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));
    // id ing_rel_motivo_tipogr

    if( CenOpeShared.getOpeActivateReqManagementCauses() ) {
        // Exactly one of cause and motive id is stored, and the other is set to null. A zero id
        // for the active mode throws BusinessRuleException. By then the comment and estado writes
        // above have already gone through _conn.
        if( _descModRq.getIdCausa() == 0 ) {
          throw new BusinessRuleException ();
        }
        _descDb.setIdCausa(_descModRq.getIdCausa());
        _descDb.setNullIdIngeRelMotivoTipogr();
    } else {
        if ( _descModRq.getIdIngeRelMotivoTipogr() == 0) {
          throw new BusinessRuleException ();
        }

        _descDb.setIdIngeRelMotivoTipogr(_descModRq.getIdIngeRelMotivoTipogr());
        _descDb.setNullIdCausa();
    }

    if (_descModRq.getCodMotivacion() == null){
        _descDb.setNullCodMotivacion();
    } else {
        _descDb.setCodMotivacion(_descModRq.getCodMotivacion());
    }

    if (CenOpeShared.getOpeActivaFlagCamposExtra()) {
        if (_descModRq.getConsecuencia() != null) {
            _descDb.setConsecuencia(_descModRq.getConsecuencia());
        } else {
            _descDb.setNullConsecuencia();
        }
        if (_descModRq.getDuracion() != null) {
            _descDb.setDuracion(_descModRq.getDuracion());
        } else {
            _descDb.setNullDuracion();
        }
        if (_descModRq.getConsecuencia() != null) {
            _descDb.setConsecuencia(_descModRq.getConsecuencia());
        } else {
            _descDb.setNullConsecuencia();
        }
        if (_descModRq.getPreaviso() != null) {
            _descDb.setPreaviso(_descModRq.getPreaviso());
        } else {
            _descDb.setNullPreaviso();
        }
        if (_descModRq.getCondicionEsp() != null) {
            _descDb.setCondicionEsp(_descModRq.getCondicionEsp());
        } else {
            _descDb.setNullCondicionEsp();
        }
        if (_descModRq.getCondicionPrev() != null) {
            _descDb.setCondicionPrev(_descModRq.getCondicionPrev());
        } else {
            _descDb.setNullCondicionPrev();
        }
        if (_descModRq.getCondicionFin() != null) {
            _descDb.setCondicionFin(_descModRq.getCondicionFin());
        } else {
            _descDb.setNullCondicionFin();
        }
        if (_descModRq.getAfectaComent() != null) {
            _descDb.setAfectaComent(_descModRq.getAfectaComent());
        } else {
            _descDb.setNullAfectaComent();
        }
        if (!_descModRq.IsNullNecGestionable()) {
            // Only 1 maps to true; any other non-null value stores false.
            _descDb.setNecGestionable(_descModRq.getNecGestionable() == 1);
        } else {
            _descDb.setNullNecGestionable();
        }
        if (!_descModRq.IsNullNecDiurnos()) {
            _descDb.setNecDiurnos(_descModRq.getNecDiurnos() == 1);
        } else {
            _descDb.setNullNecDiurnos();
        }
        if (!_descModRq.IsNullNecLaborable()) {
            _descDb.setNecLaborable(_descModRq.getNecLaborable() == 1);
        } else {
            _descDb.setNullNecLaborable();
        }
        if (!_descModRq.IsNullAfectaGrupos()) {
            _descDb.setAfectaGrupos(_descModRq.getAfectaGrupos() == 1);
        } else {
            _descDb.setNullAfectaGrupos();
        }
    }
    if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal()){
        if (!_descModRq.isNullEquipamientoPrincipal()){
            _descDb.setEquipoPrincipal(_descModRq.getEquipamientoPrincipal());
        }else{
            _descDb.setNullEquipoPrincipal();
        }
    }
    // With ONS data on, a missing value is stored as false, not null. With it off, the column is
    // cleared. The ONS code fields below are only touched when the switch is on, and otherwise
    // keep their stored values.
    if (CenOpeShared.getDegeDatosOns()) {
        if (!_descModRq.isNullOns()){
            _descDb.setOns(_descModRq.getOns() == 1);
        }else{
            _descDb.setOns(false);
        }
    } else {
        _descDb.setNullOns();
    }
    if (CenOpeShared.getDegeDatosOns()) {
        if (!_descModRq.isNullCodNaturaleza()){
            _descDb.setCodNaturaleza(_descModRq.getCodNaturaleza());
        }else{
            _descDb.setNullCodNaturaleza();
        }
    }
    if (CenOpeShared.getDegeDatosOns()) {
        if (!_descModRq.isNullCodTipoIntervencion()){
            _descDb.setCodTipoIntervencion(_descModRq.getCodTipoIntervencion());
        }else{
            _descDb.setNullCodTipoIntervencion();
        }
    }
    if (CenOpeShared.getDegeDatosOns()) {
        if (!_descModRq.isNullCodCaracterizacion()){
            _descDb.setCodCaracterizacion(_descModRq.getCodCaracterizacion());
        }else{
            _descDb.setNullCodCaracterizacion();
        }
    }
    if (CenOpeShared.getDegeDatosOns()) {
        // With ONS data on and no value in the request, the stored value is left unchanged. With
        // it off, the column is cleared.
        if (!_descModRq.isNullCargarCentral()){
            _descDb.setCargarCentral(_descModRq.getCargarCentral() == 1);
        }
    } else {
        _descDb.setNullCargarCentral();
    }
    if (CenOpeShared.getOpePeriodicidade()) {
        if (!_descModRq.isNullCodReposEmerg()){
            _descDb.setCodReposEmerg(_descModRq.getCodReposEmerg());
        }else{
            _descDb.setNullCodReposEmerg();
        }
    }

    if (CenOpeShared.getOpeActResponsableDeges()) {
        if(_descModRq.getResponsable() == null){
            _descDb.setNullResponsable();
        } else{
            _descDb.setResponsable(_descModRq.getResponsable());
        }
        if(_descModRq.getTelefono()== null){
            _descDb.setNullTelefono();
        }else{
            _descDb.setTelefono(_descModRq.getTelefono());
        }
    }

    if (CenOpeShared.getOpeIngeDegeActFlagRelevante()) {
      // A stored null is never replaced, so relevante is only overwritten on descargos that
      // already have a value.
      if (!_descDb.isNullRelevante()) {
          _descDb.setRelevante(_descModRq.getRelevante());
      }
    }

    if (_descModRq.getNeomante() == null) {
      _descDb.setNullNeomante();
    } else {
      _descDb.setNeomante(_descModRq.getNeomante());
    }

    // If the descargo update fails, false is returned before any change row is written.
    if (!_descDb.update(_conn)) { return false; }

    //------------------------------------------------------------------------
    //Buscar los cambios para la ultima version, estos no alternativos

    String strCondInsertCambios = new String("ID_DEGE_DESCARGO = ") + _descDb.getIdDegeDescargo() + "AND ALTERNATIVA IS NULL";
    String strOrdenacionCambios = "ID_DEGE_CAMBIOS_DESC DESC";

    // The newest row comes first because ids are ordered descending. At least one non-alternative
    // change row must exist, since element 0 is read without a size check.
    Vector resultDescDb = CenopeDegeCambiosDesc.search(_conn, strCondInsertCambios, strOrdenacionCambios);

    //se toma el cambio mas reciente
    CenopeDegeCambiosDesc cambDesc = (CenopeDegeCambiosDesc)resultDescDb.elementAt(0);

    // The change row mirrors the descargo just saved, not the request. Ids of 0 or less are stored
    // as null.
    if (_descDb.getIdIngeRelMotivoTipogr() > 0)
        cambDesc.setIdIngeRelMotivoTipogr(_descDb.getIdIngeRelMotivoTipogr());
    else
        cambDesc.setNullIdIngeRelMotivoTipogr();

    if (_descDb.getCodRepos() != null)
        cambDesc.setCodRepos(_descDb.getCodRepos());
    else
        cambDesc.setNullCodRepos();

    if (_descDb.getFecHorIniReposTs() != null)
        cambDesc.setFecHorIniReposTs(_descDb.getFecHorIniReposTs());
    else
        cambDesc.setNullFecHorIniReposTs();

    if (_descDb.getFecHorFinReposTs() != null)
        cambDesc.setFecHorFinReposTs(_descDb.getFecHorFinReposTs());
    else
        cambDesc.setNullFecHorFinReposTs();

    if (_descDb.getFecHorIniTs() != null)
        cambDesc.setFecHorIniTs(_descDb.getFecHorIniTs());
    else
        cambDesc.setNullFecHorIniTs();

    if (_descDb.getFecHorFinTs() != null)
        cambDesc.setFecHorFinTs(_descDb.getFecHorFinTs());
    else
        cambDesc.setNullFecHorFinTs();

    if (_descDb.getFecHorIniIntTs() != null)
        cambDesc.setFecHorIniIntTs(_descDb.getFecHorIniIntTs());
    else
        cambDesc.setNullFecHorIniIntTs();

    if (_descDb.getFecHorFinIntTs() != null)
        cambDesc.setFecHorFinIntTs(_descDb.getFecHorFinIntTs());
    else
        cambDesc.setNullFecHorFinIntTs();

    if (_descDb.getFecHorIniRevTs() != null)
        cambDesc.setFecHorIniRevTs(_descDb.getFecHorIniRevTs());
    else
        cambDesc.setNullFecHorIniRevTs();

    if (_descDb.getFecHorFinRevTs() != null)
        cambDesc.setFecHorFinRevTs(_descDb.getFecHorFinRevTs());
    else
        cambDesc.setNullFecHorFinRevTs();

    // A stored 0 minutes becomes null in the change row, while the descargo keeps 0.
    if (_descDb.getNumMinRepEmerg() > 0)
        cambDesc.setNumMinRepEmerg(_descDb.getNumMinRepEmerg());
    else
        cambDesc.setNullNumMinRepEmerg();


    // An empty work text is stored as null in the change row.
    if (_descDb.getDesTrabajoARealizar() != null && _descDb.getDesTrabajoARealizar().compareTo("") != 0)
        cambDesc.setDesTrabajoARealizar(_descDb.getDesTrabajoARealizar());
    else
        cambDesc.setNullDesTrabajoARealizar();

    if (_descDb.getIdCausa() > 0)
        cambDesc.setIdCausa(_descDb.getIdCausa());
    else
        cambDesc.setNullIdCausa();

    if (_descDb.getCodMotivacion() != null)
        cambDesc.setCodMotivacion(_descDb.getCodMotivacion());
    else
        cambDesc.setNullCodMotivacion();

    if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
        if (_descDb.getOrigen() != null)
            cambDesc.setOrigen(_descDb.getOrigen());
        else
            cambDesc.setNullOrigen();
    }

    if (_descDb.getNotaEjercicio() != null){
      cambDesc.setNotaEjercicio(_descDb.getNotaEjercicio());
    } else {
      cambDesc.setNullNotaEjercicio();
     }
    // The note dates are only overwritten when present, so a null keeps whatever the previous
    // change row held. The note text above is cleared instead.
    if (_descDb.getFecNotaTs() != null){
       cambDesc.setFecNotaTs(_descDb.getFecNotaTs());
    }
    if (_descDb.getFecFinNotaTs() != null){
      cambDesc.setFecFinNotaTs(_descDb.getFecFinNotaTs());
    }

    cambDesc.setFecHorCambioTs(fechaActual);

    if (_descDb.getIdDegeEstado() != 1 && (_descDb.getIdDegeEstado() != 2 || CenOpeShared.getActivateRequirementsEnel().longValue() != 1))  {
      cambDesc.setCodUsuCambio(_descModRq.getCodUsuarioAct());
    } else {
      cambDesc.setCodUsuCambio(_descModRq.getCodUsuarioAct());
    }

    // These extra fields are taken from the request, not from the descargo.
    if (CenOpeShared.getOpeActivaFlagCamposExtra()) {
        if (_descModRq.getConsecuencia() != null) {
            cambDesc.setConsecuencia(_descModRq.getConsecuencia());
        } else {
            cambDesc.setNullConsecuencia();
        }
        if (_descModRq.getDuracion() != null) {
            cambDesc.setDuracion(_descModRq.getDuracion());
        } else {
            cambDesc.setNullDuracion();
        }
        if (_descModRq.getConsecuencia() != null) {
            cambDesc.setConsecuencia(_descModRq.getConsecuencia());
        } else {
            cambDesc.setNullConsecuencia();
        }
        if (_descModRq.getPreaviso() != null) {
            cambDesc.setPreaviso(_descModRq.getPreaviso());
        } else {
            cambDesc.setNullPreaviso();
        }
        if (_descModRq.getCondicionEsp() != null) {
            cambDesc.setCondicionEsp(_descModRq.getCondicionEsp());
        } else {
            cambDesc.setNullCondicionEsp();
        }
        if (_descModRq.getCondicionPrev() != null) {
            cambDesc.setCondicionPrev(_descModRq.getCondicionPrev());
        } else {
            cambDesc.setNullCondicionPrev();
        }
        if (_descModRq.getCondicionFin() != null) {
            cambDesc.setCondicionFin(_descModRq.getCondicionFin());
        } else {
            cambDesc.setNullCondicionFin();
        }
        if (_descModRq.getAfectaComent() != null) {
            cambDesc.setAfectaComent(_descModRq.getAfectaComent());
        } else {
            cambDesc.setNullAfectaComent();
        }
        if (!_descModRq.IsNullNecGestionable()) {
            cambDesc.setNecGestionable(_descModRq.getNecGestionable() == 1);
        } else {
            cambDesc.setNullNecGestionable();
        }
        if (!_descModRq.IsNullNecDiurnos()) {
            cambDesc.setNecDiurnos(_descModRq.getNecDiurnos() == 1);
        } else {
            cambDesc.setNullNecDiurnos();
        }
        if (!_descModRq.IsNullNecLaborable()) {
            cambDesc.setNecLaborable(_descModRq.getNecLaborable() == 1);
        } else {
            cambDesc.setNullNecLaborable();
        }
        if (!_descModRq.IsNullAfectaGrupos()) {
            cambDesc.setAfectaGrupos(_descModRq.getAfectaGrupos() == 1);
        } else {
            cambDesc.setNullAfectaGrupos();
        }
    }
    if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal()){
        if (!_descModRq.isNullEquipamientoPrincipal()){
            cambDesc.setEquipoPrincipal(_descModRq.getEquipamientoPrincipal());
        }else{
            cambDesc.setNullEquipoPrincipal();
        }
    }
    if (CenOpeShared.getDegeDatosOns()) {
        if (!_descModRq.isNullOns()){
            cambDesc.setOns(_descModRq.getOns() == 1);
        }else{
            cambDesc.setNullOns();
        }
    }
    if (CenOpeShared.getDegeDatosOns()) {
        if (!_descModRq.isNullCodNaturaleza()){
            cambDesc.setCodNaturaleza(_descModRq.getCodNaturaleza());
        }else{
            cambDesc.setNullCodNaturaleza();
        }
    }
    if (CenOpeShared.getDegeDatosOns()) {
        if (!_descModRq.isNullCodTipoIntervencion()){
            cambDesc.setCodTipoIntervencion(_descModRq.getCodTipoIntervencion());
        }else{
            cambDesc.setNullCodTipoIntervencion();
        }
    }
    if (CenOpeShared.getDegeDatosOns()) {
        if (!_descModRq.isNullCodCaracterizacion()){
            cambDesc.setCodCaracterizacion(_descModRq.getCodCaracterizacion());
        }else{
            cambDesc.setNullCodCaracterizacion();
        }
    }
    // This field is written whatever the ONS switch says, unlike on the descargo.
    if (!_descModRq.isNullCargarCentral()){
        cambDesc.setCargarCentral(_descModRq.getCargarCentral() == 1);
    }else{
        cambDesc.setNullCargarCentral();
    }
    if (CenOpeShared.getOpeInformeIntervenciones()) {
        if (!_descModRq.isNullCambioTrabajo()){
            cambDesc.setCambioTrabajo(_descModRq.getCambioTrabajo() == 1);
        }else{
            cambDesc.setNullCambioTrabajo();
        }
        if (!_descModRq.isNullCambioDatosEjec()){
            cambDesc.setCambioDatosEjec(_descModRq.getCambioDatosEjec() == 1);
        }else{
            cambDesc.setNullCambioDatosEjec();
        }
        if (!_descModRq.isNullCambioDatosOns()){
            cambDesc.setCambioDatosOns(_descModRq.getCambioDatosOns() == 1);
        }else{
            cambDesc.setNullCambioDatosOns();
        }
        if (!_descModRq.isNullCambioCausa()){
            cambDesc.setCambioCausa(_descModRq.getCambioCausa() == 1);
        }else{
            cambDesc.setNullCambioCausa();
        }
    }
    if (CenOpeShared.getOpeActResponsableDeges()) {
        if(_descModRq.getResponsable() == null){
            cambDesc.setNullResponsable();
        } else{
            cambDesc.setResponsable(_descModRq.getResponsable());
        }
        if(_descModRq.getTelefono()== null){
            cambDesc.setNullTelefono();
        }else{
            cambDesc.setTelefono(_descModRq.getTelefono());
        }
    }

    // Relevante is copied from the request even when the descargo kept its stored value.
    cambDesc.setRelevante(_descModRq.getRelevante());

    cambDesc.setCodUsuarioAct(new Long(_header.getUser().getId()).toString());
    cambDesc.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));

    if (_descModRq.getNeomante() == null) {
      cambDesc.setNullNeomante();
    } else {
      cambDesc.setNeomante(_descModRq.getNeomante());
    }

    // With history on, every change becomes a new row keyed by newId, pointing at the current
    // comment id.
    if (CenOpeShared.getOpeHistoricoAlteraciones()) {


      cambDesc.setIdDegeComentario(_descModRq.getIdDegeComentario());

      // First insert
      cambDesc = cambDesc.copy();
      cambDesc.newId(_conn);
      cambDesc.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));
      if (!cambDesc.insert(_conn))
        return false;
    } else {
      // Without history, the latest change row is updated in place, except in state 1, or in state
      // 2 with the requirements switch equal to 1; those two cases insert a new row instead. The
      // detail change rows below follow the same rule.
      if (_descDb.getIdDegeEstado() != 1 && (_descDb.getIdDegeEstado() != 2 || CenOpeShared.getActivateRequirementsEnel().longValue() != 1))  {
        if (!cambDesc.update(_conn)) {
          return false;
        }
      } else {
        cambDesc.setIdDegeComentario(_descModRq.getIdDegeComentario());

        // Second insert
        cambDesc = cambDesc.copy();
        cambDesc.newId(_conn);
        cambDesc.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));
        if (!cambDesc.insert(_conn)) {
          return false;
        }
      }
    }

    //------------------------------------------------------------------------
    //Buscar detalhe

    _descModRq.setOptimistLock(_descDb.getOptimistLock());
    // All rows written in this call share the single fechaActual read at the start.
    _descModRq.setFecHorSolicitudTs(fechaActual);


    Vector descModList = _descModRq.getDetalle();
    int numDet = descModList.size();
    String strCondi = new String("ID_DEGE_DESCARGO = ") + _descDb.getIdDegeDescargo();
    String strOrden = "ID_DEGE_DETALLE";
    Vector resulDetalle = CenopeDegeDetalle.search(_conn, strCondi, strOrden);
    int numDetDb = resulDetalle.size();

    // Detail work needs rows on both sides; the request detail vector must not be null.
    if (numDet>0 && numDetDb>0) {

    CenopeDegeDetalle detalleDb = null;
    CenopeDegeCambiosDet cambDet = null;

    // Request rows are matched to stored rows by detail id. A request row with no match updates
    // nothing, but its tramos below are still rewritten.
    for (int i=0; i<numDet; i++) {

        CenOpeDegeData._DescargoData descModReg = (CenOpeDegeData._DescargoData) descModList.elementAt(i);

        for (int j=0; j<numDetDb; j++) {

            detalleDb = (CenopeDegeDetalle) resulDetalle.elementAt(j);

            if (detalleDb.getIdDegeDetalle() == descModReg.getIdDegeDetalle()) {

              // Only the available power is changed on a detail row.
              detalleDb.setPotDisponible(descModReg.getPotDisponible());
              detalleDb.setCodUsuarioAct(new Long(_header.getUser().getId()).toString());
              detalleDb.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));

              if ( !detalleDb.update(_conn) ) { return false; }

              //Salida obligatoria datos para tabla de cambios
              descModReg.setCodDegeDescargosUsu(detalleDb.getCodDegeDescargosUsu());
              // These values are copied back into the request for the event sent below.
              descModReg.setCodNodoAsociado(detalleDb.getCodNodoAsociado());

              String strCondiCambios = new String("ID_DEGE_DESCARGO = ") + _descDb.getIdDegeDescargo() + new String("AND ID_DEGE_DETALLE = ") + detalleDb.getIdDegeDetalle();
              String strOrdenCambios = "ID_DEGE_DETALLE";
              // At least one change row must exist for each matched detail, since element 0 is
              // read.
              Vector vCambDet = CenopeDegeCambiosDet.search(_conn, strCondiCambios, strOrdenCambios);

              cambDet = (CenopeDegeCambiosDet)vCambDet.elementAt(0);
              cambDet.setPotDisponible(detalleDb.getPotDisponible());
              cambDet.setCodUsuarioAct(detalleDb.getCodUsuarioAct());
              // This takes the update time just set on the detail, so both rows share fechaActual.
              cambDet.setFecHorActExtended(detalleDb.getFecHorAct());

              cambDet.setFecHorCambioTs(fechaActual);

              if (CenOpeShared.getOpeHistoricoAlteraciones()) {
                cambDet = cambDet.copy();
                cambDet.newId(_conn);
                if (!cambDet.insert(_conn))
                  return false;
              } else {
                // This uses the same update-or-insert rule as the descargo change row above.
                if (_descDb.getIdDegeEstado() != 1 && (_descDb.getIdDegeEstado() != 2 || CenOpeShared.getActivateRequirementsEnel().longValue() != 1)) {
                  if (!cambDet.update(_conn))
                    return false;
                } else {
                  cambDet = cambDet.copy();
                  cambDet.newId(_conn);
                  if (!cambDet.insert(_conn))
                    return false;
                }

                // The event is sent only without history and outside state 1.
                if (_descDb.getIdDegeEstado() != 1) {
                //Send the changes
                  insertEvent(_conn, 4, new String("DESGE"), new String("U"), _descModRq, descModReg);
                }
              }
            }
          }


          // Tramo de descargo de Generacion
          Vector vTramos = null;

          vTramos = descModReg.getTramos();
          int iNumTramos = 0;
          iNumTramos = vTramos.size();

          // Tramos are replaced wholesale: existing ones are deleted and the request's list is
          // inserted with its position as the index. An empty list keeps the stored tramos. If the
          // delete reports false, nothing is inserted and the method carries on.
          if (iNumTramos > 0) {
            CenOpeDegeData._TramoData refTramo = null;
            boolean tramoDeleted = deleteDetTramos(_conn, descModReg.getIdDegeDetalle());
            if (tramoDeleted) {
            for (int iTramo = 0; iTramo < iNumTramos; iTramo++) {
              refTramo = (CenOpeDegeData._TramoData) vTramos.elementAt(iTramo);
              // The tramo inserts go through the header's connection, while the delete above uses
              // _conn.
              insertTramo(_header.getConn(), refTramo, _descModRq, descModReg.getIdDegeDetalle(), iTramo);
              insertAlternativeTramo( _header.getConn(),
                                      refTramo,
                                      _descModRq,
                                      descModReg.getIdDegeDetalle(),
                                      iTramo,
                                      fechaActual);
            }
            }
          }
        }
      }

      // Only state 2 goes on to the alternative update, and its result becomes the method's
      // result. This is reached only when both the request and the database have detail rows.
      if (_descDb.getIdDegeEstado() == 2)
        return updateAlternativeDescargosGeneracion(_conn, _descModRq);
    }
    return true;
  }





    /**
     * Deletes every CenopeRelDeinDege row whose ID_DEGE_DESCARGO matches. The return value is only
     * the result of the last delete, because each iteration overwrites booRet. A null or empty
     * search result returns true.
     */
    public static boolean deleteRelDeinDege (Connection _conn,
                                              long _idDegeDescargo)
                                       throws SQLException, GcgcCorruptedRegisterException {
        boolean booRet = true;
        CenopeRelDeinDege relDeinDegeDb = new CenopeRelDeinDege();
        Vector vecRelDeinDege = new Vector();
        int i = 0;
        int intCount = 0;
        String sWhere = "ID_DEGE_DESCARGO = " + _idDegeDescargo;
        String sSort = "";
        vecRelDeinDege = relDeinDegeDb.search(_conn, sWhere, sSort);
        if (vecRelDeinDege != null) {
          intCount = vecRelDeinDege.size();
          for (i = 0; i < intCount; i++) {
            relDeinDegeDb = (CenopeRelDeinDege) vecRelDeinDege.elementAt(i);
            booRet = relDeinDegeDb.delete(_conn);
          }
        }
        else {
          booRet = true;
        }
        return booRet;
      }

    /**
     * Borra los descargos con sus registros asociados.
     * @param conn
     * @param descDb Descargo que se desea borrar
     * @param descDelRq El registro al borrar
     * @return System.boolean true si se ha realizado debidamente, false en cualquier otro caso
     * @throws GcgcCorruptedRegisterException
     * @throws SQLException
     */
    public static boolean deleteDescargosGeneracion(Connection conn, CenopeDegeDescargos descDb, CenOpeDegeData descDelRq) throws GcgcCorruptedRegisterException, GcqsQuerySystemException, SQLException {
        boolean booRet = false;
        if (descDb == null)
        {
            return false;
        }
        // Only descargos flagged as modifiable can be deleted. Otherwise false is returned and
        // nothing is removed.
        if (descDb.getIndModificable())
        {
            if (descDb.getOptimistLock() == descDelRq.getOptimistLock())
            {
                // The && chain stops at the first child delete that returns false. The later child
                // tables and the descargo itself are then left untouched, and false is returned.
                if (deleteRelDeinDege(conn, descDb.getIdDegeDescargo()) &&
                    deleteDegeTramos(conn, descDb.getIdDegeDescargo()) &&
                    deleteDegeTramosCambios(conn, descDb.getIdDegeDescargo()) &&
                    deleteDegeFuncionGrupoDesc(conn, descDb.getIdDegeDescargo()) &&
                    deleteAsociationStatusComent(conn,descDelRq) &&
                    deleteDegeRelDegeCdm(conn, descDelRq))
                {
                    // The result of this call is not checked, so it cannot stop the descargo
                    // delete.
                    deleteVertiAsoc(conn, descDb.getIdDegeDescargo());
                    // The id and lock from the request are copied onto descDb before delete, so
                    // the row removed is the one the request names.
                    descDb.setIdDegeDescargo(descDelRq.getIdDegeDescargo());
                    descDb.setOptimistLock(descDelRq.getOptimistLock());
                    booRet = descDb.delete(conn);
                }
            }
            else
            {
                // On a lock mismatch the descargo is deleted straight away with the request's id
                // and lock, and none of its related rows are removed first.
                descDb.setIdDegeDescargo(descDelRq.getIdDegeDescargo());
                descDb.setOptimistLock(descDelRq.getOptimistLock());
                booRet = descDb.delete(conn);
            }
        }
        else
        {
            return false;
        }

        return booRet;
    }

    /**
     * Borra los descargos con sus registros asociados.
     * @param conn
     * @param descDb Descargo que se desea borrar
     * @param descDelRq El registro al borrar
     * @param checkIndModificable si es true se comprueba el indicador modificable
     * @return System.boolean true si se ha realizado debidamente, false en cualquier otro caso
     * @throws GcgcCorruptedRegisterException
     * @throws SQLException
     */
    public static boolean deleteDescargosGeneracion(Connection conn, CenopeDegeDescargos descDb, CenOpeDegeData descDelRq, boolean checkIndModificable) throws GcgcCorruptedRegisterException, GcqsQuerySystemException, SQLException {
        boolean booRet = false;
        // When the flag is true, this delegates to the three-argument overload. When it is false,
        // the modifiable check is skipped, and the register log entry is deleted instead of the
        // CDM relations.
        if (checkIndModificable)
        {
            return deleteDescargosGeneracion(conn, descDb, descDelRq);
        }
        else
        {
            if (descDb == null)
            {
                return false;
            }
            if (descDb.getOptimistLock() == descDelRq.getOptimistLock())
            {
                if (deleteRelDeinDege(conn, descDb.getIdDegeDescargo()) &&
                    deleteDegeTramos(conn, descDb.getIdDegeDescargo()) &&
                    deleteDegeTramosCambios(conn, descDb.getIdDegeDescargo()) &&
                    deleteDegeFuncionGrupoDesc(conn, descDb.getIdDegeDescargo()) &&
                    deleteAsociationStatusComent(conn,descDelRq) &&
                    deleteRegisterEventLog(conn,descDb.getIdDegeDescargo()))
                {
                    deleteVertiAsoc(conn, descDb.getIdDegeDescargo());
                    descDb.setIdDegeDescargo(descDelRq.getIdDegeDescargo());
                    descDb.setOptimistLock(descDelRq.getOptimistLock());
                    booRet = descDb.delete(conn);
                }
            }
            else
            {
                descDb.setIdDegeDescargo(descDelRq.getIdDegeDescargo());
                descDb.setOptimistLock(descDelRq.getOptimistLock());
                booRet = descDb.delete(conn);
            }
        }
        return booRet;
    }

    /**
     * Borra el descargo del histórico y sus datos relacionados.
     * @param conn
     * @param descDb Descargo que se desea borrar
     * @param descDelRq El registro al borrar
     * @return System.boolean true si se ha realizado debidamente, false en cualquier otro caso
     * @throws GcgcCorruptedRegisterException
     * @throws SQLException
     */
    public static boolean deleteDeGeHistory(Connection conn, CenopeDegeDescargos descDb, CenOpeDegeData descDelRq) throws GcgcCorruptedRegisterException, SQLException {
      if (descDb == null){
          return false;
      }

      // A lock mismatch deletes only the descargo row, using the request's id and lock.
      if (descDb.getOptimistLock() != descDelRq.getOptimistLock()) {
          descDb.setIdDegeDescargo(descDelRq.getIdDegeDescargo());
          descDb.setOptimistLock(descDelRq.getOptimistLock());
          return descDb.delete(conn);
      } else {
          //Borramos las tablas relacionadas del historico de generacion
         if(!descDb.getIndModificable()){
             return false;
         }
         String sWhere = new String("ID_DEGE_DESCARGO = ");
         sWhere += descDb.getIdDegeDescargo();
         /*Falta borrar el detalle de descargo*/

         Vector vCambDet = CenopeDegeCambiosDet.search(conn, sWhere, "");
         int cambDetSize = vCambDet.size();
         // Detail changes are removed before descargo changes, then state relations, then
         // comments. The first delete that returns false ends the method with false, and later
         // tables are not touched.
         if (cambDetSize > 0){
             for (int i=0; i< cambDetSize; i++){
                 CenopeDegeCambiosDet cambDet = (CenopeDegeCambiosDet)vCambDet.elementAt(i);
                 if(!cambDet.delete(conn)){
                     return false;
                 }
             }
         }

         Vector vCambDesc = CenopeDegeCambiosDesc.search(conn, sWhere, "");
         int cambDescSize = vCambDesc.size();
         if (cambDescSize > 0){
             for (int i=0; i< cambDescSize; i++){
                 CenopeDegeCambiosDesc cambDesc = (CenopeDegeCambiosDesc)vCambDesc.elementAt(i);
                 if(!cambDesc.delete(conn)){
                     return false;
                 }
             }
         }
         Vector vRelEst = CenopeDegeRelEstDesc.search(conn, sWhere, "");
         int relEstSize = vRelEst.size();
         if (relEstSize > 0){
             for (int i=0; i< relEstSize; i++){
                 CenopeDegeRelEstDesc relEst = (CenopeDegeRelEstDesc)vRelEst.elementAt(i);
                 if(!relEst.delete(conn)){
                     return false;
                 }
             }
         }
         Vector vComment = CenopeDegeComentarios.search(conn, sWhere, "");
         int commentSize = vComment.size();
         if (commentSize > 0){
           for (int i=0; i< commentSize; i++){
               CenopeDegeComentarios commentDB = (CenopeDegeComentarios)vComment.elementAt(i);
               if(!commentDB.delete(conn)){
                   return false;
               }
           }
         }
         return true;
      }
    }

    /**
     * All lookups use the id from the request, not from the stored descargo.
     */
    private static boolean deleteAsociationStatusComent(Connection conn,CenOpeDegeData rq) throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException {
        CenopeDegeRelEstDesc his;
        boolean booRet = true;
        String where = null;
        int inumero = 0;

        where =new String("ID_DEGE_DESCARGO = ");
        where = where + rq.getIdDegeDescargo();
        Vector hisVector = CenopeDegeRelEstDesc.search(conn, where, "");
        inumero = hisVector.size();

        // Borramos el historial de estados
        booRet = true;
        for (int l = 0; l < inumero && booRet; l++) {
            his =(CenopeDegeRelEstDesc)hisVector.elementAt(l);
            booRet = his.delete(conn);
        }

        // Borramos los cambios de detalle
        CenopeDegeCambiosDet camDet;
        Vector camDetVector = CenopeDegeCambiosDet.search(conn, where, "");
        inumero = camDetVector.size();
        booRet = true;
        for (int b = 0; b < inumero && booRet; b++) {
            camDet =(CenopeDegeCambiosDet) camDetVector.elementAt(b);
            booRet = camDet.delete(conn);
        }

        //Borramos los cambios en el descargo
        CenopeDegeCambiosDesc cam;
        Vector camVector=CenopeDegeCambiosDesc.search(conn, where, "");
        inumero = camVector.size();
        booRet = true;
        for (int c = 0; c < inumero && booRet; c++) {
            cam =(CenopeDegeCambiosDesc) camVector.elementAt(c);
            booRet = cam.delete(conn);
        }

        // Borrar Detalle Descargo
        Vector detVector=CenopeDegeDetalle.search(conn, where, "");
        inumero = detVector.size();
        booRet = true;
        // Side effect: for each detail row visited, a _DescargoData holding its IdDegeDetalle is
        // appended to the request's detail vector. This happens even when that delete returned
        // false, so the caller sees which detail ids were removed.
        Vector vDetalle = rq.getDetalle();
        for (int d = 0; d < inumero && booRet; d++) {
            CenopeDegeDetalle det =(CenopeDegeDetalle) detVector.elementAt(d);
            booRet = det.delete(conn);

            CenOpeDegeData._DescargoData descDetalle = new CenOpeDegeData._DescargoData();
            descDetalle.setIdDegeDetalle(det.getIdDegeDetalle());
            vDetalle.addElement(descDetalle);
        }

        //Borramos los comentarios del descargo
        CenopeDegeComentarios com;
        Vector comVector=CenopeDegeComentarios.search(conn, where, "");
        inumero = comVector.size();
        booRet = true;
        for (int a = 0; a < inumero && booRet; a++) {
            com =(CenopeDegeComentarios) comVector.elementAt(a);
            booRet = com.delete(conn);
        }

        return booRet;
    }

    /**
     * Same pattern as deleteRelDeinDege: only the last delete's result is returned, and null or
     * empty returns true.
     */
    public static boolean deleteDegeTramos (Connection _conn,
                                            long _idDegeDescargo)
                                     throws SQLException, GcgcCorruptedRegisterException {
        boolean booRet = true;
        CenopeDegeTramos degeTramosDb = new CenopeDegeTramos();
        Vector vecDegeTramos = new Vector();
        int i = 0;
        int intCount = 0;
        String sWhere = "ID_DEGE_DESCARGO = " + _idDegeDescargo;
        String sSort = "";
        vecDegeTramos = degeTramosDb.search(_conn, sWhere, sSort);
        if (vecDegeTramos != null) {
          intCount = vecDegeTramos.size();
          for (i = 0; i < intCount; i++) {
            degeTramosDb = (CenopeDegeTramos) vecDegeTramos.elementAt(i);
            booRet = degeTramosDb.delete(_conn);
          }
        }
        else {
          booRet = true;
        }
        return booRet;
      }

    public static boolean deleteDegeTramosCambios (Connection _conn,
                                                   long _idDegeDescargo)
                                            throws SQLException, GcgcCorruptedRegisterException {
        boolean booRet = true;
        CenopeDegeTramosCambios degeTramosDb = new CenopeDegeTramosCambios();
        Vector vecDegeTramos = new Vector();
        int i = 0;
        int intCount = 0;
        String sWhere = "ID_DEGE_DESCARGO = " + _idDegeDescargo;
        String sSort = "";
        vecDegeTramos = degeTramosDb.search(_conn, sWhere, sSort);
        if (vecDegeTramos != null) {
          intCount = vecDegeTramos.size();
          for (i = 0; i < intCount; i++) {
            degeTramosDb = (CenopeDegeTramosCambios) vecDegeTramos
                .elementAt(i);
            booRet = degeTramosDb.delete(_conn);
          }
        }
        else {
          booRet = true;
        }
        return booRet;
      }

    public static boolean deleteDegeFuncionGrupoDesc (Connection _conn,
                                                      long _idDegeDescargo)
                                               throws SQLException, GcgcCorruptedRegisterException {
        boolean booRet = true;
        CenopeDegeFuncionGrupodesc degeFuncionGrupoDesc = new CenopeDegeFuncionGrupodesc();
        Vector vecDegeFuncionGrupoDesc = new Vector();
        int i = 0;
        int intCount = 0;
        String sWhere = "ID_DEGE_DESCARGO = " + _idDegeDescargo;
        String sSort = "";
        vecDegeFuncionGrupoDesc = degeFuncionGrupoDesc.search(_conn, sWhere,
            sSort);
        if (vecDegeFuncionGrupoDesc != null) {
          intCount = vecDegeFuncionGrupoDesc.size();
          for (i = 0; i < intCount; i++) {
            degeFuncionGrupoDesc = (CenopeDegeFuncionGrupodesc)
                vecDegeFuncionGrupoDesc.elementAt(i);
            booRet = degeFuncionGrupoDesc.delete(_conn);
          }
        }
        else {
          booRet = true;
        }
        return booRet;
      }

      /**
       * Matches on ID_DEGE_DETALLE, unlike the other helpers, which match on the descargo id.
       */
      public static boolean deleteDetTramos(Connection _conn, long _idDegeDetalle)
                                       throws SQLException, GcgcCorruptedRegisterException {
        boolean booRet = true;
        Log.getInstance().trace("TRAZA - deleteDetTramos(1): " + _idDegeDetalle);
        CenopeDegeTramos degeTramosDb = new CenopeDegeTramos();
        Vector vecDegeTramos = new Vector();
        int i = 0;
        int intCount = 0;
        String sWhere = "ID_DEGE_DETALLE = " + _idDegeDetalle;
        String sSort = "";
        vecDegeTramos = degeTramosDb.search(_conn, sWhere, sSort);
        if (vecDegeTramos != null) {
          intCount = vecDegeTramos.size();
          for (i = 0; i < intCount; i++) {
            degeTramosDb = (CenopeDegeTramos) vecDegeTramos.elementAt(i);
            booRet = degeTramosDb.delete(_conn);
          }
        }
        else {
          booRet = true;
        }
        return booRet;
      }

    /**
     * Borra el apunte de tipo 'DG' asociado al descargo y sus relaciones de estado.
     * @param conn Es la conexión a la Base de datos.
     * @param lIdIngeIncidencia identificador del descargo.
     * @throws SQLException.
     * @throws GcgcCorruptedRegisterException.
     */
    private static boolean deleteRegisterEventLog (Connection conn,
                                           long lIdIngeIncidencia) throws GcgcCorruptedRegisterException,
                                                                          SQLException{
        boolean booRet = true;
        List vList = null;
        String strWhere = null;
        CenopeRelaApuntes pRela = null;
        CenopeRelaRelEstRelat pRelEst = null;

        strWhere = "COD_TIPO_APUNTE = 'DG' AND ID_APUNTE_AUX = " + lIdIngeIncidencia;
        vList = CenopeRelaApuntes.search(conn, strWhere, "");
        // Only the first matching entry is removed. Its state relations are deleted before the
        // entry itself.
        if (vList != null && vList.size() > 0){
            pRela = (CenopeRelaApuntes)vList.get(0);
            strWhere = "ID_RELA_APUNTES = " + pRela.getIdRelaApuntes();
            vList = CenopeRelaRelEstRelat.search(conn, strWhere, "");
            for (int i = 0; i < vList.size(); i++){
                pRelEst = (CenopeRelaRelEstRelat)vList.get(i);
                // The delete results here are ignored, and the method always returns true.
                pRelEst.delete(conn);
            }

            pRela.delete(conn);
        }
        return booRet;
    }
    /**
     * Borra los registros CenopeVertiDege asociados al descargo.
     * @param conn
     * @param lIdDegeDescargo
     * @throws GcgcCorruptedRegisterException
     * @throws SQLException
     */
    private static void deleteVertiAsoc (Connection conn,  long lIdDegeDescargo) throws GcgcCorruptedRegisterException,
                                                                         SQLException{
        List<CenopeVertiDege> vList = null;
        String strWhere = null;
        CenopeVertiDege pVerti = null;

        strWhere = "ID_DEGE_DESCARGO = " + lIdDegeDescargo;
        vList = CenopeVertiDege.search(conn, strWhere, "");

        // The delete results are ignored.
        for (int i = 0; i < vList.size(); i++){
            pVerti = vList.get(i);
            pVerti.delete(conn);
        }
    }

    /**
     * Borra los registros relacionados de degeDeCDM
     * @param conn
     * @param rq
     * @return
     * @throws GcgcCorruptedRegisterException
     * @throws SQLException
     * @throws GcqsQuerySystemException
     */
    private static boolean deleteDegeRelDegeCdm(Connection conn,CenOpeDegeData rq) throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException {
        CenopeDegeRelDegeCdm pDegeCdm;
        boolean booRet = true;
        String where = null;
        int inumero = 0;


        where =new String("ID_DEGE_CDM = ");
        where = where + rq.getIdDegeDescargo();
        Vector relVector = CenopeDegeRelDegeCdm.search(conn, where, "");
        inumero = relVector.size();

        // Borramos las relaciones con CDM
        booRet = true;
        // The loop stops at the first relation delete that returns false, and that false is
        // returned.
        for (int l = 0; l < inumero && booRet; l++) {
            pDegeCdm =(CenopeDegeRelDegeCdm)relVector.elementAt(l);
            booRet = pDegeCdm.delete(conn);
        }


        return booRet;
    }

  /**
   * Applies a status change to a generation outage. Returns false when there is no stored outage,
   * the update fails, or alternatives cannot be inserted. Business errors are thrown.
   */
  public static boolean changerStatusDescargosGeneracion(Connection conn, CenopeDegeDescargos descDb, CenOpeDegeData descRq, Vector vDetallesIncidencias, ResourceBundle errorBundle, long lIdIncidence, CenOpeRqHeaderData header) throws InvalidResult, com.cydenex.ocen.util.CenBusinessRuleException, InvalidRequest, SQLException, GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException
  {
    long lCodDescargo = 0;
    long loptimistlock = 0;
    long lCodEstado = 0;
    long lCodEstadoOld = 0;
    Vector vDetalle = null;
    boolean booRet = false;
    GcqsQuerySystem querySystem = null;
    ResultSet rset = null;

    if(descDb == null){
      // Without a stored outage nothing is changed, and false is returned.
      return false;
    }
    //Fecha que se asigna a la base de datos(fec_hor_solicitud)
    java.sql.Timestamp fechaActual = new java.sql.Timestamp(descRq.getFecHorCambioTs().getTime());
    vDetalle = descRq.getDetalle();
    int iTam = 0;

    //Si el descargo ha sido creado de forma automática, no tiene potencia disponible, por lo que se debe
    //informar en el descargo cuyo estado se ha modificado

    //Se rellena la información de estado.
    lCodDescargo = descRq.getIdDegeDescargo();
    lCodEstado = descRq.getIdDegeEstado();
    lCodEstadoOld = descDb.getIdDegeEstado();
    loptimistlock = descRq.getOptimistLock();
    Log.getInstance().trace("[INICIO] changerStatusDescargosGeneracion de la DEGE = " + lCodDescargo + "\t Estado INICIO de la DEGE = " + lCodEstado + "\t Estado FIN de la DEGE = " + lCodEstadoOld + "\t Optimist Lock de la DEGE = " + loptimistlock);
    // The outage stays modifiable in state 1, or in any state when the profile setting allows it.
    if ( lCodEstado == 1 || CenOpeShared.getDegeIngeModifyByProfile()){
      descDb.setIndModificable(true);
    } else {
      descDb.setIndModificable(false);
    }
    // Going from state 6 back to state 2 restores the last stored alternative: its dates, reason
    // and available power per detail. Query arguments are the outage id twice, plus a second
    // argument list holding only "0".
    if(lCodEstado == 2 && lCodEstadoOld == 6){
      CenopeDegeDetalle descDet = null;
      Long LCodDescargo = new Long(lCodDescargo);
      String sMethodName = "CENOPE_MET_DEGE_ULT_ALTERNATIVE";
      Vector vecResults = new Vector();
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();
      Vector vecAux = new Vector();
      vecArgs.addElement(LCodDescargo.toString());
      vecArgs.addElement(LCodDescargo.toString());
      vecArgsList.addElement(vecArgs);
      Vector vParametroIrrelevante = new Vector();
      vParametroIrrelevante.addElement("0");
      vecArgsList.addElement(vParametroIrrelevante);
      try{
        querySystem = new GcqsQuerySystem(
                          sMethodName
                          , vecArgsList
                          , descRq.getUser().getId()
                          , descRq.getUser().getName()
                          , descRq.getProfile().getId()
                          , descRq.getLanguage().getLanguageCode()
                          , descRq.getCountry().getCountryCode());
        querySystem.setConnection(conn);
        querySystem.execute();
        vecResults = querySystem.getResults();
        int itam = vecResults.size();
        // Only exactly one result set is handled. No result or several results leave descDb and
        // the details unchanged.
        if (itam==1){
          vecAux = (Vector)vecResults.elementAt(0);
          rset = (ResultSet)vecAux.elementAt(1);
          int aa=0;
          int icontador = 0;
          while ( rset.next() ){
            // The first row also carries the outage-level data of the last alternative, so it is
            // copied onto descDb only once. Every row, including the first, then refreshes one
            // detail.
            if( aa==0 ){
              aa = 1;
              // getLong returns 0 for SQL NULL, so a zero reason code is stored as null rather
              // than as 0. NUM_MIN_REP_EMERG below follows the same rule.
              if (rset.getLong("COD_MOTIVO") != 0){
                descDb.setIdIngeRelMotivoTipogr(rset.getLong("COD_MOTIVO"));
              } else {
                descDb.setNullIdIngeRelMotivoTipogr();
              }
              if (rset.getTimestamp("FEC_HOR_INI")!=null){
                descDb.setFecHorIniTs(new java.sql.Timestamp(rset.getTimestamp("FEC_HOR_INI").getTime()));
              } else {
                descDb.setNullFecHorIniTs();
              }
              if (rset.getTimestamp("FEC_HOR_FIN")!= null){
                descDb.setFecHorFinTs(new java.sql.Timestamp(rset.getTimestamp("FEC_HOR_FIN").getTime()));
              } else {
                descDb.setNullFecHorFinTs();
              }
              if (rset.getTimestamp("FEC_HOR_INI_INT")!= null){
                descDb.setFecHorIniIntTs(new java.sql.Timestamp(rset.getTimestamp("FEC_HOR_INI_INT").getTime()));
              } else {
                descDb.setNullFecHorIniIntTs();
              }
              if (rset.getTimestamp("FEC_HOR_FIN_INT")!=null){
                descDb.setFecHorFinIntTs(new java.sql.Timestamp(rset.getTimestamp("FEC_HOR_FIN_INT").getTime()));
              } else {
                descDb.setNullFecHorFinIntTs();
              }
              if (rset.getTimestamp("FEC_HOR_INI_REPOS")!=null){
                descDb.setFecHorIniReposTs(new java.sql.Timestamp(rset.getTimestamp("FEC_HOR_INI_REPOS").getTime()));
              } else {
                descDb.setNullFecHorIniReposTs();
              }
              if (rset.getTimestamp("FEC_HOR_FIN_REPOS")!=null){
                descDb.setFecHorFinReposTs(new java.sql.Timestamp(rset.getTimestamp("FEC_HOR_FIN_REPOS").getTime()));
              } else {
               descDb.setNullFecHorFinReposTs();
              }
              if (rset.getTimestamp("FEC_HOR_INI_REV")!=null){
                descDb.setFecHorIniRevTs(new java.sql.Timestamp(rset.getTimestamp("FEC_HOR_INI_REV").getTime()));
              } else {
                descDb.setNullFecHorIniRevTs();
              }
              if (rset.getTimestamp("FEC_HOR_FIN_REV")!=null){
                descDb.setFecHorFinRevTs(new java.sql.Timestamp(rset.getTimestamp("FEC_HOR_FIN_REV").getTime()));
              } else {
                descDb.setNullFecHorFinRevTs();
              }
              if (rset.getLong("NUM_MIN_REP_EMERG") != 0){
                descDb.setNumMinRepEmerg(rset.getLong("NUM_MIN_REP_EMERG"));
              } else {
                descDb.setNullNumMinRepEmerg();
              }
              if (rset.getString("COD_REPOS")!= null){
                descDb.setCodRepos(rset.getString("COD_REPOS"));
              } else {
                descDb.setNullCodRepos();
              }
             // The request time becomes the request timestamp only when an alternative row was
             // found.
             descDb.setFecHorSolicitudTs(fechaActual);
            }
            // Rows are read only while the stored optimistic lock still equals the request's
            // value. On a mismatch the loop stops before any detail is touched, but the header
            // fields copied from the first row stay set on descDb.
            if (descDb.getOptimistLock()!=loptimistlock){
              break;
            }
            descDet = existDetalle(conn,rset.getLong("ID_DEGE_DETALLE"));
            descDet.setPotDisponible(rset.getDouble("POT_DISPONIBLE"));
            descDet.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));
            descDet.setCodUsuarioAct(descRq.getCodUsuarioAct());
            descDet.update(conn);
            CenOpeDegeData._DescargoData detalle = new CenOpeDegeData._DescargoData();
            detalle.setIdDegeDetalle(descDet.getIdDegeDetalle());
            detalle.setCodDegeDescargosUsu(descDet.getCodDegeDescargosUsu());
            detalle.setPotDisponible(descDet.getPotDisponible());
            detalle.setCodNodoAsociado(descDet.getCodNodoAsociado());
            vDetalle.addElement(detalle);
            // The time sections of each restored detail are changed with the same request.
            changerDegeTramos(conn, descRq, rset.getLong("ID_DEGE_DETALLE"), errorBundle);
            icontador++;
          }
        }
      } finally{
        // Statements are closed even when reading rows throws.
        if (querySystem!=null) querySystem.closeStatements();
      }
    }

    // State, lock and audit fields are set after the alternative reload so that one update writes
    // them all.
    descDb.setIdDegeEstado(lCodEstado);
    descDb.setOptimistLock(loptimistlock);
    descDb.setFecHorActExtended(new Date(fechaActual.getTime()));
    descDb.setCodUsuarioAct(descRq.getCodUsuarioAct());

    // The modification flag is copied only when the new state is 7.
    if(new Long(descRq.getCheckModReale()) != null && lCodEstado == 7 ){
      descDb.setModInge(descRq.getCheckModReale());
    }

    // If the update fails, the method returns before SFIORI, alternatives, events or indicators
    // are touched. No later step runs for a rejected change.
    booRet = descDb.update(conn);
    if(!booRet){
      return false;
    }


    // cambiamos el estado del descargo en SFIORI si procede
    changeStatesSfiori(header, descRq.getIdDegeDescargo(), lCodEstado, lCodEstadoOld);

    // State 6, and the step from 1 to 2, store the current alternative. From 1 to 2 the outage
    // data is loaded first.
    if(lCodEstado == 6 || (lCodEstadoOld == 1 && lCodEstado == 2)){

      // en el paso del estado 1 al 2 se carga el descargo de generación
      if(lCodEstadoOld == 1 && lCodEstado == 2) {
        chargeDescargoGeneracion(descRq,descRq.getIdDegeDescargo(), conn);
      }
      // Insertamos las alternativas del descargo.
      if(!insertAlternativeDescargosGeneracion(conn, descRq, 0)){
        return false;
      }

    }
    // The size is taken before the block below appends stored details. Zero here means the request
    // carried no details of its own.
    iTam = vDetalle.size();
    // For state 6 the node and user codes of each request detail are refreshed from the stored
    // detail.
    if(lCodEstado == 6){
      for (int fg = 0 ; fg < iTam ;fg ++){
        CenOpeDegeData._DescargoData descDato =(CenOpeDegeData._DescargoData) vDetalle.elementAt(fg);
        CenopeDegeDetalle midet =  CenopeDegeDetalle.read(conn,descDato.getIdDegeDetalle());
        descDato.setCodNodoAsociado(midet.getCodNodoAsociado());
        descDato.setCodDegeDescargosUsu(midet.getCodDegeDescargosUsu());
      }
    }

    // The stored details are reloaded when the request had none, or when the new state is 7. All
    // outage comments are copied to incidence lIdIncidence, and a fixed status-change comment is
    // added.
    if (iTam == 0 || lCodEstado == 7){
      String where = new String("ID_DEGE_DESCARGO = ");
      where = where + descDb.getIdDegeDescargo();
      java.util.Vector detalles = CenopeDegeDetalle.search(conn, where, "");
      int itamanio = detalles.size();
      java.util.Vector vCommentaries = CenopeDegeComentarios.search(conn, where, "");
      int iSizeCom = vCommentaries.size();
      for (int cont = 0 ; cont < iSizeCom ; cont++){
        CenopeDegeComentarios refCom = (CenopeDegeComentarios) vCommentaries.elementAt(cont);
        CenopeIngeComentarios comment = new CenopeIngeComentarios();
        comment.newId(conn);
        comment.setCodUsuarioAct(refCom.getCodUsuarioAct());
        comment.setFecHorAct(refCom.getFecHorAct());
        comment.setIdIngeIncidencia(lIdIncidence);
        comment.setFecHorComentarioTs(refCom.getFecHorComentarioTs());
        comment.setCodUsuarioComentario(refCom.getCodUsuarioComentario());
        comment.setDesComentario(refCom.getDesComentario());
        comment.insert(conn);
      }
      String sTexto = new String("") + ((com.cydenex.ocen.util.bundle.CenOpeResourceBundle)errorBundle).getString("IngeDegeCommentChangeStatus");
      if(!insertComentDege(conn, descRq, descRq.getIdDegeDescargo(), sTexto)){
        Object[] errores = {
          ((com.cydenex.ocen.util.bundle.CenOpeResourceBundle) errorBundle).getString("OutageComment")
          , ((com.cydenex.ocen.util.bundle.CenOpeResourceBundle) errorBundle).getString("Insert")
        };
        // A failed status comment aborts the whole change with code -100, after the earlier
        // updates have been issued on conn.
        throw new BusinessRuleException( ((com.cydenex.ocen.util.bundle.CenOpeResourceBundle) errorBundle).getString("ErrorMakeingActionIn", errores),-100L);
      }
      for(int f=0; f < itamanio ;f ++){
        CenopeDegeDetalle midet =(CenopeDegeDetalle) detalles.elementAt(f);
        CenOpeDegeData._DescargoData descData = new CenOpeDegeData._DescargoData();
        descData.setIdDegeDetalle(midet.getIdDegeDetalle());
        descData.setCodNodoAsociado(midet.getCodNodoAsociado());
        descData.setPotDisponible(midet.getPotDisponible());
        descData.setCodDegeDescargosUsu(midet.getCodDegeDescargosUsu());
        vDetalle.addElement(descData);
      }
      // Elements 1 and 2 are parallel lists: Long detail ids and node codes at the same index.
      // Each must hold at least as many entries as the stored details, or elementAt throws.
      Vector cod = (Vector) vDetallesIncidencias.elementAt(1);
      Vector gru = (Vector) vDetallesIncidencias.elementAt(2);

      // The pairing is by position g in vDetalle. A link row is written only when that entry's
      // node code equals the incidence node code at the same index.
      if(lCodEstado == 7){
        for (int g = 0 ; g < itamanio ; g++){
          long idIngeDetalle = ((Long)cod.elementAt(g)).longValue();
          String codNodoAsociado = (String)gru.elementAt(g);
          CenOpeDegeData._DescargoData det = (CenOpeDegeData._DescargoData)vDetalle.elementAt(g);
          if((det.getCodNodoAsociado()).compareTo(codNodoAsociado) == 0){
            CenopeDegeIngeRel rel = new CenopeDegeIngeRel();
            rel.setIdDegeDetalle(det.getIdDegeDetalle());
            rel.setIdIngeDetalle(idIngeDetalle);
            rel.setOptimistLock(loptimistlock);
            rel.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));
            rel.setCodUsuarioAct(descRq.getCodUsuarioAct());
            rel.insert(conn);
          }
        }
      }
    }
    iTam = vDetalle.size();
    // More than one detail marks the outage as grouped. One detail or none clears the flag.
    if (iTam > 1){
      descRq.setIndAgrupacion(true);
    } else {
      descRq.setIndAgrupacion(false);
    }
    // Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.fffffffff". The first 19 characters keep the
    // value up to the seconds and drop the fraction.
    descRq.setSFecHorSolicitudTs(fechaActual.toString().substring(0,19));
    if (descDb.getFecHorIniTs()!=null)
      descRq.setSFecHorIniTs(descDb.getFecHorIniTs().toString().substring(0,19));
    else
      descRq.setSFecHorIniTs("");
    if (descDb.getFecHorFinTs()!=null)
      descRq.setSFecHorFinTs(descDb.getFecHorFinTs().toString().substring(0,19));
    else
      descRq.setSFecHorFinTs("");
    descRq.setCodNodoAsociado(descDb.getCodNodoAsociado());
    descRq.setIdDegeEstado(descDb.getIdDegeEstado());
    descRq.setOptimistLock(descDb.getOptimistLock());
    // One update event of type 7, "DESGE"/"U", is written per detail, so a grouped outage with
    // three details yields three events.
    for (int h=0; h< iTam ; h++){
      CenOpeDegeData._DescargoData descDatos = (CenOpeDegeData._DescargoData)vDetalle.elementAt(h);
      insertEvent(conn, 7, new String("DESGE"), new String("U"), descRq , descDatos);
    }

    boolean booChangeIndInst = false;
    // When the requirements flag is 1, a failure to update linked indicators rolls back nothing
    // itself. It only raises a BusinessRuleException.
    if (CenOpeShared.getActivateRequirementsEnel().longValue() == 1){
      booChangeIndInst=changeStatusIndInst(conn, descDb, descRq, errorBundle);
      if(!booChangeIndInst){
            throw new BusinessRuleException( ((com.cydenex.ocen.util.bundle.CenOpeResourceBundle) errorBundle).getString("IndInstCantChangeStatus"),-100L);
      }
    }
    //Análisis de variaciones
    List vCambEst = null;
    List vAplicaciones = null;
    CenopeComunAplicaciones pAplicacion = null;
    String strWhere = "";
    // Variations are written once per registered application, and only when the requirements flag
    // equals 1.
    if (CenOpeShared.getActivateRequirementsEnel().longValue() == 1){
      if(descRq.getIdDegeEstado()== 7){
        vAplicaciones = CenopeComunAplicaciones.search(conn,"","");
        if (vAplicaciones!=null && vAplicaciones.size()>0){
          for (int i=0; i<vAplicaciones.size();i++){
            pAplicacion = (CenopeComunAplicaciones)vAplicaciones.get(i);
            insertVariaciones(conn, descDb, header, pAplicacion.getIdAplicacion());
          }
        }
      } else if(descRq.getIdDegeEstado()== 5){
        // State 5 records variations only if the outage was authorised at some earlier point,
        // which means an authorised row exists in the state history.
        strWhere = "ID_DEGE_DESCARGO = " + descRq.getIdDegeDescargo() + " AND ID_DEGE_ESTADO = " + CenOpeShared.getOPEDegeStateAutorizado();
        vCambEst = CenopeDegeRelEstDesc.search(conn,strWhere,"");
        if(vCambEst!=null && vCambEst.size()>0){
          vAplicaciones = CenopeComunAplicaciones.search(conn,"","");
          if (vAplicaciones!=null && vAplicaciones.size()>0){
            for(int i=0; i<vAplicaciones.size();i++){
              pAplicacion = (CenopeComunAplicaciones)vAplicaciones.get(i);
              insertVariaciones(conn, descDb, header, pAplicacion.getIdAplicacion());
            }
          }
        }
      } else if (descRq.getIdDegeEstado() == new Long( CenOpeShared.getOPEDegeStateAutorizado()).longValue() )
      {
        vAplicaciones = CenopeComunAplicaciones.search(conn,"","");
        if (vAplicaciones!=null && vAplicaciones.size()>0){
          for (int i=0; i<vAplicaciones.size();i++){
            pAplicacion = (CenopeComunAplicaciones)vAplicaciones.get(i);
            insertVariaciones(conn, descDb, header, pAplicacion.getIdAplicacion());
          }
        }
      }
    }
    if (CenOpeShared.getOpeDegeIngeActConfEstMail())
      CenOpeDegeIngeConfEstMailHelper.processDegeConfEstMail(descRq, header);

    Log.getInstance().trace("[FIN] changerStatusDescargosGeneracion de la DEGE = " + lCodDescargo + "\t Estado INICIO de la DEGE = " + lCodEstado + "\t Estado FIN de la DEGE = " + lCodEstadoOld + "\t Optimist Lock de la DEGE = " + loptimistlock);
    return true;
  }
  /**
   * Builds its own request header from the connection, then updates every indicator linked to the
   * outage. A missing indicator returns false, and indicators already processed stay updated.
   */
  public static boolean changeStatusIndInst(Connection _conn
                ,CenopeDegeDescargos descDb
                ,CenOpeDegeData estructura_trabajo
                ,ResourceBundle _errorBundle
                )throws  GcqsQuerySystemException , BusinessRuleException , com.cydenex.ocen.util.CenBusinessRuleException , GcgcCorruptedRegisterException , SQLException, InvalidRequest{
  int size = 0;
    long l_idIndInst = 0;
    String estadoIndInst = "";
    String newEstadoIndInst = "";
    long estadoDege = 0;
    long idUser = 0;
    String sWhere = "";
    Vector vRelIndInst=null;
    CenopeGestRelIndInstIndis pGestRelIndInstIndisDB = new CenopeGestRelIndInstIndis();
    CenopeGestIndInst pGestIndInstDB = new CenopeGestIndInst();
    
    vRelIndInst = new Vector();

      CenRqHeaderData headerRq = null;
      headerRq = CenOpeIntTibcoPianoHelper.getRequestHeader(_conn);
      com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData header = null;
      header = new com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData( _conn
                    ,headerRq.getUser()
                    ,headerRq.getProfile()
                    ,headerRq.getLanguage()
                    ,headerRq.getCountry());


    // The outage id is compared as a quoted text value.
    sWhere = "ID_INGE_INDISP = " + "'" + descDb.getIdDegeDescargo() + "'" + " ";
    vRelIndInst = CenopeGestRelIndInstIndis.search(_conn, sWhere, "");
    size = vRelIndInst.size();
    for (int i = 0 ; i < size; i++){
          pGestRelIndInstIndisDB = (CenopeGestRelIndInstIndis) vRelIndInst.get(i);
          l_idIndInst = pGestRelIndInstIndisDB.getIdIndInst();
          pGestIndInstDB = CenopeGestIndInst.read(_conn, l_idIndInst);
          //Se comprueba si el estado existe.
          if (pGestIndInstDB == null){
                return false;
          }
          estadoDege = descDb.getIdDegeEstado();
          estadoIndInst = pGestIndInstDB.getCodEstado();
          // The indicator changes only when comparaStatesDegeIndInst accepts the pair. The
          // notification gets the indicator's previous state.
          if(comparaStatesDegeIndInst(estadoDege,estadoIndInst)){
                //Se cambia el estado del indicador si el nuevo no es igual al viejo
                newEstadoIndInst = equivalenciaStates(estadoDege);
                  idUser = estructura_trabajo.getUser().getId();
                CenOpeGestIndInstHelper.updateStateIndInstAssocIndPotencia(_conn
                                          , idUser
                                            , _errorBundle
                                            , pGestIndInstDB
                                            , newEstadoIndInst);
                CenOpeIntTibcoUpdIndHelper.sendNotification(header, pGestIndInstDB, estadoIndInst);

          }
    }
    return true;
  }
  /**
   * Same as the other overload, but uses the caller's header and its connection.
   */
  public static boolean changeStatusIndInst(CenOpeRqHeaderData header
                ,CenopeDegeDescargos descDb
                ,CenOpeDegeData estructura_trabajo
                ,ResourceBundle _errorBundle
                )throws  GcqsQuerySystemException , BusinessRuleException , com.cydenex.ocen.util.CenBusinessRuleException , GcgcCorruptedRegisterException , SQLException, InvalidRequest{
  int size = 0;
    long l_idIndInst = 0;
    String estadoIndInst = "";
    String newEstadoIndInst = "";
    long estadoDege = 0;
    long idUser = 0;
    String sWhere = "";
    Vector vRelIndInst=null;
    CenopeGestRelIndInstIndis pGestRelIndInstIndisDB = new CenopeGestRelIndInstIndis();
    CenopeGestIndInst pGestIndInstDB = new CenopeGestIndInst();
    
    vRelIndInst = new Vector();
    
    sWhere = "ID_INGE_INDISP = " + "'" + descDb.getIdDegeDescargo() + "'" + " ";
    vRelIndInst = CenopeGestRelIndInstIndis.search(header.getConn(), sWhere, "");
    size = vRelIndInst.size();
    for (int i = 0 ; i < size; i++){
          pGestRelIndInstIndisDB = (CenopeGestRelIndInstIndis) vRelIndInst.get(i);
          l_idIndInst = pGestRelIndInstIndisDB.getIdIndInst();
          pGestIndInstDB = CenopeGestIndInst.read(header.getConn(), l_idIndInst);
          //Se comprueba si el estado existe.
          if (pGestIndInstDB == null){
                return false;
          }
          estadoDege = descDb.getIdDegeEstado();
          estadoIndInst = pGestIndInstDB.getCodEstado();
          if(comparaStatesDegeIndInst(estadoDege,estadoIndInst)){
                //Se cambia el estado del indicador si el nuevo no es igual al viejo
                newEstadoIndInst = equivalenciaStates(estadoDege);
                idUser = estructura_trabajo.getUser().getId();
                CenOpeGestIndInstHelper.updateStateIndInstAssocIndPotencia(header.getConn()
                                          , idUser
                                            , _errorBundle
                                            , pGestIndInstDB
                                            , newEstadoIndInst);
                CenOpeIntTibcoUpdIndHelper.sendNotification(header, pGestIndInstDB, estadoIndInst);
          }
    }
    return true;
  }


    /**
     * Returns true only when estadoIndInst is one of the indisposition codes listed for this Dege
     * state. Any Dege state not listed here gives false, and a null estadoIndInst throws
     * NullPointerException because equals is called on it.
     */
    public static boolean comparaStatesDegeIndInst(long estadoDege,
                                                   String estadoIndInst) throws CenBusinessRuleException {

        boolean booIsNextState = false;
        if (estadoDege==2L) {
          if (estadoIndInst.equals(CenOpeShared.getCodIndispPropostaStatus())) {
            booIsNextState = true;
          }
        } else if (estadoDege==3L) {
          if (estadoIndInst.equals(CenOpeShared.getCodIndispRichiestaStatus())) {
            booIsNextState = true;
          }
        } else if (estadoDege==4L) {
          if (estadoIndInst.equals(CenOpeShared.getCodIndispLettaStatus()) || estadoIndInst.equals(CenOpeShared.getCodIndispAnnulataStatus())) {
            booIsNextState = true;
          }
        } else if (estadoDege==6L) {
          if (estadoIndInst.equals(CenOpeShared.getCodIndispLettaStatus()) || estadoIndInst.equals(CenOpeShared.getCodIndispConcordataStatus()) || estadoIndInst.equals(CenOpeShared.getCodIndispRichiestaStatus())) {
            booIsNextState = true;
          }
        } else if (estadoDege==5L) {
          if (estadoIndInst.equals(CenOpeShared.getCodIndispRifiuta()) || estadoIndInst.equals(CenOpeShared.getCodIndispConcordataStatus())
              || estadoIndInst.equals(CenOpeShared.getCodIndispPropostaStatus()) || estadoIndInst.equals(CenOpeShared.getCodIndispRichiestaStatus())
              || estadoIndInst.equals(CenOpeShared.getCodIndispLettaStatus())) {
            booIsNextState = true;
          }
        } else if (estadoDege==7L) {
          if (estadoIndInst.equals(CenOpeShared.getCodIndispConcordataStatus())) {
            booIsNextState = true;
          }
        } else if (estadoDege==1L) {
          if (estadoIndInst.equals(CenOpeShared.getCodIndispRifiuta())) {
            booIsNextState = true;
          }
        } else if (estadoDege==8L) {
          if (estadoIndInst.equals(CenOpeShared.getCodIndispInCorsoStatus())) {
            booIsNextState = true;
          }
        }
      return booIsNextState;

    }

    public static String equivalenciaStates(long estado) throws CenBusinessRuleException
    {
    String newEstado="";
    // Values outside the int range make parseInt throw NumberFormatException. Codes outside 1 to 8
    // match no case and return the empty string.
    switch (Integer.parseInt(String.valueOf(estado))) {
      case 1:
         newEstado = CenOpeShared.getCodIndispPropostaStatus();
         break;
      case 2:
         newEstado = CenOpeShared.getCodIndispRichiestaStatus();
         break;
      case 3:
         newEstado = CenOpeShared.getCodIndispLettaStatus();
         break;
      case 4:
          newEstado = CenOpeShared.getCodIndispConcordataStatus();
          break;
      case 5:
          newEstado = CenOpeShared.getCodIndispAnnulataStatus();
          break;
      case 6:
          newEstado = CenOpeShared.getCodIndispRifiuta();
          break;
      case 7:
          newEstado = CenOpeShared.getCodIndispInCorsoStatus();
          break;
      case 8:
          newEstado = CenOpeShared.getCodIndispRealizzattaStatus();
          break;
      }
    return newEstado;
    }

    /**
     * Processes the ids in list order and stops at the first record that is missing or fails to
     * insert or update, returning false. Records handled before that point stay written unless the
     * caller rolls back _conn. An empty list returns true, and every element must be a Long.
     */
    public static boolean changerStatusDegeInge(Connection _conn, CenOpeRqHeaderData _header, CenOpeInGeEstadoData _ingeEstadoData, ArrayList _listaDege, ResourceBundle _errorBundle)
        throws SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException, BusinessRuleException, InvalidRequest {

    int size = 0;
    Timestamp fecHorActTs = null;
    long idDegeDescargo=0;
    CenopeDegeDescargos degeDB = null;
    // One comment object and one history object are reused for every record. newId gives each one
    // a fresh id per iteration.
    CenopeDegeComentarios commentDB = new CenopeDegeComentarios();
    CenopeDegeRelEstDesc relEstDescDB = new CenopeDegeRelEstDesc();
    long idDegeEstado = 0;
    boolean booChangeIndInst=false;

    // Read once, so every comment and history row in this call shares the same timestamp.
    fecHorActTs = CenOpeComunHelper.getSystemDateTs(_header);

     //commentario para todos los descargos relacionados con la programción:
     String desComentario = (((CenOpeResourceBundle)_errorBundle).getString("IngeDegeCommentChangeStatus"));

     //1.obtener cada isf_cenope_sg_degeDescargos de la lista
     size=_listaDege.size();
     for(int i=0;i<size;i++){
       idDegeDescargo= ((Long)_listaDege.get(i)).longValue();
       degeDB = CenopeDegeDescargos.read(_conn, idDegeDescargo);
       if ( degeDB == null ) {
         return false;
       }

       // Empty check: the comment and state history are always written
       if ((_ingeEstadoData.getCodigoEstado()==1L &&
           degeDB.getIdDegeDescargo()!=8L) ||
           _ingeEstadoData.getCodigoEstado()!=2L ||
           degeDB.getIdDegeDescargo()!=7L){

       }
           //grabación datos en isf_cenope_fd_degecomment
           commentDB.setCodUsuarioAct(_ingeEstadoData.getCodigoUsuarioActual());
           commentDB.setFecHorAct(new Date(_ingeEstadoData.getFecha().getTime()));
           commentDB.setIdDegeDescargo(idDegeDescargo);
           commentDB.setFecHorComentarioTs(fecHorActTs);
           commentDB.setCodUsuarioComentario(_ingeEstadoData.getCodigoUsuario());
           commentDB.setDesComentario(desComentario);

           // The comment must get its id and be inserted before the history row, which stores that
           // id.
           commentDB.newId(_conn);
           if(!commentDB.insert(_conn)){
               return false;
           }

           //grabación datos en isf_cenope_fd_degerelestdesc con de datos anteriores
           relEstDescDB.setCodUsuarioAct(_ingeEstadoData.getCodigoUsuarioActual());
           relEstDescDB.setFecHorAct(new Date(_ingeEstadoData.getFecha().getTime()));
           relEstDescDB.setFecHorEstadoTs(fecHorActTs);
           relEstDescDB.setIdDegeDescargo(idDegeDescargo);

           // Maps the Inge state to a Dege state: 1 gives 7 and 2 gives 8. Finalizada applies only
           // while the enable flag is on. Any other state leaves 0 on the record.
           if (_ingeEstadoData.getCodigoEstado()==1L){
             idDegeEstado = 7L;
           } else if (_ingeEstadoData.getCodigoEstado()==2L){
               idDegeEstado = 8L;
           } else if (CenOpeShared.getOpeIngeDegeEnableChangeStateFinish()&&(_ingeEstadoData.getCodigoEstado()==CenOpeShared.getIngeEstadoFinalizada())){
              idDegeEstado = CenOpeShared.getDegeStateFinalizada();
           } else if (_ingeEstadoData.getCodigoEstado()==CenOpeShared.getOpeIngeEstadoCancelada()) {
              idDegeEstado = Long.valueOf(CenOpeShared.getOpeDegeStateAnnulled());
           } else {
              idDegeEstado = 0;
           }

           relEstDescDB.setIdDegeEstado(idDegeEstado);
           relEstDescDB.setCodUsuario(_ingeEstadoData.getCodigoUsuario());
           relEstDescDB.setIdDegeComentario(commentDB.getIdDegeComentario());

           relEstDescDB.newId(_conn);

           if(!relEstDescDB.insert(_conn)){
               return false;
           }

       //actualizar isf_cenope_sg_degeDescargos con datos nuevos
       degeDB.setCodUsuarioAct(_ingeEstadoData.getCodigoUsuarioActual());
       degeDB.setFecHorActExtended(new Date(_ingeEstadoData.getFecha().getTime()));
       degeDB.setIdDegeEstado(idDegeEstado);

       if(!degeDB.update(_conn)){
           return false;
       }

       CenOpeDegeData descRq = new CenOpeDegeData(8);
       descRq.setIdDegeDescargo(degeDB.getIdDegeDescargo());
       // A stored state of 0 is sent on as 7.
       if (degeDB.getIdDegeEstado() != 0){
           descRq.setIdDegeEstado(degeDB.getIdDegeEstado());
       } else{
           descRq.setIdDegeEstado(7L);
       }
       // This is read again on every iteration, so it can differ from fecHorActTs.
       Timestamp fechaActual = CenOpeComunHelper.getSystemDateTs(_header);
       descRq.setFecHorActExtended(new Date(fechaActual.getTime()));
       descRq.setUser(_header.getUser());
       descRq.setCodUsuarioAct(degeDB.getCodUsuarioAct());
       // The change time and optimistic lock are taken from the record after its update.
       descRq.setFecHorCambioTs(new Timestamp(degeDB.getFecHorAct().getTime()));
       descRq.setOptimistLock(degeDB.getOptimistLock());

       booChangeIndInst=false;
         // The indisposition is changed only when the flag equals 1. Failure here throws instead
         // of returning false.
         if (CenOpeShared.getActivateRequirementsEnel().longValue() == 1){
           booChangeIndInst =  changeStatusIndInst(_conn,degeDB,descRq,_errorBundle);
           if (!booChangeIndInst){
              throw new BusinessRuleException(((CenOpeResourceBundle)_errorBundle).getString("IndInstCantChangeStatus"), -100L);
           }
         }



     }

     return true;
  }


    /**
     * Moves the stored descargo descDb to the state requested in descRq and persists it. It then
     * writes the change comments, the alternatives, the detail links and the events. It returns
     * false when descDb is null, when the history deletion or the update fails, or when an
     * alternative insert fails. It throws BusinessRuleException when the alternative lookup or a
     * comment insert fails. descRq2, when present, is a second request that gets its own
     * timestamp, comment and alternative.
     */
    public static boolean changerStatusDescargosGeneracion(Connection conn, CenopeDegeDescargos descDb,
            CenOpeDegeData descRq, ResourceBundle errorBundle, CenOpeRqHeaderData header, CenOpeDegeData descRq2)
            throws GcgcCorruptedRegisterException, GcqsQuerySystemException, SQLException, BusinessRuleException,
            InvalidResult, InvalidRequest {
        boolean booRet = false;
        GcqsQuerySystem querySystem = null;
        ResultSet rset = null;
        long STATUS_BOZZA = CenOpeShared.getDegeStateDraft();

        // Nothing is changed on either request before this check.
        if (descDb == null) {
            return false;
        }
        long lCodEstado = descRq.getIdDegeEstado();
        long lCodEstadoOld = descDb.getIdDegeEstado();
        long lCodDescargo = descRq.getIdDegeDescargo();
        long loptimistlock = descRq.getOptimistLock();
        Timestamp fechaActual = null;
        // The request's own update time takes precedence over the system time from the header.
        // fechaActual is reused later as the solicitud time, the detail update date and the string
        // form sent back.
        if (descRq.getFecHorAct() != null) {
            fechaActual = new Timestamp(descRq.getFecHorAct().getTime());
        } else {
            fechaActual = CenOpeComunHelper.getSystemDateTs(header);
        }

        descRq.setFecHorSolicitudTs(fechaActual);

        if (descRq2 != null) {
            Timestamp fechaActual2 = null;
            if (descRq2.getFecHorAct() != null) {
                fechaActual2 = new Timestamp(descRq2.getFecHorAct().getTime());
            } else {
                fechaActual2 = CenOpeComunHelper.getSystemDateTs(header);
            }

            descRq2.setFecHorSolicitudTs(fechaActual2);
        }

        Vector vDetalle = descRq.getDetalle();
        int iTam = 0;

        long lIdResto = Long.valueOf(CenOpeShared.getTipoRestoUp()).longValue();

        try {

            // A 1 to 2 transition clears the stored history unless the deletion flag is "1". A
            // failed deletion ends the method before anything else is written.
            if (lCodEstadoOld == 1L && lCodEstado == 2L
                    && !"1".equals(CenOpeShared.getDegeHistoricStatusDeletion())) {
                Log.getInstance()
                        .trace("TRAZA - changerStatusDescargosGeneracion(1): " + descDb.getIdDegeDescargo());
                if (!deleteDeGeHistory(conn, descDb, descRq)) {
                    return false;
                }
            }

            // When modification by profile is enabled, the descargo stays modifiable in every
            // state.
            if (lCodEstado == 1L || lCodEstado == 2L || lCodEstado == STATUS_BOZZA
                    || CenOpeShared.getDegeIngeModifyByProfile()) {
                descDb.setIndModificable(true);
            } else {
                descDb.setIndModificable(false);
            }

            // The stored motivation replaces the request's value except when the target state is
            // 6.
            if (descRq.getIdDegeEstado() != 6L && descDb.getCodMotivacion() != null) {
                descRq.setCodMotivacion(descDb.getCodMotivacion());
            }

            // Leaving state 6 for 1, 2 or draft restores the header fields and detail rows from
            // the last alternative.
            if ((lCodEstado == 2L || lCodEstado == 1L || lCodEstado == STATUS_BOZZA) && lCodEstadoOld == 6L) {

                CenopeDegeDetalle descDet = null;

                String sMethodName = "CENOPE_MET_DEGE_ULT_ALTERNATIVE";
                Vector vecResults = new Vector();
                Vector vecArgsList = new Vector();
                Vector vecArgs = new Vector();
                Vector vecAux = new Vector();
                Long LCodDescargo = new Long(lCodDescargo);
                vecArgs.addElement(LCodDescargo.toString());
                vecArgs.addElement(LCodDescargo.toString());
                vecArgsList.addElement(vecArgs);
                Vector vParametroIrrelevante = new Vector();
                vParametroIrrelevante.addElement("0");
                vecArgsList.addElement(vParametroIrrelevante);

                querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, descRq.getUser().getId(),
                        descRq.getUser().getName(), descRq.getProfile().getId(),
                        descRq.getLanguage().getLanguageCode(), descRq.getCountry().getCountryCode());
                querySystem.setConnection(conn);
                querySystem.execute();
                vecResults = querySystem.getResults();

                // A non-empty alternative code in the request replaces the default query result
                // with that alternative's data.
                if (descRq.getCodAlternativa() != null && !descRq.getCodAlternativa().equals("")) {
                    Vector vecResults2 = new Vector();
                    vecResults2 = getDegeUltAlternativeByAlternativa(conn, descRq, LCodDescargo,
                            descRq.getCodAlternativa());
                    // Fails with a -100 rule error when the named alternative yields nothing, or
                    // when the default query did not return exactly two entries.
                    if (vecResults2 == null || vecResults2.isEmpty() || vecResults.size() != 2) {
                        Object[] errores = { "ALTERNATIVA" };
                        throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
                                .getString("ErrorWhileOperatingDatabase", errores), -100L);
                    }
                    vecResults = vecResults2;
                }
                int itam = vecResults.size();
                // Only a two-entry result is processed: element 0 holds a vector whose index 1 is
                // the ResultSet. Any other size leaves descDb and the details untouched, and the
                // method goes on without error.
                if (itam == 2) {
                    vecAux = (Vector) vecResults.elementAt(0);
                    rset = (ResultSet) vecAux.elementAt(1);

                    int aa = 0, icontador = 0;
                    while (rset.next()) {

                        // The header fields come from the first row only; every row still produces
                        // one detail.
                        if (aa == 0) {
                            aa = 1;
                            if (rset.getString("COD_MOTIVACION") != null) {
                                descDb.setCodMotivacion(rset.getString("COD_MOTIVACION"));
                            } else {
                                descDb.setNullCodMotivacion();
                            }
                            // JDBC getLong returns 0 for SQL NULL, so a stored 0 is treated the
                            // same as a missing value and cleared.
                            if (rset.getLong("COD_MOTIVO") != 0L) {
                                descDb.setIdIngeRelMotivoTipogr(rset.getLong("COD_MOTIVO"));
                            } else {
                                descDb.setNullIdIngeRelMotivoTipogr();
                            }
                            if (rset.getTimestamp("FEC_HOR_INI") != null) {
                                // Copying through getTime keeps millisecond precision and drops
                                // any finer nanoseconds.
                                descDb.setFecHorIniTs(new Timestamp(rset.getTimestamp("FEC_HOR_INI").getTime()));
                            } else {
                                descDb.setNullFecHorIniTs();
                            }
                            if (rset.getTimestamp("FEC_HOR_FIN") != null) {
                                descDb.setFecHorFinTs(new Timestamp(rset.getTimestamp("FEC_HOR_FIN").getTime()));
                            } else {
                                descDb.setNullFecHorFinTs();
                            }
                            if (rset.getTimestamp("FEC_HOR_INI_INT") != null) {
                                descDb.setFecHorIniIntTs(
                                        new Timestamp(rset.getTimestamp("FEC_HOR_INI_INT").getTime()));
                            } else {
                                descDb.setNullFecHorIniIntTs();
                            }
                            if (rset.getTimestamp("FEC_HOR_FIN_INT") != null) {
                                descDb.setFecHorFinIntTs(
                                        new Timestamp(rset.getTimestamp("FEC_HOR_FIN_INT").getTime()));
                            } else {
                                descDb.setNullFecHorFinIntTs();
                            }
                            if (rset.getTimestamp("FEC_HOR_INI_REPOS") != null) {
                                descDb.setFecHorIniReposTs(
                                        new Timestamp(rset.getTimestamp("FEC_HOR_INI_REPOS").getTime()));
                            } else {
                                descDb.setNullFecHorIniReposTs();
                            }
                            if (rset.getTimestamp("FEC_HOR_FIN_REPOS") != null) {
                                descDb.setFecHorFinReposTs(
                                        new Timestamp(rset.getTimestamp("FEC_HOR_FIN_REPOS").getTime()));
                            } else {
                                descDb.setNullFecHorFinReposTs();
                            }
                            if (rset.getTimestamp("FEC_HOR_INI_REV") != null) {
                                descDb.setFecHorIniRevTs(
                                        new Timestamp(rset.getTimestamp("FEC_HOR_INI_REV").getTime()));
                            } else {
                                descDb.setNullFecHorIniRevTs();
                            }
                            if (rset.getTimestamp("FEC_HOR_FIN_REV") != null) {
                                descDb.setFecHorFinRevTs(
                                        new Timestamp(rset.getTimestamp("FEC_HOR_FIN_REV").getTime()));
                            } else {
                                descDb.setNullFecHorFinRevTs();
                            }
                            if (rset.getLong("NUM_MIN_REP_EMERG") != 0L) {
                                descDb.setNumMinRepEmerg(rset.getLong("NUM_MIN_REP_EMERG"));
                            } else {
                                descDb.setNullNumMinRepEmerg();
                            }
                            if (rset.getString("COD_REPOS") != null) {
                                descDb.setCodRepos(rset.getString("COD_REPOS"));
                            } else {
                                descDb.setNullCodRepos();
                            }
                            if (rset.getString("DES_TRABAJO_A_REALIZAR") != null) {
                                descDb.setDesTrabajoARealizar(rset.getString("DES_TRABAJO_A_REALIZAR"));
                            } else {
                                descDb.setNullDesTrabajoARealizar();
                            }
                            if (rset.getString("ORIGEN") != null) {
                                descDb.setOrigen(rset.getString("ORIGEN"));
                            } else {
                                descDb.setNullOrigen();
                            }
                            // The solicitud time is set to the current action time, never to the
                            // stored row's value.
                            descDb.setFecHorSolicitudTs(fechaActual);
                            // With the extra-fields flag off, these fields keep whatever descDb
                            // already held.
                            if (CenOpeShared.getOpeActivaFlagCamposExtra()) {
                                if (rset.getString("CONSECUENCIA") != null) {
                                    descDb.setConsecuencia(rset.getString("CONSECUENCIA"));
                                } else {
                                    descDb.setNullConsecuencia();
                                }
                                if (rset.getString("DURACION") != null) {
                                    descDb.setDuracion(rset.getString("DURACION"));
                                } else {
                                    descDb.setNullDuracion();
                                }
                                if (rset.getString("PREAVISO") != null) {
                                    descDb.setPreaviso(rset.getString("PREAVISO"));
                                } else {
                                    descDb.setNullPreaviso();
                                }
                                if (rset.getString("CONDICION_ESP") != null) {
                                    descDb.setCondicionEsp(rset.getString("CONDICION_ESP"));
                                } else {
                                    descDb.setNullCondicionEsp();
                                }
                                if (rset.getString("CONDICION_PREV") != null) {
                                    descDb.setCondicionPrev(rset.getString("CONDICION_PREV"));
                                } else {
                                    descDb.setNullCondicionPrev();
                                }
                                if (rset.getString("CONDICION_FIN") != null) {
                                    descDb.setCondicionFin(rset.getString("CONDICION_FIN"));
                                } else {
                                    descDb.setNullCondicionFin();
                                }
                                if (rset.getString("AFECTA_COMENT") != null) {
                                    descDb.setAfectaComent(rset.getString("AFECTA_COMENT"));
                                } else {
                                    descDb.setNullAfectaComent();
                                }
                                if (rset.getString("NEC_GESTIONABLE") != null) {
                                    // The null test reads the column as a string; the value itself
                                    // is read as a number, and any non-zero value means true.
                                    descDb.setNecGestionable(rset.getLong("NEC_GESTIONABLE") != 0L);
                                } else {
                                    descDb.setNullNecGestionable();
                                }
                                if (rset.getString("NEC_DIURNOS") != null) {
                                    descDb.setNecDiurnos(rset.getLong("NEC_DIURNOS") != 0L);
                                } else {
                                    descDb.setNullNecDiurnos();
                                }
                                if (rset.getString("NEC_LABORABLE") != null) {
                                    descDb.setNecLaborable(rset.getLong("NEC_LABORABLE") != 0L);
                                } else {
                                    descDb.setNullNecLaborable();
                                }
                                if (rset.getString("AFECTA_GRUPOS") != null) {
                                    descDb.setAfectaGrupos(rset.getLong("AFECTA_GRUPOS") != 0L);
                                } else {
                                    descDb.setNullAfectaGrupos();
                                }
                            }
                            if (rset.getString("NEOMANTE") != null) {
                                descDb.setNeomante(rset.getString("NEOMANTE"));
                            } else {
                                descDb.setNullNeomante();
                            }
                        }

                        Log.getInstance().trace("TRAZA - changerStatusDescargosGeneracion(2): "
                                + descDb.getIdDegeDescargo());

                        // The stored lock on descDb does not change inside this loop, so the check
                        // either passes for every row or stops on the first one, after the header
                        // fields from that row have already been copied onto descDb.
                        if (descDb.getOptimistLock() != loptimistlock) {
                            break;
                        }
                        Log.getInstance().trace("TRAZA - changerStatusDescargosGeneracion(3): "
                                + descDb.getIdDegeDescargo());
                        // The result is used without a null check, so every ID_DEGE_DETALLE in the
                        // rows must exist.
                        descDet = existDetalle(conn, rset.getLong("ID_DEGE_DETALLE"));

                        descDet.setPotDisponible(rset.getDouble("POT_DISPONIBLE"));
                        descDet.setFecHorActExtended(new Date(fechaActual.getTime()));
                        descDet.setCodUsuarioAct(descRq.getCodUsuarioAct());
                        descDet.update(conn);
                        CenOpeDegeData._DescargoData detalle = new CenOpeDegeData._DescargoData();
                        detalle.setIdDegeDetalle(descDet.getIdDegeDetalle());
                        detalle.setCodDegeDescargosUsu(descDet.getCodDegeDescargosUsu());
                        detalle.setPotDisponible(descDet.getPotDisponible());
                        detalle.setCodNodoAsociado(descDet.getCodNodoAsociado());
                        // Appending here makes the restored details count towards iTam and the
                        // grouping flag further down.
                        vDetalle.addElement(detalle);
                        changerDegeTramos(conn, descRq, rset.getLong("ID_DEGE_DETALLE"), errorBundle);
                        icontador++;
                    }

                }
            }
            descDb.setIdDegeEstado(lCodEstado);
            // The request's lock value is written back, so the update below carries the lock the
            // client sent.
            descDb.setOptimistLock(loptimistlock);
            descDb.setFecHorActExtended(descRq.getFecHorAct());
            descDb.setCodUsuarioAct(descRq.getCodUsuarioAct());
            // Runs before descDb is persisted and receives both the old and the new state.
            changeStatesSfiori(header, descRq.getIdDegeDescargo(), lCodEstado, lCodEstadoOld);

            // GIS status is set only when the integration flag is 1 and checkNodosTerma returns
            // false. The first matching transition wins; any unlisted transition leaves the status
            // unchanged. The configured state codes are parsed with Long.parseLong, so they must
            // be numeric.
            if (CenOpeShared.getActivateIntGisEnel().longValue() == 1L
                    && !checkNodosTerma(descDb, header, errorBundle)) {
                if (lCodEstado == 6L && lCodEstadoOld == 4L) {
                    descDb.setStatusGis(CenOpeShared.getIndisStatoGisModEnel());
                } else if (lCodEstado == 5L
                        && (lCodEstadoOld == 3L || lCodEstadoOld == 4L || lCodEstadoOld == 6L ||
                                lCodEstadoOld == 2L)) {
                    descDb.setStatusGis(CenOpeShared.getIndisStatoGisEliEnel());
                } else if (lCodEstado == 4L
                        && (lCodEstadoOld == 2L || lCodEstadoOld == 3L)) {
                    descDb.setStatusGis(CenOpeShared.getIndisStatoGisConEnel());
                } else if (lCodEstado == Long.parseLong(CenOpeShared.getOPEDegeStateAutorizado())
                        && lCodEstadoOld == Long.parseLong(CenOpeShared.getOpeDegeStateAnnulled())) {
                    descDb.setStatusGis(CenOpeShared.getIndisStatoGisConEnel());
                } else if (lCodEstado == 5L && lCodEstadoOld == 1L) {
                    descDb.setStatusGis(CenOpeShared.getIndisStatoGisEliEnel());
                } else if (lCodEstado == 5L && lCodEstadoOld == STATUS_BOZZA) {
                    descDb.setStatusGis(CenOpeShared.getIndisStatoGisEliEnel());
                } else if (lCodEstado == 6L && lCodEstadoOld == 3L
                        && CenOpeShared.getOpeActivateNewColumnsCtGi()) {
                    descDb.setStatusGis(CenOpeShared.getIndisStatoGisModEnel());
                }

            }
            if (CenOpeShared.getOpeActivaFlagComunicataTerna()) {
                descDb.setComunicataTerna(descRq.getComunicataTerna());
            }

            if (CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica()) {
                if (!descRq.IsNullAcuerdoPlanificacion()) {
                    descDb.setAcuerdoPlanificacion(descRq.getAcuerdoPlanificacion());
                }
            }

            // These request fields are copied only when the target state is 6.
            if (lCodEstado == 6L) {
                if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal()) {
                    if (!descRq.isNullEquipamientoPrincipal()) {
                        descDb.setEquipoPrincipal(descRq.getEquipamientoPrincipal());
                    } else {
                        descDb.setNullEquipoPrincipal();
                    }
                }
                if (CenOpeShared.getDegeDatosOns()) {
                    if (!descRq.isNullOns()) {
                        descDb.setOns(descRq.getOns() == 1L);
                    } else {
                        // A null ONS value in the request is stored as false, not as null.
                        descDb.setOns(false);
                    }
                }
                if (CenOpeShared.getDegeDatosOns()) {
                    if (!descRq.isNullCodNaturaleza()) {
                        descDb.setCodNaturaleza(descRq.getCodNaturaleza());
                    } else {
                        descDb.setNullCodNaturaleza();
                    }
                }
                if (CenOpeShared.getDegeDatosOns()) {
                    if (!descRq.isNullCodTipoIntervencion()) {
                        descDb.setCodTipoIntervencion(descRq.getCodTipoIntervencion());
                    } else {
                        descDb.setNullCodTipoIntervencion();
                    }
                }
                if (CenOpeShared.getDegeDatosOns()) {
                    if (!descRq.isNullCodCaracterizacion()) {
                        descDb.setCodCaracterizacion(descRq.getCodCaracterizacion());
                    } else {
                        descDb.setNullCodCaracterizacion();
                    }
                }
                if (!descRq.isNullCargarCentral()) {
                    descDb.setCargarCentral(descRq.getCargarCentral() == 1L);
                } else {
                    descDb.setNullCargarCentral();
                }
                if (CenOpeShared.getOpeActivateReqManagementCauses()) {
                    // Only a positive cause is stored. Otherwise descDb keeps its cause and both
                    // requests are reset to 0.
                    if (descRq.getIdCausa() > 0L) {
                        descDb.setIdCausa(descRq.getIdCausa());
                    } else {
                        descRq.setIdCausa(0L);
                        if (descRq2 != null) {
                            descRq2.setIdCausa(0L);
                        }

                    }
                }
                if (CenOpeShared.getOpePeriodicidade()) {
                    if (!descRq.isNullCodReposEmerg()) {
                        descDb.setCodReposEmerg(descRq.getCodReposEmerg());
                    } else {
                        descDb.setNullCodReposEmerg();
                    }

                }

            }

            // The && clause binds first, so the second condition is old state 4 moving to 5.
            boolean bPasoSolicitud = (lCodEstado == 2L && lCodEstadoOld == 1L) || lCodEstado == 5L && lCodEstadoOld == 4L;
            if (bPasoSolicitud) {
                descDb.setCodUsuSolicitud(descRq.getCodUsuCambio());
                descDb.setFecHorSolicitudTs(fechaActual);
            }

            // Only descDb is written here. The history deletion, detail updates and tramo changes
            // above have already gone through conn and are not undone here if this returns false.
            booRet = descDb.update(conn);

            // On the same transitions, mail goes out only when the report group is not "0" and
            // comprobarRequisitos passes.
            if (bPasoSolicitud) {

                if (!CenOpeShared.getIdGrupoMailReportDege().equals("0")) {
                    long lIdCausa = descDb.getIdCausa();
                    boolean bOpr = false;
                    if (comprobarRequisitos(conn, header, lIdCausa, lIdResto, lCodDescargo, lCodEstado)) {
                        enviarMailInforme(header, lCodDescargo, lIdResto, "DEGE_INFORME_FUNGRUP_CAU",
                                "CENOPE_MET_DEGE_INFORME", descRq.getSTxtCodigo(), 4, errorBundle, lCodEstado);
                    }
                }
            }

            Log.getInstance().trace("TRAZA - changerStatusDescargosGeneracion(4): " + descDb.getIdDegeDescargo()
                    + " - booRet: " + booRet);

            // The mail step above runs before this check, whatever the update returned.
            if (booRet == false) {
                return false;
            }

            // The energy recalculation that runs depends on the transition. Leaving 6 for 1 or 2,
            // entering 7, or 7 to 4 recalculates the whole descargo. 5 to 4 and entering 5 use the
            // dedicated tramo conversions.
            if (CenOpeShared.getOpeActivateAvailablePowerManagement().equals("1")) {

                if (((lCodEstado == 2L || lCodEstado == 1L) && lCodEstadoOld == 6L) ||
                        lCodEstado == 7L || (lCodEstado == 4L && lCodEstadoOld == 7L)) {
                    CenOpeDegeIngeEnergyHelper.updateDegeEnergies(descRq.getIdDegeDescargo(),
                            conn, header.getLanguage().getLanguageCode(),
                            header.getCountry().getCountryCode(), errorBundle, false);
                } else if (lCodEstado == 4L && lCodEstadoOld == 5L) {
                    CenOpeDegeIngeEnergyHelper.updateTramosEnergiesAnuConn(
                            descRq.getIdDegeDescargo(), conn, header.getLanguage().getLanguageCode(),
                            header.getCountry().getCountryCode(), errorBundle, false);
                } else if (lCodEstado == 5L && (lCodEstadoOld == 4L || lCodEstadoOld == 1L ||
                        lCodEstadoOld == 9L || lCodEstadoOld == 6L || lCodEstadoOld == 2L
                        || lCodEstadoOld == 3L)) {
                    CenOpeDegeIngeEnergyHelper.updateTramosEnergiesConnAnu(
                            descRq.getIdDegeDescargo(), conn, header.getLanguage().getLanguageCode(),
                            header.getCountry().getCountryCode(), errorBundle, false);
                }

            }
        } finally {
            // Closes only the statements of the restore query. querySystem stays null when that
            // branch did not run.
            if (querySystem != null) {
                querySystem.closeStatements();
            }
        }

        // The second request's comment is inserted before the main one. Either failure throws a
        // -100 rule error.
        if (descRq2 != null) {
            String sTexto2 = new String("") + ((CenOpeResourceBundle) errorBundle)
                    .getString("IngeDegeCommentChangeStatus");
            if (!insertComentDege(conn, descRq2, descRq2.getIdDegeDescargo(), sTexto2)) {
                Object[] errores = { ((CenOpeResourceBundle) errorBundle).getString("OutageComment"),
                        ((CenOpeResourceBundle) errorBundle).getString("Insert") };
                throw new BusinessRuleException(
                        ((CenOpeResourceBundle) errorBundle).getString("ErrorMakeingActionIn", errores),
                        -100L);
            }
        }

        String sTexto = new String("") + ((CenOpeResourceBundle) errorBundle)
                .getString("IngeDegeCommentChangeStatus");
        if (!insertComentDege(conn, descRq, descRq.getIdDegeDescargo(), sTexto)) {
            Object[] errores = { ((CenOpeResourceBundle) errorBundle).getString("OutageComment"),
                    ((CenOpeResourceBundle) errorBundle).getString("Insert") };
            throw new BusinessRuleException(
                    ((CenOpeResourceBundle) errorBundle).getString("ErrorMakeingActionIn", errores),
                    -100L);
        }

        // The listed transitions (1 to 2 and 2 to 4) reload the descargo's data before the
        // alternatives are written.
        if (lCodEstado == 6L
                || (lCodEstadoOld == 1L && lCodEstado == 2L)
                || (lCodEstadoOld == 2L && lCodEstado == 4L)) {
            if (lCodEstadoOld == 1L && lCodEstado == 2L) {
                Log.getInstance().trace("TRAZA - changerStatusDescargosGeneracion(5): "
                        + descDb.getIdDegeDescargo());
                chargeDescargoGeneracion(descRq, descRq.getIdDegeDescargo(), conn);
            }
            if (lCodEstadoOld == 2L && lCodEstado == 4L) {
                Log.getInstance().trace("TRAZA - changerStatusDescargosGeneracion(6): "
                        + descDb.getIdDegeDescargo());
                chargeDescargoGeneracion(descRq, descRq.getIdDegeDescargo(), conn);
            }

            // In state 6 the main request becomes alternative 1 and the second request alternative
            // 2; otherwise both use 0.
            int iAlternativa1 = 0;
            int iAlternativa2 = 0;
            if (lCodEstado == 6L) {
                iAlternativa1 = 1;
                iAlternativa2 = 2;
            }
            // The second request's alternative is inserted before the main one.
            if (descRq2 != null && !insertAlternativeDescargosGeneracion(conn, descRq2, iAlternativa2)) {
                return false;
            }

            if (!insertAlternativeDescargosGeneracion(conn, descRq, iAlternativa1)) {
                return false;
            }

        }

        // This counts the details restored above plus those the request already carried.
        iTam = vDetalle.size();
        if (lCodEstado == 6L) {

            Log.getInstance().trace(
                    "TRAZA - changerStatusDescargosGeneracion(7): " + descDb.getIdDegeDescargo() + " - Tamano: "
                            + iTam);

            // In state 6 each detail's node and user code are refreshed from the stored row.
            for (int fg = 0; fg < iTam; fg++) {
                CenOpeDegeData._DescargoData descDato = (CenOpeDegeData._DescargoData) vDetalle.elementAt(fg);

                CenopeDegeDetalle midet = CenopeDegeDetalle.read(conn, descDato.getIdDegeDetalle());
                descDato.setCodNodoAsociado(midet.getCodNodoAsociado());
                descDato.setCodDegeDescargosUsu(midet.getCodDegeDescargosUsu());
            }
            Vector vTramos = null;
            CenOpeDegeData._TramoData refTramo = null;
            Vector vGrupos = descRq.getDetalle();
            for (int k = 0; k < vGrupos.size(); k++) {
                CenOpeDegeData._DescargoData refDegeDetalle = (CenOpeDegeData._DescargoData) vGrupos.get(k);
                vTramos = refDegeDetalle.getTramos();

                for (int iTramo = 0; iTramo < vTramos.size(); iTramo++) {
                    refTramo = (CenOpeDegeData._TramoData) vTramos.elementAt(iTramo);

                    // Tramos without an id are skipped.
                    if (refTramo.getIdDegeTramo() != null) {
                        updateExpTramo(conn, refTramo.getIdDegeTramo(), header);
                    }
                }
            }
        }

        // With no details yet, or in state 7, all stored details of the descargo are loaded and
        // appended.
        if (iTam == 0 || lCodEstado == 7L) {
            String where = new String("ID_DEGE_DESCARGO = ");
            where = where + descDb.getIdDegeDescargo();

            Vector detalles = CenopeDegeDetalle.search(conn, where, "");
            int itamanio = detalles.size();

            Log.getInstance().trace("TRAZA - changerStatusDescargosGeneracion(8): " + descDb.getIdDegeDescargo()
                    + " - Detalles: " + itamanio);

            for (int f = 0; f < itamanio; f++) {
                CenopeDegeDetalle midet = (CenopeDegeDetalle) detalles.elementAt(f);
                CenOpeDegeData._DescargoData descData = new CenOpeDegeData._DescargoData();
                descData.setIdDegeDetalle(midet.getIdDegeDetalle());
                descData.setCodNodoAsociado(midet.getCodNodoAsociado());
                descData.setPotDisponible(midet.getPotDisponible());
                descData.setCodDegeDescargosUsu(midet.getCodDegeDescargosUsu());
                vDetalle.addElement(descData);
                if (lCodEstado == 7L) {

                    Log.getInstance().trace("TRAZA - changerStatusDescargosGeneracion(9): "
                            + descDb.getIdDegeDescargo() + " - Tam: " + iTam);

                    // Only the first iTam entries, the ones present before this loop began
                    // appending, are matched by node. If iTam was 0, state 7 inserts no relation
                    // rows. Example: with 2 entries present and 3 stored details, 3 entries are
                    // appended and each is compared against the original 2.
                    for (int g = 0; g < iTam; g++) {
                        CenOpeDegeData._DescargoData det = (CenOpeDegeData._DescargoData) vDetalle.elementAt(g);
                        // The node code of every original entry must be non-null here.
                        if (det.getCodNodoAsociado().compareTo(midet.getCodNodoAsociado()) == 0) {
                            CenopeDegeIngeRel rel = new CenopeDegeIngeRel();
                            rel.setIdDegeDetalle(midet.getIdDegeDetalle());
                            rel.setIdIngeDetalle(det.getIdDegeDetalle());
                            rel.setOptimistLock(loptimistlock);
                            rel.setFecHorActExtended(descRq.getFecHorAct());
                            rel.setCodUsuarioAct(descRq.getCodUsuarioAct());
                            rel.insert(conn);
                        }
                    }
                }
            }
        }

        // Grouping is true only when more than one detail remains after all appends.
        iTam = vDetalle.size();
        if (iTam > 1) {
            descRq.setIndAgrupacion(true);
        } else {
            descRq.setIndAgrupacion(false);
        }

        // Timestamp.toString always yields at least 21 characters, so 19 is in range; it keeps the
        // date and the time to the second and drops the fractional part.
        descRq.setSFecHorSolicitudTs(fechaActual.toString().substring(0, 19));

        if (descDb.getFecHorIniTs() != null) {
            descRq.setSFecHorIniTs(descDb.getFecHorIniTs().toString().substring(0, 19));
        } else {
            descRq.setSFecHorIniTs("");
        }

        if (descDb.getFecHorFinTs() != null) {
            descRq.setSFecHorFinTs(descDb.getFecHorFinTs().toString().substring(0, 19));
        } else {
            descRq.setSFecHorFinTs("");
        }

        // The request is handed back with the stored node, state and lock.
        descRq.setCodNodoAsociado(descDb.getCodNodoAsociado());
        descRq.setIdDegeEstado(descDb.getIdDegeEstado());
        descRq.setOptimistLock(descDb.getOptimistLock());
        // One event is written per detail.
        for (int h = 0; h < iTam; h++) {
            CenOpeDegeData._DescargoData descDatos = (CenOpeDegeData._DescargoData) vDetalle.elementAt(h);
            insertEvent(conn, 7, "DESGE", "U", descRq, descDatos);
        }

        List vCambEst = null;
        List vAplicaciones = null;
        String strWhere = "";
        CenopeComunAplicaciones pAplicacion = null;
        // Variations are inserted for every application on entering 7 or the authorized state. On
        // 5 or the WA-rejected state they are inserted only if a state row shows the descargo was
        // once authorized.
        if (CenOpeShared.getActivateRequirementsEnel().longValue() == 1L) {

            if (descRq.getIdDegeEstado() == 7L
                    || descRq.getIdDegeEstado() == new Long(CenOpeShared.getOPEDegeStateAutorizado())
                            .longValue()) {
                Log.getInstance().trace("TRAZA - changerStatusDescargosGeneracion(10): "
                        + descDb.getIdDegeDescargo());
                vAplicaciones = CenopeComunAplicaciones.search(conn, "", "");
                if (vAplicaciones != null && vAplicaciones.size() > 0) {

                    for (int i = 0; i < vAplicaciones.size(); i++) {
                        pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(i);
                        insertVariaciones(conn, descDb, header, pAplicacion.getIdAplicacion());
                    }
                }
            } else if (descRq.getIdDegeEstado() == 5L
                    || descRq.getIdDegeEstado() == new Long(CenOpeShared.getDegeStatusRejectedWA())
                            .longValue()) {
                Log.getInstance().trace("TRAZA - changerStatusDescargosGeneracion(11): "
                        + descDb.getIdDegeDescargo());
                strWhere += "ID_DEGE_DESCARGO = " + descRq.getIdDegeDescargo() + " AND ID_DEGE_ESTADO = "
                        + CenOpeShared.getOPEDegeStateAutorizado();
                vCambEst = CenopeDegeRelEstDesc.search(conn, strWhere, "");
                if (vCambEst != null && vCambEst.size() > 0) {
                    vAplicaciones = CenopeComunAplicaciones.search(conn, "", "");
                    if (vAplicaciones != null && vAplicaciones.size() > 0) {
                        for (int i = 0; i < vAplicaciones.size(); i++) {
                            pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(i);
                            insertVariaciones(conn, descDb, header, pAplicacion.getIdAplicacion());
                        }
                    }
                }
            }
        }

        // Runs last, after every write of this method.
        if (CenOpeShared.getOpeDegeIngeActConfEstMail()) {
            CenOpeDegeIngeConfEstMailHelper.processDegeConfEstMail(descRq, header);
        }

        return true;
    }


  /**
   * Runs CENOPE_MET_DEGE_SEARCH_BY_ALTERNATIVE with two argument sets and returns the raw result
   * vector. Arguments are positional, so their order must match the query.
   */
  private static Vector getDegeUltAlternativeByAlternativa(Connection conn, CenOpeDegeData descRq,
                              						Long LCodDescargo, String alternativa) throws  SQLException, GcqsQuerySystemException {
      Vector  vecResults =  null;
      GcqsQuerySystem querySystem = null;
      String sMethodName = "CENOPE_MET_DEGE_SEARCH_BY_ALTERNATIVE";
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();


      // Second argument set for the same query, holding "0" followed by the alternative code.
      Vector vParametroIrrelevante =  new Vector();
      vParametroIrrelevante.addElement("0");
      vParametroIrrelevante.addElement(alternativa);

      // The descargo code is added twice because the query takes it in two positional slots.
      vecArgs.addElement(LCodDescargo.toString());
      vecArgs.addElement(LCodDescargo.toString());
      vecArgs.addElement(alternativa);

      vecArgsList.addElement(vecArgs);
      vecArgsList.addElement(vParametroIrrelevante);

      querySystem =
    	  new GcqsQuerySystem(
      			sMethodName,
                vecArgsList,
                descRq.getUser().getId(),
                descRq.getUser().getName(),
                descRq.getProfile().getId(),
                descRq.getLanguage().getLanguageCode(),
                descRq.getCountry().getCountryCode());

     // The caller's connection is used, so the query runs inside the caller's transaction.
     querySystem.setConnection(conn);
     querySystem.execute();
     vecResults = querySystem.getResults();
       return vecResults;
  }


 /**
  * Runs CENOPE_MET_DEGE_ULT_TRAMOS_BY_ALTERNATIVE for one detail id and alternative code, and
  * returns the raw result vector.
  */
 private static Vector getDeteUltTramosByAlternativa(Connection conn, CenOpeDegeData descRq,
 		Long lIdDegeDetalle,String alternativa)
 throws SQLException, GcqsQuerySystemException {

	Long LIdDegeDetalle = new Long(lIdDegeDetalle.longValue());
	Vector  vecResults =  null;
	GcqsQuerySystem querySystem = null;
	String sMethodName = "CENOPE_MET_DEGE_ULT_TRAMOS_BY_ALTERNATIVE";
	Vector vecArgsList = new Vector();
	Vector vecArgs = new Vector();

	vecArgs.addElement(LIdDegeDetalle.toString());
	vecArgs.addElement(alternativa);
	vecArgsList.addElement(vecArgs);

	querySystem =
		new GcqsQuerySystem(
				sMethodName,
	            vecArgsList,
	            descRq.getUser().getId(),
	            descRq.getUser().getName(),
	            descRq.getProfile().getId(),
	            descRq.getLanguage().getLanguageCode(),
	            descRq.getCountry().getCountryCode());

	querySystem.setConnection(conn);
	querySystem.execute();
	vecResults = querySystem.getResults();
	return vecResults;
 }

     /**
     * Dado el id de un tramo, pone a false su indicador de exportado
     *
     * @param _conn Connection: conexion abierta
     * @param lTramo long: id del tramo
     * @param header CenOpeRqHeaderData: cabecera de la peticion
     * @return lb_return boolean: se ha encontrado y actualizado el tramo o no
     */
   public static boolean updateExpTramo(Connection _conn, long lTramo, CenOpeRqHeaderData header)
      throws GcgcCorruptedRegisterException,
         SQLException,
         InvalidResult,
         GcqsQuerySystemException,
         BusinessRuleException {


    boolean lb_return = false;

    List vListInstace = new Vector(20);
    CenOpeComunHelper.getSystemDateTs(header);
    CenopeDegeTramos tramoDB = new CenopeDegeTramos();
    CenopeDegeTramos tramos = tramoDB;

    // The filter is built by concatenating a long, so no quoting is needed.
    vListInstace = CenopeDegeTramos.search(_conn, "ID_DEGE_TRAMOS = " + lTramo, "");
     // The tramo is updated only when exactly one row matches the id. Zero or several matches are
     // only traced, and the method returns false.
     if (vListInstace.size() == 1)
     {
       tramoDB = (CenopeDegeTramos)vListInstace.get(0);
       tramoDB.setExp(false);
       tramoDB.update(_conn);
       lb_return = true;
    }  else {
        Log.getInstance().trace("No se ha encontrado el registro correspondiente");

       }
    return lb_return;
 }



   /**
    * Rebuilds the tramos of one detail. It deletes the old ones, then reads the latest ones
    * through CENOPE_MET_DEGE_ULT_TRAMOS, or through the alternative query when the request carries
    * a non-empty alternative code. One CenopeDegeTramos is inserted per row. The return value is
    * the result of the last insert only, and it is true when no row was inserted.
    */
   public static boolean changerDegeTramos(Connection conn, CenOpeDegeData descRq,long lIdDegeDetalle,
                               			   ResourceBundle errorBundle)
   throws  SQLException,
           GcgcCorruptedRegisterException,
           GcqsQuerySystemException,
           MissingResourceException,
           BusinessRuleException {

      boolean booRet = true;
      GcqsQuerySystem		querySystem = null;
      ResultSet 			rset = null;

      Log.getInstance().trace("TRAZA - chargerDegeTramos(1): " + descRq.getIdDegeDescargo());

      // ************************************************************** //
      // 1. Borro antiguos tramos de este detalle de Degeneraci¿n
      // ************************************************************** //
      deleteDetTramos(conn, lIdDegeDetalle);

      String sMethodName = "CENOPE_MET_DEGE_ULT_TRAMOS";
      Vector vecResults = new  Vector ();
      // El vector es de vectores (results de querySystem por cada MethodName)
      Vector vecArgsList = new  Vector();
      Vector vecArgs = new  Vector();
      Vector vecAux = new Vector();
      try {
        // Nombre de los argumentos para la query
        Long LIdDegeDetalle = new Long(lIdDegeDetalle);
        vecArgs.addElement(LIdDegeDetalle.toString());

        // ************************************************************** //
        // 2. Recupero los Tramos del Detalle
        // ************************************************************** //
        vecArgsList.addElement(vecArgs);
        querySystem = new GcqsQuerySystem(  sMethodName,
        		vecArgsList,
        		descRq.getUser().getId(),
        		descRq.getUser().getName(),
        		descRq.getProfile().getId(),
        		descRq.getLanguage().getLanguageCode(),
        		descRq.getCountry().getCountryCode());

        querySystem.setConnection(conn);
        querySystem.execute();
        vecResults = querySystem.getResults();

        int itam;
        // An empty alternative code is treated the same as null, meaning no alternative.
        if (descRq.getCodAlternativa() != null && !descRq.getCodAlternativa().equals(""))
        {
        	Vector vecResults2 = new Vector();
        	vecResults2 = getDeteUltTramosByAlternativa(conn, descRq, lIdDegeDetalle,descRq.getCodAlternativa());
        	// With an alternative set, the alternative query must return results and the base
        	// query must have returned exactly one entry. Otherwise a BusinessRuleException with
        	// code -100 is raised, and its message names TRAMOS_ALTERNATIVA.
        	if (vecResults2 == null || vecResults2.isEmpty() || vecResults.size() != 1)
        	{
        		Object[] errores = {"TRAMOS_ALTERNATIVA"};
        		throw new BusinessRuleException(
        		((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores),
        		-100L);
        	}else{
        		vecResults=  vecResults2;
        	}
        }

        itam = vecResults.size();
        // Only a single result entry is processed. Any other count skips the loop and returns
        // true, and by then the detail's old tramos have already been deleted, so the detail is
        // left with none.
        if (itam == 1)
		{
			// Each result entry is itself a Vector, with the ResultSet at index 1.
			vecAux = (Vector)vecResults.elementAt(0);
			rset = (ResultSet)vecAux.elementAt(1);

			// ************************************************************** //
			// 3. Recorro los tramos
			// ************************************************************** //
			while(rset.next()) {
				// ************************************************************** //
				// 3.1. Recupero Tramo
				// ************************************************************** //

				CenopeDegeTramos refTramos = new CenopeDegeTramos();
				refTramos.setIdDegeDescargo(descRq.getIdDegeDescargo());
				refTramos.setCodUsuAct(descRq.getCodUsuarioAct());
				refTramos.setFecHorActExtended(descRq.getFecHorAct());
				refTramos.setIdDegeDetalle(lIdDegeDetalle);
				// FEC_HOR_INI and FEC_HOR_FIN must not be NULL, or getTime throws. Rebuilding from
				// getTime keeps only milliseconds, so 10:00:00.123456789 is stored as
				// 10:00:00.123.
				refTramos.setFecHorIniTs(new Timestamp(rset.getTimestamp("FEC_HOR_INI").getTime()));
				refTramos.setFecHorFinTs(new Timestamp(rset.getTimestamp("FEC_HOR_FIN").getTime()));
				// getDouble returns 0 for SQL NULL, so missing power and energy values are stored
				// as 0.
				refTramos.setPotDisponible(rset.getDouble("POT_DISPONIBLE"));
				refTramos.setEneIndisponible(rset.getDouble("ENE_INDISPONIBLE"));
				refTramos.setNumOrden(rset.getInt("NUM_ORDEN"));
				refTramos.setPotNominal(rset.getDouble("POT_NOMINAL"));
				refTramos.setPotIndisponible(rset.getDouble("POT_INDISPONIBLE"));
				// TIPO_INSPECCION is read only when the inspection-reason flag is on.
				if (CenOpeShared.getActivoIngeDegeMotivoInspeccion()){
					refTramos.setTipoInspeccion(rset.getString("TIPO_INSPECCION"));
				}

				// A row that already has an id keeps it, so regenerated tramos reuse their ids.
				// Only rows without one get a fresh id from newId(conn).
				if (rset.getObject("ID_DEGE_TRAMOS") != null) {
					refTramos.setIdDegeTramos(rset.getLong("ID_DEGE_TRAMOS"));
				} else {
					refTramos.newId(conn);
				}
				// Optional text columns are copied only when non-null. Otherwise the record keeps
				// whatever default CenopeDegeTramos gives them.
				if (rset.getString("ID_TERNA") != null){
					refTramos.setIdTerna(rset.getString("ID_TERNA"));
				}
				if (rset.getString("TIPO_IND_GIS") != null){
					refTramos.setTipoIndGis(rset.getString("TIPO_IND_GIS"));
				}
				if (rset.getString("STATUS_IND_GIS") != null){
					refTramos.setStatusIndGis(rset.getString("STATUS_IND_GIS"));
				}
				if (rset.getString("TIPO_FERMATA_TEMPO") != null){
					refTramos.setTipoFermataTempo(rset.getString("TIPO_FERMATA_TEMPO"));
				}

				// Indisponible por reposición
				if (CenOpeShared.getActivarGestionIndispTiempoReposicion() && rset.getObject("ID_DEGE_TRAMOS_REPOS") != null) {
					refTramos.setIdDegeTramosRepos(rset.getLong("ID_DEGE_TRAMOS_REPOS"));
				}

				// getBoolean reads SQL NULL as false, so the null test leaves Acum unset instead
				// of forcing false.
				if (rset.getObject("ACUM") != null) {
					refTramos.setAcum(rset.getBoolean("ACUM"));
				}

				// ************************************************************** //
				// 3.2. Guardo Tramo
				// ************************************************************** //
				booRet = refTramos.insert (conn);
			}
		}
      }
      finally
      {
         // Statements are closed before the ResultSet, and both closes run in finally, so they
         // also happen when an exception is thrown.
         if (querySystem != null)
         	querySystem.closeStatements();
         if (rset != null){
        	 rset.close();
         }
      }

      return booRet;
   }

      /**
       * Dado las datos de una transaccion alternativa (anterior, excepcional), das de alta un nuevo registro
       * de cambios del descargo, renovando tb tramos y detalle de la generacion a traves de conn
       *
       * @param conn       Connection: conexion abierta
       * @param descAlterReg CenOpeDegeData: datos de la alternativa solicitada
       * @param alternativa int: 1 Solicitud Anterior, 2 Excepcional
       * @return booRet boolean: se ha dado de alta o no
       */
      public static boolean insertAlternativeDescargosGeneracion(Connection conn, CenOpeDegeData descAlterReg, int alternativa)
      			throws BusinessRuleException, InvalidResult, SQLException , GcqsQuerySystemException {

         boolean booRet = false;
         // The change time comes from the request's solicitud time, not the clock. The same value
         // is used as the change timestamp, the update date and the time passed to every tramo
         // insert. A null solicitud time throws here.
         Timestamp fechaActual = new Timestamp(descAlterReg.getFecHorSolicitudTs().getTime());

         // ************************************************************** //
         // 2. Los datos basicos del descargo alternativo
         // ************************************************************** //
         CenopeDegeCambiosDesc descDb = new CenopeDegeCambiosDesc();

         descDb.setIdDegeDescargo(descAlterReg.getIdDegeDescargo());
         descDb.setCodUsuCambio(descAlterReg.getCodUsuCambio());
         descDb.setIdDegeComentario(descAlterReg.getIdDegeComentario());

         Timestamp dFecHorFin    		= descAlterReg.getFecHorFinTs();
         Timestamp dFecHorIni    		= descAlterReg.getFecHorIniTs();
         Timestamp dFecHorFinInt 		= descAlterReg.getFecHorFinIntTs();
         Timestamp dFecHorIniInt 		= descAlterReg.getFecHorIniIntTs();
         Timestamp dFecHorFinRepos 	= descAlterReg.getFecHorFinReposTs();
         Timestamp dFecHorIniRepos 	= descAlterReg.getFecHorIniReposTs();

         Log.getInstance().trace("TRAZA - insertAlternativeDescargosGeneracion(1): " + descDb.getIdDegeDescargo());

         // An empty reposition code counts as absent. In that case the code and both reposition
         // dates are stored as null, and reposition dates are kept only when a code is present.
         if (descAlterReg.getCodRepos() != null &&
             !descAlterReg.getCodRepos().equals("")){
        	 descDb.setCodRepos(descAlterReg.getCodRepos());

        	 if(dFecHorFinRepos != null)
             {
        		 descDb.setFecHorFinReposTs(dFecHorFinRepos);
             }
        	 else
             {
        		 descDb.setNullFecHorFinReposTs();
             }

        	 if(dFecHorIniRepos != null)
             {
                 descDb.setFecHorIniReposTs(dFecHorIniRepos);
             }
             else
             {
                 descDb.setNullFecHorIniReposTs();
             }
        	 }
         else{
        	 descDb.setNullCodRepos();
             descDb.setNullFecHorFinReposTs();
             descDb.setNullFecHorIniReposTs();
         }


         if(descAlterReg.getCodMotivacion() != null) {
            descDb.setCodMotivacion(descAlterReg.getCodMotivacion());
         }	else {
            descDb.setNullCodMotivacion();
         }

         // An id of 0 means no motive/type relation and is stored as null.
         if(descAlterReg.getIdIngeRelMotivoTipogr()!= 0L) {
            descDb.setIdIngeRelMotivoTipogr(descAlterReg.getIdIngeRelMotivoTipogr());
         }	else {
            descDb.setNullIdIngeRelMotivoTipogr();
         }


         if( descAlterReg.getFecHorIniRevTs()!= null)     {
            Timestamp dFecHorIniRev = descAlterReg.getFecHorIniRevTs();
            descDb.setFecHorIniRevTs(dFecHorIniRev);
         } else {
            descDb.setNullFecHorIniRevTs();
         }

         if( descAlterReg.getFecHorFinRevTs()!= null)     {
            Timestamp dFecHorFinRev = descAlterReg.getFecHorFinRevTs();
            descDb.setFecHorFinRevTs(dFecHorFinRev);
         } else {
            descDb.setNullFecHorFinRevTs();
         }

         //Descargo Previsto
         if(dFecHorFin != null)
         {
            descDb.setFecHorFinTs(dFecHorFin);
         }
         else
         {
            descDb.setNullFecHorFinTs();
         }

         if(dFecHorIni != null)
         {
            descDb.setFecHorIniTs(dFecHorIni);
         }
         else
         {
            descDb.setNullFecHorIniTs();
         }

         // Trabajos internos
         if (dFecHorFinInt != null)
         {
            descDb.setFecHorFinIntTs(dFecHorFinInt);
         }
         else
         {
            descDb.setNullFecHorFinIntTs();
         }

         if (dFecHorIniInt != null)
         {
            descDb.setFecHorIniIntTs(dFecHorIniInt);
         }
         else
         {
            descDb.setNullFecHorIniIntTs();
         }

         descDb.setCodRepos(descAlterReg.getCodRepos());

         if (descAlterReg.isNullNumMinRepEmerg())
         {
        	descDb.setNullNumMinRepEmerg();
         }
         else
         {
        	  descDb.setNumMinRepEmerg(descAlterReg.getNumMinRepEmerg());
         }

         // Datos Admisnistrativos
         descDb.setFecHorActExtended(new Date(fechaActual.getTime())); //Date
         descDb.setCodUsuarioAct(descAlterReg.getCodUsuarioAct());

         if (descAlterReg.getDesTrabajoARealizar() != null)
         {
             descDb.setDesTrabajoARealizar(descAlterReg.getDesTrabajoARealizar());
         }
         else
         {
             descAlterReg.setNullDesTrabajoARealizar();
         }

          descDb.setFecHorCambioTs(fechaActual);

          // The flag is compared as a long equal to 1, so a null flag throws here.
          if ((CenOpeShared.getActivateRequirementsEnel()).longValue() == 1L)
          {
             // Only positive cause ids are stored. Zero or negative ones become null.
             if(descAlterReg.getIdCausa()>0L) {
                 descDb.setIdCausa(descAlterReg.getIdCausa());
             }
             else  descDb.setNullIdCausa();

             if(descAlterReg.getNota()!=null)
             {
                descDb.setNotaEjercicio(descAlterReg.getNota());
             } else {
                descDb.setNullNotaEjercicio();
            }

          if(descAlterReg.getFecNota()!=null)
             {
                descDb.setFecNotaTs(descAlterReg.getFecNota());
             } else {
                descDb.setNullFecNotaTs();
            }

          if(descAlterReg.getFecFinNota()!=null)
             {
                descDb.setFecFinNotaTs(descAlterReg.getFecFinNota());
             } else {
                descDb.setNullFecFinNotaTs();
            }

		}
          if (CenOpeShared.getOpeActivateOrigenIngeDege()){
        	  descDb.setOrigen(descAlterReg.getOrigen() + "");
          }

         if (CenOpeShared.getOpeActivaFlagCamposExtra()){
             if(descAlterReg.getConsecuencia() != null)
             {
                descDb.setConsecuencia(descAlterReg.getConsecuencia());
             }
             else
             {
                descDb.setNullConsecuencia();
             }
             if(descAlterReg.getDuracion() != null)
             {
                descDb.setDuracion(descAlterReg.getDuracion());
             }
             else
             {
                descDb.setNullDuracion();
             }

             if(descAlterReg.getConsecuencia() != null)
             {
                descDb.setConsecuencia(descAlterReg.getConsecuencia());
             }
             else
             {
                descDb.setNullConsecuencia();
             }

             if(descAlterReg.getPreaviso() != null)
             {
                descDb.setPreaviso(descAlterReg.getPreaviso());
             }
             else
             {
                descDb.setNullPreaviso();
             }

             if(descAlterReg.getCondicionEsp() != null)
             {
                descDb.setCondicionEsp(descAlterReg.getCondicionEsp());
             }
             else
             {
                descDb.setNullCondicionEsp();
             }

             if(descAlterReg.getCondicionPrev() != null)
             {
                descDb.setCondicionPrev(descAlterReg.getCondicionPrev());
             }
             else
             {
                descDb.setNullCondicionPrev();
             }

             if(descAlterReg.getCondicionFin() != null)
             {
                descDb.setCondicionFin(descAlterReg.getCondicionFin());
             }
             else
             {
                descDb.setNullCondicionFin();
             }

             if(descAlterReg.getAfectaComent() != null)
             {
                descDb.setAfectaComent(descAlterReg.getAfectaComent());
             }
             else
             {
                descDb.setNullAfectaComent();
             }

             // These flags arrive as longs. 1 is stored as true, any other non-null value as
             // false, and null stays null.
             if (!descAlterReg.IsNullNecGestionable()) {
            	 descDb.setNecGestionable(descAlterReg.getNecGestionable() == 1L);
             }else{
            	 descDb.setNullNecGestionable();
             }
             if (!descAlterReg.IsNullNecDiurnos()) {
            	 descDb.setNecDiurnos(descAlterReg.getNecDiurnos()== 1L);
             }else{
            	 descDb.setNullNecDiurnos();
             }
             if (!descAlterReg.IsNullNecLaborable()) {
            	 descDb.setNecLaborable(descAlterReg.getNecLaborable()== 1L);
             }else{
            	 descDb.setNullNecLaborable();
             }
             if (!descAlterReg.IsNullAfectaGrupos()) {
            	 descDb.setAfectaGrupos(descAlterReg.getAfectaGrupos() == 1L);
             }else{
            	 descDb.setNullAfectaGrupos();
             }


         }

         if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal()){
        	 if (! descAlterReg.isNullEquipamientoPrincipal()) {
        		 descDb.setEquipoPrincipal(descAlterReg.getEquipamientoPrincipal());
             }else{
            	 descDb.setNullEquipoPrincipal();
             }
         }
         // The ONS-related fields are written only while the ONS flag is on. Otherwise they keep
         // the record's default.
         if (CenOpeShared.getDegeDatosOns()){
             if (!descAlterReg.isNullOns()) {
            	 descDb.setOns((descAlterReg.getOns() == 1L));
             }else{
            	 descDb.setNullOns();
             }
         }
         if (CenOpeShared.getDegeDatosOns()){
	          if (!descAlterReg.isNullCodNaturaleza()) {
	         	 descDb.setCodNaturaleza(descAlterReg.getCodNaturaleza());
	          }else{
	         	 descDb.setNullCodNaturaleza();
	          }
         }
         if (CenOpeShared.getDegeDatosOns()){
	          if (!descAlterReg.isNullCodTipoIntervencion()) {
	         	 descDb.setCodTipoIntervencion(descAlterReg.getCodTipoIntervencion());
	          }else{
	         	 descDb.setNullCodTipoIntervencion();
	          }
         }
         if (CenOpeShared.getDegeDatosOns()){
	          if (!descAlterReg.isNullCodCaracterizacion()) {
	         	 descDb.setCodCaracterizacion(descAlterReg.getCodCaracterizacion());
	          }else{
	         	 descDb.setNullCodCaracterizacion();
	          }
         }

         if (!descAlterReg.isNullCargarCentral()) {
        	 descDb.setCargarCentral((descAlterReg.getCargarCentral() == 1L));
         }else{
        	 descDb.setNullCargarCentral();
         }
        if (CenOpeShared.getOpeActivateReqManagementCauses()){
           if (descAlterReg.getIdCausa() > 0L){
               descDb.setIdCausa(descAlterReg.getIdCausa());
           }
           else {
           	descAlterReg.setIdCausa(0L);
           }
        }

        if (CenOpeShared.getOpeInformeIntervenciones()){
            if (!descAlterReg.isNullCambioTrabajo()) {
          	   descDb.setCambioTrabajo((descAlterReg.getCambioTrabajo() == 1L));
            }else{
          	   descDb.setNullCambioTrabajo();
            }

            if (!descAlterReg.isNullCambioDatosEjec()) {
          	   descDb.setCambioDatosEjec((descAlterReg.getCambioDatosEjec()== 1L));
            }else{
          	   descDb.setNullCambioDatosEjec();
            }
            if (!descAlterReg.isNullCambioDatosOns()) {
          	   descDb.setCambioDatosOns((descAlterReg.getCambioDatosOns() == 1L));
            }else{
          	   descDb.setNullCambioDatosOns();
            }
            if (!descAlterReg.isNullCambioCausa()) {
          	   descDb.setCambioCausa((descAlterReg.getCambioCausa() == 1L));
            }else{
          	   descDb.setNullCambioCausa();
            }

         }
       // Campos Responsable y Teléfono
         if (CenOpeShared.getOpeActResponsableDeges()){

        	if (descAlterReg.getResponsable() == null) {
        		descDb.setNullResponsable();
            }else{
            	descDb.setResponsable(descAlterReg.getResponsable());
            }

            if (descAlterReg.getTelefono() == null) {
            	descDb.setNullTelefono();
            }else{
            	descDb.setTelefono(descAlterReg.getTelefono());
            }
         }
         if(descAlterReg.getNeomante() != null) {
        	 descDb.setNeomante(descAlterReg.getNeomante());
          }
         if(descAlterReg.getCodInterno() != null) {
        	 descDb.setCodInterno(descAlterReg.getCodInterno());
         }
         if(descAlterReg.getNeomante() != null) {
        	 descDb.setCodClasificacionXm(descAlterReg.getCodClasificacionXm());
         }

         // Marcamos como descargo alterno de manera generica
         if (alternativa == 1){
        	 descDb.setAlternativa(1L);
         }
         else if (alternativa == 2){
        	 descDb.setAlternativa(2L);
         }

         // The parent descargo is read so the change record inherits its relevance flag.
         CenopeDegeDescargos pDege = CenopeDegeDescargos.read(conn, descDb.getIdDegeDescargo());

         descDb.setRelevante(pDege.getRelevante());

         // A new id is generated before the insert, so every call adds a new change record instead
         // of updating an existing one.
         descDb.newId(conn);
         booRet = descDb.insert (conn);

         Log.getInstance().trace("TRAZA - insertAlternativeDescargosGeneracion(2): " + descDb.getIdDegeDescargo() + " - booRet: " + booRet);

         // This early return, and the one inside the detail loop, leave rows already inserted
         // through conn in place. Undoing them is up to the caller's transaction.
         if(!booRet) {
            return false;
         }

         // ************************************************************** //
         // 2. Los grupos del descargo
         // ************************************************************** //
         Vector vGrupos = descAlterReg.getDetalle();
         CenOpeDegeData._DescargoData refDegeDetalle;
         int iNumGrupos = vGrupos.size();

         for(int iGrupo = 0; iGrupo < iNumGrupos; iGrupo++) {
            // ************************************************************** //
            // 21. Recupero el grupo
            // ************************************************************** //
        	 Log.getInstance().trace("TRAZA - insertAlternativeDescargosGeneracion(3): " + descDb.getIdDegeDescargo());

        	 refDegeDetalle = (CenOpeDegeData._DescargoData)vGrupos.get(iGrupo);

            // ************************************************************** //
            // 22. Guardo el Grupo (se crea el Id del propio objeto)
            // ************************************************************** //
            if (!insertAlternativeDetalle(conn, refDegeDetalle, descAlterReg))
            {
               return false;
            }

            Log.getInstance().trace("TRAZA - insertAlternativeDescargosGeneracion(4): " + descDb.getIdDegeDescargo() + " - Tramos: " + refDegeDetalle.getTramos().size());

            // ************************************************************** //
            // 23. Los tramos del grupo
            // ************************************************************** //

            // Sin tramos en el detalle: se cargan los de cambios
            if (refDegeDetalle.getTramos().size() == 0){
                // When a detail arrives with no tramos, chargeCambiosTramos is called first. The
                // tramo list is read only after this call, so whatever it loads is saved below.
                chargeCambiosTramos(descAlterReg, refDegeDetalle.getIdDegeDetalle(),conn, refDegeDetalle);
            }


            Vector vTramos = null;
            // ************************************************************** //
            // 24. Si que tiene tramos los grabo
            // ************************************************************** //

            vTramos = refDegeDetalle.getTramos();
            int iNumTramos = 0;

            iNumTramos = vTramos.size();

            if (iNumTramos > 0)
            {
              CenOpeDegeData._TramoData refTramo = null;

               for(int iTramo = 0; iTramo < iNumTramos; iTramo++) {
                  // ************************************************************** //
                  // 25. Recupero el tramo
               // ************************************************************** //
               Log.getInstance().trace("TRAZA - insertAlternativeDescargosGeneracion(5): " + descDb.getIdDegeDescargo());

                 // The loop index is passed as the tramo position. The result of each tramo insert
                 // is not checked, so booRet reflects only the descargo and detail inserts.
                 refTramo = (CenOpeDegeData._TramoData)vTramos.elementAt(iTramo);
                 // ************************************************************** //
                 // 26. Guardo el Tramo (se crea el Id del propio objeto)
                 // ************************************************************** //

                 insertAlternativeTramo(conn, refTramo, descAlterReg, refDegeDetalle.getIdDegeDetalle(), iTramo, fechaActual);


            }
         }
      }

	     return booRet;
      }

	/**
	 * Copies the editable fields of an alternative descargo onto its stored change header, then
	 * updates the available power of its stored detail change rows.
	 */
	public static boolean updateAlternativeDescargosGeneracion(					Connection conn,
		CenOpeDegeData descAlterReg) throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException
{

	String where = new String("");
	CenopeDegeCambiosDesc descDb = null;
	CenopeDegeCambiosDet descCamDet = null;
	where = "ID_DEGE_DESCARGO = " + descAlterReg.getIdDegeDescargo();
	// Only the first change header found for this descargo is updated. When none exists, nothing
	// is written and false is returned.
	Vector resul = CenopeDegeCambiosDesc.search(conn,where,"");
	int icontador=0;
	boolean bflag = false;
	boolean booRet = false;
	int indexCamDet = 0;
	Vector resulCamDetalle = null;
	int intDescCount;
	CenOpeDegeData._DescargoData descModReg;
	if(resul.size() > 0)
	{
		descDb = (CenopeDegeCambiosDesc)resul.elementAt(0);
		Timestamp dFecHorFin = descAlterReg.getFecHorFinTs();
		Timestamp dFecHorIni = descAlterReg.getFecHorIniTs();
		Timestamp dFecHorFinInt = descAlterReg.getFecHorFinIntTs();
		Timestamp dFecHorIniInt = descAlterReg.getFecHorIniIntTs();
		Timestamp dFecHorFinReposTs = descAlterReg.getFecHorFinReposTs();
		Timestamp dFecHorIniReposTs = descAlterReg.getFecHorIniReposTs();
		Timestamp dFecHorFinRev;
		Timestamp dFecHorIniRev;
		
		// A null or empty CodRepos clears all three repos fields, even when repos dates were
		// supplied.
		if (descAlterReg.getCodRepos() != null &&
			!descAlterReg.getCodRepos().equals(""))
		{
			descDb.setCodRepos(descAlterReg.getCodRepos());
			if (dFecHorFinReposTs != null) {
				descDb.setFecHorFinReposTs(dFecHorFinReposTs);}
			else {
				descDb.setNullFecHorFinReposTs();}
			if (dFecHorIniReposTs != null) {
				descDb.setFecHorIniReposTs(dFecHorIniReposTs);}
			else {
				descDb.setNullFecHorIniReposTs();}
		}
		else
		{
			descDb.setNullCodRepos();
			descDb.setNullFecHorFinReposTs();
			descDb.setNullFecHorIniReposTs();
		}

		// 0 means no motive/type was given and is stored as null.
		if (descAlterReg.getIdIngeRelMotivoTipogr() != 0)
		{
			descDb.setIdIngeRelMotivoTipogr(descAlterReg.getIdIngeRelMotivoTipogr());
		}
		else
		{
			descDb.setNullIdIngeRelMotivoTipogr();
		}
				
		if (descAlterReg.getFecHorIniRevTs() != null)
		{
			dFecHorIniRev = descAlterReg.getFecHorIniRevTs();
			descDb.setFecHorIniRevTs(dFecHorIniRev);
		}
		else
			descDb.setNullFecHorIniRevTs();
		
		if (descAlterReg.getFecHorFinRevTs() != null)
		{
			dFecHorFinRev = descAlterReg.getFecHorFinRevTs();
			descDb.setFecHorFinRevTs(dFecHorFinRev);
		}		
		else
			descDb.setNullFecHorFinRevTs();
				
		if(dFecHorFin != null)
			descDb.setFecHorFinTs(dFecHorFin);
		else
			descDb.setNullFecHorFinTs();
		if(dFecHorIni != null)
			descDb.setFecHorIniTs(dFecHorIni);
		else
			descDb.setNullFecHorIniTs();
		if(dFecHorFinInt != null)
			descDb.setFecHorFinIntTs(dFecHorFinInt);
		else
			descDb.setNullFecHorFinIntTs();
		if(dFecHorIniInt != null)
			descDb.setFecHorIniIntTs(dFecHorIniInt);
		else
			descDb.setNullFecHorIniIntTs();
		//Campos de num minutos para cubrir condicion de emergencia
		if(descAlterReg.isNullNumMinRepEmerg())
			descDb.setNullNumMinRepEmerg();
		else
			descDb.setNumMinRepEmerg(descAlterReg.getNumMinRepEmerg());
		
		// The update date is written only when this CenOpeShared setting is not 1. When it is 1,
		// the stored value is kept.
		if(CenOpeShared.getActivateRequirementsEnel() != 1)
				descDb.setFecHorActExtended(descAlterReg.getFecHorAct());

		descDb.setCodUsuarioAct(descAlterReg.getCodUsuarioAct());
		//Indicador de equipo principal.
		if(CenOpeShared.getOpeDegeIngeActivaEqPrincipal())
		{
			if(!descAlterReg.isNullEquipamientoPrincipal())
				descDb.setEquipoPrincipal(descAlterReg.getEquipamientoPrincipal());
			else descDb.setNullEquipoPrincipal();
		}
		// While this setting is off, the stored ONS fields are left unchanged on update. An ONS
		// value is stored as true only when it is 1, so 2 becomes false.
		if(CenOpeShared.getDegeDatosOns())
		{
			if(!descAlterReg.isNullOns())
				descDb.setOns((descAlterReg.getOns() == 1));
			else  descDb.setNullOns();
		}
		if(CenOpeShared.getDegeDatosOns())
		{
			if(!descAlterReg.isNullCodNaturaleza())
				descDb.setCodNaturaleza(descAlterReg.getCodNaturaleza());  
			else descDb.setNullCodNaturaleza();
		}	
		if(CenOpeShared.getDegeDatosOns())
		{
			if(!descAlterReg.isNullCodTipoIntervencion())
				descDb.setCodTipoIntervencion(descAlterReg.getCodTipoIntervencion());
			else descDb.setNullCodTipoIntervencion();
		}
		if(CenOpeShared.getDegeDatosOns())
		{
			if(!descAlterReg.isNullCodCaracterizacion())
				descDb.setCodCaracterizacion( descAlterReg.getCodCaracterizacion());
			else descDb.setNullCodCaracterizacion();
		}	
		//Si el campo no es nulo
		if(!descAlterReg.isNullCargarCentral())
		{
			//y el valor es 1, true. En caso contrario, false.
			descDb.setCargarCentral((descAlterReg.getCargarCentral() == 1));
		}
		else
			//Si se informo como nulo, se asigna nulo
			descDb.setNullCargarCentral();
		if (CenOpeShared.getOpeActivateReqManagementCauses())
		 	if (descAlterReg.getIdCausa()>0)
			descDb.setIdCausa(descAlterReg.getIdCausa());
		 else
			descAlterReg.setIdCausa(0);
		if(CenOpeShared.getOpeInformeIntervenciones())
		{	//Si el campo no es nulo
			if(!descAlterReg.isNullCambioTrabajo())
				//y el valor es 1, true. En caso contrario, false.
				descDb.setCambioTrabajo((descAlterReg.getCambioTrabajo() == 1));
			else
				//Si se informo como nulo, se asigna nulo
				descDb.setNullCambioTrabajo();

			//Si el campo no es nulo
			if(!descAlterReg.isNullCambioDatosEjec())
				//y el valor es 1, true. En caso contrario, false.
				descDb.setCambioDatosEjec((descAlterReg.getCambioDatosEjec() == 1));
			else
				//Si se informo como nulo, se asigna nulo
				descDb.setNullCambioDatosEjec();
			//Si el campo no es nulo
			if(!descAlterReg.isNullCambioDatosOns())
				//y el valor es 1, true. En caso contrario, false.
				descDb.setCambioDatosOns((descAlterReg.getCambioDatosOns() == 1));
			else
				//Si se informo como nulo, se asigna nulo
				descDb.setNullCambioDatosOns();	
			//Si el campo no es nulo
			if(!descAlterReg.isNullCambioCausa())
				//y el valor es 1, true. En caso contrario, false.
				descDb.setCambioCausa((descAlterReg.getCambioCausa() == 1));
			else
				//Si se informo como nulo, se asigna nulo
				descDb.setNullCambioCausa();	
		}
		
		booRet = descDb.update(conn);
		Vector descModList = descAlterReg.getDetalle();
		int intNumDesc = descModList.size();
		// Buscando si existe informacion previa de cambios de Detalles de descargos
		 resulCamDetalle = CenopeDegeCambiosDet.search(conn,where,"");	
		
		// Actualización de lista de detalle de descargo alternativo
		for(intDescCount = 0; intDescCount < intNumDesc; intDescCount++)
		{
			descModReg = (CenOpeDegeData._DescargoData)descModList.elementAt(intDescCount);
			if (resulCamDetalle != null)
			{
				indexCamDet = 0;
				bflag = false;
				icontador = resulCamDetalle.size();
				// Stops at the first stored detail change row whose IdDegeDetalle matches. Detail
				// entries with no stored row are not inserted here, so they are skipped.
				while ((!bflag) && (indexCamDet<icontador))
				{
					descCamDet = (CenopeDegeCambiosDet)resulCamDetalle.elementAt(indexCamDet);				
					if (descCamDet.getIdDegeDetalle() ==  descModReg.getIdDegeDetalle())
					{						
						descCamDet.setPotDisponible(descModReg.getPotDisponible());
						descCamDet.setCodUsuarioAct(descAlterReg.getCodUsuarioAct());	
						if(CenOpeShared.getActivateRequirementsEnel() != 1)
							descCamDet.setFecHorActExtended(descAlterReg.getFecHorAct());						
						booRet = descCamDet.update(conn);
						// Returns at the first failed detail update. The header and any earlier
						// details stay written, since nothing here rolls back; whether they
						// persist depends on how the caller handles the connection.
						if(!booRet)
							return(false);
						bflag = true;
						break;
					}
					indexCamDet++;
				}
			}
		}
	}
	// Returns the result of the last update run. That is the header's result when no detail row
	// matched, and the last matched detail's result otherwise.
	return(booRet);
}


/**
 * Inserts one detail change row under the base descargo using the detail's own IdDegeDetalle. The
 * change date is derived from base.getFecHorAct(), so that value must not be null.
 */
public static boolean insertAlternativeDetalle(									Connection conn,
											CenOpeDegeData._DescargoData descAlterReg,
											CenOpeDegeData base)
								throws SQLException {
	boolean booRet = false;
	
	CenopeDegeCambiosDet descDb = new CenopeDegeCambiosDet();
	descDb.setIdDegeDescargo(base.getIdDegeDescargo());
	descDb.setIdDegeDetalle(descAlterReg.getIdDegeDetalle());
	descDb.setPotDisponible(descAlterReg.getPotDisponible());
	descDb.setFecHorActExtended(base.getFecHorAct());
	descDb.setCodUsuarioAct(base.getCodUsuarioAct());
	descDb.setFecHorCambioTs(new Timestamp(base.getFecHorAct().getTime()));
	
	// A new key is assigned through the connection before the insert, so every call adds a row
	// rather than reusing one.
	descDb.newId(conn);
	
	booRet = descDb.insert(conn);
	return booRet;
}

/**
 * Same as the overload above, but the detail id comes from lIdDegeDetalle instead of the detail
 * object.
 */
static public boolean insertAlternativeDetalle(													Connection conn,
											CenOpeDegeData._DescargoData descAlterReg,
											CenOpeDegeData base, long lIdDegeDetalle)
								throws SQLException
{
	boolean booRet = false;
	
	CenopeDegeCambiosDet descDb = new CenopeDegeCambiosDet();
	descDb.setIdDegeDescargo(base.getIdDegeDescargo());
	descDb.setIdDegeDetalle(lIdDegeDetalle);
	descDb.setPotDisponible(descAlterReg.getPotDisponible());
	descDb.setFecHorActExtended(base.getFecHorAct());
	descDb.setCodUsuarioAct(base.getCodUsuarioAct());
	descDb.setFecHorCambioTs(new Timestamp(base.getFecHorAct().getTime()));
	
	descDb.newId(conn);
	
	booRet = descDb.insert(conn);
	return booRet;
}

/**
 * Inserts a new change header for the descargo, then one detail change row per detail and its
 * tramos, all on the same connection.
 */
public static boolean insertAlternativeDescargosGeneracion(												Connection conn,
											CenOpeDegeData descAlterReg,
											long lIdDegeDetalle)
								throws SQLException, BusinessRuleException, InvalidResult {
	boolean booRet = false;
	// Every timestamp stamped by this insert (update date, change date and each tramo) comes from
	// the request time, not the clock. A null request timestamp throws before anything is written.
	Timestamp fechaActual = new Timestamp(descAlterReg.getFecHorSolicitudTs().getTime());
	// Insertando el registro padre
	CenopeDegeCambiosDesc descDb = new CenopeDegeCambiosDesc();
	descDb.setIdDegeDescargo(descAlterReg.getIdDegeDescargo());
	descDb.setCodUsuCambio(descAlterReg.getCodUsuCambio());
	descDb.setIdDegeComentario(descAlterReg.getIdDegeComentario());
	Timestamp dFecHorFin = descAlterReg.getFecHorFinTs();
	Timestamp dFecHorIni = descAlterReg.getFecHorIniTs();
	Timestamp dFecHorFinInt = descAlterReg.getFecHorFinIntTs();
	Timestamp dFecHorIniInt = descAlterReg.getFecHorIniIntTs();
	Timestamp dFecHorFinRepos = descAlterReg.getFecHorFinReposTs();
	Timestamp dFecHorIniRepos = descAlterReg.getFecHorIniReposTs();
	Timestamp dFecHorFinRev;
	Timestamp dFecHorIniRev;

			//Si el descargo fue reponido.
		if (descAlterReg.getCodRepos() != null &&
			!descAlterReg.getCodRepos().equals(""))
		{
			descDb.setCodRepos(descAlterReg.getCodRepos());
			if (dFecHorFinRepos != null)
			{
				descDb.setFecHorFinReposTs(dFecHorFinRepos);
			}
			else
			{
				descDb.setNullFecHorFinReposTs();
			}
			if (dFecHorIniRepos != null)
			{
				descDb.setFecHorIniReposTs(dFecHorIniRepos);
			}
			else
			{
				descDb.setNullFecHorIniReposTs();
			}
		}
		else
		{
			
			descDb.setNullCodRepos();
			descDb.setNullFecHorFinReposTs();
			descDb.setNullFecHorIniReposTs();
		}

		// 0 means no motive/type was given and is stored as null.
		if (descAlterReg.getIdIngeRelMotivoTipogr() != 0)
		{
			descDb.setIdIngeRelMotivoTipogr(descAlterReg.getIdIngeRelMotivoTipogr());
		}
		else
		{
			descDb.setNullIdIngeRelMotivoTipogr();
		}
		
		if (descAlterReg.getFecHorIniRevTs() != null)
		{
			dFecHorIniRev = descAlterReg.getFecHorIniRevTs();
			descDb.setFecHorIniRevTs(dFecHorIniRev);
		}
		else
			descDb.setNullFecHorIniRevTs();
		
		if (descAlterReg.getFecHorFinRevTs() != null)
		{
			dFecHorFinRev = descAlterReg.getFecHorFinRevTs();
			descDb.setFecHorFinRevTs(dFecHorFinRev);
		}		
		else
			descDb.setNullFecHorFinRevTs();

		if(dFecHorFin != null)
			descDb.setFecHorFinTs(dFecHorFin);
		else
			descDb.setNullFecHorFinTs();
		if(dFecHorIni != null)
			descDb.setFecHorIniTs(dFecHorIni);
		else
			descDb.setNullFecHorIniTs();
		if(dFecHorFinInt != null)
			descDb.setFecHorFinIntTs(dFecHorFinInt);
		else
			descDb.setNullFecHorFinIntTs();
		if(dFecHorIniInt != null)
			descDb.setFecHorIniIntTs(dFecHorIniInt);
		else
			descDb.setNullFecHorIniIntTs();
		descDb.setCodRepos(descAlterReg.getCodRepos());
		
		if(descAlterReg.isNullNumMinRepEmerg())
			descDb.setNullNumMinRepEmerg();
		else
			descDb.setNumMinRepEmerg(descAlterReg.getNumMinRepEmerg());

		// Only the milliseconds are carried over, so the update date matches the request time
		// exactly.
		descDb.setFecHorActExtended(new Date(fechaActual.getTime()));
		descDb.setCodUsuarioAct(descAlterReg.getCodUsuarioAct());
		//Inclusion de campos de tipo de trabajo, causa y motivacion.
		{
				if (descAlterReg.getDesTrabajoARealizar() != null)
					descDb.setDesTrabajoARealizar(descAlterReg.getDesTrabajoARealizar());
				else 
					descAlterReg.setNullDesTrabajoARealizar();
				
				 // Only a positive cause id is stored. 0 or a negative value becomes null.
				 if (descAlterReg.getIdCausa()>0)				
					descDb.setIdCausa(descAlterReg.getIdCausa());
				 else
					descDb.setNullIdCausa();
				if (descAlterReg.getCodMotivacion() != null)
					descDb.setCodMotivacion(descAlterReg.getCodMotivacion());
				else 
					descDb.setNullCodMotivacion();
		}
		//Inclusion del origen.
		if(CenOpeShared.getOpeActivateOrigenIngeDege())
		{
		if (descAlterReg.getOrigen()>0)
			descDb.setOrigen(String.valueOf(descAlterReg.getOrigen()));
		else
			descDb.setNullOrigen();
		}
		// When these note values are null, no setter is called, so the new record keeps whatever
		// the fresh object holds.
		if (descAlterReg.getNota() != null)
			descDb.setNotaEjercicio (descAlterReg.getNota());
		if (descAlterReg.getFecNota() != null)
			descDb.setFecNotaTs(descAlterReg.getFecNota());
		if (descAlterReg.getFecFinNota() != null)
			descDb.setFecFinNotaTs(descAlterReg.getFecFinNota());
		//Se asigna la fecha de ingreso del descargo alternativo 
		descDb.setFecHorCambioTs(fechaActual);
		//campos extra
		if (CenOpeShared.getOpeActivaFlagCamposExtra())
		{
				if (descAlterReg.getConsecuencia() != null)
					descDb.setConsecuencia(descAlterReg.getConsecuencia());
				else 
					descDb.setNullConsecuencia();
				if (descAlterReg.getDuracion() != null)
					descDb.setDuracion(descAlterReg.getDuracion());
				else 
					descDb.setNullDuracion();
				if (descAlterReg.getConsecuencia() != null)
					descDb.setConsecuencia(descAlterReg.getConsecuencia());
				else 
					descDb.setNullConsecuencia();
				if (descAlterReg.getPreaviso() != null)
					descDb.setPreaviso(descAlterReg.getPreaviso());
				else 
					descDb.setNullPreaviso();
				if (descAlterReg.getCondicionEsp() != null)
					descDb.setCondicionEsp(descAlterReg.getCondicionEsp());
				else 
					descDb.setNullCondicionEsp();	
				if (descAlterReg.getCondicionPrev() != null)
					descDb.setCondicionPrev(descAlterReg.getCondicionPrev());
				else 
					descDb.setNullCondicionPrev();
				if (descAlterReg.getCondicionFin() != null)
					descDb.setCondicionFin(descAlterReg.getCondicionFin());
				else 
					descDb.setNullCondicionFin();
				if (descAlterReg.getAfectaComent() != null)
					descDb.setAfectaComent(descAlterReg.getAfectaComent());
				else 
					descDb.setNullAfectaComent();
				if (!descAlterReg.IsNullNecGestionable())
					descDb.setNecGestionable((descAlterReg.getNecGestionable() == 1));
				else 
					descDb.setNullNecGestionable();
				if (!descAlterReg.IsNullNecDiurnos())
					descDb.setNecDiurnos((descAlterReg.getNecDiurnos() == 1));
				else 
					descDb.setNullNecDiurnos();
				if (!descAlterReg.IsNullNecLaborable())
					descDb.setNecLaborable((descAlterReg.getNecLaborable() == 1));
				else 
					descDb.setNullNecLaborable();
				if (!descAlterReg.IsNullAfectaGrupos())
					descDb.setAfectaGrupos((descAlterReg.getAfectaGrupos() == 1));
				else 
					descDb.setNullAfectaGrupos();
		}
		//Indicador de equipo principal.
		if(CenOpeShared.getOpeDegeIngeActivaEqPrincipal())
		{
			if(!descAlterReg.isNullEquipamientoPrincipal())
				descDb.setEquipoPrincipal(descAlterReg.getEquipamientoPrincipal());
			else descDb.setNullEquipoPrincipal();
		}
		if(CenOpeShared.getDegeDatosOns())
		{
			if(!descAlterReg.isNullOns())
				descDb.setOns((descAlterReg.getOns() == 1));
			else  descDb.setNullOns();
		}
		if(CenOpeShared.getDegeDatosOns())
		{
			if(!descAlterReg.isNullCodNaturaleza())
				descDb.setCodNaturaleza(descAlterReg.getCodNaturaleza());  
			else descDb.setNullCodNaturaleza();
		}	
		if(CenOpeShared.getDegeDatosOns())
		{
			if(!descAlterReg.isNullCodTipoIntervencion())
				descDb.setCodTipoIntervencion(descAlterReg.getCodTipoIntervencion());
			else descDb.setNullCodTipoIntervencion();
		}
		if(CenOpeShared.getDegeDatosOns())
		{
			if(!descAlterReg.isNullCodCaracterizacion())
				descDb.setCodCaracterizacion( descAlterReg.getCodCaracterizacion());
			else descDb.setNullCodCaracterizacion();
		}	
		//Si el campo no es nulo
		if(!descAlterReg.isNullCargarCentral())
			//y el valor es 1, true. En caso contrario, false.
			descDb.setCargarCentral((descAlterReg.getCargarCentral() == 1));
		else
			//Si se informo como nulo, se asigna nulo
			descDb.setNullCargarCentral();
			
		if (CenOpeShared.getOpeActivateReqManagementCauses())
		 	if (descAlterReg.getIdCausa()>0)
			descDb.setIdCausa(descAlterReg.getIdCausa());
		 else
			descAlterReg.setIdCausa(0);

		if(CenOpeShared.getOpeInformeIntervenciones())
		{	//Si el campo no es nulo
			if(!descAlterReg.isNullCambioTrabajo())
				//y el valor es 1, true. En caso contrario, false.
				descDb.setCambioTrabajo((descAlterReg.getCambioTrabajo() == 1));
			else
				//Si se informo como nulo, se asigna nulo
				descDb.setNullCambioTrabajo();

			//Si el campo no es nulo
			if(!descAlterReg.isNullCambioDatosEjec())
				//y el valor es 1, true. En caso contrario, false.
				descDb.setCambioDatosEjec((descAlterReg.getCambioDatosEjec() == 1));
			else
				//Si se informo como nulo, se asigna nulo
				descDb.setNullCambioDatosEjec();
			//Si el campo no es nulo
			if(!descAlterReg.isNullCambioDatosOns())
				//y el valor es 1, true. En caso contrario, false.
				descDb.setCambioDatosOns((descAlterReg.getCambioDatosOns() == 1));
			else
				//Si se informo como nulo, se asigna nulo
				descDb.setNullCambioDatosOns();	
			//Si el campo no es nulo
			if(!descAlterReg.isNullCambioCausa())
				//y el valor es 1, true. En caso contrario, false.
				descDb.setCambioCausa((descAlterReg.getCambioCausa() == 1));
			else
				//Si se informo como nulo, se asigna nulo
				descDb.setNullCambioCausa();	
		}
			
	//Inclusion del campo Responsable.
	if (CenOpeShared.getOpeActResponsableDeges())
	{
			if (descAlterReg.getResponsable() == null)
				descDb.setNullResponsable();
			else
				descDb.setResponsable(descAlterReg.getResponsable());
			
			if (descAlterReg.getTelefono() == null)
				descDb.setNullTelefono();
			else
				descDb.setTelefono(descAlterReg.getTelefono());
	}

		// Copied without a null check.
		descDb.setRelevante(descAlterReg.getRelevante());
		
		if (descAlterReg.getNeomante() == null)
			descDb.setNullNeomante();
		else
			descDb.setNeomante(descAlterReg.getNeomante());
					
		descDb.newId(conn);
		
		booRet = descDb.insert(conn);
		
		// When the header insert fails, no detail or tramo rows are written.
		if(!booRet)
				return(false);
		Vector vGrupos = descAlterReg.getDetalle();		
		int iNumGrupos = 0;
		iNumGrupos = vGrupos.size();
		
		CenOpeDegeData._DescargoData refDegeDetalle = null;
				
		for(int iGrupo = 0; iGrupo < iNumGrupos; iGrupo++)
		{
			refDegeDetalle = (CenOpeDegeData._DescargoData) vGrupos.get(iGrupo);
			// Each detail is written through the overload that takes the detail's own
			// IdDegeDetalle. A failure stops the loop, and the header and earlier details stay
			// inserted.
			if(!insertAlternativeDetalle(conn, refDegeDetalle, descAlterReg))
			{
				return(false);
			}
		
			Vector vTramos = null;
			vTramos = refDegeDetalle.getTramos();
			int iNumTramos = 0;
			iNumTramos = vTramos.size();
			
			CenOpeDegeData._TramoData refTramo = null;
			if(iNumTramos > 0)
			{
				for(int iTramo =0 ; iTramo < iNumTramos; iTramo++)
				{
							refTramo = (CenOpeDegeData._TramoData) vTramos.elementAt(iTramo);
							// Each tramo is linked to its detail's id and receives its position in
							// the list (0, 1, 2 …) and the same request time as the header.
							insertAlternativeTramo(conn, refTramo, descAlterReg,
                                                    refDegeDetalle.getIdDegeDetalle(),
                                                    iTramo, fechaActual);
						}
					}
									
		}
		return booRet;						
}


	public static boolean insertAlternativeTramo(Connection conn,
			CenOpeDegeData._TramoData descAltaReg, CenOpeDegeData descAlta,
			long lIdDegeDetalle, int iNumOrden, Timestamp tsFechaActual)
			throws SQLException, InvalidResult, BusinessRuleException {

		boolean bOk = false;
		int iOrden = 0;
		// generando el nuevo número de orden para poder grabar el alternativo
		iOrden = iNumOrden + 1;

		//DESGE-Tramo-NUEVO
		// insert CenopeDegeTramosCambios
		CenopeDegeTramosCambios refTramos = new CenopeDegeTramosCambios();

		// Atributos obligatorios
		refTramos.setIdDegeDescargo(descAlta.getIdDegeDescargo());
		refTramos.setCodUsuAct(descAlta.getCodUsuarioAct());
		// The stored date is built from the timestamp's milliseconds.
		refTramos.setFecHorActExtended(new java.sql.Date(tsFechaActual.getTime()));
		refTramos.setIdDegeDetalle(lIdDegeDetalle);
		refTramos.setFecHorIniTs(descAltaReg.getFecHorIniTramo());
		refTramos.setFecHorFinTs(descAltaReg.getFecHorFinTramo());
		refTramos.setPotDisponible(descAltaReg.getPotDisponible());
		refTramos.setEneIndisponible(descAltaReg.getEneIndisponible());
		refTramos.setNumOrden(iOrden);
	    refTramos.setPotNominal(descAltaReg.getPotNominal());
        refTramos.setPotIndisponible(descAltaReg.getPotIndisponible());
        
        // The inspection type is stored only while this setting is active.
        if(CenOpeShared.getActivoIngeDegeMotivoInspeccion()){
            refTramos.setTipoInspeccion(descAltaReg.getTipoInspeccion());
        }

		refTramos.newId(conn);

		// Atributos Opcionales dependiendo del id
		if (descAltaReg.getIdDegeTramo() != null) {
			refTramos.setIdDegeTramos(descAltaReg.getIdDegeTramo());
		}

		if (descAltaReg.getIdTerna() != null) {
			refTramos.setIdTerna(descAltaReg.getIdTerna());
		}

        if (descAltaReg.getTipoIndGis() != null) {
            refTramos.setTipoIndGis(descAltaReg.getTipoIndGis());
        }
        
        if (descAltaReg.getStatusIndGis() != null) {
            refTramos.setStatusIndGis(descAltaReg.getStatusIndGis());
        }
      
        if (descAltaReg.getTipoFermataTempo() != null){
        	refTramos.setTipoFermataTempo(descAltaReg.getTipoFermataTempo());
        }
		
		// The restoration tramo link is set only while this setting is active and a value is
		// present.
		if(CenOpeShared.getActivarGestionIndispTiempoReposicion()) {
			if(descAltaReg.getIdDegeTramosRepos() != null) {
				refTramos.setIdDegeTramosRepos(descAltaReg.getIdDegeTramosRepos());
			}
		}
		if(CenOpeShared.getOpeDegeIngeActivaPotIndisp()){
		    refTramos.setVapor(descAltaReg.getVapor());
		    // Only an accumulated value of exactly 1 is stored as true; 0 or any other number is
		    // stored as false.
		    refTramos.setAcum(descAltaReg.getAcum() == 1);
		}

		// The result of the insert is returned as-is.
		bOk = refTramos.insert(conn);
		return bOk;
	}

	public static boolean disagroupDescargosGeneracion(Connection conn,
			CenopeDegeDescargos descDb, CenOpeDegeData descDis,
			CenOpeRqHeaderData header, Vector listaIds)
			throws GcgcCorruptedRegisterException, SQLException,
			GcqsQuerySystemException, BusinessRuleException {

		boolean bflag = false;
		int ipos = 0;
		int intDescCount = 0;
		long lNumero_de_detalles = 0;
		String where = new String("ID_DEGE_DESCARGO = ");
		String where_mas = new String(" AND ID_DEGE_DETALLE = ");
		String where_fin = null;
		java.util.Vector descDisList = descDis.getDetalle();
		int intNumDesc = descDisList.size();
		java.util.Vector codMotivacionList = descDis.getCodMotivacionReg();
		long lIdDegeDescargo = 0;

		where = where + descDb.getIdDegeDescargo();

		lNumero_de_detalles = CenopeDegeDetalle.countByCriteria(conn, where);

		CenopeDegeDescargos eldescargo = null;
		CenopeDegeDetalle descDet = null;
		CenopeDegeTramos descTramos = null;
		CenopeDegeTramosCambios descTramosCamb = null;
		CenopeDegeCambiosDesc descCambio = null;
		CenopeDegeCambiosDesc descCambiotmp = null;
		CenopeDegeCambiosDet descCambioDet = null;
		CenopeDegeComentarios descComentario = null;
		CenopeDegeComentarios descComentariotmp = null;
		CenopeDegeRelEstDesc descRelEstDesc = null;
		CenopeDegeRelEstDesc descRelEstDesctmp = null;

		// Relations, comments and changes are read once for the original descargo and copied again
		// for each new descargo.
		java.util.Vector descRelEst = CenopeDegeRelEstDesc.search(conn, where,
				"");
		int itamRelEst = 0;
		if (descRelEst != null) {
			itamRelEst = descRelEst.size();
		}

		java.util.Vector descComen = CenopeDegeComentarios.search(conn, where,
				"");
		int itamComen = 0;
		if (descComen != null) {
			itamComen = descComen.size();
		}

		java.util.Vector descCam = CenopeDegeCambiosDesc.search(conn, where,
				"");
		int itamCam = 0;
		if (descCam != null) {
			itamCam = descCam.size();
		}

		java.util.Vector descCamDet = null;
		int itamCamDet = 0;

		java.util.Vector descTram = null;
		int itamTramos = 0;

		java.util.Vector descTramCamb = null;
		int itamTramosCamb = 0;

		descDis.setCodNodoAsociado(descDb.getCodNodoAsociado());
		descDis.setIndAgrupacion(false);
		descDis.setOptimistLock(1);
		descDis.setIdDegeEstado(descDb.getIdDegeEstado());
		// Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.f..."; the first 19 characters keep it to
		// whole seconds.
		descDis.setSFecHorSolicitudTs(CenOpeComunHelper.getSystemDateTs(header)
				.toString().substring(0, 19));

		// A missing or shorter value becomes an empty string rather than failing in substring.
		if (descDb.getFecHorIniTs() != null
				&& descDb.getFecHorIniTs().toString().length() >= 19) {
			descDis.setSFecHorIniTs(descDb.getFecHorIniTs().toString()
					.substring(0, 19));
		} else {
			descDis.setSFecHorIniTs("");
		}

		if (descDb.getFecHorFinTs() != null
				&& descDb.getFecHorFinTs().toString().length() >= 19) {
			descDis.setSFecHorFinTs(descDb.getFecHorFinTs().toString()
					.substring(0, 19));
		} else {
			descDis.setSFecHorFinTs("");
		}

		// The original descargo's motivation follows the request, or is cleared when the request
		// has none. It is written only by the final update.
		if (descDis.getCodMotivacion() != null) {
			descDb.setCodMotivacion(descDis.getCodMotivacion());

		} else {
			descDb.setNullCodMotivacion();
		}

		// Si el descargo tiene mas de un detalle (recursos del descargo)
		for (intDescCount = 0; intDescCount < intNumDesc; intDescCount++) {

			CenOpeDegeData._DescargoData descAlta = (CenOpeDegeData._DescargoData) descDisList
					.elementAt(intDescCount);
			// Every listed detail except the one at position (stored count - 1) is split off into
			// a new descargo. The detail at that position stays with the original descargo, and
			// the loop stops there. For example, with 3 stored details, positions 0 and 1 each get
			// a new descargo and position 2 stays.
			if (intDescCount != lNumero_de_detalles - 1) {

				eldescargo = new CenopeDegeDescargos();
				eldescargo.newId(conn);
				lIdDegeDescargo = eldescargo.getIdDegeDescargo();
				// The caller's vector receives the id of every descargo created here, in creation
				// order.
				listaIds.addElement(new Long(lIdDegeDescargo));
				actualizarCamposDescargo(descDb, eldescargo, header);

				if (codMotivacionList.elementAt(intDescCount) != null) {
					eldescargo.setCodMotivacion(codMotivacionList.elementAt(
							intDescCount).toString());
				} else {
					eldescargo.setNullCodMotivacion();
				}

				if (!descDb.isNullCodClaseTrab()) {
					eldescargo.setCodClaseTrab(descDb.getCodClaseTrab());
				}
				if (!descDb.isNullCodTipoTrab()) {
					eldescargo.setCodTipoTrab(descDb.getCodTipoTrab());
				}
				if (!descDb.isNullRecursoExt()) {
					eldescargo.setRecursoExt(descDb.getRecursoExt());
				}
				if (!descDb.isNullDiferido()) {
					eldescargo.setDiferido(descDb.getDiferido());;
				}
				if (!descDb.isNullRelevante()) {
					eldescargo.setRelevante(descDb.getRelevante());
				}

				descDet = existDetalle(conn,descAlta.getIdDegeDetalle() );
				eldescargo.setEquipoPrincipal(new Long(descDet
						.getCodNodoAsociado()));

				eldescargo.insert(conn);
				// copia de las funciones de grupo al nuevo descargo
				java.util.Date dFechaActual = null;
				dFechaActual = CenOpeComunHelper.getSystemDate(header);

				if(CenOpeShared.getOpeActivateManagementFunctionGroup()){
					copyFuncionesGrupo(conn, descDis, lIdDegeDescargo, dFechaActual);
				}
				
				//detalle actualizado con nuevo idDegeDescargo
				descDis.setIdDegeDescargo(descDb.getIdDegeDescargo());
				descDet.setIndAgrupacion(false);
				descDet.setIdDegeDescargo(lIdDegeDescargo);
				// The detail moves to the new descargo and leaves its group.
				descDet.update(conn);

				descAlta.setCodDegeDescargosUsu(descDet.getCodDegeDescargosUsu());
				descAlta.setCodNodoAsociado(descDet.getCodNodoAsociado());
				descAlta.setPotDisponible(descDet.getPotDisponible());
				// One event is written for each detail whose grouping changes, including the
				// detail that stays.
				insertEvent(conn, 7, new String("DESGE"), new String("U"), descDis, descAlta);

				// Copia de los comentarios
				for (int y = 0; y < itamComen; y++) {
					descComentario = (CenopeDegeComentarios) descComen
							.elementAt(y);
					bflag = false;

					// The loop stops at the first relation whose comment id matches, so
					// descRelEstDesc still holds that matching relation when it is copied below.
					for (ipos = 0; (ipos < itamRelEst) && !bflag; ipos++) {
						descRelEstDesc = (CenopeDegeRelEstDesc) descRelEst
								.elementAt(ipos);

						if (descRelEstDesc.getIdDegeComentario() == descComentario
								.getIdDegeComentario()) {
							bflag = true;
						}
					}

					descComentariotmp = new CenopeDegeComentarios();
					descComentariotmp.newId(conn);
					descComentariotmp.setIdDegeDescargo(lIdDegeDescargo);
					actualizarCamposComentario(descComentario, descComentariotmp);
					descComentariotmp.insert(conn);

					if (bflag && ipos > 0) {
						descRelEstDesctmp = new CenopeDegeRelEstDesc();

						descRelEstDesctmp.newId(conn);
						descRelEstDesctmp
								.setIdDegeComentario(descComentariotmp
										.getIdDegeComentario());
						descRelEstDesctmp.setIdDegeDescargo(lIdDegeDescargo);

						actualizarCamposRelEstDesc(descRelEstDesc,
								descRelEstDesctmp);
						descRelEstDesctmp.insert(conn);

					}
				}

				// insert los nuevos Cambios-descargos
				for (int g = 0; g < itamCam; g++) {
					descCambio = (CenopeDegeCambiosDesc) descCam.elementAt(g);

					descCambiotmp = new CenopeDegeCambiosDesc();

					descCambiotmp.newId(conn);
					descCambiotmp.setIdDegeDescargo(lIdDegeDescargo);
					// Every copied change points at the comment copy inserted last by the loop
					// above.
					descCambiotmp.setIdDegeComentario(descComentariotmp
							.getIdDegeComentario());
					descCambiotmp.setCodUsuCambio(descDis.getCodUsuarioAct());
					actualizarCamposCambio(descCambio, descCambiotmp);
					descCambiotmp.insert(conn);
				}

				// update de los Cambios-detalles
				where_fin = where + where_mas + descDet.getIdDegeDetalle();
				descCamDet = CenopeDegeCambiosDet.search(conn, where_fin, "");
				itamCamDet = 0;

				if (descCamDet != null) {
					itamCamDet = descCamDet.size();
				}

				for (int f = 0; f < itamCamDet; f++) {
					descCambioDet = (CenopeDegeCambiosDet) descCamDet
							.elementAt(f);
					descCambioDet.setIdDegeDescargo(lIdDegeDescargo);
					descCambioDet.update(conn);
				}

				// update de los Tramos
				descTram = CenopeDegeTramos.search(conn, where_fin, "");
				itamTramos = 0;

				if (descTram != null) {
					itamTramos = descTram.size();
				}

				for (int t = 0; t < itamTramos; t++) {
					descTramos = (CenopeDegeTramos) descTram.elementAt(t);
					descTramos.setIdDegeDescargo(lIdDegeDescargo);
					descTramos.update(conn);
				}

				// update de los Tramos-Cambios
				descTramCamb = CenopeDegeTramosCambios.search(conn, where_fin,
						"");
				itamTramosCamb = 0;

				if (descTramCamb != null) {
					itamTramosCamb = descTramCamb.size();
				}

				for (int u = 0; u < itamTramosCamb; u++) {
					descTramosCamb = (CenopeDegeTramosCambios) descTramCamb
							.elementAt(u);
					descTramosCamb.setIdDegeDescargo(lIdDegeDescargo);
					descTramosCamb.update(conn);
				}

                // datos de indisponibilidad comercial
                if(CenOpeShared.getDegeDatosOns()) {
                    // descTram holds the tramos just re-pointed to the new descargo.
                    actualizarCamposIndispComercial(eldescargo, descTram, header);
                }

			} else {
				descDet = existDetalle(conn,descAlta.getIdDegeDetalle() );
				descDet.setIndAgrupacion(false);
				descDet.update(conn);
				
				descAlta.setCodDegeDescargosUsu(descDet.getCodDegeDescargosUsu());
				descAlta.setCodNodoAsociado(descDet.getCodNodoAsociado());
				descAlta.setPotDisponible(descDet.getPotDisponible());
				insertEvent(conn, 7, new String("DESGE"), new String("U"), descDis, descAlta);
				// The remaining entries are never processed.
				break;
			}
		}

		// This branch runs when the request lists exactly one detail fewer than are stored. The
		// loop then never reaches the kept position, so the first detail still found under the
		// original descargo is ungrouped here and central loading is switched off.
		if (intNumDesc == lNumero_de_detalles - 1) {
			java.util.Vector descListaDet = CenopeDegeDetalle.search(conn,
					where, "");

			if (descListaDet != null) {
				descDet = (CenopeDegeDetalle) descListaDet.elementAt(0);
				
				CenOpeDegeData._DescargoData dato = new CenOpeDegeData._DescargoData();
				dato.setIdDegeDetalle(descDet.getIdDegeDetalle());
				dato.setCodDegeDescargosUsu(descDet.getCodDegeDescargosUsu());
				dato.setCodNodoAsociado(descDet.getCodNodoAsociado());
				dato.setPotDisponible(descDet.getPotDisponible());
				insertEvent(conn, 7, new String("DESGE"), new String("U"), descDis, dato);
				
				descDet.setIndAgrupacion(false);
				descDet.update(conn);
				descDb.setCargarCentral(false);
			}
		}

		// The original descargo is saved last, after the motivation and central-loading changes
		// above.
		descDb.update(conn);
		
		return true;
	}

	private static void copyFuncionesGrupo(Connection con, CenOpeDegeData descDis, long newIdDescargo, java.util.Date dFechaActual) throws SQLException {

			Vector v = CenopeDegeFuncionGrupodesc.search(con, "ID_DEGE_DESCARGO=" + descDis.getIdDegeDescargo(), "");
			// Each function group of the original descargo is stored again with a new id, the new
			// descargo id, the requesting user and the current date.
			for (int i = 0; i < v.size(); i++) {
				CenopeDegeFuncionGrupodesc funcionGrupo = ((CenopeDegeFuncionGrupodesc) v.elementAt(i)).copy();
				funcionGrupo.newId(con);
				funcionGrupo.setIdDegeDescargo(newIdDescargo);
				funcionGrupo.setCodUsuarioAct(descDis.getCodUsuarioAct());
				funcionGrupo.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));

				funcionGrupo.insert(con);
			}
		}

	public static boolean chargeDescargoGeneracion(CenOpeDegeData descRq,
			long lCodDescargo, Connection conn) throws GcqsQuerySystemException, SQLException {

		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		String name = null;

		String sMethodName = "CENOPE_MET_DEGE_DET_DETALLE";
		Vector vecResults = new Vector();
		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		
		Vector vecAux = new Vector();
		Long LCodDescargo = new Long(descRq.getIdDegeDescargo());

		vecArgs.addElement(LCodDescargo.toString());
		vecArgsList.addElement(vecArgs);

		try {
			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, descRq
					.getUser().getId(), descRq.getUser().getName(), descRq
					.getProfile().getId(), descRq.getLanguage()
					.getLanguageCode(), descRq.getCountry().getCountryCode());

			querySystem.setConnection(conn);
			querySystem.execute();
			vecResults = querySystem.getResults();

			int itam = vecResults.size();

			Timestamp fec_hor = null;
			Vector listadesc = descRq.getDetalle();
			// Any details already in the request are discarded before the query results are
			// loaded.
			listadesc.clear();

			for (int i = 0; i < itam; i++) {
				vecAux = (Vector) vecResults.elementAt(i);
				name = (String) vecAux.elementAt(0);

				// Only result sets with this name are read; any other results are skipped.
				if (name.compareTo("CENOPE_QRY_DEGE_DET_DETALLE") == 0) {
					rset = (ResultSet) vecAux.elementAt(1);
					int g = 0;

					while (rset.next()) {

						CenOpeDegeData._DescargoData descCambio = new CenOpeDegeData._DescargoData();
						// Header fields are taken from the first row only. Every row, including
						// the first, adds one detail.
						if (g == 0) {

							g++;

							// datos de cabecera, tomados de la primera fila
							descRq.setCodRepos(rset.getString("COD_REPOS"));
							descRq.setNumMinRepEmerg(rset.getLong("NUM_MIN_REP_EMERG"));
							fec_hor = rset.getTimestamp("FEC_HOR_INI_REPOS");

							if (fec_hor == null) {
								descRq.setNullFecHorIniReposTs();
							} else {
								// The copy keeps only millisecond precision; any finer nanoseconds
								// are dropped.
								descRq.setFecHorIniReposTs(new Timestamp(fec_hor.getTime()));
							}

							fec_hor = rset.getTimestamp("FEC_HOR_FIN_REPOS");

							if (fec_hor == null) {
								descRq.setNullFecHorFinReposTs();
							} else {
								descRq.setFecHorFinReposTs(new Timestamp(fec_hor.getTime()));
							}

							fec_hor = rset.getTimestamp("FEC_HOR_INI");

							if (fec_hor == null) {
								descRq.setNullFecHorIniTs();
							} else {
								descRq.setFecHorIniTs(new Timestamp(fec_hor.getTime()));
							}

							fec_hor = rset.getTimestamp("FEC_HOR_FIN");

							if (fec_hor == null) {
								descRq.setNullFecHorFinTs();
							} else {
								descRq.setFecHorFinTs(new Timestamp(fec_hor.getTime()));
							}

							fec_hor = rset.getTimestamp("FEC_HOR_INI_INT");

							if (fec_hor == null) {
								descRq.setNullFecHorIniIntTs();
							} else {
								descRq.setFecHorIniIntTs(new Timestamp(fec_hor.getTime()));
							}

							fec_hor = rset.getTimestamp("FEC_HOR_FIN_INT");

							if (fec_hor == null) {
								descRq.setNullFecHorFinIntTs();
							} else {
								descRq.setFecHorFinIntTs(new Timestamp(fec_hor.getTime()));
							}

							fec_hor = rset.getTimestamp("FEC_HOR_INI_REV");

							if (fec_hor == null) {
								descRq.setNullFecHorIniRevTs();
							} else {
								descRq.setFecHorIniRevTs(new Timestamp(fec_hor.getTime()));
							}

							fec_hor = rset.getTimestamp("FEC_HOR_FIN_REV");

							if (fec_hor == null) {
								descRq.setNullFecHorFinRevTs();
							} else {
								descRq.setFecHorFinRevTs(new Timestamp(fec_hor.getTime()));
							}
							
							descRq.setIdIngeRelMotivoTipogr(rset.getLong("COD_MOTIVO")); //Codigo aki ya es el id de ingerelmotivo
							
							// A null column leaves the request's existing value unchanged.
							if(!(rset.getString("NEOMANTE") == null)) {
								descRq.setNeomante(rset.getString("NEOMANTE"));
							}
							
							if(!(rset.getString("COD_INTERNO") == null)) {
								descRq.setCodInterno(rset.getString("COD_INTERNO"));
							}
							
							if(!(rset.getString("COD_CLASIFICACION_XM") == null)){
								descRq.setCodClasificacionXm(rset.getString("COD_CLASIFICACION_XM"));
							}
						}

						descCambio.setPotDisponible(rset.getDouble("POT_DISPONIBLE"));
						descCambio.setIdDegeDetalle(rset.getLong("ID_DEGE_DETALLE"));
						descCambio.setCodNodoAsociado(rset.getString("COD_GRUPO"));
						descCambio.setCodDegeDescargosUsu(rset.getString("COD_DEGE_DESCARGOS_USU"));

						listadesc.addElement(descCambio);
					}
				}
			}
		} finally {

			if (querySystem != null)
				querySystem.closeStatements();

			if (rset != null)
				rset.close();
		}

		// Failures surface as exceptions; a normal return is always true.
		return true;
	}






	/**
	 * Loads the section changes of one outage detail into refDegeDetalle, passing the detail id to
	 * the query as its single argument, in text form.
	 */
	public static boolean chargeCambiosTramos(CenOpeDegeData data,  
											  long lIdDegeDetalle, 
											  Connection conn,
											  CenOpeDegeData._DescargoData refDegeDetalle)
	throws 	GcqsQuerySystemException, SQLException, InvalidResult, BusinessRuleException
	{


		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		String name = null;
		String sMethodName = "CENOPE_MET_DEGE_DET_CAMB_TRAMO";
		Vector vecResults = new Vector();	
		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		Vector vecAux = new Vector();	
		
		Long LCodDescargo = new Long(lIdDegeDetalle);
		vecArgs.addElement(LCodDescargo.toString());	
		vecArgsList.addElement(vecArgs);
		
		try
		{	
			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, 
							data.getUser().getId(), data.getUser().getName(), data.getProfile().getId(), 
							data.getLanguage().getLanguageCode(), data.getCountry().getCountryCode());
			querySystem.setConnection(conn);
			querySystem.execute();
			vecResults = querySystem.getResults();        
			int itemCount = vecResults.size(); 
			
			data.getDetalle(); 
			for (int i = 0; i < itemCount; i++) 
			{
				vecAux = (Vector) vecResults.elementAt(i);
				name = (String) vecAux.elementAt(0); 
				// Only the result set from this named query is read. If none matches, the detail's
				// sections stay as they were. Each match replaces the list set by an earlier one.
				if (name.compareTo("CENOPE_QRY_DEGE_DET_CAMB_TRAMO") == 0) 
				{
					rset = (ResultSet) vecAux.elementAt(1);
					Vector listTramoss = null;       
					listTramoss = new Vector();  
					
					while(rset.next())
					{
						CenOpeDegeData._TramoData descCambio = new CenOpeDegeData._TramoData();
						rset.getLong("ID_DEGE_DETALLE");
						
						descCambio.setEneIndisponible(rset.getDouble("ENE_INDISPONIBLE"));
						descCambio.setFecHorFinTramo(rset.getTimestamp("FEC_HOR_FIN_TS"));
						descCambio.setFecHorIniTramo(rset.getTimestamp("FEC_HOR_INI_TS"));
						descCambio.setIdDegeTramo(new Long(rset.getLong("ID_DEGE_TRAMOS")));
						descCambio.setIdDegeTramosRepos(new Long(rset.getLong("ID_DEGE_TRAMOS_REPOS")));
						descCambio.setIdTerna(rset.getString("ID_TERNA"));
						
						// the detail's available power takes precedence over the stored one
						if (refDegeDetalle.getPotDisponible() != rset.getDouble("POT_DISPONIBLE"))						
						{
							descCambio.setPotDisponible(refDegeDetalle.getPotDisponible());
						}
						else
						{
							descCambio.setPotDisponible(rset.getDouble("POT_DISPONIBLE"));
						}
						
						
						descCambio.setPotIndisponible(rset.getDouble("POT_INDISPONIBLE"));
						descCambio.setPotNominal(rset.getDouble("POT_NOMINAL"));
						descCambio.setStatusIndGis(rset.getString("STATUS_IND_GIS"));
						descCambio.setTipoFermataTempo(rset.getString("TIPO_FERMATA_TEMPO"));
						descCambio.setTipoIndGis(rset.getString("TIPO_IND_GIS"));
						
						
						listTramoss.addElement(descCambio);
					}
					// An empty result set still replaces the sections, with an empty list.
					refDegeDetalle.setTramos(listTramoss);
				}		
			}
		} 
		finally 
		{
			// Only the last result set taken from the loop is held here, so it is the only one
			// closed directly.
			if(querySystem!=null)
			{
				querySystem.closeStatements();
			}
			if(rset!=null)
			{
				rset.close();
			}
		}
		
		// Always returns true. Failures surface only as thrown exceptions.
		return true;
	}


	/**
	 * Copies an outage record from o into d. When either is null, nothing is changed.
	 */
	private static void actualizarCamposDescargo(CenopeDegeDescargos o, CenopeDegeDescargos d, CenOpeRqHeaderData header) throws GcqsQuerySystemException, SQLException, BusinessRuleException
	{
	
		if (o != null && d != null)
		{
			d.setCodUsuarioAct(o.getCodUsuarioAct());
			// The update date comes from the request timestamp, so o must carry one.
			d.setFecHorActExtended(new Date(o.getFecHorSolicitudTs().getTime()));
			if (o.getCodNodoAsociado() != null) 
			{
				d.setCodNodoAsociado(o.getCodNodoAsociado());
			}
			else
			{
				d.setNullCodNodoAsociado();
			}
			if (o.getDesTrabajoARealizar() != null) 
			{
				d.setDesTrabajoARealizar(o.getDesTrabajoARealizar());
			}
			else
			{
				d.setNullDesTrabajoARealizar();
			}
			if (o.getCodUsuSolicitud() != null) 
			{
				d.setCodUsuSolicitud(o.getCodUsuSolicitud());
			}
			else
			{	
				d.setNullCodUsuSolicitud();
			}
			
			d.setFecHorSolicitudTs(o.getFecHorSolicitudTs());
			d.setIndModificable(o.getIndModificable());
			d.setIdDegeEstado(o.getIdDegeEstado());

			if (o.getCodRepos() != null) 
			{
				d.setCodRepos(o.getCodRepos());
			}
			else
			{
				d.setNullCodRepos();
			}

			if (o.getFecHorIniReposTs() != null) 
			{
				// Each timestamp is copied into a new Timestamp from its millisecond value, so d
				// does not hold the same instance as o.
				d.setFecHorIniReposTs(new Timestamp(o.getFecHorIniReposTs().getTime()));
			}
			else
			{
				d.setNullFecHorIniReposTs();
			}
			
			if (o.getFecHorFinReposTs() != null) 
			{
				d.setFecHorFinReposTs(new Timestamp(o.getFecHorFinReposTs().getTime()));
			}
			else
			{
				d.setNullFecHorFinReposTs();
			}
			
			d.setNumMinRepEmerg(o.getNumMinRepEmerg());
			if (o.getFecHorIniTs() != null) 
			{
				d.setFecHorIniTs(new Timestamp(o.getFecHorIniTs().getTime()));
			}
			else
			{
				d.setNullFecHorIniTs();
			}
			if (o.getFecHorFinTs() != null) 
			{
				d.setFecHorFinTs(new Timestamp(o.getFecHorFinTs().getTime()));
			}
			else
			{
				d.setNullFecHorFinTs();
			}
			if (o.getFecHorIniIntTs() != null) 
			{
				d.setFecHorIniIntTs(new Timestamp(o.getFecHorIniIntTs().getTime()));
			}
			else
			{
				d.setNullFecHorIniIntTs();
			}
			if (o.getFecHorFinIntTs() != null) 
			{
				d.setFecHorFinIntTs(new Timestamp(o.getFecHorFinIntTs().getTime()));
			}
			else
			{
				d.setNullFecHorFinIntTs();
			}
			// A zero id is treated as absent and stored as null.
			if (o.getIdIngeRelMotivoTipogr() != 0) 
			{
				d.setIdIngeRelMotivoTipogr(o.getIdIngeRelMotivoTipogr());
			}
			else
			{
				d.setNullIdIngeRelMotivoTipogr();
			}
			if (o.getFecHorIniRevTs() != null) 
			{
				d.setFecHorIniRevTs(new Timestamp(o.getFecHorIniRevTs().getTime()));
			}
			else
			{
				d.setNullFecHorIniRevTs();
			}
			if (o.getFecHorFinRevTs() != null) 
			{
				d.setFecHorFinRevTs(new Timestamp(o.getFecHorFinRevTs().getTime()));
			}
			else
			{
				d.setNullFecHorFinRevTs();
			}
			if (o.getIdCausa() != 0) 
			{
				d.setIdCausa(o.getIdCausa());
			}
			else
			{
				d.setNullIdCausa();
			}
			// From here on, values missing in o leave d's current value in place instead of
			// clearing it.
			if (o.getStatusGis() != null) 
			{
				d.setStatusGis(o.getStatusGis());
			}
			// Always cleared, whatever o holds.
			d.setCargarCentral(false);
			if (!o.isNullOns()) 
			{
				d.setOns(o.getOns());
			}
			if (!o.isNullCodCaracterizacion()) 
			{
				d.setCodCaracterizacion(o.getCodCaracterizacion());
			}
			if (!o.isNullCodNaturaleza()) 
			{
				d.setCodNaturaleza(o.getCodNaturaleza());
			}		
			if (!o.isNullCodTipoIntervencion()) 
			{
				d.setCodTipoIntervencion(o.getCodTipoIntervencion());
			}		
		}


	}


	/**
	 * Does nothing when d or vecTram is null. Persistence errors are rethrown as business rule
	 * exceptions through the header's error bundle.
	 */
	private static void actualizarCamposIndispComercial(CenopeDegeDescargos d, java.util.List vecTram, CenOpeRqHeaderData header) throws CenBusinessRuleException
	{
		if ((d != null) && (vecTram != null))
		{
			try
			{
				CenopeIndispComerciales pIndisp = null;
				List vListIndisp = null;
				String strWhereTramos = null;
				for (int i=0; i<vecTram.size(); i++)
				{
					if (i==0)
						strWhereTramos = ""+((CenopeDegeTramos)vecTram.get(i)).getIdDegeTramos();
					else 
						strWhereTramos +=", "+((CenopeDegeTramos)vecTram.get(i)).getIdDegeTramos();
				}
				// Moves every commercial unavailability on these sections that belongs to another
				// entity, except entities of the INGE type, onto this descargo, saving each row as
				// it goes.
				vListIndisp = CenopeIndispComerciales.search(header.getConn(), "id_entidad <> "+d.getIdDegeDescargo()+" and id_tramo in ( "+strWhereTramos+" ) and tipo_entidad <> " +  CenOpeShared.getCodTypeEntidadInge(), null);
				for (int i=0; i<vListIndisp.size(); i++)
				{
					pIndisp = (CenopeIndispComerciales)vListIndisp.get(i);
					pIndisp.setIdEntidad(d.getIdDegeDescargo());
					pIndisp.update(header.getConn());
				}
			}
			catch (GcgcCorruptedRegisterException e)
			{
				throw  CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
			}
			catch (SQLException e)
			{
				throw  CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
			}
		}
	}

	/**
	 * Copies a change record from o into d. Nulls and zero ids become explicit nulls, as for the
	 * outage record, but timestamps are set as the getters return them.
	 */
	private static void actualizarCamposCambio(CenopeDegeCambiosDesc o, CenopeDegeCambiosDesc d)
	{
		if (o != null && d != null)
		{
			d.setCodUsuarioAct(o.getCodUsuarioAct());
			// The update date comes from the change timestamp, so o must carry one.
			d.setFecHorActExtended(new Date(o.getFecHorCambioTs().getTime()));
			d.setFecHorCambioTs(o.getFecHorCambioTs());
			if (o.getDesTrabajoARealizar() != null) 
			{
				d.setDesTrabajoARealizar(o.getDesTrabajoARealizar());
			}
			else
			{
				d.setNullDesTrabajoARealizar();
			}
			if (o.getCodRepos() != null) 
			{
				d.setCodRepos(o.getCodRepos());
			}
			else
			{
				d.setNullCodRepos();
			}
			if (o.getFecHorIniReposTs() != null) 
			{
				d.setFecHorIniReposTs(o.getFecHorIniReposTs());
			}
			else
			{
				d.setNullFecHorIniReposTs();
			}
			if (o.getFecHorFinReposTs() != null) 
			{
				d.setFecHorFinReposTs(o.getFecHorFinReposTs());
			}
			else
			{
				d.setNullFecHorFinReposTs();
			}
			d.setNumMinRepEmerg(o.getNumMinRepEmerg());
			if (o.getFecHorIniTs() != null) 
			{
				d.setFecHorIniTs(o.getFecHorIniTs());
			}
			else
			{
				d.setNullFecHorIniTs();
			}
			if (o.getFecHorFinTs() != null) 
			{
				d.setFecHorFinTs(o.getFecHorFinTs());
			}
			else
			{
				d.setNullFecHorFinTs();
			}
			if (o.getFecHorIniIntTs() != null) 
			{
				d.setFecHorIniIntTs(o.getFecHorIniIntTs());
			}
			else
			{
				d.setNullFecHorIniIntTs();
			}
			if (o.getFecHorFinIntTs() != null) 
			{
				d.setFecHorFinIntTs(o.getFecHorFinIntTs());
			}
			else
			{
				d.setNullFecHorFinIntTs();
			}
			if (o.getIdIngeRelMotivoTipogr() != 0) 
			{
				d.setIdIngeRelMotivoTipogr(o.getIdIngeRelMotivoTipogr());
			}
			else
			{
				d.setNullIdIngeRelMotivoTipogr();
			}
			if (o.getFecHorIniRevTs() != null) 
			{
				d.setFecHorIniRevTs(o.getFecHorIniRevTs());
			}
			else
			{
				d.setNullFecHorIniRevTs();
			}
			if (o.getFecHorFinRevTs() != null) 
			{
				d.setFecHorFinRevTs(o.getFecHorFinRevTs());
			}
			else
			{
				d.setNullFecHorFinRevTs();
			}
			d.setRelevante(o.getRelevante());
		}
	}

	/**
	 * Copies a comment record from o into d. The update date is taken from the comment timestamp.
	 */
	private static void actualizarCamposComentario(CenopeDegeComentarios o, CenopeDegeComentarios d)
	{
		if (o != null && d != null)
		{
			d.setCodUsuarioAct(o.getCodUsuarioAct());
			d.setFecHorActExtended(new Date(o.getFecHorComentarioTs().getTime()));
			if (o.getFecHorComentarioTs() != null) 
			{
				d.setFecHorComentarioTs(o.getFecHorComentarioTs());
			}
			else
			{
				d.setNullFecHorComentarioTs();
			}
			if (o.getCodUsuarioComentario() != null) 
			{
				d.setCodUsuarioComentario(o.getCodUsuarioComentario());
			}
			else
			{
				d.setNullCodUsuarioComentario();
			}
			if (o.getDesComentario() != null) 
			{
				d.setDesComentario(o.getDesComentario());
			}
			else
			{
				d.setNullDesComentario();
			}
		
		}
	}

	/**
	 * Copies a state relation record. The state timestamp is copied unchecked and also gives the
	 * update date.
	 */
	private static void actualizarCamposRelEstDesc(CenopeDegeRelEstDesc o, CenopeDegeRelEstDesc d)
	{
		if (o != null && d != null)
		{
			d.setFecHorEstadoTs(o.getFecHorEstadoTs());
			d.setIdDegeEstado(o.getIdDegeEstado());
			d.setCodUsuarioAct(o.getCodUsuarioAct());
			d.setFecHorActExtended(new Date(o.getFecHorEstadoTs().getTime()));
			if (o.getCodUsuario() != null) 
			{
				d.setCodUsuario(o.getCodUsuario());
			}
			else
			{
				d.setNullCodUsuario();
			}
		}
	}

  /**
   * This value is cached by getIdTipoRestoAutoApproval and shared by every caller. Nothing in this
   * class resets it, and while it is null each call reads the parameter again.
   */
  private static String _id_resto_approval = null;

  /**
   * Metodo que recibe una conexion con la base de datos y un objeto de tipo CenOpeDegeData
   * para insertar los apuntes correspondientes a la peticion de descargo.
   * @param conn Conexion con la base de datos
   * @param opcion Opcion con la que se accede al metodo (envio[0], retorno[5], rechazado[6])
   * @param data Parametros de cabecera de la trama
   * @throws BusinessRuleException
   * @throws InvalidResult
   * @throws InvalidRequest
   * @throws SQLException
   *
   * @return void
   */
  public static void insertRegisterEventLog(Connection conn, int opcion, String tipo, CenOpeDegeData entrada, CenOpeRqHeaderData data, String mode) throws IllegalArgumentException, SQLException, BusinessRuleException, InvalidResult, GcqsQuerySystemException, InvalidRequest {
    //Vector vector que se usa para consultar las descripciones
    Vector vRelat = null;
    //Vector vector que contiene los descargos del Objeto CenOpeDegeData
    Vector det = null;
    //Vector vector que se rellena y que se devuelve al realizar las consultas
    Vector vecDesc = null;
    //Vector vector que se usa para consultar los descargos
    Vector vDeGe = null;
    //Vector vector que se usa para consultar las descripciones
    List vRelat2 = null;
    //Vector en el que se almacenan las descripciones
    Vector vecDescNodo = new Vector();
    Vector vecDescGrupos = new Vector();
    //Entero en el que se almacena el tamanio del vector
    int iTamRelat = 0;
    CenopeDegeEstadosGen comRelatDege = null;
    //Objeto del tipo CenOpeRelaApuntesData para introducir los datos en la relacion de apuntes
    CenOpeRelaApuntesData relaApuntes = null;
    GcqsQuerySystem           querySystem               = null;
    ResultSet                 rs                        = null;
    //String en el que se guarda un where
    String where = null;
    //Enteros utilizados para bucles
    int s = 0;
    int iTam = 0;
    int iTamDeGe = 0;
    //String descripciones
    String sDesc = null;
    String sTrabajo = null;
    //long para recuperar el id de la relacion de apuntes
    long lIdRelaApunte = 0L;
    //long para guardar el id del descargo
    long lIdDegeDescargo = 0L;
    //String donde se guardan los grupos para el apunte
    String sGrupos = null;
    //String donde se guardan los codigos de descargo para el apunte
    String sCode = null;
    String sCodInstalacion = null;
    // Bundle de mensajes
    String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    Language language = data.getLanguage();
    Country country = data.getCountry();
    ResourceBundle resourceBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(),country.getCountryCode()));
    //Descripciones DEMANDA
    //-----------------------------------------------
    String sDescDem = null;
    String sGruposDem = null;
    String sCodeDem = null;
    String idSecuencialElemDem = null;
    boolean booRelaGrupoDem = false;
    //-----------------------------------------------
    Log.getInstance().trace("TRAZA - insertRegisterEventLog(1): "+entrada.getIdDegeDescargo());
    try {
      //Solo se registran apuntes para las opciones 0, 5 y 6
      switch (opcion) {
        // Entries are written only for options 0, 5 and 6; any other option returns without
        // writing or mailing. The start date uses the request timestamp for option 0 and the
        // change timestamp otherwise, and whichever applies must be non-null.
        case 0:
        case 5:
        case 6:
          Log.getInstance().trace("TRAZA - insertRegisterEventLog(2): "+entrada.getIdDegeDescargo());
          //Guarda cada estado del descargo
          comRelatDege = CenopeDegeEstadosGen.read(conn, entrada.getIdDegeEstado());
          //Se inicia el objeto que se usara para insertar los apuntes
          //con la informacion de la peticion de descargo
          relaApuntes = new CenOpeRelaApuntesData();
          //El tipo de apunte para las operaciones con descargos es DG
          relaApuntes.setCodTipoApunte(new String("DG"));
          //Indica en la tabla RELACION DE ESTADOS que es del tipo descargos
          relaApuntes.setIdRelaEstados(9);
          //En el caso de que el campo de la fecha y hora final de descargo de la peticion
          //no sea nulo se coge ese dato como fecha y hora final del apunte a insertar
          if (entrada.getFecHorFinTs() != null){
            relaApuntes.setFecHorFinExtended(new java.sql.Date(entrada.getFecHorFinTs().getTime()));
          }else{ //En caso contrario se coge el dato de la fecha de actualizacion
            relaApuntes.setFecHorFinExtended(entrada.getFecHorAct());
          }
          //Fecha y hora del apunte
          relaApuntes.setFecHorApunteExtended(entrada.getFecHorAct());
          //Fecha inicial: la de solicitud o la de cambio
          if (opcion == 0)
            relaApuntes.setFecHorIniExtended(new java.sql.Date(entrada.getFecHorSolicitudTs().getTime()));
          else
            relaApuntes.setFecHorIniExtended(new java.sql.Date(entrada.getFecHorCambioTs().getTime()));
          //Usuario que ha cometido el apunte
          relaApuntes.setCodUsuario(entrada.getCodUsuarioAct());
          //Se guarda en lIdDegeDescargo el valor del idDegeDescargo
          lIdDegeDescargo = entrada.getIdDegeDescargo();
          // Items are _DescargoData. When det is null or empty, sDesc and sDescDem stay "", so no
          // entry is inserted, but the mail is still sent.
          det = entrada.getDetalle();
          //-----------------------------------------------
          //Trabajo a realizar del descargo
          sTrabajo = entrada.getDesTrabajoARealizar();
          //-----------------------------------------------
          //Se inicia el strign sDesc y se le añade el codigo y estado del descargo del Vector det
          sDesc = new String("");
          //Descripciones DEMANDA
          //-----------------------------------------------
          sDescDem = new String("");
          sGruposDem = new String("");
          sCodeDem = new String("");
          //-----------------------------------------------
          sGrupos = new String("");
          sCode = new String("");
          //Si el Vector det tiene algun dato
          if (det != null && det.size() > 0){
            //Tamanio del Vector
            iTam = det.size();
            vecDesc = CenOpeComunHelper.getElementDesc(entrada.getCodNodoAsociado(), data);
            vecDescNodo = (Vector)vecDesc.elementAt(1);
            //-----------------------------------------------
            vecDescGrupos = (Vector) vecDesc.elementAt(1);
            // The header name comes from the request's own associated node, read once before the
            // loop. The same name heads both the general and the demand text, whichever detail
            // installations match.
            String nombreInstalacion = (String) vecDescGrupos.elementAt(0);
            //Se rellenan los string sGrupos y sCode con informacion del Vector det
            for (s = 0; s < iTam; s++) {
              Object elemDescargo = det.elementAt(s);
              _DescargoData descData = ((_DescargoData)elemDescargo);
              sCodInstalacion = descData.getCodNodoAsociado();
              where = new String("COD_NODO_ASOCIADO = \'");
              where = where + quoteLiteral(sCodInstalacion) + "\' AND ID_DEGE_ESTADO = " + entrada.getIdDegeEstado();
              //Configuracion de estados de la instalacion
              vRelat = CenopeDegeConfigEstados.search(conn, where, "");
              //Si el vector vRelat tiene datos se mete su tamanio en iTamRelat
              if (vRelat != null)
                iTamRelat = vRelat.size();
              where = new String("COD_NODO_ASOCIADO = \'");
              where = where + quoteLiteral(sCodInstalacion) + "\' AND ID_DEGE_ESTADO = " + entrada.getIdDegeEstado();
              //Configuracion de envio de correo de la instalacion
              vRelat2 = CenopeDegeConfEstMail.search(conn, where, "");
              //Si existe configuracion de estados con el indicativo de relatorio activo,
              //o la configuracion de correo tiene activo el envio al libro,
              //se crea el string sDesc con la informacion pertinente
              if ((iTamRelat> 0 && ((CenopeDegeConfigEstados)vRelat.elementAt(0)).getIndRelatorio()) || (CenOpeShared.getOpeDegeIngeActConfEstMail()&& !vRelat2.isEmpty() && ((CenopeDegeConfEstMail)vRelat2.get(0)).getIndEnvioLibro())) {
                //Se obtiene la informacion del Vector vecDesc que contiene el nombre y grupos
                //de la instalacion en el Vector vecDescGrupos que sera el siguiente
                //al de nombre
                vecDesc = CenOpeComunHelper.getElementDesc(sCodInstalacion, data);
                vecDescGrupos = (Vector)vecDesc.elementAt(1);
                //Si sDesc es igual a "" se crea el string inicializandolo con la informacion presinte
                if (sDesc.equals("")){
                  // The first matching installation writes the header. Later ones only add ", "
                  // separators, so groups G1, G2 and codes C1, C2 give "G1, G2 Code: C1, C2".
                  sDesc = sDesc + ((CenOpeResourceBundle) resourceBundle).getString("AssociatedNode") + ": " + nombreInstalacion + " " + ((CenOpeResourceBundle) resourceBundle).getString("Unit") + ": ";
                }else{ //En caso contrario se añade una coma entre las diferentes cabeceras que se quieren introducir
                  sGrupos = sGrupos + ", ";
                  sCode = sCode + ", ";
                }
                //Se añade a sGrupos los grupos de la instalacion en cuestion
                sGrupos = sGrupos + (String)vecDescGrupos.elementAt(0);
                //Se añade a sCode el codigo de descargo de la unidad en cuestion
                sCode = sCode+((_DescargoData)elemDescargo).getCodDegeDescargosUsu();
              }
              //Mismo proceso que en el caso anterior, pero en esta ocasion se añade
              //la informacion a las descripciones de Demanda
                //Si el CenopeDegeConfigEstados tiene el indicativo de demanda activo
                //se le añade su contenido al string sDescDem y demas strings
                if (iTamRelat> 0 && ((CenopeDegeConfigEstados)vRelat.elementAt(0)).getIndRelatorioDem()){
                  // These record the last installation whose state configuration has demand
                  // active. Only that installation is used later to look up where the demand entry
                  // is filed.
                  booRelaGrupoDem = true;
                  idSecuencialElemDem = sCodInstalacion;
                  vecDesc = CenOpeComunHelper.getElementDesc(sCodInstalacion, data);
                  vecDescGrupos = (Vector)vecDesc.elementAt(1);
                  if (sDescDem.equals("")){
                    sDescDem = sDescDem + ((CenOpeResourceBundle) resourceBundle).getString("AssociatedNode") + ": " + nombreInstalacion + " " + ((CenOpeResourceBundle) resourceBundle).getString("Unit") + ": ";
                  }else{
                    sGruposDem = sGruposDem + ", ";
                    sCodeDem = sCodeDem + ", ";
                  }
                  sGruposDem = sGruposDem + (String)vecDescGrupos.elementAt(0);
                  sCodeDem = sCodeDem+((_DescargoData)elemDescargo).getCodDegeDescargosUsu();
                }
            }
            //Se añade al string sDesc sGrupos, sCode y el desc de comRelatDege
            if (sDesc!= null && !sDesc.equals("")){
              // The status description is translated into the request's language.
              sDesc = sDesc + sGrupos +" "+((CenOpeResourceBundle) resourceBundle).getString("Code") + ": " + sCode + " " + ((CenOpeResourceBundle) resourceBundle).getString("Status") + ": " + CenBdiLanguagesHelper.translate(conn, comRelatDege.getDesEstado(), language.getLanguageCode());
            }
            if(sDesc!= null && !sDesc.equals("")){
              if(sTrabajo!= null && !sTrabajo.equals("")){
                sDesc = sDesc + " " + ((CenOpeResourceBundle) resourceBundle).getString("WorkToDo") + ": " + sTrabajo;
              }else{
                // When the request brings no work text, the stored descargo is read. A value found
                // here stays in sTrabajo, so the demand text reuses it without querying again.
                String where2 = null;
                where2 = new String("ID_DEGE_DESCARGO = \'");
                // The numeric id is compared as a quoted literal here.
                where2 = where2 + lIdDegeDescargo + "\'";
                vDeGe = CenopeDegeDescargos.search(conn, where2, "");
                if (vDeGe != null)
                  iTamDeGe = vDeGe.size();
                if(iTamDeGe > 0){
                  sTrabajo = ((CenopeDegeDescargos)(vDeGe.elementAt(0))).getDesTrabajoARealizar();
                }
                if(sTrabajo != null && !sTrabajo.equals("")){
                  sDesc = sDesc + " " + ((CenOpeResourceBundle) resourceBundle).getString("WorkToDo") + ": " + sTrabajo;
                }
              }
            }
          }
            //Se añade al string sDescDem sGruposDem, sCodeDem y el desc de comRelatDege
          if (sDescDem!= null && !sDescDem.equals("")){
            // sDescDem can only be non-empty if the detail loop ran.
            sDescDem = sDescDem + sGruposDem +" "+((CenOpeResourceBundle) resourceBundle).getString("Code") + ": " + sCodeDem + " " + ((CenOpeResourceBundle) resourceBundle).getString("Status") + ": " + CenBdiLanguagesHelper.translate(conn, comRelatDege.getDesEstado(), language.getLanguageCode());
          }
          if(sDescDem!= null && !sDescDem.equals("")){
            if(sTrabajo!= null && !sTrabajo.equals("")){
              sDescDem = sDescDem + " " + ((CenOpeResourceBundle) resourceBundle).getString("WorkToDo") + ": " + sTrabajo;
            }else{
              String where2 = null;
              where2 = new String("ID_DEGE_DESCARGO = \'");
              where2 = where2 + lIdDegeDescargo + "\'";
              vDeGe = CenopeDegeDescargos.search(conn, where2, "");
              if (vDeGe != null)
                iTamDeGe = vDeGe.size();
              if(iTamDeGe > 0){
                sTrabajo = ((CenopeDegeDescargos)(vDeGe.elementAt(0))).getDesTrabajoARealizar();
              }
              if(sTrabajo != null && !sTrabajo.equals("")){
                sDescDem = sDescDem + " " + ((CenOpeResourceBundle) resourceBundle).getString("WorkToDo") + ": " + sTrabajo;
              }
            }
          }
          //-----------------------------------------------

          //Se añade al objeto CenOpeRelaApuntesData el dato de desc en relaApuntes
          relaApuntes.setDesApunte(sDesc);
          //El idApunteAux toma el valor del lIdDegeDescargo
          relaApuntes.setIdApunteAux(lIdDegeDescargo);

          //-----------------------------------------------
          //Se añade un apunte por cada instalacion de referencia distinta cuya
          //configuracion tenga el relatorio o el envio al libro activo
          if(sDesc!= null && !sDesc.equals("") && det!= null && det.size() > 0){
            String sCodInst = null;
            String sCodInstRef = null;
            // Only the previous reference node is remembered, so duplicates are skipped only when
            // consecutive. For example, reference nodes A, A, B, A produce entries for A, B and A.
            String sCodInstRefAux = "";
            for (int i=0; i<det.size(); i++) {
              _DescargoData descData = (_DescargoData)det.elementAt(i);
              sCodInst = descData.getCodNodoAsociado();
              // Se toma la instalacion de referencia asociada a cada instalacion para
              // registrar el apunte en la instalacion mayor en vez de en una menor
              if (CenOpeShared.getOpeLibroRegCambioEstado())
                sCodInstRef = new String(String.valueOf(findRefNode(7L, sCodInst, data)));
              else
                sCodInstRef = new String(String.valueOf(CenOpeComunHelper.findRefNode(7L, sCodInst, data)));
              where = new String("COD_NODO_ASOCIADO = \'");
              where = where + quoteLiteral(sCodInst) + "\' AND ID_DEGE_ESTADO = " + entrada.getIdDegeEstado();
              // The state configuration is read for the installation itself, but the mail
              // configuration is read for its reference node. This differs from the first loop,
              // which uses the installation for both.
              vRelat = CenopeDegeConfigEstados.search(conn, where, "");
              where = new String("COD_NODO_ASOCIADO = \'");
              where = where + quoteLiteral(sCodInstRef) + "\' AND ID_DEGE_ESTADO = " + entrada.getIdDegeEstado();
              vRelat2 = CenopeDegeConfEstMail.search(conn, where, "");
              if (((vRelat != null) && (vRelat.size()>0) && ((CenopeDegeConfigEstados)vRelat.elementAt(0)).getIndRelatorio()) || (CenOpeShared.getOpeDegeIngeActConfEstMail()&& !vRelat2.isEmpty() && ((CenopeDegeConfEstMail)vRelat2.get(0)).getIndEnvioLibro())) {
                // Se almacena el apunte una vez por cada instalacion de referencia distinta
                if (!sCodInstRef.equals(sCodInstRefAux)) {
                  // relaApuntes is reused for every insert. Only the installation and affected
                  // equipment change, so all these entries share the same description, dates, user
                  // and auxiliary id.
                  relaApuntes.setCodInstalacion(sCodInstRef);
                  CenOpeRelaHelper cenOpeRelaHelper = new CenOpeRelaHelper();
                  relaApuntes.setCodEquipoAfectado(entrada.getCodNodoAsociado());
                  lIdRelaApunte = cenOpeRelaHelper.insertRelaApuntes(data, relaApuntes);
                }
                // This is updated only for installations whose configuration matched.
                sCodInstRefAux = new String(sCodInstRef);
              }
            }
          }
          //En el caso de que el string sDesc sea diferente a null o diferente a ""
          //y el estado tenga relatorio activo se inserta el apunte en el elemento de relatorio
          if (sDesc!= null && !sDesc.equals("")){
            // The state is read through data.getConn(), not the conn parameter.
            CenopeDegeEstadosGen movGenEstado = CenopeDegeEstadosGen.read(data.getConn(), entrada.getIdDegeEstado());
            if (movGenEstado.getIndRelatorioDg()){
              // Se obtiene el elemento de relatorio a partir del parametro 1000
              String idSecuencial = null;
              String codigo = null;


              // Two lookups: parameter 1000 gives a code, and that code gives the
              // ID_SECUENCIAL_ELEMENTOS the relatorio entry is filed under. Only the first row of
              // each result is read.
              Vector vArguments = new Vector(1);
              Vector vArgumentsForQuery = new Vector(1);
              vArgumentsForQuery.addElement("1000");
              vArguments.addElement(vArgumentsForQuery);
              String sMethodName = "CENOPE_MET_BDI_COD_PARAM";
              querySystem = new GcqsQuerySystem(sMethodName,vArguments,data.getUser().getId(),data.getUser().getName(),data.getProfile().getId(),data.getLanguage().getLanguageCode(),data.getCountry().getCountryCode());
              querySystem.setConnection(conn);
              querySystem.execute();

              Vector vResults = querySystem.getResults();
              Vector vAux = (Vector)vResults.elementAt(0);
              String name = (String)vAux.elementAt(0);


              if (name.equals("CENOPE_QRY_BDI_COD_PARAM") && (vAux.elementAt(1)!= null))
              {
                rs = (ResultSet)vAux.elementAt(1);
                if (rs.next())
                {
                  codigo = rs.getString("CODIGO");
                }
              }

              // Entries for reference installations have already been inserted by this point. This
              // exception does not undo them.
              if (codigo==null || codigo.equals("")){
                Object[] errores = new Object[1];
                errores[0] = "CODIGO";
                throw new BusinessRuleException(((CenOpeResourceBundle) resourceBundle).getString("ErrorWhileOperatingDatabase", errores),-100);
              }

              vArgumentsForQuery.clear();
              vArguments.clear();
              vArgumentsForQuery.addElement(codigo);
              vArguments.addElement(vArgumentsForQuery);
              sMethodName = "CENOPE_MET_COD_TIPO_ELEMENTO";
              if (querySystem != null) querySystem.closeStatements();
              querySystem = new GcqsQuerySystem(sMethodName,vArguments,data.getUser().getId(),data.getUser().getName(),data.getProfile().getId(),data.getLanguage().getLanguageCode(),data.getCountry().getCountryCode());
              querySystem.setConnection(conn);
              querySystem.execute();

              vResults = querySystem.getResults();
              vAux = (Vector)vResults.elementAt(0);
              name = (String)vAux.elementAt(0);

              if (name.equals("CENOPE_QRY_COD_TIPO_ELEMENTO") && (vAux.elementAt(1)!= null))
              {
                rs = (ResultSet)vAux.elementAt(1);
                if (rs.next())
                {
                  idSecuencial = rs.getString("ID_SECUENCIAL_ELEMENTOS");
                }
              }

              // NO SE ENCUENTRA EL REGISTRO
              if (idSecuencial == null || idSecuencial.equals("")){
                Object[] errores = new Object[1];
                errores[0] = "ID_SECUENCIAL_ELEMENTOS";
                throw new BusinessRuleException(((CenOpeResourceBundle) resourceBundle).getString("RegisterNotFound", errores),-100);
              }

              // Se añade al objeto CenOpeRelaApuntesData el dato de cod_instalacion elemento
              relaApuntes.setCodInstalacion(idSecuencial);
              relaApuntes.setCodEquipoAfectado(entrada.getCodNodoAsociado());

              //Se realiza la insercion del apunte
              CenOpeRelaHelper cenOpeRelaHelper = new CenOpeRelaHelper();
              lIdRelaApunte = cenOpeRelaHelper.insertRelaApuntes(data, relaApuntes);
              Log.getInstance().trace("TRAZA - insertRegisterEventLog(3): "+entrada.getIdDegeDescargo()+" - Evento: "+relaApuntes.getIdRelaApuntes());
            }
          }
          //---------------------------------------------------------------
          //Si el string sDescDem es diferente de null y diferente de ""
          //y a True el indicativo de si existe relacion entre dos grupos en
          //el caso de demanda se inserta el apunte en los grupos que cumplan dicha
          //condicion
          if (sDescDem!= null && !sDescDem.equals("")&& booRelaGrupoDem){
            // A null result from the lookup means the demand entry is skipped without error.
            String idSecuencialDem = null;
            CenOpeRelaHelper cenOpeRelaHelper = new CenOpeRelaHelper();
            //Busqueda del cod_instalacion de demanda
            idSecuencialDem = cenOpeRelaHelper.getIdSecuencialElemDem(data, conn, idSecuencialElemDem);
            //En el caso de no ser nulo el valor se procede
            //a la insercion del apunte
            if(idSecuencialDem!= null){
              // The description is overwritten only here, after all general entries are inserted,
              // because they share the same relaApuntes object.
              relaApuntes.setDesApunte(sDescDem);
              relaApuntes.setCodInstalacion(idSecuencialDem);
              relaApuntes.setCodEquipoAfectado(entrada.getCodNodoAsociado());
              lIdRelaApunte = cenOpeRelaHelper.insertRelaApuntes(data, relaApuntes);
              Log.getInstance().trace("TRAZA - insertRegisterDemEventLog(4): "+entrada.getIdDegeDescargo()+" - Evento: "+relaApuntes.getIdRelaApuntes());
            }
          }

          //---------------------------------------------------------------

          CenopeDegeDescargos pDege = null;

          // The descargo is re-read from the database and mailed for every accepted option, even
          // when no entry was inserted.
          pDege = CenopeDegeDescargos.read(conn, entrada.getIdDegeDescargo());
          sendMailWithDocum(conn, pDege.getIdDegeDescargo(),pDege.getIdDegeEstado(), data, entrada.getDetalle(), mode);

          break;
        default:
          return;
      }
    } finally {
      // Only the querySystem created last is closed. It is null unless the relatorio branch ran.
      if (querySystem != null)
        querySystem.closeStatements();
    }
  }

  /**
   * Metodo que recibe una conexion con la base de datos, un objeto de tipo CenopeDegeDescargos, un objeto
   * de tipo CenOpeDegeData , una fecha en formato Timestamp y devuelve true si se ha actualizacion
   * correctamente, false en caso contrario.
   * Actualiza el comentario del descargo
   * @param _conn
   * @param _descDB
   * @param _descAltaReg
   * @param _fechaActual
   *
   * @return boolean
   * @throws SQLException, GcgcCorruptedRegisterException
   */
  public static boolean updateCommentDege(Connection _conn, CenopeDegeDescargos _descDB,
      CenOpeDegeData _descAltaReg, Timestamp _fechaActual) throws SQLException, GcgcCorruptedRegisterException {

    boolean bRet = false;
    CenopeDegeComentarios commentDB = null;
    Vector vComment;
    String sWhere = new String("ID_DEGE_DESCARGO = ") + _descDB.getIdDegeDescargo();

    vComment = CenopeDegeComentarios.search(_conn, sWhere, "");
    // At least one comment row must exist for the descargo, or elementAt throws. Only the first
    // row is updated, and its id is written back into _descAltaReg.
    commentDB = (CenopeDegeComentarios)vComment.elementAt(0);
    _descAltaReg.setIdDegeComentario(commentDB.getIdDegeComentario()) ;
    commentDB.setDesComentario(_descAltaReg.getDesComentario());
    // The update user and time come from the stored descargo, while the comment author comes from
    // the request.
    commentDB.setCodUsuarioAct(_descDB.getCodUsuarioAct());
    commentDB.setFecHorAct(_descDB.getFecHorAct());
    commentDB.setFecHorComentarioTs(_fechaActual);
    commentDB.setCodUsuarioComentario(_descAltaReg.getCodUsuarioAct());

    bRet = commentDB.update(_conn);

    return bRet;
  }

  /**
   * No realiza ninguna accion.
   * @param conn
   * @param opcion
   * @param tipo
   * @param accion
   * @param descargo
   * @param detalle
   *
   * @return void
   */
  public static void insertEvent(Connection conn, int opcion, String tipo, String accion,
      CenOpeDegeData descargo, _DescargoData detalle)
      throws IllegalArgumentException, SQLException {
  }

  /**
   * Sends the report unchanged. Mail failures are turned into BusinessRuleException with the
   * bundle message and code -100.
   */
  public void sendReport(CenOpeRqHeaderData header, CenOpeDegeData reportData, ResourceBundle errorBundle) throws BusinessRuleException {
    try {
      // Envio del informe por mail
      UtilReport.sendInforme(reportData.getReceiversMail(),
                             reportData.getReport(),
                             reportData.getSenderMail(),
                             reportData.getSubject(),
                             reportData.getBody());
    }
    catch (FileNotFoundException fileNotFoundException) {
      // No se ha encontrado el fichero
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("FileNotFound"), -100);
    }
    catch (AddressException addressException) {
      // La direccion de correo es incorrecta
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("WrongEmailAddress"), -100);
    }
    catch (MessagingException messagingException) {
      // No se ha podido enviar el mail
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("MailNotSent"), -100);
    }
  }


  /**
   * Sends the report by mail, replacing the local logo path with the remote logo URL
   * when logo export is enabled
   * @param header
   * @param reportData
   * @param errorBundle
   * @param sCodDescargo
   * @throws BusinessRuleException
   */
  public void sendReport(CenOpeRqHeaderData header, CenOpeDegeData reportData, ResourceBundle errorBundle, String sCodDescargo) throws BusinessRuleException  {
	  String sInforme			= "";
	  String sLocal				= "";
	  String sRemoto			= "";
	  int indice 				= 0;
	  try {
		  // Envio del informe por mail
		  sInforme = reportData.getReport();
	  	  // The logo is replaced only when export is enabled and the local path appears in the
	  	  // report. The remote URL is the concatenation of the three configured parts.
	  	  if (CenOpeShared.getOpeLogoReportExport()) {
			  sLocal = CenOpeShared.getOpePathLogo();
			  indice = sInforme.indexOf(sLocal);
			  if (indice>-1) {
				  sRemoto = CenOpeShared.getOpeUrlLogo1();
				  sRemoto += CenOpeShared.getOpeUrlLogo2();
				  sRemoto += CenOpeShared.getOpeUrlLogo3();
				  // When the path is preceded by "./", the prefix is included so it is replaced
				  // too. For example, "./img/logo.gif" is swapped as a whole for the remote URL.
				  if ((sInforme.substring(indice-2, indice)).equals("./"))
					  sLocal = "./" + sLocal;
				  // Only the first occurrence is replaced. sLocal is read as a regular expression
				  // and sRemoto as a replacement string.
				  sInforme = sInforme.replaceFirst(sLocal, sRemoto);
			  }
		  }
		  // This overload also passes "Descargo" and the descargo code to the mail call.
		  UtilReport.sendInforme(reportData.getReceiversMail(),
                                 sInforme,
                                 reportData.getSenderMail(),
                                 reportData.getSubject(),
                                 reportData.getBody(),"Descargo", sCodDescargo);
	  }
	  catch (FileNotFoundException fileNotFoundException) {
		// No se ha encontrado el fichero
		throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("FileNotFound"), -100);
	  }
	  catch (AddressException addressException) {
		// La direccion de correo es incorrecta
		throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("WrongEmailAddress"), -100);
	  }
	  catch (MessagingException messagingException) {
		// No se ha podido enviar el mail
		throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("MailNotSent"), -100);
	  }
  }


  /**
   * Duplica las comillas simples de un valor que se incluye dentro de un literal SQL.
   * @param value
   * @return String
   */
  private static String quoteLiteral(String value) {
    // Null passes through unchanged.
    return value == null ? null : value.replaceAll("'", "''");
  }

  public static String getIdTipoRestoAutoApproval(Connection conn) throws SQLException {
    CenbdtRefCodParam pCenbdtRefCodParam = null;

    if (_id_resto_approval == null)
    {
      // The result is cached after the first read that returns a parameter. A missing parameter
      // returns null and is not cached.
      pCenbdtRefCodParam = CenbdtRefCodParam.read(conn, 10412);
      if ( pCenbdtRefCodParam == null ) return null;
      _id_resto_approval = pCenbdtRefCodParam.getCodigo();
    }
    return _id_resto_approval;
  }

	/**
	 * Determina si el resto de tipo automatico de aprobacion esta activo.
	 * @param conn Connection a la base de datos
	 * @param idInventory Identificador secuencial inventario
	 * @return true - true si tiene tiene el resto de tipo automatico aprobacion activo,
	 *         false - false en otro caso.
	 * @exception SQLException
	 */
	public static boolean hasAutoApprovalActive(Connection conn, Long idInventory) throws SQLException {

		List vCenbdeValorCaracTipo = null;
		CenbdeValorCaracTipo pCenbdeValorCaracTipo = null;
		String where = null;
		String retval = "";

		where = "id_secuencial_inventario = " + idInventory + " and id_tipo_resto = "
				+ getIdTipoRestoAutoApproval(conn);
		vCenbdeValorCaracTipo = CenbdeValorCaracTipo.search(conn, where, null);

		if (vCenbdeValorCaracTipo != null) {
			Iterator iter = vCenbdeValorCaracTipo.iterator();
			while (iter.hasNext()) {
				pCenbdeValorCaracTipo = (CenbdeValorCaracTipo) iter.next();
				retval = pCenbdeValorCaracTipo.getValorCaracteristica();
			}
		}
		// If several rows match, the last one read wins. A null or empty result leaves retval as
		// "", so this returns false.
		return "0".equals(retval);

	}
	public static boolean hasApprovazioneOpr_by_codNodo(Connection conn, long cod_nodo_asociado) throws SQLException {
		CenbdeElementos pCenbdeElementos = null;
		pCenbdeElementos = CenbdeElementos.read(conn, cod_nodo_asociado);
		if (pCenbdeElementos == null)
			return false;

		// A node with no element row counts as not requiring OPR approval.
		if (!hasApprovazioneOPR(conn, new Long(pCenbdeElementos.getIdSecuencialInventario())))
			return false;

		return true;

	}

	/**
	 * Determina se a approvazione e' richiesta per le opr.
	 * @param conn Connection a la base de datos
	 * @param idInventory Identificador secuencial inventario
	 * @return true - true se è richiesta approvazione per le opr
	 *         false - false in otro caso.
	 * @exception SQLException
	 */
	public static boolean hasApprovazioneOPR(Connection conn, Long idInventory) throws SQLException {

		List vCenbdeValorCaracTipo = null;
		CenbdeValorCaracTipo pCenbdeValorCaracTipo = null;
		String where = null;
		String retval = "";

		where = "id_secuencial_inventario = " + idInventory + " and id_tipo_resto = "
				+ getIdTipoRestoAutoApproval(conn);
		vCenbdeValorCaracTipo = CenbdeValorCaracTipo.search(conn, where, null);

		if (vCenbdeValorCaracTipo != null) {
			Iterator iter = vCenbdeValorCaracTipo.iterator();
			while (iter.hasNext()) {
				pCenbdeValorCaracTipo = (CenbdeValorCaracTipo) iter.next();
				retval = pCenbdeValorCaracTipo.getValorCaracteristica();
			}
		}

		// This reads the same characteristic as hasAutoApprovalActive and differs only in the
		// value tested: "1" here, "0" there. With no rows the result is false.
		if (retval.equals("1"))
			return true;

		return false;

	}

	public static void automaticStateChange(long loIdDegeDescargo, long loState, Connection conn,
			CenRqHeaderData rqHeader, String str_ip) throws CenBusinessRuleException, SQLException, InvalidRequest,
			GcqsQuerySystemException, GcgcCorruptedRegisterException, BusinessRuleException,
			InvalidResult

	{
		CenopeComunCausa pCenopeComunCausa = null;
		CenopeDegeDescargos pCenopeDegeDescargos = null;
		CenopeDegeDetalle pDetalle = null;
		CenOpeDegeData degeData = null;
		java.util.Date dateFirstPrepared = null;
		long loIndisDays = 0;
		long loDurationDays = 0;
		long loMaxIndisDays = 0;
		long loMaxDurationDays = 0;
		long loIdSecElemFilera = 0;
		long loStateChange = 0;
		long lastHistoricState = 0;
		long lApprovPCG = 0;
		List vList = null;
		boolean bAutoStatus = true;

		loStateChange = loState;

		Log.getInstance().trace("Start Automatic Change GI");

		// Nothing happens unless the integration flag is 1 and the incoming state is Prepared or
		// Requested. For Requested, the reads below run but the branch that follows does not.
		if (CenOpeShared.getActivateIntGisEnel().longValue() == 1L
				&& (loState == Long.parseLong(CenOpeShared.getDegeStatusPrepared()) || (loState == Long
						.parseLong(CenOpeShared.getDegeStatusRequested())))) {
			// READ indisponibilit
			pCenopeDegeDescargos = CenopeDegeDescargos.read(conn, loIdDegeDescargo);

			dateFirstPrepared = getFirstDateStatePreparedDege(loIdDegeDescargo, conn, loState);

			// CALCULATION indisponibilt days
			loDurationDays = CenBdiDateFunctionsHelper.getDifDays(pCenopeDegeDescargos.getFecHorIniTs(),
					pCenopeDegeDescargos.getFecHorFinTs());
			// This counts the days from the first time the record entered loState to the start of
			// the indisponibility.
			loIndisDays = CenBdiDateFunctionsHelper.getDifDays(dateFirstPrepared,
					pCenopeDegeDescargos.getFecHorIniTs());
			// LEGGO la causa
			if (!pCenopeDegeDescargos.isNullIdCausa())
				pCenopeComunCausa = CenopeComunCausa.read(conn, pCenopeDegeDescargos.getIdCausa());

			// GET ID SECONDARIO ELEMENT
			loIdSecElemFilera = getIdSecElemFiliera(new Long(pCenopeDegeDescargos.getCodNodoAsociado()), rqHeader);

			// LEGGO valore massimo della caratteristica tecnica per i giorni di indisponibilt
			loMaxIndisDays = getTechnicalCharacteristic(conn, loIdSecElemFilera,
					CenOpeShared.getTipoRestoIntMaxIndTa()).longValue();
			// LEGGO valore massimo della caratteristica tecnica per i giorni di durata
			loMaxDurationDays = getTechnicalCharacteristic(conn, loIdSecElemFilera,
					CenOpeShared.getTipoRestoDurMaxIndTa()).longValue();

			// PARTIAL STATE CHANGE
			// GET LAST HISTORIC INDISPONIBILITY STATUS
			lastHistoricState = getLastHistoricStateDege(loIdDegeDescargo, conn);
			// The automatic steps are skipped when the state before the latest one was RejectedWA,
			// so a record returned from rejection is never moved on automatically.
			if (loState == Long.parseLong(CenOpeShared.getDegeStatusPrepared())
					&& lastHistoricState != Long.parseLong(CenOpeShared.getDegeStatusRejectedWA())) {
				if ((pCenopeComunCausa != null) && (!pCenopeComunCausa.isNullIdCausa())) {
					// LEGGI approvazione_PCG se presente nella WA degli elementi
					lApprovPCG = getApprovazionePCG(pCenopeDegeDescargos.getIdDegeDescargo(), conn);
					// Both comparisons are strict. A missing characteristic reads as 0, so with no
					// configured maximum this branch can only pass for negative day counts.
					if (loIndisDays < loMaxIndisDays && loDurationDays < loMaxDurationDays) {
						// CALL INDISPONIBILITY STATE EDIT

						// Create the data structure upon request
						degeData = getDataDege(pCenopeDegeDescargos, Long.parseLong(CenOpeShared.getDegeStatusRequested()),
								rqHeader);
						// retrieve WA_HOSTNAME
						degeData.setSTxtCodigo(str_ip);
						changerStatusDescargosGeneracion(conn, pCenopeDegeDescargos, degeData, rqHeader.getErrBundle(),
								(CenOpeRqHeaderData) rqHeader, null);
						insertRelEstDesc(conn, pCenopeDegeDescargos, degeData);
						// Recording Requested here is what lets the authorization step below run
						// in the same call. loStateChange reaches Requested only through one of
						// these two partial changes.
						loStateChange = Long.parseLong(CenOpeShared.getDegeStatusRequested());
					}
					// APPROVAZIONE PCG
					else if (lApprovPCG == 1) {
						// Create the data structure upon request
						degeData = getDataDege(pCenopeDegeDescargos, Long.parseLong(CenOpeShared.getDegeStatusRequested()),
								rqHeader);
						// retrieve WA_HOSTNAME
						degeData.setSTxtCodigo(str_ip);
						changerStatusDescargosGeneracion(conn, pCenopeDegeDescargos, degeData, rqHeader.getErrBundle(),
								(CenOpeRqHeaderData) rqHeader, null);
						insertRelEstDesc(conn, pCenopeDegeDescargos, degeData);
						loStateChange = Long.parseLong(CenOpeShared.getDegeStatusRequested());
					}

				}

				// STATE CHANGE 'Authorized'
				if (loStateChange == Long.parseLong(CenOpeShared.getDegeStatusRequested())) {
					// CHECK if there are OPR NODES
					if (!pCenopeDegeDescargos.getDiferido()) {

						// Deferred records skip the OPR check, so bAutoStatus stays true for them.
						vList = CenopeDegeDetalle.search(conn,
								"ID_DEGE_DESCARGO = " + pCenopeDegeDescargos.getIdDegeDescargo(), "");

						for (int i = 0; i < vList.size(); i++) {
							pDetalle = (CenopeDegeDetalle) vList.get(i);
							// One detail node that requires OPR approval is enough to block
							// automatic authorization for the whole indisponibility.
							if (hasApprovazioneOpr_by_codNodo(conn, new Long(pDetalle.getCodNodoAsociado()))) {
								bAutoStatus = false;
								break;
							}
						}
					}

					// Authorization also needs a cause that was read and has an id. A record with
					// no cause stops at Requested.
					if ((bAutoStatus) && (pCenopeComunCausa != null) && (!pCenopeComunCausa.isNullIdCausa())) {
						if (!pCenopeComunCausa.isNullOpr() && pCenopeComunCausa.getOpr()) {

							// When the cause carries the OPR flag, authorization happens only if
							// the indisponibility starts within 3 days of its first Prepared date
							// and the record is not deferred. Example: prepared on day 10 and
							// starting on day 13 gives 3, which passes; starting on day 14 does
							// not.
							if (loIndisDays <= 3 && !pCenopeDegeDescargos.getDiferido() && pCenopeComunCausa.getOpr()) {
								// CALL INDISPONIBILITY STATE EDIT
								// Create the data structure to request
								degeData = getDataDege(pCenopeDegeDescargos,
										Long.parseLong(CenOpeShared.getOPEDegeStateAutorizado()), rqHeader);
								// retrieve WA_HOSTNAME
								degeData.setSTxtCodigo(str_ip);
								changerStatusDescargosGeneracion(conn, pCenopeDegeDescargos, degeData,
										rqHeader.getErrBundle(), (CenOpeRqHeaderData) rqHeader, null);
								insertRelEstDesc(conn, pCenopeDegeDescargos, degeData);
							}
						} else {
							// CALL INDISPONIBILITY STATE EDIT
							// Create the data structure to request
							degeData = getDataDege(pCenopeDegeDescargos,
									Long.parseLong(CenOpeShared.getOPEDegeStateAutorizado()), rqHeader);
							// retrieve WA_HOSTNAME
							degeData.setSTxtCodigo(str_ip);
							changerStatusDescargosGeneracion(conn, pCenopeDegeDescargos, degeData, rqHeader.getErrBundle(),
									(CenOpeRqHeaderData) rqHeader, null);
							insertRelEstDesc(conn, pCenopeDegeDescargos, degeData);
						}
					}
				}
			}
		}
	}

	/**
	 *
	 * Obtengo la aprovave pcg de la relacin indisp Elem.
	 *
	 * @param lIdDegeDescargo
	 * @param conn
	 * @return li_result
	 * @throws SQLException
	 * @throws CenBusinessRuleException
	 */
	public static int getApprovazionePCG(final long lIdDegeDescargo, final Connection conn) throws SQLException,
			CenBusinessRuleException {
		// The default is 1. Only a matched element whose PCG characteristic is missing, "1" or
		// empty turns the result to 0. With no detail rows, or none whose element is found, the
		// result stays 1.
		int li_result = 1; // eligo el default
		int li_i = 0;
		Vector vecElem = null;
		Vector vecDegeDetalle = null;
		Vector vecValorCaract = null;
		String strWhere = "";
		CenopeDegeDetalle pDegeDetalle = null;
		CenbdeElementos pElementos = null;
		CenbdeValorCaracTipo pCenbdeValorCaractTipo = null;

		strWhere = "ID_DEGE_DESCARGO = " + lIdDegeDescargo;
		vecDegeDetalle = CenopeDegeDetalle.search(conn, strWhere, "");
		if (vecDegeDetalle.size() > 0) {

			// The loop stops at the first detail that sets the result to 0, so one such element
			// decides the whole indisponibility.
			for (li_i = 0; li_i < vecDegeDetalle.size() && li_result != 0; li_i++) {
				CenopeDegeDetalle pGruDetalle = (CenopeDegeDetalle) vecDegeDetalle.get(li_i);

				strWhere = "ID_SECUENCIAL_ELEMENTOS = " + pGruDetalle.getCodNodoAsociado();
				vecElem = CenbdeElementos.search(conn, strWhere, "");

				if (vecElem.size() > 0) {
					CenbdeElementos pElem = (CenbdeElementos) vecElem.get(0);
					strWhere = "ID_SECUENCIAL_INVENTARIO = "
							+ pElem.getIdSecuencialInventario()
							+ " AND ID_TIPO_RESTO = "
							+ CenOpeShared.getTipoRestoApprovazionePCG();
					vecValorCaract = CenbdeValorCaracTipo.search(conn, strWhere, "");

					if (vecValorCaract.size() > 0) {
						CenbdeValorCaracTipo pValorCarac = (CenbdeValorCaracTipo) vecValorCaract.get(0);
						if ((pValorCarac.getValorCaracteristica()).equals("1")
								|| (pValorCarac.getValorCaracteristica()).equals("")) {
							li_result = 0;
						}
					} else
						li_result = 0;
				} // if (vecElem.size()>0)

			}
		}

		return li_result;
	}

	/**
	 * Prepre Data of Exception - Parameters for EditStateDege
	 *
	 * @param pDegeDescargo
	 * @param loNewDegeEstado
	 * @param rqHeader
	 * @return CenOpeDegeData
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 */
	public static CenOpeDegeData getDataDege(CenopeDegeDescargos pDegeDescargo, long loNewDegeEstado,
			CenRqHeaderData rqHeader) throws SQLException, GcqsQuerySystemException, BusinessRuleException

	{
		CenOpeDegeData DegeData = null;

		DegeData = new CenOpeDegeData(5);
		Date dateNow = null;

		dateNow = CenOpeComunHelper.getSystemDate((CenOpeRqHeaderData) rqHeader);

		DegeData.setCodUsuarioAct("" + rqHeader.getUser().getId());
		DegeData.setFecHorActExtended(dateNow);

		// With the automatic user active, comments are attributed to that user rather than to the
		// requesting user.
		if (CenOpeShared.getActivateUsuarioAutomatico())
				DegeData.setCodUsuarioComentario(CenOpeShared.getCodUsuarioAutomatico());
		else
				DegeData.setCodUsuarioComentario("" + rqHeader.getUser().getId());

		if (CenOpeShared.getOpeDegeDefaultComment())
				DegeData.setDesComentario(((CenOpeResourceBundle) rqHeader.getErrBundle())
					.getString("IndispAutomaticStatusChange"));
		else
				DegeData.setDesComentario(((CenOpeResourceBundle) rqHeader.getErrBundle()).getString("IndispDamage"));

		// The change timestamp and the update date come from the same system date, so both carry
		// the same instant.
		DegeData.setFecHorCambioTs(new Timestamp(dateNow.getTime()));
		DegeData.setCodUsuCambio("" + rqHeader.getUser().getId());
		DegeData.setIdDegeDescargo(pDegeDescargo.getIdDegeDescargo());
		DegeData.setIdDegeEstado(loNewDegeEstado);
		// The new data carries the record's current lock value, taken when this data is built.
		DegeData.setOptimistLock(pDegeDescargo.getOptimistLock());

		DegeData.setLanguage(rqHeader.getLanguage());
		DegeData.setCountry(rqHeader.getCountry());
		DegeData.setProfile(rqHeader.getProfile());
		DegeData.setUser(rqHeader.getUser());

		// CAUSA REQUIREMENT
		if (CenOpeShared.getActivateRequirementsEnel().longValue() == 1L && pDegeDescargo.getIdCausa() > 0)
			DegeData.setIdCausa(pDegeDescargo.getIdCausa());

		return DegeData;
	}

	/*
	 * Obtengo la data de creacin de la indisponibilidad.
	 */
	public static java.util.Date getCreateDateDege(long loIdDegeDescargo, Connection conn) throws SQLException {

		java.util.Date dateReturn = null;
		CenopeDegeDescargos pCenopeDegeDescargos = null;
		CenopeDegeCambiosDesc pCenopeDegeCambiosDesc = null;
		String strWhere = null;
		String strOrder = null;
		List listChanges = null;

		// EXTRACT ALL CHANGES OF THE STATE FOR LoIdDegeDescargo
		strWhere = "ID_DEGE_DESCARGO = " + loIdDegeDescargo;
		// Changes are sorted newest first, so this returns the latest FEC_HOR_ACT among them.
		// Without changes it falls back to the record's own FEC_HOR_ACT, and it returns null if
		// the record is missing too.
		strOrder = "FEC_HOR_ACT DESC";

		listChanges = CenopeDegeCambiosDesc.search(conn, strWhere, strOrder);

		if ((listChanges != null) && (listChanges.size() > 0)) {
			pCenopeDegeCambiosDesc = (CenopeDegeCambiosDesc) listChanges.get(0);
			dateReturn = pCenopeDegeCambiosDesc.getFecHorAct();
		} else {
			pCenopeDegeDescargos = CenopeDegeDescargos.read(conn, loIdDegeDescargo);
			if (pCenopeDegeDescargos != null)
				dateReturn = pCenopeDegeDescargos.getFecHorAct();
		}

		// RETURN The last Change of state
		return dateReturn;
	}

	/*
	 * Obtengo el estado historico anterior al ultimo de la indisponibilidad.
	 */
	public static long getLastHistoricStateDege(long loIdDegeDescargo, Connection conn) throws SQLException {
		long loState = 0;
		CenopeDegeRelEstDesc pCenopeDegeRelEstDesc = null;
		String strWhere = null;
		String strOrder = null;
		List listChanges = null;

		// EXTRACT ALL CHANGES OF THE STATE FOR LoIdDegeDescargo
		strWhere = "ID_DEGE_DESCARGO = " + loIdDegeDescargo;
		strOrder = "FEC_HOR_ESTADO_TS DESC";

		listChanges = CenopeDegeRelEstDesc.search(conn, strWhere, strOrder);

		loState = 0;
		// The list is sorted newest first, so index 1 is the state before the latest one, not the
		// latest. With fewer than two history rows the result is 0.
		if (listChanges != null && listChanges.size() > 1) {
			pCenopeDegeRelEstDesc = (CenopeDegeRelEstDesc) listChanges.get(1);
			loState = pCenopeDegeRelEstDesc.getIdDegeEstado();
		}

		return loState;
	}

	/*
	 * Obtengo la primera fecha en que la indisponibilidad paso al estado indicado.
	 */
	public static java.util.Date getFirstDateStatePreparedDege(long loIdDegeDescargo, Connection conn, long loState)
			throws SQLException, CenBusinessRuleException {
		java.util.Date dateReturn = null;
		CenopeDegeRelEstDesc pCenopeDegeRelEstDesc = null;
		String strWhere = null;
		String strOrder = null;
		List listChanges = null;

		// EXTRACT ALL CHANGES OF THE STATE FOR LoIdDegeDescargo
		strWhere = "ID_DEGE_DESCARGO = " + loIdDegeDescargo + " AND "
				+ "ID_DEGE_ESTADO = " + loState;
		// The ascending order makes get(0) the earliest entry into loState. The result is null if
		// the record never reached that state.
		strOrder = "FEC_HOR_ESTADO_TS ASC";

		listChanges = CenopeDegeRelEstDesc.search(conn, strWhere, strOrder);

		if ((listChanges != null) && (listChanges.size() > 0)) {
			pCenopeDegeRelEstDesc = (CenopeDegeRelEstDesc) listChanges.get(0);
			dateReturn = pCenopeDegeRelEstDesc.getFecHorEstadoTs();
		}

		// RETURN The first date of the state
		return dateReturn;
	}

	/**
	 * Retrieve the id of the superior secondary element(Filiera)
	 *
	 * @param loIdSecElement Identifier
	 * @param rqHeader CenRqHeaderData
	 * @return loIdSecElement
	 * @throws SQLException
	 * @throws InvalidRequest
	 * @throws GcqsQuerySystemException
	 */
	public static long getIdSecElemFiliera(long loIdSecElement, CenRqHeaderData rqHeader) throws SQLException,
			InvalidRequest, GcqsQuerySystemException

	{
		List listReturn = null;
		List listRows = null;
		Object[][] obQueryParams = (Object[][]) null;
		int intNumRows = 0;
		Object[] arrayObRow = null;
		Long loIdSecElements = null;

		obQueryParams = new Object[1][1];

		obQueryParams[0][0] = loIdSecElement + "";
		// This query runs on the request header's connection, not on a connection passed by the
		// caller.
		listReturn = CenOpeQueryHelper.callQuerySystem(obQueryParams, "CENOPE_MET_COMUN_GET_AREAS_UP_NODE", rqHeader,
				rqHeader.getConn());

		if (listReturn != null && listReturn.size() > 0) {
			listRows = (List) listReturn.get(0);

			if (listRows != null) {
				intNumRows = listRows.size();
				if (intNumRows > 0) {
					arrayObRow = (Object[]) listRows.get(0);
					// Only the first column of the first row of the first result set is used.
					loIdSecElements = new Long(arrayObRow[0] + "");
				}
			}
		}

		return loIdSecElements;
	}

	/**
	 * Reads the value of the tipo_resto reference indicators to evaluate the restoration date calculation of an
	 * indisponibiidad
	 *
	 * @param Connection conn
	 * @param long loIdNode
	 * @param long loIdTipoResto
	 * @return Double a value of reference rejected
	 * @throws SQLException
	 */

	public static Double getTechnicalCharacteristic(Connection conn, long loIdNode, long loIdTipoResto)
			throws SQLException {
		Double douRefValue = null;
		double ZERO = 0;
		CenbdeValorCaracTipo pValor = null;

		// The node id is resolved to its element first, because characteristics are keyed by the
		// element's inventory id.
		CenbdeElementos pElemento = CenbdeElementos.read(conn, loIdNode);
		List listCarac = CenbdeValorCaracTipo.search(conn,
				"ID_TIPO_RESTO =" + loIdTipoResto + " and " + "ID_SECUENCIAL_INVENTARIO ="
						+ pElemento.getIdSecuencialInventario(), "");
		// A missing characteristic yields 0. Otherwise the first matching row's value is parsed as
		// a double, so it must be numeric text.
		if (listCarac.size() == 0) {
			douRefValue = new Double(ZERO);
		} else {
			pValor = (CenbdeValorCaracTipo) listCarac.get(0);
			douRefValue = new Double(pValor.getValorCaracteristica());
		}

		return douRefValue;
	}

	/**
	 * Aggiorna le indisponibilita' informate
	 *
	 * @param header
	 * @param reportData
	 * @param lCodDescargo
	 * @param con
	 */

	public void insertDegeInformados(CenOpeRqHeaderData header, CenOpeDegeData reportData, long lCodDescargo,
			Connection con) throws BusinessRuleException, SQLException

	{

		CenopeDegeEnvioInforme envio = new CenopeDegeEnvioInforme();

		long lIdEmailRemitente = reportData.getIdSenderMail();
		// The id must be generated before it is read below, because every receiver row references
		// it. The parent row is also inserted before its children.
		envio.newId(con);

		long lIdDegeEnvioInforme = envio.getIdDegeEnvioInforme();
		envio.setIdDegeDescargo(lCodDescargo);
		envio.setIdEmailRemitente(lIdEmailRemitente);
		envio.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
		// New rows start with lock value 1.
		envio.setOptimistLock(1);
		envio.insert(con);

		Vector vInformados = reportData.getIdReceiversMail();
		// The bound comes from getReceiversMail but the entries come from getIdReceiversMail. The
		// id vector must therefore hold at least as many entries.
		for (int i = 0; i < reportData.getReceiversMail().size(); i++) {
			CenopeDegeInformados informados = new CenopeDegeInformados();
			String idEmailInformado = (String) vInformados.elementAt(i);
			informados.newId(con);
			informados.setIdDegeEnvioInforme(lIdDegeEnvioInforme);
			// Each receiver id is stored as text and must parse as a long.
			informados.setIdEmailReceptor(new Long(idEmailInformado));
			informados.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
			informados.setOptimistLock(1);
			informados.insert(con);
		}

	}

	/**
	 * Devuelve el identificador numerico como literal SQL
	 */
	private static String idLiteral(String sId) {
		// Parsing to long keeps anything but a number out of the SQL text, e.g. " 0042 " gives
		// "42". Non-numeric input throws NumberFormatException. Null gives the SQL literal null,
		// which an equality test never matches.
		return (sId == null) ? "null" : String.valueOf(Long.parseLong(sId.trim()));
	}


	/**********************************************************
	 * Enviamos un mail con el informe del descargo al dar de alta el estado del descargo
	 **********************************************************/
	public static void enviarMailInforme(CenOpeRqHeaderData header, long idDescargo, long idResto, String nombreHtml, String nombreMetodo, String str_ip, int numQuerysMetodos,
			ResourceBundle errorBundle, long lCodEstado) throws BusinessRuleException,SQLException, GcqsQuerySystemException {

		Connection conn = header.getConn();

		String str_informe = ""; // almacenara el resultado en formato string

		long lIdLogoImagenReport = Long.valueOf(CenOpeShared.getIdLogoImage()).longValue();
		String strSubject = null;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance(); // TODO: observar si es thread_safe
		DocumentBuilder builder;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ReportSystemError"), -100);
		}

		Document document = builder.newDocument();

		Element root = document.createElement("content");
		root.setAttribute("method", "getReport");

		// get user session information from service request header
		User user = header.getUser();
		root.setAttribute("user", Long.toString(user.getId()));
		root.setAttribute("userName", user.getName());
		Profile profile = header.getProfile();
		root.setAttribute("profileId", Long.toString(profile.getId()));
		root.setAttribute("sessionId", "1");
		root.setAttribute("language", header.getLanguage().getLanguageCode());
		root.setAttribute("country", header.getCountry().getCountryCode());
		root.setAttribute("sessionId", header.getSessionId());
		root.setAttribute("authorityId", header.getAuthorityId());

		// set query parameters
		Element query = document.createElement("Query");
		Element method = document.createElement("method");

		method.appendChild(document.createTextNode(nombreMetodo));
		query.appendChild(method);
		// One ArgumentList per query of nombreMetodo, in query order. Index 0 takes (descargo,
		// user), 2 takes (resto, descargo, user), 3 takes the descargo three times, and 1 and any
		// index from 4 on take only the descargo. This matches the argument lists
		// comprobarRequisitos builds for CENOPE_MET_DEGE_INFORME.
		for (int i=0; i<numQuerysMetodos; i++){
			Element argumentList = document.createElement("ArgumentList");
			Element argument = document.createElement("argument");
			if (i==2){
				argument = document.createElement("argument");
				argument.setAttribute("value", Long.toString(idResto));
				argumentList.appendChild(argument);
				argument = document.createElement("argument");
				argument.setAttribute("value", Long.toString(idDescargo));
				argumentList.appendChild(argument);
				argument = document.createElement("argument");
				argument.setAttribute("value", Long.toString(user.getId()));
				argumentList.appendChild(argument);
			}else if (i==3){
				argument = document.createElement("argument");
				argument.setAttribute("value", Long.toString(idDescargo));
				argumentList.appendChild(argument);
				argument = document.createElement("argument");
				argument.setAttribute("value", Long.toString(idDescargo));
				argumentList.appendChild(argument);
				argument = document.createElement("argument");
				argument.setAttribute("value", Long.toString(idDescargo));
				argumentList.appendChild(argument);
			}
				else if (i==0){
				argument = document.createElement("argument");
				argument.setAttribute("value", Long.toString(idDescargo));
				argumentList.appendChild(argument);
				argument = document.createElement("argument");
				argument.setAttribute("value", Long.toString(user.getId()));
				argumentList.appendChild(argument);
			}else {
				argument = document.createElement("argument");
				argument.setAttribute("value", Long.toString(idDescargo));
				argumentList.appendChild(argument);
				}
			query.appendChild(argumentList);
		}


		Element reportTemplate = document.createElement("ReportTemplate");
		reportTemplate.appendChild(document.createTextNode(nombreHtml));

		root.appendChild(query);
		root.appendChild(reportTemplate);
		document.appendChild(root);

		// creacion del informe
		try {
			ReportRequestDOMImp request = new ReportRequestDOMImp(document);
			request.setIPAddress(str_ip);
			ResolveReportService reportService = new ResolveReportService();
			Result result = reportService.execute(request);
			str_informe = result.toString();
		} catch (Exception e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			e.printStackTrace();
			// Any failure while building the report becomes the same ReportSystemError rule
			// exception with code -100 as a parser setup failure.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ReportSystemError"), -100);
		}

		String sCodDescargo = "";
		String sElemento = null;
		// Only the first detail row is used. With no row, the descargo code stays "" and the
		// element stays null, so the element query below runs with a null id.
		Vector vDescargos = CenopeDegeDetalle.search(conn, "ID_DEGE_DESCARGO = " + idDescargo, "");
		if (vDescargos != null & vDescargos.size() > 0)
		{
			CenopeDegeDetalle refDege = (CenopeDegeDetalle) vDescargos.get(0);
			if (refDege != null)
			{
				sCodDescargo = refDege.getCodDegeDescargosUsu();
				sElemento = refDege.getCodNodoAsociado();
			}
		}

		
		// Hay que obtener las direcciones a las que enviar el informe: correos de los usuarios del grupo
		GcqsQuerySystem querySystem = null;		
		String sMethodName = "CENBDT_CONSULTA_USU_CORREO_GRU";
		Vector vecResult = new Vector();
		Vector vecArgs = new Vector();
		Vector vecArgsList = new Vector();
		ResultSet rset = null;
		Vector vDestinatarios = new Vector();

		try 
		{
			/* 1. Montaje de los parametros de entrada del metodo */
			vecArgs.addElement(new String("")+CenOpeShared.getIdGrupoMailReportDege());
			vecArgsList.addElement(vecArgs);

			/* 2. Ejecucion del metodo */
			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
			querySystem.setConnection(conn);
			querySystem.execute();
			vecResult = querySystem.getResults();

			if(vecResult.size() != 0){
				// Element 1 of the first query's entry holds its ResultSet; each row adds one
				// DIRECCION_CORREO recipient.
				Vector queryNumber = (Vector) vecResult.get(0); //Vector con le QR que hizo el metodo
				rset = (ResultSet)queryNumber.elementAt(1);
				while(rset.next()){
					String to = rset.getString("DIRECCION_CORREO");
					vDestinatarios.add(to);
				}
			}
		}
		finally 
		{
			if (querySystem!=null)
				querySystem.closeStatements();
			if (rset!=null)
				rset.close();
		}
				
		////////////////////////////
		// Envío de correo //
		////////////////////////////
		Properties props = PropertiesLoader.getInstance().getProperties("ocen.mail.mail_bdi.properties");
		String str_mailUser = props.getProperty("from");
		Properties props_file = PropertiesLoader.getInstance().getProperties("ocen.bdi.comun.CenBdiGenericReports.properties");
		String str_address = props_file.getProperty("DocumFileReadServlet");
		String str_address_new = str_address + "?ID_DOCUM=" + lIdLogoImagenReport;
		// replaceFirst reads its first argument as a regular expression, so the dot matches any
		// character. Only the first logo reference in the report is pointed at the document
		// servlet with ID_DOCUM set to the logo id.
		str_informe = str_informe.replaceFirst("images/logo_company.bmp", str_address_new);
		CenopeDegeEstadosGen pEstados = null;
		Vector vEstados = null;
		Vector vEstadoBueno = null;
		String sEstado = null;

		vEstados = CenopeDegeEstadosGen.search(header.getConn(), "ID_DEGE_ESTADO <> " + lCodEstado, "");
		vEstadoBueno = CenopeDegeEstadosGen.search(header.getConn(), "ID_DEGE_ESTADO = " + lCodEstado, "");
		// The state lCodEstado must exist; an empty result makes get(0) throw before any mail is
		// sent.
		pEstados = (CenopeDegeEstadosGen) vEstadoBueno.get(0);
		sEstado = pEstados.getDesEstado();

		// State descriptions are used as regular expressions and replacement text. Every other
		// state's description in the report becomes the current state's, so the mail always shows
		// the state being registered. A description holding regex characters or "$" matches or
		// replaces differently.
		for (int i = 0; i<vEstados.size(); i++)
		{
			pEstados = (CenopeDegeEstadosGen) vEstados.get(i);
			if (pEstados.getIdDegeEstado() != lCodEstado)
				str_informe = str_informe.replaceAll(pEstados.getDesEstado(),sEstado);
		}

		//Recuperamos el grupo y el ces (central: no se muestra)
		String sQuery = null;
		ArrayList lstViewCols = null;
		// Subject parameters: central, group, descargo code and the descargo's current state
		// description. The last stays null when that state is not found.
		String[] sParams = new String[4];
		RegOutBD reg = null;
		
		sQuery = "" +
				"SELECT  (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') START WITH ID_SECUENCIAL_ELEMENTOS = A.ID_SECUENCIAL_ELEMENTOS CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL, A.NOM_FUNCIONAL AS GRUPO " +
				"\t   FROM CENBDE_V_ELEMENTOS A " +
				"  WHERE A.ID_SECUENCIAL_ELEMENTOS = " + idLiteral(sElemento) + "";
		lstViewCols = DynamicQueryObject.executeTempSentence(conn, sQuery, false);

		reg = (RegOutBD)lstViewCols.get(0);
		sParams[0] = reg.getString();
		sParams[1] = reg.getString();
		sParams[2] = sCodDescargo;
		long lEstadoDescargo = 0;
		Vector vDeges = null;
		CenopeDegeDescargos rfDege = null;
		
		vDeges = CenopeDegeDescargos.search(conn, "ID_DEGE_DESCARGO = " + idDescargo, "");
		if (vDeges != null & vDeges.size() > 0)
		{
			rfDege = (CenopeDegeDescargos) vDeges.get(0);
			if (rfDege != null)
			{
				lEstadoDescargo = rfDege.getIdDegeEstado();
			}
		}
		
		Vector vEstadosDege = CenopeDegeEstadosGen.search(conn, "ID_DEGE_ESTADO = " + lEstadoDescargo, "");
		CenopeDegeEstadosGen rfEstDeges = null;
		
		if (vEstadosDege != null & vEstadosDege.size() > 0)
		{
			rfEstDeges = (CenopeDegeEstadosGen) vEstadosDege.get(0);
			if (rfEstDeges != null)
			{
				sParams[3] = rfEstDeges.getDesEstado();
			}
		}

		try{
			// Only the requested status gets the "request" subject; every other state uses the
			// cancellation subject.
			if (lEstadoDescargo == (new Long(CenOpeShared.getDegeStatusRequested()).longValue()))
				strSubject = ((CenOpeResourceBundle)errorBundle).getString("SubjectChangeStatusReq", sParams);
			else
				strSubject = ((CenOpeResourceBundle)errorBundle).getString("SubjectChangeStatusAnu", sParams);

			UtilReport.sendInforme(vDestinatarios, str_informe, str_mailUser, strSubject, null,".", "Report_" + 
									((CenOpeResourceBundle)errorBundle).getString("Indisponibilidad")+"_" + sCodDescargo);
    	}catch (FileNotFoundException e){
    		e.printStackTrace();
    	}catch (AddressException e){
    		e.printStackTrace();
    	}catch (MessagingException e){
    		e.printStackTrace();
    	}
	}	

		
	/**********************************************************
	 * Comprobar si se verifican las condiciones para añadir el estado
	 **********************************************************/
	public static boolean comprobarRequisitos (Connection conn, CenOpeRqHeaderData header, long lIdCausa, long lIdResto, long lCodDescargo, long lCodEstado)
	throws GcgcCorruptedRegisterException, GcqsQuerySystemException, SQLException, BusinessRuleException, InvalidResult, GcqsQuerySystemException {

		boolean result = false;
		GcqsQuerySystem querySystem = null;
		String up;
		boolean bOpr = false;
		boolean bTypeSubT;
		CenopeComunCausa refCausa;
		ResultSet rset = null;

		try 
		{
			Vector vCausas = CenopeComunCausa.search(conn, "ID_CAUSA = " + lIdCausa,"");
			if (vCausas != null & vCausas.size() > 0)
			{
				refCausa = (CenopeComunCausa) vCausas.get(0);
				if (refCausa != null)
				{
					bOpr = refCausa.getOpr();
				}
			}

			// Ejecutar la consulta de informe
			String sMethodName = "CENOPE_MET_DEGE_INFORME";
			Vector vecResult = new Vector();
			Vector vecArgs = new Vector();
			Vector vecArgs1 = new Vector();
			Vector vecArgs2 = new Vector();
			Vector vecArgs3 = new Vector();
			Vector vecArgsList = new Vector();

			vecArgs.addElement(String.valueOf(lCodDescargo));
			vecArgs.addElement(Long.toString(header.getUser().getId()));
			vecArgsList.addElement(vecArgs);

			vecArgs1.addElement(String.valueOf(lCodDescargo));
			vecArgsList.addElement(vecArgs1);
			vecArgs2.addElement(String.valueOf(lIdResto));
			vecArgs2.addElement(String.valueOf(lCodDescargo));
			vecArgs2.addElement(Long.toString(header.getUser().getId()));
			vecArgsList.addElement(vecArgs2);
			vecArgs3.addElement(String.valueOf(lCodDescargo));
			vecArgs3.addElement(String.valueOf(lCodDescargo));
			vecArgs3.addElement(String.valueOf(lCodDescargo));
			vecArgsList.addElement(vecArgs3);

			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());

			querySystem.setConnection(conn);
			querySystem.execute();

			// Only the CENOPE_QRY_DEGE_INFORME_TR result is read, but the method still needs all
			// four argument lists, in this order.
			rset = querySystem.getResultSet("CENOPE_QRY_DEGE_INFORME_TR");

			vecResult = new Vector();
			up = "";

			// up starts as "" rather than null, so when the report query returns no row the checks
			// below still run. Only a row whose UP column is null makes the result false here.
			if (rset.next()) {
				up = rset.getString("UP");
			}

			bTypeSubT = false;
			if (up != null)
			{
				// State code 5 with an OPR cause passes without the UPTS lookup. Every other case
				// needs an OPR cause and at least one UPTS row for this UP.
				if (lCodEstado==5 && bOpr)
				{
					result = true;
				}
				else 
				{
					String sMethod = "CENOPE_MET_DEGE_UPTS";
					Vector vArgs = new Vector();
					Vector vArgsList = new Vector();
					vArgs.add(up);
					vArgsList.add(vArgs);
					if (querySystem != null) querySystem.closeStatements();
					querySystem = new GcqsQuerySystem(sMethod, vArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
					querySystem.setConnection(conn);
					querySystem.execute();
					rset = querySystem.getResultSet("CENOPE_QRY_DEGE_UPTS");
					if (rset.next())
						bTypeSubT = true;
					if (bOpr && bTypeSubT)
						result = true;
				}
			}
		}
		finally 
		{
			if (querySystem!=null)
				querySystem.closeStatements();
		}

		return result;

	}	
		

	/**
	 * Insertar en tabla  CENOPE_DEGE_INGE_VARIACION
	 */
	public static boolean insertVariaciones(Connection conn, CenopeDegeDescargos descDb, CenOpeRqHeaderData header, long lIdAplicacion)
	throws SQLException, GcqsQuerySystemException, BusinessRuleException {

		List vDesc = null;
		List vTramos = null;
		List vElem = null;
		List vEstados = null;
		List vRel = null;
		List vValorCaract = null;
		List vFuncion = null;
		boolean booRet = true;
		CenopeDegeIngeVariacion variacionDb = new CenopeDegeIngeVariacion();
		CenopeDegeDetalle pDegeDetalle = null;
		CenopeDegeFuncionGrupodesc pDegeFuncionGrupodesc = null;
		CenopeDegeTramos pDegeTramos = null;
		CenbdeElementos pElemento = null;
		CenopeDegeEstadosGen pEstados = null;
		CenopeDegeIngeRel pRel = null;
		CenbdeValorCaracTipo pValorCaract = null;
		
		
		Log.getInstance().trace("TRAZA - insertVariaciones(1): " + descDb.getIdDegeDescargo());

		
		
		Timestamp fechaActual = CenOpeComunHelper.getSystemDateTs(header);
		
		////////////////////
		// Cabecera Varia //
		////////////////////
		
		vDesc = CenopeDegeDetalle.search(conn, "ID_DEGE_DESCARGO = " + descDb.getIdDegeDescargo(), "");

		if (vDesc != null)
		{
			for (int i = 0; i<vDesc.size(); i++)
			{
				pDegeDetalle =(CenopeDegeDetalle) vDesc.get(i);
				
				vTramos = CenopeDegeTramos.search(conn, "ID_DEGE_DETALLE = " + pDegeDetalle.getIdDegeDetalle(), "");
				if (vTramos != null)
				{
					// booRet stops this loop after the first failed insert. Later details still
					// run their search, but insert nothing more.
					for (int j = 0; j<vTramos.size() && booRet; j++){
						pDegeTramos = (CenopeDegeTramos) vTramos.get(j);
						
						// Key is detail id and tramo id joined by a dash, e.g. detail 12 and tramo
						// 3 give "12-3".
						variacionDb.setIdIndispPianif(String.valueOf(pDegeDetalle.getIdDegeDetalle())
								.concat("-").concat(String.valueOf(pDegeTramos.getIdDegeTramos())));
						variacionDb.setDataInizioTs(new Timestamp(pDegeTramos.getFecHorIniTs().getTime()));
						variacionDb.setDataFineTs(new Timestamp(pDegeTramos.getFecHorFinTs().getTime()));
						variacionDb.setPotenzaDisponibile(pDegeTramos.getPotDisponible());
						// The same object is reused for every row, so a new id is taken before
						// each insert.
						variacionDb.newId(conn);
						variacionDb.setCreateDateTs(new Timestamp(fechaActual.getTime()));
						variacionDb.setUpdateProgram(new CenOpeDegeHelper().getClass().getName());
						variacionDb.setUpdateUser(String.valueOf(header.getUser().getId()));
						variacionDb.setUpdateDateTs(new Timestamp(fechaActual.getTime()));
						variacionDb.setOptimistLock(1);
						
						variacionDb.setTipoVariacion("CAMBIO_STATO");
						
						// A descargo in the rejected-WA status is recorded with the description of
						// state 5 instead of its own.
						if (descDb.getIdDegeEstado() == (new Long(CenOpeShared.getDegeStatusRejectedWA()).longValue()))
							vEstados = CenopeDegeEstadosGen.search(conn, "ID_DEGE_ESTADO = 5", "");	
						else
							vEstados = CenopeDegeEstadosGen.search(conn, "ID_DEGE_ESTADO = " + descDb.getIdDegeEstado(), "");	

						if (vEstados != null && vEstados.size() > 0)
						{
							pEstados = (CenopeDegeEstadosGen) vEstados.get(0);
							// The description is stored upper-cased.
							variacionDb.setStato((pEstados.getDesEstado()).toUpperCase());
						}

						vRel = CenopeDegeIngeRel.search(conn, "ID_DEGE_DETALLE = " + pDegeDetalle.getIdDegeDetalle(), "");
						if (vRel != null && vRel.size() > 0)
						{
							pRel = (CenopeDegeIngeRel) vRel.get(0);
							variacionDb.setRelazionePianifReale(String.valueOf(pRel.getIdDegeDetalle())
									.concat("-").concat(String.valueOf(pRel.getIdIngeDetalle())));
						}
						
						vElem = CenbdeElementos.search(conn, "ID_SECUENCIAL_ELEMENTOS = " + idLiteral(pDegeDetalle.getCodNodoAsociado()), "");
						if (vElem != null && vElem.size() > 0)
						{
							pElemento = (CenbdeElementos) vElem.get(0);
							variacionDb.setGruppo(pElemento.getCodFuncional());

							vValorCaract = CenbdeValorCaracTipo.search(conn, "ID_TIPO_RESTO = " + CenOpeShared.getIdTipoRestoPtGestore() + " AND ID_SECUENCIAL_INVENTARIO = " + pElemento.getIdSecuencialInventario(), "");
							if (vValorCaract != null && vValorCaract.size() > 0)
							{
								pValorCaract = (CenbdeValorCaracTipo) vValorCaract.get(0);
								// The characteristic value must be numeric after trimming, or new
								// Long throws NumberFormatException.
								variacionDb.setIdSecuencialElementos(new Long(pValorCaract.getValorCaracteristica().trim()));
							}
						}
						
						vFuncion = CenopeDegeFuncionGrupodesc.search(conn, "ID_DEGE_DESCARGO = " + descDb.getIdDegeDescargo(), "");
						if (vFuncion != null && vFuncion.size() > 0)
						{
							pDegeFuncionGrupodesc = (CenopeDegeFuncionGrupodesc) vFuncion.get(0);
							variacionDb.setFuncion(pDegeFuncionGrupodesc.getCodModoFuncionam());
						}
						
						variacionDb.setIdAplicacion(lIdAplicacion);

						booRet = variacionDb.insert(conn);
					}
				}
			}
		}

		return booRet;
	} // insertVariaciones 	



	/***********************************************************************
	 * 	obtiene el ID_SECUENCIAL_ELEMENTOS del nodo de referencia a partir
	 * 	del elemento y del codigo del modulo
	 ********************************************************************/

	public static long findRefNode (long lCodModule, String sIdSecEl,  CenOpeRqHeaderData header)
	throws InvalidRequest ,SQLException,  GcqsQuerySystemException {
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		long lIdSec = 0;

		String sMethodName = "CENOPE_MET_BDI_NODOS_MODULO";
		Vector vecResults = new Vector();

		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		Vector vecAux = new Vector();

		// The company id argument is fixed at 1.
		Long LIdSeqEmpresa = new Long (1);
		Long LCodMod = new Long (lCodModule);

		// Argument order is company, element and module, as the query method expects.
		vecArgs.addElement(LIdSeqEmpresa.toString());
		vecArgs.addElement(sIdSecEl);
		vecArgs.addElement(LCodMod.toString());
		vecArgsList.addElement(vecArgs);

		try
		{
			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();

			// Obtain the Vector of Results from running the query system
			vecResults = querySystem.getResults();

			if (vecResults.size() > 0)
			{
				//Como el metodo de consulta a BD, solo ejecuta una query system, y recoge su resultado,
				//obtenemos la primera query ejecutada y su resulset
				vecAux = (Vector) vecResults.elementAt(0);
				rset = (ResultSet)vecAux.elementAt(1);
				while(rset.next())
				{
					lIdSec = rset.getLong("ID_SECUENCIAL_ELEMENTOS");
				}
			}
		}
		finally 
		{
			if (rset!=null)
			{
				rset.close();
			}
			if (querySystem!=null)
			{
				querySystem.closeStatements();
			}
		}

		return lIdSec;
	}


	/**
	 * Returns the state the DeGe should move to, or 0 when no automatic change applies. The first
	 * rule's result wins; the second rule is only evaluated when the first yields 0.
	 */
	public static long  cambioEstadoProposta(java.util.Date daFechaIniDege, long lIdEstado) throws CenBusinessRuleException, SQLException{		

		long 			loEstadoDege 		= 0;
		long 			lHour				= 0;
		long 			lMinute				= 0;
		long 			lSecond				= 0;
		Calendar 		cal 				= null;
		java.util.Date	daFechaCalculada	= null;
		java.util.Date 	daFechaSistema 		= new java.util.Date();
		java.util.Date	daFechaFinal		= null;
		Connection 		conn 				= null;
		ResourceBundle 	errorBundle 		= null;
		int				numDays				= 0;
		
		cal= Calendar.getInstance();
		cal.setTime(daFechaIniDege);
		if (CenOpeShared.getActivaReglasCambioEstado_DEGE()){
			cal= Calendar.getInstance();
			cal.setTime(daFechaSistema);
			lHour   		= cal.get(Calendar.HOUR_OF_DAY);
			lMinute 		= cal.get(Calendar.MINUTE);
			lSecond 		= cal.get(Calendar.SECOND);

			if (lIdEstado == Long.valueOf(CenOpeShared.getDegeStatusRequested()).longValue()
				|| lIdEstado == CenOpeShared.getOpeDegeStateRequestedPPO()
				|| lIdEstado == CenOpeShared.getOpeDegeStateLeida()
				|| lIdEstado == CenOpeShared.getDegeStateAprobadaSMT() ){
						
				// The cutoff is today plus the configured delay, at the rule hour. It is one day
				// earlier when now is at or before that hour, where exactly hh:00:00 still counts
				// as before. Example with rule hour 14 and delay 2 on day D: at 13:59 or 14:00:00
				// the cutoff is D+1 14:00, and at 14:00:01 it is D+2 14:00.
				if ((lHour <= CenOpeShared.getHoraReglasCambioEstadoDEGE()) &&
						((lHour != CenOpeShared.getHoraReglasCambioEstadoDEGE()) || (lMinute <=0) && (lSecond <=0))) {
					
					cal.add(Calendar.DATE,CenOpeShared.getDiasRetrasoReglasCambioEstadoDEGE() - 1);
				}else{
					cal.add(Calendar.DATE,CenOpeShared.getDiasRetrasoReglasCambioEstadoDEGE());
				}
				cal.set(Calendar.HOUR_OF_DAY,CenOpeShared.getHoraReglasCambioEstadoDEGE());
				cal.set(Calendar.MINUTE,0);
				cal.set(Calendar.SECOND,0);
				cal.set(Calendar.MILLISECOND,0);
				daFechaCalculada=cal.getTime();
				// A start date earlier than the cutoff means it is requested with too little
				// notice, so it is proposed to COE.
				if ( daFechaIniDege.compareTo(daFechaCalculada)<0){
					loEstadoDege=CenOpeShared.getDegeStatePropuestaCOE();
				}

			}
		}// FIN revisar si tenemos incluida las DeGe en las reglas de cambio estado automatico por desfase.

		if (loEstadoDege == 0 && CenOpeShared.getOpeActCambEstPropuestaPPODege()){
			cal= Calendar.getInstance();
			cal.setTime(daFechaSistema);
			lHour   = cal.get(Calendar.HOUR_OF_DAY);
			lMinute = cal.get(Calendar.MINUTE);
			lSecond = cal.get(Calendar.SECOND);

			if (lIdEstado == Long.valueOf(CenOpeShared.getDegeStatusRequested()).longValue()){
				errorBundle = getErrorBundleOPE();
				conn = getConnection(errorBundle);
				numDays = CenOpeShared.getOpeNumDiasCambioEstadoPropuestaPPODege();
				// Here only an hour strictly before the rule hour takes a day off, so 14:00:00
				// keeps the full count of working days.
				if ( (lHour < CenOpeShared.getHoraReglasCambioEstadoDEGE()) ) {
					numDays--;
				}
				// This counts working days from the system date using the labour calendar, unlike
				// the calendar-day delays in the other branches.
				try {
					daFechaFinal = CenOpeDegeHelper.getEndDate(daFechaSistema,numDays,conn);
				} finally {
					Pool.getInstance().freeConnection("dbcenope", _CLASS_NAME, conn);
				}

				// Only the day of the result is used; the time is forced to the rule hour below.
				cal.setTime(daFechaFinal);
				cal.set(Calendar.HOUR_OF_DAY,CenOpeShared.getHoraReglasCambioEstadoDEGE());
				cal.set(Calendar.MINUTE,0);
				cal.set(Calendar.SECOND,0);
				cal.set(Calendar.MILLISECOND,0);
				daFechaCalculada = cal.getTime();						
			}else if (lIdEstado == CenOpeShared.getDegeStateAnalisisSMT()){
				// Same at-or-before-the-hour rule as the first block, with its own number of
				// calendar days.
				if ( (lHour <= CenOpeShared.getHoraReglasCambioEstadoDEGE()) &&
						((lHour != CenOpeShared.getHoraReglasCambioEstadoDEGE()) || (lMinute <=0) && (lSecond <=0)) ) {
					cal.add(Calendar.DATE,(int)CenOpeShared.getOpeNumDiasChangeDegeAnaSMTProPPO() - 1);
				}else{
					cal.add(Calendar.DATE,(int)CenOpeShared.getOpeNumDiasChangeDegeAnaSMTProPPO());
				}
				cal.set(Calendar.HOUR_OF_DAY,CenOpeShared.getHoraReglasCambioEstadoDEGE());
				cal.set(Calendar.MINUTE,0);
				cal.set(Calendar.SECOND,0);
				cal.set(Calendar.MILLISECOND,0);
				daFechaCalculada = cal.getTime();
			} // Fin if de estado.
			// A start date earlier than the cutoff yields the requested-PPO state; otherwise the
			// result stays 0.
			if ( daFechaIniDege.compareTo(daFechaCalculada)<0){
				loEstadoDege=CenOpeShared.getOpeDegeStateRequestedPPO();
			}
		}
		return (loEstadoDege);
	}// fin metodo cambioEstadoProposta.


	/**
	 * Returns two parallel lists: index 0 holds the start timestamps and index 1 the end
	 * timestamps, one pair per change row. With no rows both lists are empty.
	 */
	public static ArrayList getTramosDates (long lIdEntidad, boolean bDelete,Connection conn) throws SQLException{

		boolean 					bSeguir = true;
		String 						strWhere = null;
		List 						vList = null;
		List 						vListDateIni = new Vector();
		List 						vListDateEnd = new Vector();
		ArrayList					arrDates = new ArrayList();
		Date						dtFecCambio = null;
		CenopeDegeTramosCambios 	pCambio = null;

		// Only the changes with the most recent update timestamp are collected
		strWhere = "ID_DEGE_DESCARGO = " + lIdEntidad;
		vList = CenopeDegeTramosCambios.search(conn, strWhere, "FEC_HOR_ACT desc");
		// Rows come newest first, so the loop stops at the first row whose update timestamp
		// differs from the first row's.
		for (int i = 0; i < vList.size() && bSeguir; i++){
			pCambio = (CenopeDegeTramosCambios)vList.get(i);
			if ( i == 0 ){
				dtFecCambio = pCambio.getFecHorAct();
			}
			if ( pCambio.getFecHorAct().compareTo(dtFecCambio) == 0){
				vListDateIni.add(pCambio.getFecHorIniTs());
				vListDateEnd.add(pCambio.getFecHorFinTs());
			}else{
				bSeguir = false;
			}
		}
		arrDates.add(vListDateIni);
		arrDates.add(vListDateEnd);
		return arrDates;
	}

	/**
	 * Schedules the power calculation on the default work manager and returns at once. Failures
	 * inside the work are only logged and rolled back; they never reach the caller.
	 */
	public static void recalculateEnergyInsert(final long idDege, final Language language, final Country country, final User user, final Profile profile, final boolean bCalcPot, final ResourceBundle resource, final Log log, final boolean bDelete, final boolean bDeletePi, final boolean bOns, final boolean bDelMea, final boolean bChangeDet, final java.sql.Timestamp pfFecIniOld, final java.sql.Timestamp pfFecFinOld, final ArrayList arrOldDates, final List lGroups) throws CenBusinessRuleException, WorkManagerError, IllegalArgumentException, WorkException {

		//Extracts the parameters of the class

		final ResourceBundle 	bundle 			= resource;
		// Every parameter is copied into a final local so the local class below can capture it.
		final long 				idDegeDescargo 	= idDege;
		final Language 			finalLanguage 	= language;
		final Country 			finalCountry 	= country;
		final User 				finalUser 		= user;
		final Profile 			finalProfile 	= profile;
		final String 			strLang 		= language.getLanguageCode();
		final String 			strCount 		= country.getCountryCode();
		final Log 				logInstance 	= log;
		final boolean			bCalc			= bCalcPot;
		final boolean			finalDelete		= bDelete;
		final boolean			finalDeletePi	= bDeletePi;
		final boolean			finalOns		= bOns;
		final boolean			finalDelMea		= bDelMea;
		final boolean			finalChangeDet	= bChangeDet;
		final java.sql.Timestamp fFecIniOld		= pfFecIniOld;
		final java.sql.Timestamp fFecFinOld		= pfFecFinOld;
		final ArrayList 		finalArrOldDates= arrOldDates;
		final List 				finalLGroups		= lGroups;

		//Defines and launches the new Thread
		class GenerationThread implements IWork {
			public void run() {

				//General variables of the class
				String			DB = null;
				Connection 		conn = null;
				Pool			dbPool = null;
				boolean bError = false;
				
				try{
					
					DB = CenFilePropertiesHelper.getProfileNameOPE(bundle);

					dbPool = Pool.getInstance();
					conn = dbPool.getConnection(DB, this.getClass().getName());
					// Auto-commit is off so that all writes made by calculatePowers are committed
					// or rolled back together.
					conn.setAutoCommit(false);

					CenOpeRqHeaderData header= new CenOpeRqHeaderData(conn, finalUser, finalProfile, finalLanguage, finalCountry);					
					// Powers are only recalculated when both the global switch and the caller's
					// flag are on; otherwise the work just commits an empty transaction.
					if ((CenOpeShared.getOpeActCalculoPotencias()) && (bCalc)){							
						CenOpeDegeIngeEnergyHelper.calculatePowers( idDegeDescargo, "DEGE", finalDelete, finalDeletePi, conn,header , bundle, finalOns, finalDelMea, finalChangeDet, fFecIniOld, fFecFinOld, finalArrOldDates, finalLGroups);								
					}
					
					conn.commit();
				}catch (SQLException e) {
					e.printStackTrace();
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
					bError = true;
					// The return still runs the finally block, which rolls back and gives the
					// connection back to the pool.
					return;
				}catch (BusinessRuleException ex) {
					ex.printStackTrace();
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString()+ "]");
					bError = true;
					return;
				}catch (Exception e) {
					e.printStackTrace();
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
					bError = true;
					return;		
				}finally{
					try{
						if (bError) conn.rollback();
					}catch (SQLException e) {
						e.printStackTrace();
						logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");	
					}
					// The connection is returned under the same profile name and owner name it was
					// taken with.
					if(conn != null && DB != null){
						dbPool.freeConnection(DB, this.getClass().getName(),conn);
					}
					conn = null;
				}				
			}//Run
			public void release(){

			}

			/**
			 * The work is scheduled as non-daemon.
			 */
			public boolean isDaemon(){
				return false;
			}
		}

		//Launches the new thread
		GenerationThread thread = new GenerationThread();
		IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
		IWorkManager workManager = workManagerFactory.getWorkManager(CenBdiShared.getWorkManagerDefault());
		workManager.schedule(thread);
	}// Fin del metodo recalculateEnergyInsert.

	/**
	 * Walks forward one day at a time from the system date until the given number of working days
	 * have been counted, and returns the last day reached. A count of 0 or less returns the start
	 * date. A day counts as working when the root-tree calendar has no row for it or its row has
	 * festivo "0". Example: from a Friday with 2 days, and Saturday and Sunday flagged as
	 * holidays, the result is Tuesday.
	 */
	private static java.util.Date getEndDate(java.util.Date daFechaSistema,int diasLaborables,Connection conn) throws CenBusinessRuleException,SQLException{

		CenbdtCalendarioLaboral	calenData	= null;
		java.util.Date            ldtAux      = new java.util.Date();
		List                      vList       = null;
		int                       iNumLaboral = 0;
		DateFormat                formatt = new SimpleDateFormat( "dd/MM/yyyy" );
		String                    stDate   = null;
		
		// Starts from a moved copy so the caller's date object is not stepped.
		ldtAux= CenBdiDateFunctionsHelper.moveDate(daFechaSistema,0,0,0,0,0,0);
		while (iNumLaboral<diasLaborables){			
			ldtAux = CenBdiDateFunctionsHelper.moveDate(ldtAux,0,0,1,0,0,0);			
			vList = CenbdtCalendarioLaboral.search(conn, "ID_SECUENCIAL_ELEMENTOS = " +
				   "(select valor from cenbdt_global_cte where global_cte = 'OPE_ID_SEC_ELEM_RAIZ_ARBOL_BDI') " +
				   "AND DIA = to_date('" +formatt.format(ldtAux) + "', '" + "dd/MM/yyyy" +"')", "");
			
			if  (!vList.isEmpty()){	
				calenData =  (CenbdtCalendarioLaboral)vList.get(0);
                                if (calenData.getFestivo().equals("0")){
					iNumLaboral++;
				}
			}else{
				iNumLaboral++;
			}				
		}
		return (ldtAux);
	}// Fin del metodo getEndDate

	/**
	 * Checks the given DeGes for inconsistent states and mails the
	 * inconsistent ids.
	 */
	public static void checkStatusDeges(CenOpeRqHeaderData header, String[] strIds)
			throws SQLException,
			BusinessRuleException,
			InvalidRequest,
			GcqsQuerySystemException {

		List 					vCenopeDegeDescargos 		= null;
		String 					strWhere 					= null;
		String					eTrace						= null;
		String					strText						= "";

		vCenopeDegeDescargos = getInconsistentDeges(strIds, header);
		if (!vCenopeDegeDescargos.isEmpty()){
			// The exception is thrown and caught only to capture a stack trace for the log and the
			// mail body.
			try{
				throw new Exception("Inconsistent State DEGE");
			}catch(Exception e){
				eTrace = Exception_helper.getStackTrace(e);
				Log.getInstance().trace(eTrace);
				CenMailHelper objMail = new CenMailHelper(header.getErrBundle());
				String[] bufTo = new String[4];
				bufTo[0] = "user1@mail.example";
				bufTo[1] = "user2@mail.example";

				bufTo[2] = "user3@mail.example";		
				bufTo[3] = "user4@mail.example";
				objMail.setBufTo(bufTo);
				objMail.setSubject("Error: Inconsistent State DEGE");
				// The mail lists one inconsistent id per line.
				for (int i = 0; i < vCenopeDegeDescargos.size(); i++) {
					strText = strText.concat (" ID_DEGE_DESCARGO: " + vCenopeDegeDescargos.get(i) + '\n');
				}
				objMail.setText(eTrace + '\n' + '\n' + '\n' + strText);
				objMail.setHNomBytesFich (new HashMap()); 
				try{
					objMail.sendMailAttachment();				
				}catch(Exception e1){
					objMail.sendMail("user1@mail.example", "Inconsistent State DEGE",eTrace + '\n' + '\n' + '\n' + strText);
				}
			}
		}	
	}// Fin del metodo checkStatusDeges.

	/**
	 * Returns the ids of the given DeGes whose state is inconsistent.
	 */
	public static List getInconsistentDeges(String[] arrWhereIds, CenOpeRqHeaderData header)
			throws SQLException,
			InvalidRequest,
			GcqsQuerySystemException {

		List lIdsReturn = new Vector();

		List listRows = null;
		Object[][] obQueryParams = null;
		int intNumRows = 0;
		String strMethod = "CENOPE_MET_DEGE_CHECK_STATE";
		String strQuery = "CENOPE_QRY_DEGE_CHECK_STATE";

		Vector aux = new Vector();
		// The id array is wrapped twice so that the query method receives it as one argument
		// value.
		aux.addElement(arrWhereIds);
		Vector vec_ArgumentsValues = new Vector();
		vec_ArgumentsValues.addElement(aux);

		GcqsQuerySystem querySystem = null;

		querySystem = new GcqsQuerySystem(strMethod, vec_ArgumentsValues, 0, "", 0,
				header.getLanguage().getLanguageCode(),
				header.getCountry().getCountryCode());
		querySystem.setConnection(header.getConn());
		querySystem.execute();

		ResultSet rs = querySystem.getResultSet(strQuery);
		while (rs.next()) {
			lIdsReturn.add(Long.valueOf(rs.getLong("ID_DEGE_DESCARGO")));
		}

		return lIdsReturn;
	}// Fin del metodo getInconsistentDeges.

	/**
	 * Method that creates connections
	 */
	private static Connection getConnection(ResourceBundle errorBundle) throws CenBusinessRuleException{
		Pool refPool = null;
		Connection refConnection = null;
		try {
			refPool = Pool.getInstance();
			refConnection = refPool.getConnection("dbcenope", "com.cydenex.ocen.operacion.persistence.CenOpeDegeHelper");			
			// Auto-commit is off, so changes made on this connection need an explicit commit.
			refConnection.setAutoCommit(false);
			return refConnection;
		}catch (SQLException e) {
			String key = "ErrorWhileOperatingDatabase";
			String message = String_helper.format(errorBundle.getString(key),e.getMessage());
			// SQL failures surface as business-rule errors with code -100 and a localised message.
			throw new CenBusinessRuleException(-100, key, message);
		}			
	}

	/**
	 * Method that read the error bundle
	 */
	private static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException  {
		// The locale comes from the background-process properties, not from any user session.
		ResourceBundle 	errorBundle 	= null;
		PropertiesLoader  propertiesLoader 	= null;
		Properties        prop 				= null;    
		String 			bundleClass		= null;
		String 			strLanguageCode = null;
		String 			strCountryCode 	= null;


		bundleClass="com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
		propertiesLoader = PropertiesLoader.getInstance();
		prop = propertiesLoader.getProperties("ocen.operacion.processBG.properties");
		strLanguageCode = prop.getProperty ("language_code");
		strCountryCode = prop.getProperty ("country_code");    	    		
		errorBundle = ResourceBundle.getBundle(bundleClass, new Locale (strLanguageCode, strCountryCode));
		return errorBundle;	
	}// Fin del metodo getErrorBundleOPE

	
	/**
	 * Applies two independent rules to the spills linked to the DeGe. A move to Annulled annuls
	 * them. A move from Authorised to Incidence reopens the ones that are not already annulled.
	 */
	protected static void changeStatesSfiori (CenOpeRqHeaderData header, long lIdDeGe, long lCodEstado, long lCodEstadoOld) 
												throws NumberFormatException, CenBusinessRuleException, SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException, InvalidRequest, InvalidResult{
		Date							ldFecActual				= new Date(CenOpeComunHelper.getSystemDate(header).getTime());
		/* Array de valores obtenidos por consulta a la BBDD*/
		List  							lVertiDege				= new Vector();
		List  			                lValoresVerti			= new Vector();

		CenopeVertiDege                 pVertiDege              = null;
		CenopeVertiVertidos             pVertido                = null;
		CenopeVertiValores				pValoresVerti			= null;
		CenOpeVertiHelper				vertiHelper				= new CenOpeVertiHelper(header);
		
		// Links are read once and shared by both rules.
		lVertiDege = CenopeVertiDege.search(header.getConn(), "ID_DEGE_DESCARGO = " + lIdDeGe, "");
		
		//--> Se actualizan los Vertidos y su Histórico de Vertidos
		if(CenOpeShared.getOpePDPDeGeVertiChangeStateAnul() && lCodEstado == Long.valueOf(CenOpeShared.getOpeDegeStateAnnulled()).longValue()){
			Log.getInstance().trace("**** CAMBIO ESTADO AUTOMÁTICO DE VERTIDOS ASOCIADOS A ANULADO ****");
			if (!lVertiDege.isEmpty()){
				Log.getInstance().trace("Se trata la lista de vertidos asociados a la DeGe. Total = " + lVertiDege.size() + " vertidos.");
				for (int i=0; i<lVertiDege.size(); i++){
					pVertiDege = (CenopeVertiDege) lVertiDege.get(i);
					pVertido = CenopeVertiVertidos.read(header.getConn(), pVertiDege.getIdVertido());
					Log.getInstance().trace("-- VERTIDO con ID_VERTIDO = " + pVertido.getIdVertido() + " --");
					Log.getInstance().trace("Anulamos y actualizamos los valores de Rolling a 0.");
						// The values are read before the spill is updated.
						lValoresVerti = CenopeVertiValores.search(header.getConn(), "ID_VERTIDO = " + pVertido.getIdVertido(), "");
						pVertido.setCodEstado(CenOpeShared.getOpeVertiCodEstadoAnulado());
						pVertido.setEnergiaPerdida(0.0); 	// Energía perdida igual a 0
						pVertido.setUpdateDateExtended(ldFecActual);
						pVertido.setUpdateProgram(new CenOpeDegeHelper().getClass().getName());
						pVertido.setUpdateUser(String.valueOf(header.getUser().getId()) );
						pVertido.setOptimistLock(pVertido.getOptimistLock());
						pVertido.update(header.getConn());
						//Obtenemos lista CENOPE_VERTI_VALORES, cambiamos los valores del Rolling a 0, QUITAMOS ROLLING y ACTUALIZAMOS.
						if (!lValoresVerti.isEmpty()){
							for (int v=0; v<lValoresVerti.size(); v++){
								pValoresVerti = (CenopeVertiValores) lValoresVerti.get(v);
								// The rolling value is saved into the annulled value before
								// rolling is set to 0, so the order of these two lines matters.
								pValoresVerti.setValAnulado(pValoresVerti.getRolling());
								pValoresVerti.setRolling(0.0);
								pValoresVerti.setUpdateDateExtended(ldFecActual);
								pValoresVerti.setUpdateUser(String.valueOf(header.getUser().getId()));
								pValoresVerti.setUpdateProgram(new CenOpeDegeHelper().getClass().getName());
								pValoresVerti.setOptimistLock(pValoresVerti.getOptimistLock());
								pValoresVerti.update(header.getConn());						
							}
						}
						// Se guarda el cambio de estado en el histórico de vertidos
						vertiHelper.insertHistSpill(pVertido, header.getUser().getId(), header.getConn());
				}
			} else {
				Log.getInstance().trace("La DeGe con ID_DEGE_DESCARGO = " + lIdDeGe + " no tiene Vertidos asociados."); 
			}	
		}
		
		//--> Cambio estado automático de vertidos asociados a EN CURSO
		if(CenOpeShared.getOpePDPDeGeVertiChangeStateCurso() && lCodEstadoOld == Long.valueOf(CenOpeShared.getOPEDegeStateAutorizado()).longValue() 
				&& lCodEstado == CenOpeShared.getOpeDegeStateIncidencia().longValue()){
			Log.getInstance().trace("**** CAMBIO ESTADO AUTOMÁTICO DE VERTIDOS ASOCIADOS A EN CURSO ****");
			if (!lVertiDege.isEmpty()){
				Log.getInstance().trace("Se trata la lista de vertidos asociados a la DeGe. Total = " + lVertiDege.size() + " vertidos.");
				for (int k=0; k<lVertiDege.size(); k++){
					pVertiDege = (CenopeVertiDege) lVertiDege.get(k);
					pVertido = CenopeVertiVertidos.read(header.getConn(), pVertiDege.getIdVertido());
					Log.getInstance().trace("-- VERTIDO con ID_VERTIDO = " + pVertido.getIdVertido() + " -- con ID_ESTADO " + pVertido.getCodEstado());
					// Spills that are already annulled keep their state and get no history row.
					if(!pVertido.getCodEstado().equals(CenOpeShared.getEstadoVertidoAnulado())){
						pVertido.setCodEstado(CenOpeShared.getEstadoVertidoAbierto());
						pVertido.setUpdateDateExtended(ldFecActual);
						pVertido.setUpdateProgram(new CenOpeDegeHelper().getClass().getName());
						pVertido.setUpdateUser(String.valueOf(header.getUser().getId()));
						pVertido.setOptimistLock(pVertido.getOptimistLock());
						pVertido.update(header.getConn());	
						// Se guarda el cambio de estado en el histórico de vertidos
						vertiHelper.insertHistSpill(pVertido, header.getUser().getId(), header.getConn());
					}
				}
			}
		}		
	}


	/* ----------------------------------------------------------------- */
	/**
	 * changeCausesSfiori, Esta funcion realiza el cambio de
	 * la causa del vertido asociado al dege. para realizar dicho cambio se
	 * utiliza el mismo tipo de causa que tiene definido el dege.
	 */
	public static void changeCausesSfiori(CenOpeRqHeaderData header, CenopeDegeDescargos _descDb, CenOpeDegeData estructura_trabajo)
		throws
			NumberFormatException,
			CenBusinessRuleException,
			SQLException,
			GcqsQuerySystemException,
			BusinessRuleException,
			GcgcCorruptedRegisterException,
			InvalidRequest,
			InvalidResult
	{

		// The date is read once, so every vertido updated in this call gets the same update date.
		Date ldFecActual = new Date(CenOpeComunHelper.getSystemDate(header).getTime());
		List lVertiDege = new Vector(); // Lista de los registros de la tabla VERTI_DEGE
		CenopeVertiDege pVertiDege = null; // Tabla VERTI_DEGE
		CenopeVertiVertidos pVertido = null; // Tabla VERTI_VERTIDOS
		CenOpeVertiHelper vertiHelper = new CenOpeVertiHelper(header);
		CenopeComunCausa pCausas = null; // Tabla CENOPE_COMUN_CAUSA

		List<CenopePdpPresupuestos> listaFin = new ArrayList<CenopePdpPresupuestos>();

		// When this flag is off, no vertido is changed and no PdP list is set.
		if (CenOpeShared.getOpePDPVertiChangeCause())
		{

			// obtener el id_vertido de la tabla vertiDege a partir del idDegeDescargo
			lVertiDege = CenopeVertiDege.search(header.getConn(), "ID_DEGE_DESCARGO = " + _descDb.getIdDegeDescargo(), "");
			// recorre el vector lVertiDege donde se almacenara el ID_VERTIDO,
			// que es el identificador para relacionar con la tabla de vertido
			// que permitira realizar los cambios
			if (!(lVertiDege.isEmpty()))
			{
				for (int i = 0; i < lVertiDege.size(); i++)
				{
					pVertiDege = (CenopeVertiDege) lVertiDege.get(i);

					pVertido = CenopeVertiVertidos.read(header.getConn(), pVertiDege.getIdVertido());

					// Only vertidos whose stored cause differs from the dege's cause id, compared
					// as text, are touched. The value written is the cause's type, not its id. If
					// the cause is not found, the vertido keeps its cause but is still updated and
					// recorded in history.
					if (!(pVertido.getIdCausa().equals(new Long(_descDb.getIdCausa()).toString())))
					{
						pCausas = CenopeComunCausa.read(header.getConn(), _descDb.getIdCausa());
						if (pCausas != null)
						{
							pVertido.setIdCausa(pCausas.getTipo());
						}
						// Actualizar el campo de la tabla VERTI_VERTIDOS
						pVertido.setUpdateDateExtended(ldFecActual);
						// The full class name is recorded as the program that made the update.
						pVertido.setUpdateProgram(new CenOpeDegeHelper().getClass().getName());
						pVertido.setUpdateUser(String.valueOf(header.getUser().getId()));
						pVertido.setOptimistLock(pVertido.getOptimistLock());
						pVertido.update(header.getConn());

						// insertar el la tabla VERTI_HIST_VERTIDOS
						// el objeto pVertido contiene el valor anterior y el
						// actual del id_causa por lo que se insertara ambos

						vertiHelper.insertHistSpill(pVertido, header.getUser().getId(), header.getConn());

						//Devolver las PdPs
						List<CenopePdpPresupuestos> listaPdPs = vertiHelper.checkPdp(pVertido);
						// This merges the PdPs from every changed vertido, keeping only the first
						// entry for each codigoPdp. For example, [A, B] followed by [B, C] gives
						// [A, B, C].
						for (int j = 0; j < listaPdPs.size(); j++)
						{
							boolean lbEncontrado = false;
							for (int h = 0; h < listaFin.size(); h++)
							{
								if (listaFin.get(h).getCodigoPdp().equals(listaPdPs.get(j).getCodigoPdp()))
								{
									lbEncontrado = true;
								}
							}
							if (lbEncontrado == false)
							{
								listaFin.add(listaPdPs.get(j));
							}
						}
					}
				}
			}
		}
		// The work structure receives the list only when at least one PdP was found. Otherwise any
		// list it already holds is left as it was.
		if (listaFin.size() > 0)
		{
			estructura_trabajo.setListaPdPs(listaFin);
		}
	}

	/* ----------------------------------------------------------------- */
	/**
	 * sendMailWithDocum Funcion para realizar envio de mail con documento
	 * adjunto, en alta o en modificacion del descargo usuario (DEGE)
	 */
	public static void sendMailWithDocum(
		Connection conn,
		long lIdDege,
		long lIdEstado,
		CenOpeRqHeaderData data,
		Vector grupos,
		String sMode)
		throws
			IllegalArgumentException,
			SQLException,
			BusinessRuleException,
			InvalidResult,
			GcqsQuerySystemException,
			InvalidRequest
	{

		Vector vRelat = null;
		String where = null; // String para realizar busqueda
		String sGrupo = null; // Codigo del Nodo
		String sUserEmail = null; // Email de los usuarios del Grupo
		String sEmail = null; // Email de configuracion
		String sGruposEmail = null; // Emails del grupo que se utilizan para enviar

		/* Obtencion del bundle realizada */
		String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle"; // Variable Bundle
		Language language = data.getLanguage(); // Lenguage del servicio
		Country country = data.getCountry(); // Country de la session
		// Realizamos el load del bundle.
		ResourceBundle resourceBundleOpe = ResourceBundle.getBundle(_szBundleClassName, new Locale(
			language.getLanguageCode(),
			country.getCountryCode()));

		CenOpeDegeData._DescargoData descdata = null; // Descrega para la
		// consulta en la tabla dege_detalle

		//Para cada uno de los grupos
		if (grupos != null) // por si los grupos para el mail son nulos
		{
			Log.getInstance().trace("DEGE_DEM, recorremos grupos para realizar envio de mail con documento adjunto.");
			Iterator it = grupos.iterator();
			while (it.hasNext())
			{
				// Every element of grupos must be a _DescargoData, or this cast throws.
				descdata = (CenOpeDegeData._DescargoData) it.next();
				sGrupo = descdata.getCodNodoAsociado();
				// comillas escapadas para el literal SQL
				String sGrupoSql = sGrupo == null ? null : sGrupo.replace("'", "''");
				where = "COD_NODO_ASOCIADO = '" + sGrupoSql + "' AND ID_DEGE_ESTADO = " + lIdEstado;
				vRelat = CenopeDegeConfigEstados.search(conn, where, "");
				// Si el grupo se encuentra como un configEstado con envio
				// de mail...
				if (vRelat != null && !vRelat.isEmpty())
				{
					Log.getInstance().trace(
						"DEGE_sentMailWithDocum, el grupo "
							+ sGrupo
							+ " se encuentra en la tabla Cenope_Dege_Config_Estados para el estado: "
							+ lIdEstado);
					//Se disponen los emails de fijo, de grupos compartidos y de usuarios con
					// permisos..
					sUserEmail = ((CenopeDegeConfigEstados) vRelat.elementAt(0)).getUserEmail();
					sEmail = ((CenopeDegeConfigEstados) vRelat.elementAt(0)).getEmail();
					sGruposEmail = ((CenopeDegeConfigEstados) vRelat.elementAt(0)).getGruposEmail();

					CenOpeRelaHelper helper = new CenOpeRelaHelper();
					String sUserTo = helper.getUserDestino(conn, data, sUserEmail, sEmail, sGruposEmail);

					if (sUserTo != null && !(sUserTo.equalsIgnoreCase("")))
					{
						String[] strTo = null; //usuario del email
						List<String> lisMailTo = new ArrayList<String>();

						//Recorremos los usuarios para enviar a mas de uno
						try
						{
							// Addresses are split on ";" without trimming, so "a@x" and " a@x"
							// count as different recipients. Exact duplicates are dropped and the
							// first-seen order is kept. Trailing empty pieces are discarded by
							// split, but an inner empty piece such as the one in "a;;b" stays in
							// the list.
							strTo = sUserTo.split(_SEPARATOR_MAIL); // split del string destino
							Log.getInstance().trace("sentMailWithDocum, destinatarios del mail: " + sUserTo);

							// se quitan los destinatarios repetidos
							for (int j = 0; j < strTo.length; j++)
							{
								Log.getInstance().trace("Destinatario " + j + " - " + strTo[j]);

								if (!(lisMailTo.contains(strTo[j])))
								{
									lisMailTo.add(strTo[j]);
								}
							}

							strTo = lisMailTo.toArray(new String[] {});

							// This commits all work pending on the connection before the dege is
							// read and the mail is built, so a failure while sending no longer
							// rolls back the data changes made earlier in the same transaction.
							conn.commit();

							//Obtener el DEGE
							CenopeDegeDescargos dege = CenopeDegeDescargos.read(conn, lIdDege);

							//Envio del mail con el informe del detalle
							sendMailInformeDegeDetail(conn, data, resourceBundleOpe, strTo, sGrupo, dege, sMode);

							//Limpieza del string destino
							sUserTo = "";

						}
						catch (BusinessRuleException e)
						{
							// Only BusinessRuleException is converted here; SQL and query
							// exceptions propagate unchanged and stop the remaining groups.
							throw CenOpeTreatExceptions.getBusinessRuleException(e);
						}

					} // fin if usuarios de envio de mail distintos de null
					// ni vacíos...
				} // fin si el Config Estado devuelve algo en la búsqueda...
			} // fin del while para cada grupo
		}
	}

	/* ----------------------------------------------------------------- */
	/**
	 * sendMailInformeDegeDetail : Envio mail cuando creamos o cambiamos un dege
	 *
	 * @param conn Connection
	 * @param data CenOpeRqHeaderData
	 * @param resourceBundleOpe ResourceBundle
	 * @param strTo String[]
	 * @param sGrupo String
	 * @param degeDescargos CenopeDegeDescargos
	 * @param sMode String
	 * @throws CenBusinessRuleException en caso de error.
	 * @throws SQLException en caso de error.
	 * @throws BusinessRuleException en caso de error.
	 * @throws NumberFormatException en caso de error.
	 * @throws InvalidRequest en caso de error.
	 * @throws GcqsQuerySystemException en caso de error.
	 */
	private static void sendMailInformeDegeDetail(
		Connection conn,
		CenOpeRqHeaderData data,
		ResourceBundle resourceBundleOpe,
		String[] strTo,
		String sGrupo,
		CenopeDegeDescargos degeDescargos,
		String sMode)
		throws
			CenBusinessRuleException,
			SQLException,
			BusinessRuleException,
			NumberFormatException,
			InvalidRequest,
			GcqsQuerySystemException
	{
		CenMailHelper objMail = new CenMailHelper(data.getErrBundle()); // Objeto
		// del
		// CenMailHelper
		String strSubject = "";
		String strBody = ""; // Cuerpo del mensaje
		String szFileName = ""; // Nombre del fichero
		String stExtension = "";
		String sWhere = "";
		String sCodDege = "";
		String sCausa = "";
		String nombreInstalacion = "";
		String sEstado = "";

		String sSubjectBundle = "";
		String sBodyBundle = "";
		String sFileNameBundle = "";

		ByteArrayOutputStream baosInformeExcel = null; // Para lanzar a Excel.
		List lstParam = new ArrayList();
		Map hNomBytesDocum = new HashMap();
		CenBdiGenerateReportHelper objReportHelper = new CenBdiGenerateReportHelper();
		ResourceBundle oBundle = null;
		InputStream is = null; // Definimos un inputStream.

		//Vectores y tablas de DEGE
		Vector vDegeDetalle = null;
		Vector vecDesc = null;
		Vector vecDescNodo = null;
		Long lIdZonaHoraria = null;
		CenopeComunCausa pCausas = null;
		CenopeDegeEstadosGen pDegeEstado = null;
		CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
		boolean enableLinkCorreo = false;

		// comillas escapadas para el literal SQL
		String sGrupoSql = sGrupo == null ? null : sGrupo.replace("'", "''");
		sWhere = "COD_NODO_ASOCIADO = '" + sGrupoSql + "' AND ID_DEGE_DESCARGO = " + degeDescargos.getIdDegeDescargo();

		vDegeDetalle = CenopeDegeDetalle.search(conn, sWhere, "");
		if (vDegeDetalle != null && !vDegeDetalle.isEmpty())
		{

			enableLinkCorreo = CenOpeShared.getOpeEnableIndispEmailLink();

			// When several detail rows match the node and dege, only the first supplies the detail
			// id and the user code.
			long lIdDegeDetalle = ((CenopeDegeDetalle) vDegeDetalle.elementAt(0)).getIdDegeDetalle();
			sCodDege = ((CenopeDegeDetalle) vDegeDetalle.elementAt(0)).getCodDegeDescargosUsu();

			vecDesc = CenOpeComunHelper.getElementDesc(sGrupo, data);
			// Element 1 of the description vector is expected to be a vector whose first entry is
			// the installation name.
			vecDescNodo = (Vector) vecDesc.elementAt(1);
			nombreInstalacion = (String) vecDescNodo.elementAt(0);

			//Obtener la descripcion de la causa.
			pCausas = CenopeComunCausa.read(conn, degeDescargos.getIdCausa());
			if (pCausas != null)
			{
				String sCausaDes = pCausas.getDescripcion();
				sCausaDes = relaHelper.getTraductionToDictionary(conn, data, sCausaDes);
				//Concatenamos la causa + descripcion
				sCausa = pCausas.getCodigo();
				sCausa = sCausa.concat(" - ");
				sCausa = sCausa.concat(sCausaDes);
			}

			//Obtener la descripcion del estado
			pDegeEstado = CenopeDegeEstadosGen.read(conn, degeDescargos.getIdDegeEstado());
			if (pDegeEstado != null)
			{
				sEstado = pDegeEstado.getDesEstado();
				sEstado = relaHelper.getTraductionToDictionary(conn, data, sEstado);
			}

			//Cuerpo y asunto del mail
			Object[] argumentSubject =
				{
					nombreInstalacion };
			Object[] argumentBody =
				{
					sCodDege,
					nombreInstalacion,
					sCausa,
					sEstado };

			// si es alta
			if (sMode.equals("INSERT"))
			{
				sSubjectBundle = "DegeMailReportSubjectCreate";
				sBodyBundle = "DegeMailReportBodyCreate";
				sFileNameBundle = "DegeMailReportFileNameCreate";
			}
			// si es modificar
			else if (sMode.equals("CHANGE"))
			{
				sSubjectBundle = "DegeMailReportSubjectChange";
				sBodyBundle = "DegeMailReportBodyChange";
				sFileNameBundle = "DegeMailReportFileNameChange";
			}

			// The subject and the file name both use only the installation name as their argument.
			strSubject = new String("") + ((CenOpeResourceBundle) resourceBundleOpe).getString(sSubjectBundle, argumentSubject);
			strBody = new String("") + ((CenOpeResourceBundle) resourceBundleOpe).getString(sBodyBundle, argumentBody);
			szFileName = new String("")
				+ ((CenOpeResourceBundle) resourceBundleOpe).getString(sFileNameBundle, argumentSubject);

			// Identificador de la plantilla del documento
			long lIdDocum = CenOpeShared.getDemIdDocumTemplateDege();
			//obtenemos el time zone en el que se encuentra el nodo
			lIdZonaHoraria = CenBdiTimeZoneHelper.getInstance().getTimeZoneToNode(data, sGrupo, true);
			Log.getInstance().info("TimeZone: " + lIdZonaHoraria);
			// The template receives its parameters in this order: detail id, language code,
			// time-zone id. The time zone is unboxed, so a null zone throws.
			lstParam.add(Long.toString(lIdDegeDetalle)); // Id para la plantilla
			lstParam.add(data.getLanguage().getLanguageCode()); // Codigo del
			// lenguaje
			lstParam.add(new Long(lIdZonaHoraria.longValue()).toString()); // Codigo
			// del
			// time
			// zone
			//Devolver un ByteArrayOutputStream
			baosInformeExcel = CenBdiGenerateExcelFormula.processPlantillaToByte(lIdDocum, lstParam);
			byte[] content = baosInformeExcel.toByteArray();

			CenRqHeaderHelper.getBundleBDI();
			oBundle = CenBdiResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenBdiResourceBundle");
			stExtension = objReportHelper.extensionPlantilla(lIdDocum, conn, oBundle);
			// The template's extension is appended to the bundle name, for example "InformeDege"
			// and "xls" give "InformeDege.xls".
			szFileName = szFileName + "." + stExtension;

			objMail.setBufTo(strTo);

			// The flag is read once at the start, so the HTML body here and the HTML send below
			// are always used together.
			if (enableLinkCorreo)
			{
				StringBuffer strHtmlBody = getHtmlBodyMail(degeDescargos.getIdDegeDescargo(), strBody, sCodDege);
				objMail.setText(strHtmlBody.toString());
			}
			else
			{
				objMail.setText(strBody);
			}

			objMail.setSubject(strSubject);

			is = new ByteArrayInputStream(content);

			// The map key is the attachment name and the value is the stream holding the generated
			// report bytes.
			hNomBytesDocum.put(szFileName, is); // el
			// primer
			// parametro
			// es el
			// nombre
			// del
			// fichero
			objMail.setHNomBytesFich(hNomBytesDocum);

			if (enableLinkCorreo)
			{
				objMail.sendMailHTMLAttachment();
			}
			else
			{
				objMail.sendMailAttachment();
			}

			Log.getInstance().trace("El Mail se ha enviado correctamente");
		}
	}

	/* ----------------------------------------------------------------- */
	/**
	 * Método que genera el HTML para enviar contenido HTML por mail
	 *
	 * @param idparamExt idparamExt
	 * @param strBody strBody
	 * @param sCode sCode
	 * @throws CenBusinessRuleException en caso de error
	 * @return StringBuffer
	 */
	private static StringBuffer getHtmlBodyMail(long idparamExt, String strBody, String sCode) throws CenBusinessRuleException
	{
		StringBuffer strHtmlBody = new StringBuffer();
		StringBuffer strCodeUrl = new StringBuffer();
		StringBuffer strUrlCode = new StringBuffer();
		String sUrl = "";

		sUrl = CenBdiShared.getBdiUrlIngenCrossNavigation();
		// Generamos el codigoUrl
		strUrlCode.append(sUrl);
		// The link has the form "<cross-navigation url>?winExt=dege_det&paramExt=<id descargo>".
		strUrlCode.append("?winExt=");
		strUrlCode.append(_CODE_URL_CROSS);
		strUrlCode.append("&paramExt=");
		strUrlCode.append(idparamExt);

		// codigo unido con la url
		strCodeUrl.append("<a href=");
		strCodeUrl.append(strUrlCode);
		strCodeUrl.append(">");
		strCodeUrl.append(sCode);
		strCodeUrl.append("</a>");

		// Both arguments go through String.replaceAll, so sCode is read as a regular expression
		// and the link as a replacement pattern: a '.' in the code matches any character, and a
		// '$' or '\' in the link is taken as a group reference or escape. Every match in the body
		// is turned into the link.
		strBody = strBody.replaceAll(sCode, strCodeUrl.toString());

		//Montamos el html
		strHtmlBody.append("<html>");
		// The title holds only the character U+FEFF.
		strHtmlBody.append("<title>&#65279;</title>");
		strHtmlBody.append("<p>");
		strHtmlBody.append(strBody);
		strHtmlBody.append("</p>");
		strHtmlBody.append("<br>");
		strHtmlBody.append("</html>");

		return strHtmlBody;
	}
	private static final long _AUTO_APPROVAL_DEGE = 10412;
	private static final String _AUTO_APPROVE_DEGE_ACTIVE = "0";

	private static final String _ADDRESS_IMAGE = "images/logo_company.bmp"; // Dirección
	// de la imagen
	private static final String _ID_DOCUM = "?ID_DOCUM="; //Parametro del idDocum

	protected static final int _INITIAL_SIZE = 20; //Valor Inicial de Tamaño

	private static final String _TIPO_VARIACION_CAMBIO_STATO = "CAMBIO_STATO"; // Tipo
	// de
	// variación
	// para
	// cuando
	// cambiamos
	// de
	// estado

	private static final String _DATE_FORMAT_1 = "dd/MM/yyyy"; //Formato
	// fecha
	// xx/xx/xxxx
	private static final String _SIMPLE_DATE_FORMAT = "dd/MM/yyyy HH:mm:ss"; // Formato simple todos.

	/**
	 * Nombre de la clase.
	 */
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.persistence.CenOpeDegeHelper";

	private static final String _BUNDLE_CLASS_NAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle"; // Variable
	// del
	// ResourceBundle

	private static final String _SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.processBG.properties";

	private static final String _CTE_LANGUAGE_CODE = "language_code";
	private static final String _CTE_COUNTRY_CODE = "country_code";

	private static final String _SEPARATOR_MAIL = ";"; // Separador

	private static final String _CODE_URL_CROSS = "dege_det";
}

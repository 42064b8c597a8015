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
}

package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.funexp.helper.CenBdiManageCenbdtTablaHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtDiccionario;
import com.cydenex.ocen.operacion.domain.CenOpeDegeIngeEnergyHelper;
import com.cydenex.ocen.operacion.domain.CenOpePtccCambioEstadoData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePTMobileChangeRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssUser;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Helper for PT operations: lock notes, linking unavailabilities (InGe) to a PT, closing them,
 * copying LAA history, and calls to external interfaces for OTs.
 */
public class CenOpePtccHelper
{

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
        java.util.Date dFechaActual = new java.util.Date(((Date)CenOpeComunHelper.getSystemDate(header)).getTime());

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
			ptccHcoLaaNew = (CenopePtccHcoLaa)ptccHcoLaa.copy();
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
}

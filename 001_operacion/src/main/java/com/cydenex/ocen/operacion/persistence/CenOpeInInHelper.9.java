package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeInventario;
import com.cydenex.ocen.bdi.persistence.CenbdeSistemasSap;
import com.cydenex.ocen.bdi.persistence.CenbdtTabla;
import com.cydenex.ocen.interfaces.tibco.helper.CenTibSapPmCreaAdmData;
import com.cydenex.ocen.interfaces.tibco.helper.CenTibSearchElementsHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertEvActRequest;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Persistence helpers for incidences: building and sending the notice-creation interface data,
 * maintaining situation-group rows, and reading group users.
 */
public class CenOpeInInHelper {


	/**
	 * Builds the notice-creation data for an incidence from inventory, the SAP system record,
	 * configuration and the AdM request. It launches TIBPINT009 with that data under the argument
	 * name "CREAADM" and returns the data.
	 */
	public static CenTibSapPmCreaAdmData loadValoresInterfaceIn (CenOpeRqHeaderData header,
			CenopeIninIncidencias incidencia,
			ICenOpeRelaInsertEvActRequest.AdM rqAdM) throws SQLException, InvalidRequest, BusinessRuleException
			{

		CenTibSapPmCreaAdmData cenTibSapPmCreaAdmData = null;
		String codSedeTecnica = "";

		Long idSap = null;

		CenbdeSistemasSap sistema = null;

		CenbdeInventario cenbdeEle = CenTibSearchElementsHelper.searchInventarioByIDSeqElements
				(header.getConn(), new Long(incidencia.getCodActFisico()));

		// If the element is not in inventory, the site code stays "" and idSap stays null for the
		// notice-type lookups below.
		if(cenbdeEle != null) {
			codSedeTecnica = cenbdeEle.getCodInventario();
			idSap = cenbdeEle.getIdSap();
		}


		Log.getInstance().trace("LLamada a la interfaz 28. Alta de Eventos.");

		cenTibSapPmCreaAdmData = new CenTibSapPmCreaAdmData();

		cenTibSapPmCreaAdmData.setCodAnomaliaOCEN(incidencia.getCodIninIncidenciasUsu());

		Log.getInstance().trace("Interfaz 28 - CodAnomaliaOcen: " +
				cenTibSapPmCreaAdmData.getCodAnomaliaOCEN());

		//Multi SAP
		sistema = CenbdeSistemasSap.read(header.getConn(), cenbdeEle.getIdSap());

		cenTibSapPmCreaAdmData.setSapClient(sistema.getSapClient());
		cenTibSapPmCreaAdmData.setSapSystem(sistema.getSapSystem());

		if (sistema.getCodIntegracion() != null){
			cenTibSapPmCreaAdmData.setSistemaDestinatario(sistema.getCodIntegracion());
		}

		cenTibSapPmCreaAdmData.setSistemaMittente( CenOpeShared.getOpeSistemaMittenteMultisap());


		cenTibSapPmCreaAdmData.setCodCausa( null);
		cenTibSapPmCreaAdmData.setCodGrupoCausa(null);
		cenTibSapPmCreaAdmData.setCodCondiciones(rqAdM.getCodCondicionInter());
		cenTibSapPmCreaAdmData.setCodGrupoCondiciones(rqAdM.getCodGrupoCondicionInter());
		cenTibSapPmCreaAdmData.setCodDesc(null);
		cenTibSapPmCreaAdmData.setCodGrupoDesc(null);

		cenTibSapPmCreaAdmData.setCodTipoOt(null);
		cenTibSapPmCreaAdmData.setCodGrupoTipoOt(null);
		cenTibSapPmCreaAdmData.setDesTipoOt(null);
		cenTibSapPmCreaAdmData.setCodSedeTecnica(codSedeTecnica);

		Log.getInstance().trace("Interfaz 28 - CodSedeTecnica: " +
				cenTibSapPmCreaAdmData.getCodSedeTecnica());

		cenTibSapPmCreaAdmData.setDesAnomaliaOCEN(incidencia.getDesPrel());


		if(incidencia.getFecHorFinTs() != null) {
			cenTibSapPmCreaAdmData.setFechaFin(new Date(incidencia.getFecHorFinTs().getTime()));
		} else {
			cenTibSapPmCreaAdmData.setFechaFin(null);
		}

		// Unlike the end date, the start and creation timestamps have no null check, so both must
		// be present on the incidence.
		cenTibSapPmCreaAdmData.setFechaIni(new Date (incidencia.getFecHorIniTs().getTime()));
		cenTibSapPmCreaAdmData.setFecHorVerif(new Date(incidencia.getFecHorAltaTs().getTime()));
		cenTibSapPmCreaAdmData.setPrioridad(incidencia.getCodPrioridad());

		//Si la parametrizacion de tipo de Aviso es "N", se utiliza el tipo de aviso parametrizado.
		//Si la parametrizacion de tipo de Aviso por Elemento es TRUE, se busca por elemento; si no, por sistema.
		if (CenOpeShared.getOpeIniTipoAviso().equals("N")){
			cenTibSapPmCreaAdmData.setTipoAviso(CenOpeShared.getIninadmTypeWarning());
		} else {
			if(CenOpeShared.getOpeIninActTipoAdmByNodo()){
				cenTibSapPmCreaAdmData.setTipoAviso(searchNotificationTypeByElem(incidencia.getCodActFisico(), idSap, header));
			} else {
				cenTibSapPmCreaAdmData.setTipoAviso(searchNotificationType(idSap, header));
			}
		}

		if(!cenTibSapPmCreaAdmData.getTipoAvisoIsNull()) {
			Log.getInstance().trace("Interfaz 28 - TipoAviso: " + cenTibSapPmCreaAdmData.getTipoAviso());
		}

		cenTibSapPmCreaAdmData.setCodUsuarioAct(rqAdM.getAliasAdm());
		cenTibSapPmCreaAdmData.setDetenerMaquina("");

		// A null or empty consumer technical site sends null. Otherwise its inventory code is
		// sent. The variable is reused here because the element's own site code was already copied
		// at line 83.
		if (rqAdM.getSedeTecnicaCons() != null && !rqAdM.getSedeTecnicaCons().equals("")){
			CenbdeInventario cenbdeElesede = CenTibSearchElementsHelper.searchInventarioByIDSeqElements
					(header.getConn(), new Long(rqAdM.getSedeTecnicaCons()));
			codSedeTecnica = cenbdeElesede.getCodInventario();
		}else{
			codSedeTecnica = null;
		}

		cenTibSapPmCreaAdmData.setSedeTecnicaCons(codSedeTecnica);
		cenTibSapPmCreaAdmData.setEfectoSobrePlanta(rqAdM.getEfectoSobrePlanta());
		cenTibSapPmCreaAdmData.setCodIntCentroTrabajo(rqAdM.getIntCentroTrabajo());
		cenTibSapPmCreaAdmData.setCodExtCentroTrabajo(rqAdM.getExtCentroTrabajo());
		cenTibSapPmCreaAdmData.setDivisionCentroTrabajo(rqAdM.getDivision());
		cenTibSapPmCreaAdmData.setIntervencionDisponible("");

		//Envio de campos adicionales a la Interfaz 28 si esta activado para el activo fisico

		String strNewDescripcion = "";
		String strTextoCausa = "";
		CenbdtTabla pCenbdtTabla = null;
		CenopeIninIncidencias pIninIncidencias = null;
		String strDesEstado = "";
		String strDesProvoca = "";
		String strDesSistema = "";
		String strDesSubSistema = "";

		// Extended description and cause text are sent only when enabled for this physical asset.
		// This block overwrites the plain DES_PREL description set earlier.
		if (isActIninAdmCampos(header.getConn(), header, new Long(incidencia.getCodActFisico()))) {
			Log.getInstance().trace("Envio nuevos campos a Sap Interfaz 28");

			pIninIncidencias = CenopeIninIncidencias.read(header.getConn(),
					incidencia.getIdIncidencia());

			// DES_ANOMALIA_OCEN: codigo Sap + // + DES_PREL

			strNewDescripcion = pIninIncidencias.getCodigoSap().concat(" // " + incidencia.getDesPrel());

			cenTibSapPmCreaAdmData.setDesAnomaliaOCEN(strNewDescripcion);

			Log.getInstance().trace("DES_ANOMALIA_OCEN: " + strNewDescripcion);


			//TEXTO_CAUSA : ESTADO - PROVOCA - SISTEMA- SUBSISTEMA //CAUSA APARENTE
			pCenbdtTabla = new CenbdtTabla();

			//Se extraen los datos de la vista propia y se establecen los valores
			if (!pIninIncidencias.isNullEstado()) {
				// Each lookup uses a fresh CenbdtTabla, so a skipped field leaves its description
				// as "" rather than the previous one's value.
				pCenbdtTabla = obtenerDatosVista("OC4", pIninIncidencias.getEstado(),
						header.getCountry().getCountryCode(), header.getConn());
				strDesEstado = pCenbdtTabla.getDesLarga();
				Log.getInstance().trace("ESTADO: " + strDesEstado);
			}

			pCenbdtTabla = new CenbdtTabla();

			if (!pIninIncidencias.isNullProvoca()) {
				pCenbdtTabla = obtenerDatosVista("OC5", pIninIncidencias.getProvoca(),
						header.getCountry().getCountryCode(), header.getConn());

				strDesProvoca = pCenbdtTabla.getDesLarga();
				Log.getInstance().trace("PROVOCA: " + strDesProvoca);
			}

			pCenbdtTabla = new CenbdtTabla();

			if (!pIninIncidencias.isNullSistema()) {
				pCenbdtTabla = obtenerDatosVista("OC6", pIninIncidencias.getSistema(),
						header.getCountry().getCountryCode(), header.getConn());

				strDesSistema = pCenbdtTabla.getDesLarga();
				Log.getInstance().trace("SISTEMA: " + strDesSistema);
			}

			pCenbdtTabla = new CenbdtTabla();

			if (!pIninIncidencias.isNullSubsistema()) {
				pCenbdtTabla = obtenerDatosVista("OC7", pIninIncidencias.getSubsistema(),
						header.getCountry().getCountryCode(), header.getConn());

				strDesSubSistema = pCenbdtTabla.getDesLarga();
				Log.getInstance().trace("SUBSISTEMA: " + strDesSubSistema);
			}



			String strDesCausaAparente = "";
			if (!pIninIncidencias.isNullDesCausaAparente()) {

				strDesCausaAparente = pIninIncidencias.getDesCausaAparente();

				Log.getInstance().trace("CAUSA APARENTE: " + strDesCausaAparente);
			}


			// Layout is "estado - provoca - sistema - subsistema // causa aparente". Missing parts
			// stay empty, so estado "A" and causa "X" with nothing else give "A -  -  -  // X".
			strTextoCausa = (strDesEstado.concat(" - ").concat(strDesProvoca).concat(" - ")
					.concat(strDesSistema).concat(" - ").concat(strDesSubSistema).concat
					(" // ").concat(strDesCausaAparente));

			Log.getInstance().trace("TEXTO CAUSA: " + strTextoCausa);

			cenTibSapPmCreaAdmData.setTextoCausa(strTextoCausa);

		}


		ArrayList lstArguments = null;
		ArrayList lstArgumentsName = null;
		ArrayList lstResult = null;

		lstArguments = new ArrayList();
		lstArgumentsName = new ArrayList();

		lstArguments.add(cenTibSapPmCreaAdmData);
		lstArgumentsName.add("CREAADM");

		// The interface result is only logged, and the caller receives the data object that was
		// sent.
		lstResult = CenBdiInterfaceLaunchHelper.launchInterfaceByName (header, "TIBPINT009", lstArguments, lstArgumentsName);
		Log.getInstance().trace("El tamaño del vector devuelto al lanzar la interfaz es: " +
				lstResult.size());

		return cenTibSapPmCreaAdmData;

	}



	/**
	 * Deletes the relation row by id. An id with no stored row is ignored.
	 */
	public static void deleteRelIndInst(CenOpeRqHeaderData header,
			Long idIninRelIndInst,
			ResourceBundle errorBundle)
	throws SQLException,
	GcgcCorruptedRegisterException {

		CenopeIninRelIndInst pCenopeIninRelIndInst = CenopeIninRelIndInst.read(header.getConn(),
				idIninRelIndInst);
		if (pCenopeIninRelIndInst != null) {
			/*Se da de baja el registro.*/
			pCenopeIninRelIndInst.delete(header.getConn());
		}

	}

	/**
	 * Inserts one situation-group row per entry of the incidence data. A null list inserts
	 * nothing.
	 */
	public static void insertSitGroups(CenOpeRqHeaderData header,
			CenOpeInInIncidenciaData incidenciaData)
	throws SQLException{
		List<CenOpeInInIncidenciaData.GrupoData> listSitGrupos=null;
		CenOpeInInIncidenciaData.GrupoData grupoData=null;
		CenopeIninSitGrupos pSitGrupo=null;

		if (incidenciaData.getSitGrupos()!=null){
			listSitGrupos=incidenciaData.getSitGrupos();
			for (int i=0;i<listSitGrupos.size();i++){
				grupoData=listSitGrupos.get(i);

				pSitGrupo=new CenopeIninSitGrupos();
				pSitGrupo.setIdIninIncidencia(incidenciaData.getId());
				pSitGrupo.setIdSecuencialElementos(grupoData.getIdSecuencialElementos());
				pSitGrupo.setIndCheck(grupoData.getIndCheck());

				// The situation code is stored only for checked groups that carry one. Unchecked
				// groups get an explicit null code.
				if (grupoData.getIndCheck()){
					if (grupoData.getCodSituacion()!=null){
						pSitGrupo.setCodSitGrupo(grupoData.getCodSituacion());
					}
				}
				else{
					pSitGrupo.setNullCodSitGrupo();
				}
				pSitGrupo.setCreateDateTs (incidenciaData.getFecHorAltaTs());
				pSitGrupo.setUpdateDateTs(incidenciaData.getFecHorAltaTs());
				pSitGrupo.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
				// The id must be assigned before insert.
				pSitGrupo.newId(header.getConn());
				pSitGrupo.insert(header.getConn());
			}
		}
	}

	/**
	 * Same as insertSitGroups, but reads from the request anomaly and stamps rows with the stored
	 * incidence's id and creation time.
	 */
	public static void insertSitGroupsRela(CenOpeRqHeaderData header,
			ICenOpeRelaInsertEvActRequest.Anomalia rqAnomalia,
			CenopeIninIncidencias pInin)
	throws SQLException, InvalidRequest{
		List<CenOpeInInIncidenciaData.GrupoData> listSitGrupos=null;
		ICenOpeRelaInsertEvActRequest.Anomalia.SitGrupos rqSitGrupos=null;
		ICenOpeRelaInsertEvActRequest.Anomalia.SitGrupos.Grupo rqGrupo=null;
		CenopeIninSitGrupos pSitGrupo=null;

		if ((rqAnomalia.existsSitGrupos())&&(rqAnomalia.getSitGrupos()!=null)){
			rqSitGrupos=rqAnomalia.getSitGrupos();
			for (int i=0;i<rqSitGrupos.getGrupoCount();i++){
				rqGrupo=rqSitGrupos.getGrupo(i);

				pSitGrupo=new CenopeIninSitGrupos();
				pSitGrupo.setIdIninIncidencia(pInin.getIdIncidencia());
				pSitGrupo.setIdSecuencialElementos(rqGrupo.getIdSecuencialElementos());
				if (rqGrupo.existsIndCheck()){
					pSitGrupo.setIndCheck(rqGrupo.getIndCheck());
					if (rqGrupo.getIndCheck()){
						if ((rqGrupo.existsCodSituacion())&&(rqGrupo.getCodSituacion()!=null))
							pSitGrupo.setCodSitGrupo(rqGrupo.getCodSituacion());
					}
					else{
						pSitGrupo.setNullCodSitGrupo();
					}
				}else{
					// A group without an indCheck value is stored as unchecked, and its situation
					// code is left unset.
					pSitGrupo.setIndCheck(false);
				}

				pSitGrupo.setCreateDateTs (pInin.getFecHorAltaTs());
				pSitGrupo.setUpdateDateTs(pInin.getFecHorAltaTs());
				pSitGrupo.setCodUsuarioAct (String.valueOf(header.getUser().getId()));
				pSitGrupo.newId(header.getConn());
				pSitGrupo.insert(header.getConn());
			}
		}
	}



	/**
	 * Synchronizes stored situation-group rows with the incidence data, matching each group by
	 * incidence id plus element id. A null list changes nothing.
	 */
	public static void updateSitGroups(CenOpeRqHeaderData header,
			CenOpeInInIncidenciaData incidenciaData)
	throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException{
		List<CenOpeInInIncidenciaData.GrupoData> listSitGrupos=null;
		List<CenopeIninSitGrupos> listIninGrupos=null;
		CenOpeInInIncidenciaData.GrupoData grupoData=null;
		CenopeIninSitGrupos pSitGrupo=null;
		// This is assigned only inside the loop, and the cleanup search below reads the value left
		// by the last iteration.
		long lIdInin=0;
		long lIdSecElem=0;
		boolean bDelete=true;


		if (incidenciaData.getSitGrupos()!=null){
			listSitGrupos=incidenciaData.getSitGrupos();
			for (int i=0;i<listSitGrupos.size();i++){
				pSitGrupo=null;
				grupoData=listSitGrupos.get(i);
				lIdInin=incidenciaData.getId();
				lIdSecElem=grupoData.getIdSecuencialElementos();

				listIninGrupos = CenopeIninSitGrupos.search(header.getConn(),
						"ID_ININ_INCIDENCIA = " +
						lIdInin + " AND " +
						"ID_SECUENCIAL_ELEMENTOS = " +
						lIdSecElem, "");

				if (!listIninGrupos.isEmpty()){
					// Only the first match is used if more than one row shares the incidence and
					// element.
					pSitGrupo=listIninGrupos.get(0);
					// An optimistic-lock value of 0 means the stored row is deleted and then
					// recreated by the insert branch below, with a new id and the incidence's
					// creation timestamps. A value above 0 updates the row in place instead.
					if (grupoData.getOptimistLock()==0){
						pSitGrupo.delete(header.getConn());
					}
				}

				if ((pSitGrupo!=null)&&(grupoData.getOptimistLock()>0)){
					pSitGrupo.setIndCheck(grupoData.getIndCheck());

					if (grupoData.getIndCheck()){
						if (grupoData.getCodSituacion()!=null){
							pSitGrupo.setCodSitGrupo(grupoData.getCodSituacion());
						}
					}
					else{
						pSitGrupo.setNullCodSitGrupo();
					}
					// Updates stamp the current system date, while inserts reuse the incidence's
					// creation timestamp.
					pSitGrupo.setUpdateDateTs(CenOpeComunHelper.getSystemDateTs(header));
					pSitGrupo.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
					pSitGrupo.setOptimistLock(grupoData.getOptimistLock());

					pSitGrupo.update(header.getConn());
				}
				else{
					pSitGrupo=new CenopeIninSitGrupos();
					pSitGrupo.setIdIninIncidencia(incidenciaData.getId());
					pSitGrupo.setIdSecuencialElementos(grupoData.getIdSecuencialElementos());
					pSitGrupo.setIndCheck(grupoData.getIndCheck());

					if (grupoData.getIndCheck()){
						if (grupoData.getCodSituacion()!=null){
							pSitGrupo.setCodSitGrupo(grupoData.getCodSituacion());
						}
					}
					else{
						pSitGrupo.setNullCodSitGrupo();
					}

					pSitGrupo.setCreateDateTs (incidenciaData.getFecHorAltaTs());
					pSitGrupo.setUpdateDateTs(incidenciaData.getFecHorAltaTs());
					pSitGrupo.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
					pSitGrupo.newId(header.getConn());
					pSitGrupo.insert(header.getConn());
				}
			}

			listIninGrupos = CenopeIninSitGrupos.search(header.getConn(),
					"ID_ININ_INCIDENCIA = " +
					lIdInin, "");

			// Stored rows whose element id is not in the request are removed. This pass runs only
			// when the stored and requested counts differ, so equal counts skip it.
			if (listIninGrupos.size()!=listSitGrupos.size()){
				for(int i=0;i<listIninGrupos.size();i++){
					bDelete=true;
					pSitGrupo=listIninGrupos.get(i);
					for (int j=0;(j<listSitGrupos.size()&&(bDelete));j++){
						grupoData=listSitGrupos.get(j);
						if (pSitGrupo.getIdSecuencialElementos()==grupoData.getIdSecuencialElementos()){
							bDelete=false;
						}
					}
					if (bDelete){
						pSitGrupo.delete(header.getConn());
					}
				}

			}

		}
	}

	/**
	 * Removes every situation-group row of the incidence. No matches means nothing is deleted.
	 */
	public static void deleteSitGroups(CenOpeRqHeaderData header,
			long lIdInin)
	throws SQLException, GcgcCorruptedRegisterException{
		List<CenopeIninSitGrupos> listIninGrupos=null;
		CenopeIninSitGrupos pSitGrupo=null;

		listIninGrupos = CenopeIninSitGrupos.search(header.getConn(),
				"ID_ININ_INCIDENCIA = " +
				lIdInin, "");

		for(int i=0;i<listIninGrupos.size();i++){
			pSitGrupo=listIninGrupos.get(i);
			pSitGrupo.delete(header.getConn());
		}
	}


	/**
	 * Appends the group's user codes and mail addresses to the two vectors in matching order.
	 * Existing entries are kept, and the returned count is the final size of vListaCod, including
	 * them.
	 */
	public static int getUsuariosGrupo(CenOpeRqHeaderData header, String sGrupo,
			Vector vListaCod, Vector vListaCorreo, ResourceBundle errorBundle)
	throws SQLException, GcqsQuerySystemException{

		GcqsQuerySystem            querySystem = null;
		ResultSet                  rset = null;
		Vector vecResults = new Vector();
		Vector  vecArgsList = new Vector();
		Vector       vecArgs = new Vector();
		Vector vecAux = new Vector();

		String sMethodName = "CENBDT_CONSULTA_USU_CORREO_GRU";

		try{
			vecArgs.addElement   (sGrupo);
			vecArgsList.addElement(vecArgs);

			querySystem =
					new GcqsQuerySystem(sMethodName, vecArgsList,
							header.getUser().getId(),
							header.getUser().getName(),
							header.getProfile().getId(),
							header.getLanguage().getLanguageCode(),
							header.getCountry().getCountryCode());

			querySystem.setConnection(header.getConn());
			querySystem.execute();

			vecResults = querySystem.getResults();

			if (vecResults.size()>0){
				vecAux = (Vector) vecResults.elementAt(0);
				// The result set is the second element of the first result entry.
				rset = (ResultSet)vecAux.elementAt(1);
				while (rset.next()){
					vListaCod.addElement(rset.getString("COD_USUARIO"));
					vListaCorreo.addElement(rset.getString("DIRECCION_CORREO"));
				}
				if (rset!=null){
					rset.close();
				}
			}

		}finally{
			if( querySystem != null )
				querySystem.closeStatements();
		}
		int iTotal= vListaCod.size();
		return iTotal;
	}

}

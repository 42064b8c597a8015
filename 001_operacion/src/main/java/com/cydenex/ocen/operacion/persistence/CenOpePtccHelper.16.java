package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.persistence.CenbdtInterfaseConfigNodo;
import com.cydenex.ocen.operacion.domain.CenOpePtccCambioEstadoData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccInsertRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Persistence helpers for PTCC keys, key assignments, buzon links and external OT groupings.
 * Static methods use the connection passed in; instance methods take it from the request header.
 */
public class CenOpePtccHelper {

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
}

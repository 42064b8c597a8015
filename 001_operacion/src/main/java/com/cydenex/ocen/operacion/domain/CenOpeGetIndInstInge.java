/*
 * Reads indicator instance rows from the database through a named query method, filters and
 * enriches them, and stores the built result on the ExecuteObject. executeBusiness delegates to
 * executeBusinessImpl, which copies the request filters into one positional argument list, runs
 * the GcqsQuerySystem method and walks its result set. Rows are kept by the requested group list,
 * checked against group lists fetched with CenOpeComunHelper.getNodosRef for each origin (INGE,
 * DEGE, INIM), and enriched with lookups in related tables. When at least one row is kept, a
 * second query adds segment rows. getResult only reads back what executeBusiness stored, so it
 * must be called after it.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeGestIndInst;
import com.cydenex.ocen.operacion.persistence.CenopeIngeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeIninRelIndInst;
import com.cydenex.ocen.operacion.persistence.CenopeIninRelInge;
import com.cydenex.ocen.operacion.persistence.CenopeVertiInge;
import com.cydenex.ocen.operacion.servlets.CenOpeGetIndInstIngeRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeGetIndInstIngeResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeGetIndInstIngeRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeGetIndInstIngeResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Holds no per-request state besides the log instance; every query value lives in locals of
 * executeBusinessImpl, so one instance can serve calls one after another without leftovers.
 */
public class CenOpeGetIndInstInge extends CenOpeStandardService {
	/**
	 * Objeto Log para escritura de trazas.
	 */
	private Log logInstance = Log.getInstance();

	/**
	 * Posicion de los argumentos de Entrada en el vector ArrayList.
	 */
	private static final int _INPUT = 0;
	/**
	 * Código de Bussines_Error_Code (última parte del ID de excepción).
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Nombre del método en la Base de Datos.
	 */
	private static final String QS_METHOD = "CENOPE_MET_GET_IND_INST_INGE_OPT";
	/**
	 * Nombre de la query en la Base de Datos.
	 */
	private static final String QS_QUERY = "CENOPE_QRY_GET_IND_INST_INGE_OPT";
	/**
	 * Nombre del método en la Base de Datos.
	 */
	private static final String QS_METHOD_TRAMOS = "CENOPE_MET_GET_IND_INST_INGE_TRAMOS_OPT";
	/**
	 * Nombre de la query en la Base de Datos.
	 */
	private static final String QS_QUERY_TRAMOS = "CENOPE_QRY_GET_IND_INST_INGE_TRAMOS_OPT";
	
	/**
	 * Devuelve un String con los atributos del objeto.
	 * 
	 * @return String con la informacion de los atributos del objeto.
	 */
	public String toString(){
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Metodo para la generación del API.
	 * 
	 * @param object de tipo ExecuteObject
	 * 
	 * @throws CenBusinessRuleException
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		// Public entry point; all the work, including error mapping to CenBusinessRuleException,
		// happens in executeBusinessImpl.
		executeBusinessImpl(object);
	}

	/**
	 * Ejecuta la parte de las reglas de negocio.
	 * 
	 * @param object de tipo ExecuteObject
	 * 
	 * @throws CenBusinessRuleException
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		
 		// One reference serves both queries; it is replaced for the segment query, and the finally
 		// block closes whichever one it holds at the end.
 		GcqsQuerySystem querySystem = null;
		ResultSet rsQuery = null;
		ResultSet rsQueryTramos = null;
		// The query system takes a vector of argument lists; here it always holds exactly one
		// list, built from the request filters.
		Vector vArgumentsList = new Vector();
		Vector vArgumentsQuery = new Vector();
		int ncountEstados = 0;
		int ncountCausas = 0;
		int ncountIntv = 0;
		int ncountCodInge = 0;
		int ncountCodGrupos= 0;
		long lfilterCodModFuncionam = 0;
		String strcodModFuncionam = "";
		Object oNull = null;
		long lfilterCodEstado = 0;
		long lfilterIndIndPot = 0;
		long lindIndPot = 0;
		long lfilterIndSfioro = 0;
		long lindSfioro = 0;
		long lfilterIdCausa = 0;
		long lfilterIdIntv = 0;
		
		long lfiltrarFechaIni = 0;
		long lfiltrarFechaFin = 0;
		long lfiltrarFechaInt = 0;
		
		String strinCursoIndisp = "";
		String strrealizattaIndisp = "";
		String strconcordataIndisp = "";
		String strinCursoInge = "";
		String strrealizattaInge = "";
		String strinCursoDege = "";
		String strrealizattaDege = "";
		String strconcordataDege = "";
		String strCodOns = "";
		String strCodInterv="";
		
		Date dtfechaDesdeIni = null;
		Date dtfechaHastaIni = null;
		Date dtfechaDesdeFin = null;
		Date dtfechaHastaFin = null;
		Date dtfechaDesdeInt = null;
		Date dtfechaHastaInt = null;

		// Each array is sized from the matching request list count, so an empty list in the
		// request yields a zero-length array passed to the query rather than null.
		String[] astrestados = null;
		String[] alIntv = null;
		String[] alcausas = null;
		String[] alcodInge = null; 
		String[] astrEstDege = null; 
		int ncountEstadosDege = 0;
		
		// Group codes asked for in the request; when empty, no group filtering is applied to
		// either result set.
		ArrayList astrgrupos = new ArrayList(); // Lista de grupos
		
		CenopeGestIndInst cenopeGestIndInst = new CenopeGestIndInst();
		
		CenbdeElementos dbElem = null;
		List listGroups = new Vector();
		List listGroupsINGE = new Vector();
		List listGroupsDEGE = new Vector();
		List listGroupsINIM = new Vector();
		// Holds COD_IND_INST values already seen, so each code produces at most one output row.
		List listCodIn = new Vector(); // Códigos de indisponibilidad ya tratados
		RegOutBD regAux = null;
		long lIndInd = 0;
		Vector vAux = new Vector();
		
		// Counts rows added to the result; zero skips the segment query entirely.
		long loRows = 0;
		
		boolean bCorrect = false;
		
		String strwhere = "";
		
		
		// The cast expects the DOM request type; any other request type raises ClassCastException,
		// which none of the catch blocks below handle.
		CenOpeGetIndInstIngeRequestDOMImpl rqREQUEST =
		(CenOpeGetIndInstIngeRequestDOMImpl) object.getRequest();
		ICenOpeGetIndInstIngeResult.Global global = null;
		ICenOpeGetIndInstIngeResult rs = null;
		
		long lfilter_relevante = 0;
		long lrelevante = 0;
		
		try{
			// comprobamos que se han informado todos los atributos obligatorios
			rqREQUEST.validateMandatoryFields();			
			// Provisional result; it is replaced by the one built in constructResult once all rows
			// are collected.
			rs = new CenOpeGetIndInstIngeResultDOMImpl();
			rs.setUser(rqREQUEST.getUser());
			global = new ICenOpeGetIndInstIngeResult.Global();
			
			ICenOpeGetIndInstIngeRequest.ListCodDege listCodDege =  new ICenOpeGetIndInstIngeRequest.ListCodDege();
			// This count is replaced further down by the DEGE list count before the DEGE array is
			// sized.
			ncountEstadosDege = rqREQUEST.getListEstadosCount();
			
			ICenOpeGetIndInstIngeRequest.ListEstados listEstados =  new ICenOpeGetIndInstIngeRequest.ListEstados();
			ncountEstados = rqREQUEST.getListEstadosCount();
			
			ICenOpeGetIndInstIngeRequest.ListCausas listCausas = new ICenOpeGetIndInstIngeRequest.ListCausas(); 
			ncountCausas = rqREQUEST.getListCausasCount();
			
			ICenOpeGetIndInstIngeRequest.ListIntv listIntv =  new ICenOpeGetIndInstIngeRequest.ListIntv(); 
			ncountIntv = rqREQUEST.getListIntvCount(); // Intervenciones para filtro
			
			ICenOpeGetIndInstIngeRequest.ListCodInge listCodInge = new ICenOpeGetIndInstIngeRequest.ListCodInge();
			ncountCodInge = rqREQUEST.getListCodIngeCount(); // Códigos de estado de incidencia para filtro
			
			ICenOpeGetIndInstIngeRequest.ListGrupos listGrupos = new ICenOpeGetIndInstIngeRequest.ListGrupos();
			// getListGrupos() is dereferenced directly, so the request must carry a group list
			// object even when it holds no codes.
			ncountCodGrupos = rqREQUEST.getListGrupos().getCodGrupoCount(); // Lista de Grupos 
			
			ICenOpeGetIndInstIngeResult.Global.Row row = null;
			
			// Solo para INGE
			ICenOpeGetIndInstIngeResult.Global.RowTramos rowtramos = null;

			// Lectura de los filtros
			  
			lfilterCodModFuncionam = rqREQUEST.getFilterCodModoFuncion();
			strcodModFuncionam = rqREQUEST.getCodModoFuncionam();
			lfilterCodEstado = rqREQUEST.getFilterCodEstado();		
			
			// State codes come from each ListEstados entry, kept in request order.
			astrestados = new String[ncountEstados];
			for (int i=0; i<ncountEstados; i++){
				listEstados = rqREQUEST.getListEstados(i);
				astrestados[i] = listEstados.getCodEstadoInim();
			}
			
			lfilterIndIndPot = rqREQUEST.getFilterIndIndPot();
			lindIndPot = rqREQUEST.getIndIndPot();
			lfilterIndSfioro = rqREQUEST.getFilterIndSfioro();
			// The value read is a primitive long, so lindSfioro is always taken from the request
			// here.
			if (!new Long(rqREQUEST.getIndSfioro()).equals(oNull))
				lindSfioro = rqREQUEST.getIndSfioro();
			lfilterIdCausa = rqREQUEST.getFilterIdCausa();
			
			alcausas = new String[ncountCausas];
			for (int i=0; i<ncountCausas;i++){
				listCausas = rqREQUEST.getListCausas(i);
				// Cause ids are turned into strings because the argument list is passed as strings
				// and string arrays.
				alcausas[i] = String.valueOf(listCausas.getIdCausa());
			}
			
			lfilterIdIntv = rqREQUEST.getFilterIdIntv();
			
			alIntv = new String[ncountIntv];
			for (int i=0; i<ncountIntv;i++){
				listIntv = rqREQUEST.getListIntv(i);
				alIntv[i] = String.valueOf(listIntv.getIdIntv());
			}
			
			
			// Rangos de fechas	
			
			lfiltrarFechaIni = rqREQUEST.getFiltrarFechaIni();
			// When a date bound is absent the current time is used, so the Timestamp conversions
			// below never receive null; whether a range is applied is decided by the filter flag
			// sent next to it.
			if (rqREQUEST.getFechaDesdeIni() != null) dtfechaDesdeIni = rqREQUEST.getFechaDesdeIni();
			if (rqREQUEST.getFechaDesdeIni() == null) dtfechaDesdeIni = new java.util.Date();
			if (rqREQUEST.getFechaHastaIni() != null) dtfechaHastaIni = rqREQUEST.getFechaHastaIni();	
			if (rqREQUEST.getFechaHastaIni() == null) dtfechaHastaIni = new java.util.Date();
			
			// Same defaulting as the start-date range, for the end-date range.
			lfiltrarFechaFin = rqREQUEST.getFiltrarFechaFin();
			if (rqREQUEST.getFechaDesdeFin() != null) dtfechaDesdeFin = rqREQUEST.getFechaDesdeFin();
			if (rqREQUEST.getFechaDesdeFin() == null) dtfechaDesdeFin = new java.util.Date();
			if (rqREQUEST.getFechaHastaFin() != null) dtfechaHastaFin = rqREQUEST.getFechaHastaFin();
			if (rqREQUEST.getFechaHastaFin() == null) dtfechaHastaFin = new java.util.Date();
			
			// Same defaulting for the third date range, whose bounds are placed near the end of
			// the argument list.
			lfiltrarFechaInt = rqREQUEST.getFiltrarFechaInt();
			if (rqREQUEST.getFechaDesdeInt() != null) dtfechaDesdeInt = rqREQUEST.getFechaDesdeInt();
			if (rqREQUEST.getFechaDesdeInt() == null) dtfechaDesdeInt = new java.util.Date();
			if (rqREQUEST.getFechaHastaInt() != null) dtfechaHastaInt = rqREQUEST.getFechaHastaInt();
			if (rqREQUEST.getFechaHastaInt() == null) dtfechaHastaInt = new java.util.Date();
			
			// ----------------------------------------------------------------
			
			
			strinCursoIndisp = rqREQUEST.getInCursoIndisp();
			strrealizattaIndisp = rqREQUEST.getRealizattaIndisp();
			strconcordataIndisp = rqREQUEST.getConcordataIndisp();
			
			alcodInge = new String[ncountCodInge]; // Códigos de estado de incidencia
			for (int i=0; i<ncountCodInge;i++){
				listCodInge = rqREQUEST.getListCodInge(i);
				alcodInge[i] = String.valueOf(listCodInge.getCodEstadoInge());
			}
			
			strinCursoInge = rqREQUEST.getInCursoInge();
			strrealizattaInge = rqREQUEST.getRealizattaInge();
			
			// Replaces the earlier count with the number of DEGE state codes, so the DEGE array
			// and loop below use this list's size.
			ncountEstadosDege = rqREQUEST.getListCodDegeCount(); // Estados de incidencias DEGE
			astrEstDege = new String[ncountEstadosDege];		
			
			for (int i=0; i<ncountEstadosDege; i++){
				listCodDege = rqREQUEST.getListCodDege(i);
				astrEstDege[i] = String.valueOf(listCodDege.getCodEstadoDege()); // Estados de incidencia (DEGE)
			}
			
			strinCursoDege = rqREQUEST.getInCursoDege();
			strrealizattaDege = rqREQUEST.getRealizattaDege();
			strconcordataDege = rqREQUEST.getConcordataDege();
			
			// Without an ONS filter the string "0" is sent, so the query always receives a value
			// in this position.
			if (rqREQUEST.existsFiltroOns())
				strCodOns = String.valueOf(rqREQUEST.getFiltroOns());
			else
				strCodOns = "0";
			
			// Without an intervention code the empty string set at declaration is sent.
			if (rqREQUEST.existsCodInterv())
				strCodInterv = rqREQUEST.getCodInterv();
			
			// Fetches the group list on each pass and takes the i-th code, keeping the request
			// order.
			for (int i=0; i<ncountCodGrupos;i++){	
				listGrupos = rqREQUEST.getListGrupos();				
				astrgrupos.add(listGrupos.getCodGrupo(i)); // Grupos solicitados
			}
			
			// Filtro de Relevante 
			
			if (rqREQUEST.existsRelevante())
			{
				// The flag is 1 only when the request carries a relevance value; otherwise both
				// flag and value stay 0.
				lfilter_relevante = 1;
				lrelevante = rqREQUEST.getRelevante();
			}
						 
			// Entries are positional: their order must match the parameters of the database method
			// named by QS_METHOD. There are 35 entries, so inserting or moving one shifts every
			// parameter after it.
			vArgumentsList.add(astrestados);
			vArgumentsList.add(String.valueOf(lfilterIndIndPot));
			vArgumentsList.add(String.valueOf(lindIndPot));
			vArgumentsList.add(String.valueOf(lfilterIndSfioro));
			vArgumentsList.add(String.valueOf(lindSfioro));
			vArgumentsList.add(String.valueOf(lfilterIdIntv));
			vArgumentsList.add(alIntv);
			vArgumentsList.add(strinCursoIndisp);
			vArgumentsList.add(strrealizattaIndisp);
			vArgumentsList.add(strconcordataIndisp);
			vArgumentsList.add(alcodInge); // Códigos de estado de incidencia
			vArgumentsList.add(strinCursoInge);
			vArgumentsList.add(strrealizattaInge);			
			vArgumentsList.add(strCodInterv);
			vArgumentsList.add(strCodOns);
			vArgumentsList.add(String.valueOf(lfilterCodModFuncionam));
			vArgumentsList.add(String.valueOf(strcodModFuncionam));
			vArgumentsList.add(String.valueOf(lfilterCodEstado));
			vArgumentsList.add(astrEstDege);
			vArgumentsList.add(String.valueOf(lfilterIdCausa));
			vArgumentsList.add(alcausas);
			vArgumentsList.add(String.valueOf(lfiltrarFechaIni));	
			// Dates are sent in Timestamp.toString form, for example 2000-01-31 10:15:00.0.
			vArgumentsList.add(new Timestamp(dtfechaDesdeIni.getTime()).toString());
			vArgumentsList.add(new Timestamp(dtfechaHastaIni.getTime()).toString());
			vArgumentsList.add(String.valueOf(lfiltrarFechaFin));	
			vArgumentsList.add(new Timestamp(dtfechaDesdeFin.getTime()).toString());
			vArgumentsList.add(new Timestamp(dtfechaHastaFin.getTime()).toString());
			vArgumentsList.add(String.valueOf(lfiltrarFechaInt));
			vArgumentsList.add(strinCursoDege); 
			vArgumentsList.add(strrealizattaDege); 
			vArgumentsList.add(strconcordataDege); 
			vArgumentsList.add(new Timestamp(dtfechaDesdeInt.getTime()).toString());
			vArgumentsList.add(new Timestamp(dtfechaHastaInt.getTime()).toString());
			vArgumentsList.add(String.valueOf(lfilter_relevante));
			vArgumentsList.add(String.valueOf(lrelevante));
			// Wraps the single argument list in the vector form the query system expects.
			vArgumentsQuery.add(vArgumentsList);
			
			// Besides method name and arguments, the query system gets the caller's user, profile,
			// language and country from the request.
			querySystem = new GcqsQuerySystem(QS_METHOD, vArgumentsQuery,
					rqREQUEST.getUser().getId(), rqREQUEST.getUser().getName(),
					rqREQUEST.getProfile().getId(), rqREQUEST.getLanguage().getLanguageCode(),
					rqREQUEST.getCountry().getCountryCode());
			// The connection belongs to the ExecuteObject and is never closed here; only
			// statements and result sets are closed in the finally block.
			querySystem.setConnection(object.getConnection());
			querySystem.execute();
			// The result set is fetched by query name from the executed method.
			rsQuery = querySystem.getResultSet(QS_QUERY);
			

			long lidIndInst = 0;
			String strcodIndInst = "";
			// Name of the column whose value tells the row origin: INGE, DEGE or INIM decide which
			// enrichment branch runs.
			String sInge = "INGE"; // INGE, DEGE, INIM
			// Boxed -1 written as the intervention id on INGE rows, which have no intervention.
			Long lMENOSUNO = new Long(-1);
			
			// Obtener Grupos
			if (rqREQUEST.getNodoConexion() != -1)
				dbElem = CenbdeElementos.read(object.getConnection(), rqREQUEST.getNodoConexion());
			// With no node there is no element: the groups are looked up for the whole company 1,
			// as unified mode does.
			boolean bEsEmpresa = rqREQUEST.getNodoConexion() == -1 || dbElem.getEsEmpresa();
			long lIdEmpresa = rqREQUEST.getNodoConexion() == -1 ? 1 : dbElem.getIdSecuencialEmpresa();
			
			// In unified DEGE/INGE mode with no node, groups are looked up across all companies.
			// Otherwise they are looked up for the company of the element read above, or for the
			// whole company 1 with no node.
			if (CenOpeShared.getOpeGestUnifDegeInge() && rqREQUEST.getNodoConexion() == -1)			
				listGroups = CenOpeComunHelper.getNodosRef(object.getConnection(), true, true, 1, -1, CenOpeShared.getIdComunModulosInge().longValue(), vAux);
			else
				listGroups = CenOpeComunHelper.getNodosRef(object.getConnection(), true, bEsEmpresa, lIdEmpresa, rqREQUEST.getNodoConexion(), CenOpeShared.getIdComunModulosInge().longValue(), vAux);			        

			// Group records are reduced to their string values so they can be compared with
			// String.valueOf(ID_IND) per row.
			for (int i=0; i<listGroups.size();i++){
				regAux = (RegOutBD) listGroups.get(i);
				listGroupsINGE.add(regAux.getString());
			}

			// In the unified no-node case DEGE groups come from getOpeIdComunModulosNAdb instead
			// of the DEGE module id used otherwise.
			if (CenOpeShared.getOpeGestUnifDegeInge() && rqREQUEST.getNodoConexion() == -1)			
				listGroups = CenOpeComunHelper.getNodosRef(object.getConnection(), true, true, 1, -1, CenOpeShared.getOpeIdComunModulosNAdb(), vAux);			        
			else
				listGroups = CenOpeComunHelper.getNodosRef(object.getConnection(), true, bEsEmpresa, lIdEmpresa, rqREQUEST.getNodoConexion(), CenOpeShared.getIdComunModulosDege().longValue(), vAux);			        

			for (int i=0; i<listGroups.size();i++){
				regAux = (RegOutBD) listGroups.get(i);
				listGroupsDEGE.add(regAux.getString());
			}

			// INIM groups are loaded only outside unified mode; in unified mode listGroupsINIM
			// stays empty and every INIM row is skipped by the check below.
			if (!CenOpeShared.getOpeGestUnifDegeInge())
			{
				listGroups = CenOpeComunHelper.getNodosRef(object.getConnection(), true, bEsEmpresa, lIdEmpresa, rqREQUEST.getNodoConexion(), new Long(CenOpeShared.getIdComunModulosInim()).longValue(), vAux);
				for (int i=0; i<listGroups.size();i++){
					regAux = (RegOutBD) listGroups.get(i);
					listGroupsINIM.add(regAux.getString());
				}
			}						
			
			// Row loop: request group filter, then duplicate check, then an origin-specific group
			// check and enrichment, then the shared columns.
			while (rsQuery.next()) {
				// Si hay grupos informados filtrar por ellos
				if ((ncountCodGrupos > 0 && astrgrupos.contains(String.valueOf(rsQuery.getLong("ID_IND")))) || ncountCodGrupos == 0 ) 
				{			
					// Kept for the related-table lookups in the INIM and INGE branches.
					lidIndInst = rsQuery.getLong("ID_IND_INST");
					strcodIndInst = rsQuery.getString("COD_IND_INST");
						
					// The row is filled with common fields before the duplicate check, so a
					// duplicate code builds a row that is then discarded.
					row = new ICenOpeGetIndInstIngeResult.Global.Row();
					row.setInge(rsQuery.getString(sInge));
					row.setIndAgru(rsQuery.getLong("IND_AGRU"));				
					row.setOrigen(rsQuery.getLong("ORIGEN"));
					row.setIdIndInst(rsQuery.getLong("ID_IND_INST"));
					row.setCodIndInst(rsQuery.getString("COD_IND_INST"));
					row.setOptimistLock(rsQuery.getLong("OPTIMIST_LOCK"));
					row.setIndIndPot(rsQuery.getLong("IND_IND_POT"));
					if (rsQuery.getString("NOTA_EJERCICIO") != null) 
						row.setNotaEjercicio(rsQuery.getString("NOTA_EJERCICIO"));
					else
						row.setNotaEjercicio(null);
					if (rsQuery.getTimestamp("FEC_NOTA") != null)
						row.setFecNota(rsQuery.getTimestamp("FEC_NOTA"));
					else	
						row.setFecNota(null);
					if (rsQuery.getTimestamp("FEC_FIN_NOTA_TS") != null)
						row.setFecFinNota(rsQuery.getTimestamp("FEC_FIN_NOTA_TS"));
					else
						row.setFecFinNota(null);
					row.setMuestraNE(rsQuery.getLong("MUESTRA_N_E"));
								 
					// First occurrence wins. The code is recorded before the origin group check,
					// so if that first row is rejected by its group check, later rows with the
					// same code are skipped as well.
					if (listCodIn.contains(strcodIndInst)) 
					{
						continue;								
					}
					else
					{
						listCodIn.add(strcodIndInst);	
						lIndInd = rsQuery.getLong("ID_IND"); // Indicador de la lectura
						
						// DEGE rows get fixed values: no flags, origin mark "D", no intervention
						// name and intervention id -1.
						if ("DEGE".equals(rsQuery.getString(sInge)))
						{  
							if (listGroupsDEGE.contains(String.valueOf(lIndInd))) // Si el grupo del indicador coincide con el grupo DEGE
							{
								row.setIndSfioro(0L);
								row.setIndInin(0L);
								row.setOrigen1("D");
								row.setNomElemIntv("");
								row.setIndIntv(-1L); 
							}
							else
								continue;
						}
						// INIM rows take their intervention name and id from the query and flags
						// from two related tables.
						if ("INIM".equals(rsQuery.getString(sInge)))
						{						
							if (listGroupsINIM.contains(String.valueOf(lIndInd))) // Si el grupo del indicador coincide con el grupo INIM
							{
								//Indicador INIM (origen) (relación con en intervención) que esté marcado para el indicador INIM
								strwhere = "ID_IND_INST = '" + lidIndInst + '\'';
								// Any matching relation record sets IndInin to 1; none sets it to
								// 0.
								Vector vIninRelIndInst = CenopeIninRelIndInst.search(object.getConnection(), strwhere, ""); 
								if (!vIninRelIndInst.isEmpty())
									row.setIndInin(1L);
								if (vIninRelIndInst.isEmpty())
									row.setIndInin(0L);
	
								// Marca el indicador INIM (GESTIÓN) de Vertidos (SFIOSRO)
								Vector vGestIndInst = CenopeGestIndInst.search(object.getConnection(), strwhere, ""); 
								if (!vGestIndInst.isEmpty())
								{
									cenopeGestIndInst = (CenopeGestIndInst) vGestIndInst.get(0);
									boolean bsfioro = false;
									bsfioro = cenopeGestIndInst.getIndSfioro();
									if (bsfioro == true)
										row.setIndSfioro(1L);
									if (bsfioro == false)
										row.setIndSfioro(0L);
								}	
								
								row.setOrigen1("I");
								row.setNomElemIntv(rsQuery.getString("NOM_ELEM_INTV"));
								row.setIndIntv(rsQuery.getLong("ID_INTV")); 
							}
							else
								continue;
						}
						// INGE rows take flags from related tables and Origen1 from the detail
						// tables; they carry no intervention.
						if ("INGE".equals(rsQuery.getString(sInge)))
						{						
							if (listGroupsINGE.contains(String.valueOf(lIndInd))) // Si el grupo del indicador coincide con el grupo INGE
							{
								// Marca el indicador Incidencias generales (DERECHA) para VERTIDOS (GESTIÓN)
								strwhere = "ID_INGE_INCIDENCIA = '" + lidIndInst + '\'';
								// Any matching record for this incident id sets IndSfioro to 1;
								// none sets it to 0.
								Vector vVertidos = CenopeVertiInge.search(object.getConnection(), strwhere, ""); 
								if (!vVertidos.isEmpty())
									row.setIndSfioro(1L);
								if (vVertidos.isEmpty())
									row.setIndSfioro(0L);
	
								// Indicador INGE (origen) (relación con incidencia) que está marcado para el indicador INGE
								strwhere = "ID_INCIDENCIA_GEN = '" + lidIndInst + '\'';
								// Any relation record for this incident sets IndInin to 1; none
								// sets it to 0.
								Vector vIninRelInge = CenopeIninRelInge.search(object.getConnection(), strwhere, ""); 
								if (!vIninRelInge.isEmpty())
									row.setIndInin(1L);
								if (vIninRelInge.isEmpty())
									row.setIndInin(0L);
								
								// Marca el indicador de tipo incidencia causada para el registro (CENOPE_DEGE_DETALLE)
								// Las comillas simples del código se duplican para no romper el literal SQL
								strwhere = "COD_DEGE_DESCARGOS_USU = '" + (strcodIndInst == null ? null : strcodIndInst.replace("'", "''")) + '\'';
								// Origen1 is only filled when a DEGE detail exists for this code,
								// and then from the first INGE detail of the incident; with a DEGE
								// detail but no INGE detail, Origen1 stays unset.
								Vector vDegeDetalle = CenopeDegeDetalle.search(object.getConnection(), strwhere, ""); 
								if (!vDegeDetalle.isEmpty())
								{
									strwhere = "ID_INGE_INCIDENCIA = '" + lidIndInst + '\'';
									Vector vIngeDetalle = CenopeIngeDetalle.search(object.getConnection(), strwhere, ""); 
									if (!vIngeDetalle.isEmpty())
									{
										CenopeIngeDetalle cenopeIngeDetalle = (CenopeIngeDetalle) vIngeDetalle.get(0);
										long lidIngeDetalle = cenopeIngeDetalle.getIdIngeDetalle();
										
										if (!new Long(lidIngeDetalle).equals(oNull))
											row.setOrigen1(String.valueOf(lidIngeDetalle));
										if (new Long(lidIngeDetalle).equals(oNull))
											row.setOrigen1("");
									}
																	
								}
								// Without a DEGE detail for the code, Origen1 is the empty string.
								if (vDegeDetalle.isEmpty()) 
									row.setOrigen1("");

								row.setNomElemIntv("");
								row.setIndIntv(lMENOSUNO);
							}
							else
								continue;
						}	 
																
						// Shared columns are set for every row that got past the checks; a row
						// whose origin is none of the three reaches here with no origin-specific
						// fields set.
						row.setNomElemInd(rsQuery.getString("NOM_ELEM_IND"));											
						row.setModoFunction(rsQuery.getString("MODO_FUNCTION"));												
						row.setFecIniTs(rsQuery.getTimestamp("FEC_INI_TS"));
						row.setFecFinTs(rsQuery.getTimestamp("FEC_FIN_TS"));
						row.setEstado(rsQuery.getString("ESTADO"));
						row.setCausa(rsQuery.getString("CAUSA"));
						row.setCodCausa(rsQuery.getString("COD_CAUSA"));
						row.setIndInd(rsQuery.getLong("ID_IND"));
						row.setDescripcion(rsQuery.getString("DESCRIPCION"));					
						row.setCodEstado(rsQuery.getString("COD_ESTADO"));
						row.setCodNodoAsociado(rsQuery.getString("COD_NODO_ASOCIADO"));
						row.setOns(rsQuery.getLong("ONS"));
						row.setCodOns(rsQuery.getString("COD_ONS"));
						row.setCodEstOns(rsQuery.getString("COD_EST_ONS"));
						row.setDesEstOns(rsQuery.getString("DES_EST_ONS"));
						row.setDesCentral(rsQuery.getString("DES_CENTRAL"));
						row.setNumGrupos(rsQuery.getLong("NUM_GRUPOS"));		
						row.setIdDetalle(rsQuery.getLong("ID_DETALLE"));					
						row.setPotIndisp(rsQuery.getDouble("POT_INDISP"));
						row.setCodUsuSolicitud(rsQuery.getString("COD_USU_SOLICITUD"));
						row.setFecHorSolicitud(rsQuery.getTimestamp("FEC_HOR_SOLICITUD_TS"));
						row.setCdm(rsQuery.getLong("CDM"));
						row.setCdmCau(rsQuery.getLong("CDM_CAU"));
						row.setFallo(rsQuery.getLong("FALLO"));
						row.setPotNominal(rsQuery.getDouble("PN"));
						row.setPotDisponible(rsQuery.getDouble("PD"));
						row.setEneIndisponible(rsQuery.getDouble("EI"));
						row.setOpr(rsQuery.getLong("OPR"));						
						row.setPi(rsQuery.getDouble("PI"));						
						row.setRelevante(rsQuery.getLong("RELEVANTE"));
						row.setHoras(rsQuery.getDouble("HORAS"));
						row.setDias(rsQuery.getDouble("DIAS"));
						// Counted only once a row is definitely added, so duplicates and rejected
						// rows do not enable the segment query.
						++loRows;
	
						global.addRow(row);				
					}				
				}
			}
			
			// Si hay resultados en el set obtenemos la información de los tramos de INGE
			
			if (loRows > 0) 
			{
				// Fresh vectors for the segment query: 23 positional entries that must match the
				// QS_METHOD_TRAMOS parameters; the state list, power, SFIORO, intervention,
				// unavailability and relevance filters are not sent.
				vArgumentsList = new Vector();
				vArgumentsQuery = new Vector();
				
				vArgumentsList.add(String.valueOf(lfilterCodEstado));
				vArgumentsList.add(alcodInge);
				vArgumentsList.add(strinCursoInge);
				vArgumentsList.add(strrealizattaInge);			
				vArgumentsList.add(strCodOns);
				vArgumentsList.add(strCodInterv);
				vArgumentsList.add(String.valueOf(lfilterCodModFuncionam));
				vArgumentsList.add(String.valueOf(strcodModFuncionam));
				vArgumentsList.add(astrEstDege);
				vArgumentsList.add(String.valueOf(lfilterIdCausa));
				vArgumentsList.add(alcausas);
				vArgumentsList.add(String.valueOf(lfiltrarFechaIni));	
				vArgumentsList.add(new Timestamp(dtfechaDesdeIni.getTime()).toString());
				vArgumentsList.add(new Timestamp(dtfechaHastaIni.getTime()).toString());
				vArgumentsList.add(String.valueOf(lfiltrarFechaFin));	
				vArgumentsList.add(new Timestamp(dtfechaDesdeFin.getTime()).toString());
				vArgumentsList.add(new Timestamp(dtfechaHastaFin.getTime()).toString());
				vArgumentsList.add(String.valueOf(lfiltrarFechaInt));
				vArgumentsList.add(strinCursoDege); 
				vArgumentsList.add(strrealizattaDege); 
				vArgumentsList.add(strconcordataDege); 
				vArgumentsList.add(new Timestamp(dtfechaDesdeInt.getTime()).toString());
				vArgumentsList.add(new Timestamp(dtfechaHastaInt.getTime()).toString());
	
				vArgumentsQuery.add(vArgumentsList);
				
				// Closes the first query's statements before the reference is replaced, since the
				// finally block only sees the last query system.
				if (querySystem != null) querySystem.closeStatements();
				querySystem = new GcqsQuerySystem(QS_METHOD_TRAMOS, vArgumentsQuery,
						rqREQUEST.getUser().getId(), rqREQUEST.getUser().getName(),
						rqREQUEST.getProfile().getId(), rqREQUEST.getLanguage().getLanguageCode(),
						rqREQUEST.getCountry().getCountryCode());
				querySystem.setConnection(object.getConnection());
				querySystem.execute();
				// Segment rows are fetched by query name, like the main rows.
				rsQueryTramos = querySystem.getResultSet(QS_QUERY_TRAMOS);
	
				while (rsQueryTramos.next()) {
					// Si hay grupos informados filtrar por ellos
					if ((ncountCodGrupos > 0 && astrgrupos.contains(String.valueOf(rsQueryTramos.getLong("COD_NODO_ASOCIADO")))) || ncountCodGrupos == 0 ) 
					{
						rowtramos = new ICenOpeGetIndInstIngeResult.Global.RowTramos();
						rowtramos.setInge(rsQueryTramos.getString("INGE"));
						rowtramos.setIndIngeIncidencia(rsQueryTramos.getLong("ID_INGE_INCIDENCIA"));
						rowtramos.setCodIngeDetalleUsu(rsQueryTramos.getString("COD_INGE_DETALLE_USU"));
						rowtramos.setFecHorIniTs(rsQueryTramos.getTimestamp("FEC_HOR_INI_TS"));
						rowtramos.setFecHorFinTs(rsQueryTramos.getTimestamp("FEC_HOR_FIN_TS"));						
						rowtramos.setPotIndisp(rsQueryTramos.getDouble("POT_INDISP"));					
						rowtramos.setHoras(rsQueryTramos.getDouble("HORAS"));
						rowtramos.setDias(rsQueryTramos.getDouble("DIAS"));
						global.addRowTramos(rowtramos);
					}
				}
			}
			bCorrect = true;

			// Replaces the provisional result with a new one marked correct; the user must be set
			// again on it.
			rs = this.constructResult(bCorrect);

			rs.setUser(rqREQUEST.getUser());
			
			rs.setGlobal(global);
			// Stored on the ExecuteObject so getResult can return it later.
			object.setBusinessObject(rs);
			
		} catch (InvalidRequest e) {
			// The bundle message is formatted with _INPUT (0) as its argument, the position of the
			// input arguments.
			String strKey = "InvalidXMLFormat";
			String strMESSAGE = String_helper.format(object.getBundleValue(strKey),
					new Integer(_INPUT));
			// Every handler converts to CenBusinessRuleException with code -100 and a bundle key;
			// only some of them log first.
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
					strKey, strMESSAGE);
		} catch (InvalidValueFormatException e) {
			String strKEY = "InvalidRequestXMLFormat";
			String strMESSAGE =  object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
					strKEY, strMESSAGE);
		} catch (MissingMandatoryFieldException e) {
			// Logs the error with the current time before converting it.
			logInstance.error('[' + new Timestamp(System.currentTimeMillis()).toString() + "]: Error  [" + e.toString() + ']');
			String strKEY = "MissingMandatoryFieldInRequestXML";
			String strMESSAGE =  object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
					strKEY, strMESSAGE);
		} catch (SQLException e) {
			// Database errors from reads and lookups share the ErrorWhileOperatingDatabase key
			// with query system failures.
			logInstance.error('[' + new Timestamp(System.currentTimeMillis()).toString() + "]: Error  [" + e.toString() + ']');
			String strKEY = "ErrorWhileOperatingDatabase";
			String strMESSAGE =  object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
					strKEY, strMESSAGE);
		} catch (GcqsQuerySystemException e) {
			logInstance.error('[' + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [ " +  e.toString() + ']');
			String strKEY = "ErrorWhileOperatingDatabase";
			String strMESSAGE =  object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
					strKEY, strMESSAGE);
		} catch (InvalidResult e) {
			String strKEY = "InvalidXMLFormat";
			String strMESSAGE =  object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
					strKEY, strMESSAGE);
		} catch (BusinessRuleException e) {
			logInstance.error('[' + new Timestamp(System.currentTimeMillis()).toString() + "]: Error  [" + e.toString() + ']');
			// Business rule failures are reported with the same database error key.
			String strKEY = "ErrorWhileOperatingDatabase";
			String strMESSAGE =  object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
					strKEY, strMESSAGE);
		} finally {
			// Statements are closed first, then both result sets; a null check guards each, since
			// a failure can happen before any of them exists.
			try {
				if(querySystem != null) {
					querySystem.closeStatements();
				}
				if(rsQuery != null) {
					rsQuery.close();
				}
				if(rsQueryTramos != null) {
					rsQueryTramos.close();
				}
			} catch (SQLException e) {
				// A failure while closing is only printed, so it never replaces an exception
				// already thrown from the try block.
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Metodo para la generación del API.
	 * 
	 * @param object de tipo ExecuteObject.
	 * 
	 * @throws CenBusinessRuleException
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		// Obtener el resultado
		Result result = (Result) object.getBusinessObject();
		// Devolver el resultado
		return result;
	}


	/**
	 * Builds an empty result carrying only the correctness flag; rows, user and global data are
	 * set by the caller.
	 */
	private CenOpeGetIndInstIngeResultDOMImpl constructResult(boolean bCorrect) throws InvalidResult, InvalidRequest {
		// new para la creación del objeto de resutado
		CenOpeGetIndInstIngeResultDOMImpl rs = new CenOpeGetIndInstIngeResultDOMImpl();
		// Se establecen los valores de los campos en la entidad de result
		// a partir de los atributos del objeto de BG.
		rs.setCorrect(bCorrect);
		// Always returns a new instance, never the provisional result created at the start of
		// executeBusinessImpl.
		return rs;

	}

}

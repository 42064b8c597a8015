/*
 * Checks and resolves what is needed to copy graph curves from an origin element's series into a
 * destination element, and offers the lookups, updates and deletes that copy uses.
 * validateAndGetSerieDes drives the checks in order. It finds the destination series with the same
 * generic series, checks that its parameter types match, maps each origin graph linked to the
 * origin family and configuration onto the destination graph with the same generic graph, and
 * makes sure each destination graph has a family link. The caller's Hashtables are filled along
 * the way, so they are shared state between these methods and the caller. Every method uses the
 * connection and error bundle carried by the header. Each SQLException becomes a
 * CenBusinessRuleException, and a missing counterpart raises a warning built from readable names.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.domain.CenCeiShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCur;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCurTra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFam;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFamCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraGen;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInp;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOut;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTem;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTip;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSerGen;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stateless helper made only of static methods, so calls from different requests share nothing but
 * the database reached through each header's connection.
 */
public class CenOpeCeiGraCurGruCopyHelper {
	/**
	 * Used both to look up the message template in the header's error bundle and as the key of the
	 * converted exception.
	 */
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	private static final String _KEY_CORRUPTED_ERROR = "CorruptedRegister";
	/**
	 * Business code given to every exception converted from an SQLException in this class.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;
	/**
	 * Warning keys from here on are passed to CenCeiComunHelper.getCeiExceptionWarning together
	 * with an Object[] of names that fill the message.
	 */
	private static final String _KEY_NOT_EXISTS_SER = "CeiNotCopyGraphNotSerie";
	private static final String _KEY_NOT_EXISTS_GRA = "CeiNotCopyGraphNotGraph";
	private static final String _KEY_NOT_EXISTS_FAM = "CeiNotCopyGraphNotFamilyGraph";
	private static final String _KEY_NOT_COMP_SER_PAR = "CeiNotCopyGraphNotCompatibleSeries";
	private static final String _KEY_NOT_EXIST_ORIGIN_CURVE = "CeiNotCopyGraphNotOriginCurve";
	private static final String _KEY_NOT_HAVE_SAME_FUEL_SUBTYPE = "CeiNotCopyGraphNotSameFuelSubtype";

	/**
	 * Where a search can match several rows, the row at this index is the one used.
	 */
	private static final int _ID_POS = 0;

	/**
	 * Resolves the destination series for an origin series by matching ID_SER_GEN within the
	 * destination element. Returns the first match only after validateSerParams accepts it, and
	 * throws a warning when the element has no such series, so it never returns null.
	 */
	public static Long validateAnGetSerInDestiny(CenOpeRqHeaderData header,
			long idSecEle, long idSerOri) throws CenBusinessRuleException {
		Long idSerDes = null;
		try {
			CenopeCeiSer pSerOri = CenopeCeiSer.read(header.getConn(), idSerOri);
			String strWhereSer = "ID_SER_GEN = "
					+ pSerOri.getIdSerGen() + " AND "
					+ "ID_SECUENCIAL_ELEMENTOS = " + idSecEle;
			Vector vSer = CenopeCeiSer.search(header.getConn(), strWhereSer, null);
			if (vSer.size() > 0) {
				CenopeCeiSer pSerDes = (CenopeCeiSer) vSer.get(_ID_POS);
				idSerDes = new Long(pSerDes.getIdSer());
				// validateSerParams throws when the series are incompatible, so its boolean result
				// is not needed here.
				validateSerParams(header, pSerOri.getIdSer(), pSerDes.getIdSer());
			} else {
				CenbdeElementos pEle = CenbdeElementos.read(header.getConn(), idSecEle);
				CenopeCeiSerGen pSerGen = CenopeCeiSerGen.read(header.getConn(), pSerOri.getIdSerGen());
				// Warning arguments are the destination element's functional name, then the
				// origin's generic series name.
				Object[] errors = {pEle.getNomFuncional(),pSerGen.getNomSerGen()};
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_NOT_EXISTS_SER,errors);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			final String MESSAGE = String_helper
					.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
							e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		
		return idSerDes;
	}
	
	/**
	 * Maps an origin graph to the graph of the destination series that shares its generic graph.
	 * For example, an origin graph with ID_GRA_GEN 7 and destination series 42 give the filter
	 * "ID_SER = 42 AND ID_GRA_GEN = 7", and the first match is used.
	 */
	public static Long validateAndGetIdGraCompatible(CenOpeRqHeaderData header,
			long idGraOri, long idSerDes) throws CenBusinessRuleException {
		Long idGraDes = null;
		try {
			CenopeCeiGra pGraOri = CenopeCeiGra.read(header.getConn(), idGraOri);
			String strWhere = "ID_SER = " + idSerDes + " AND " + "ID_GRA_GEN = " + pGraOri.getIdGraGen();
			Vector vGra = CenopeCeiGra.search(header.getConn(), strWhere, null);
			if (vGra.size() > 0) {
				CenopeCeiGra pGraDes = (CenopeCeiGra)vGra.get(_ID_POS);
				idGraDes = new Long(pGraDes.getIdGra());
			} else {
				// Error path only: the destination series is read to name its element and generic
				// series in the warning, together with the origin's generic graph name.
				CenopeCeiSer pSerDes = CenopeCeiSer.read(header.getConn(), idSerDes);
				CenopeCeiSerGen pSerGenDes = CenopeCeiSerGen.read(header.getConn(), pSerDes.getIdSerGen());
				CenbdeElementos pEle = CenbdeElementos.read(header.getConn(), pSerDes.getIdSecuencialElementos());
				CenopeCeiGraGen pGraGenOri = CenopeCeiGraGen.read(header.getConn(), pGraOri.getIdGraGen());
				Object[] errors = {pEle.getNomFuncional(),pGraGenOri.getNomGraGen(),pSerGenDes.getNomSerGen()};
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_NOT_EXISTS_GRA, errors);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			final String MESSAGE = String_helper
					.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
							e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		
		return idGraDes;
	}
	
	/**
	 * Two series are compatible when their G, X and Y parameter types agree and each parameter's
	 * master type agrees as judged by validateSerPar. An incompatibility throws a warning instead
	 * of returning false, so callers only ever see true.
	 */
	private static boolean validateSerParams(CenOpeRqHeaderData header,
			long idSerOri, long idSerDes) throws CenBusinessRuleException {
		boolean bValid = true;
		try {
			CenopeCeiSer pSerOri = CenopeCeiSer.read(header.getConn(), idSerOri);
			CenopeCeiSer pSerDes = CenopeCeiSer.read(header.getConn(), idSerDes);
			/* validar que los tipos de parametro G (opcional), X e Y coinciden */

			if ((pSerOri.getIdParTipG() == pSerDes.getIdParTipG() || 
			        (pSerOri.isNullIdParTipG() && pSerDes.isNullIdParTipG())) && 
					pSerOri.getIdParTipX() == pSerDes.getIdParTipX() && 
					pSerOri.getIdParTipY() == pSerDes.getIdParTipY()) {
				// G types match when both ids are equal or both are null, and X and Y must be
				// equal outright.
				bValid = true;
			} else {
				bValid = false;
			}
			
			// The G parameters are compared only when the origin has a G type and both G parameter
			// ids are non-zero; otherwise this step passes.
			if (bValid) {
				if (!pSerOri.isNullIdParTipG() && pSerOri.getIdParG() != 0 && pSerDes.getIdParG() != 0) {
					bValid = validateSerPar(header, pSerOri.getIdParTipG(), pSerOri.getIdParG(), pSerDes.getIdParG());
				} else {
					bValid = true;
				}
			}

			// Each later check runs only if the earlier ones passed, so the first failure stops
			// further database reads.
			if (bValid) {
				bValid = validateSerPar(header, pSerOri.getIdParTipX(), pSerOri.getIdParX(), pSerDes.getIdParX());
			}

			if (bValid) {
				bValid = validateSerPar(header, pSerOri.getIdParTipY(), pSerOri.getIdParY(), pSerDes.getIdParY());
			}

			if (!bValid) {
				CenopeCeiSerGen pSerGen = CenopeCeiSerGen.read(header.getConn(), pSerDes.getIdSerGen());
				CenbdeElementos pEleOri = CenbdeElementos.read(header.getConn(), pSerOri.getIdSecuencialElementos());
				CenbdeElementos pEleDes = CenbdeElementos.read(header.getConn(), pSerDes.getIdSecuencialElementos());
				// Arguments are the destination generic series name, the destination element, then
				// the origin element.
				Object[] errors = {pSerGen.getNomSerGen(),pEleDes.getNomFuncional(),pEleOri.getNomFuncional()};
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_NOT_COMP_SER_PAR, errors);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			final String MESSAGE = String_helper
					.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
							e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		
		return bValid;
	}
	
	/**
	 * Chooses the parameter table from the class code of the parameter type (configuration, input,
	 * output or temporal), reads the origin and destination rows by id, and compares their
	 * getIdParTipMas values. A class code matching none of the four leaves the result true.
	 */
	private static boolean validateSerPar(CenOpeRqHeaderData header, long idParTip,
			long idParOri, long idParDes) throws CenBusinessRuleException {
		boolean bValid = true;
		try {
			CenopeCeiParTip pTip = CenopeCeiParTip.read(header.getConn(), idParTip);
			if (pTip.getCodParCla().equals(CenCeiShared.getCodEleClaConfig())) {
				CenopeCeiParCon pConOri = CenopeCeiParCon.read(header.getConn(), idParOri);
				CenopeCeiParCon pConDes = CenopeCeiParCon.read(header.getConn(), idParDes);
				if (pConOri.getIdParTipMas() != pConDes.getIdParTipMas()) {
					bValid = false;
				}
			} else if (pTip.getCodParCla().equals(CenCeiShared.getCodEleClaInput())) {
				CenopeCeiParInp pInpOri = CenopeCeiParInp.read(header.getConn(), idParOri);
				CenopeCeiParInp pInpDes = CenopeCeiParInp.read(header.getConn(), idParDes);
				if (pInpOri.getIdParTipMas() != pInpDes.getIdParTipMas()) {
					bValid = false;
				}
			} else if (pTip.getCodParCla().equals(CenCeiShared.getCodEleClaOutput())) {
				CenopeCeiParOut pOutOri = CenopeCeiParOut.read(header.getConn(), idParOri);
				CenopeCeiParOut pOutDes = CenopeCeiParOut.read(header.getConn(), idParDes);
				if (pOutOri.getIdParTipMas() != pOutDes.getIdParTipMas()) {
					bValid = false;
				}
			} else if (pTip.getCodParCla().equals(CenCeiShared.getCodEleClaTemporal())) {
				CenopeCeiParTem pTemOri = CenopeCeiParTem.read(header.getConn(), idParOri);
				CenopeCeiParTem pTemDes = CenopeCeiParTem.read(header.getConn(), idParDes);
				if (pTemOri.getIdParTipMas() != pTemDes.getIdParTipMas()) {
					bValid = false;
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			final String MESSAGE = String_helper
					.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
							e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		
		return bValid;
	}
	
	/**
	 * Collects the family and configuration links of the origin series' graphs and resolves each
	 * linked graph in the destination series. Records origin graph to destination graph in
	 * htIdGraOriDes and origin graph to link id in htIdGraGraFamCon, and returns the distinct
	 * destination graph ids in the order found. The first unresolvable graph throws, leaving both
	 * maps partly filled.
	 */
	public static ArrayList validateSeriesGraphs(CenOpeRqHeaderData header, long idGraFamOri, long idConOri, long idSerOri, long idSerDes, Hashtable htIdGraOriDes, Hashtable htIdGraGraFamCon) throws CenBusinessRuleException {
		ArrayList alIdGraDes = new ArrayList();
		
		try {
			String strWhere = "ID_SER = " + idSerOri;
			Vector vGraOri = CenopeCeiGra.search(header.getConn(), strWhere, null);
			// An origin series without graphs returns an empty list and skips the query, which
			// would otherwise end in an empty "IN ()".
			if (vGraOri.size() > 0) {
	            // Example: graphs 5 and 8 with configuration c and family f build "ID_CON = c AND
	            // ID_GRA_FAM = f AND ID_GRA IN (5,8)".
	            String sWhereFam = "ID_CON = " + idConOri + " AND " + "ID_GRA_FAM = " + idGraFamOri + " AND " + "ID_GRA IN (";
				for (int iGraOri = 0; iGraOri < vGraOri.size(); iGraOri++) {
					CenopeCeiGra pGraOri = (CenopeCeiGra)vGraOri.get(iGraOri);
		            sWhereFam += pGraOri.getIdGra();
					// A comma goes after every id except the last one.
					if (iGraOri < vGraOri.size() - 1) {
						sWhereFam += ",";
					}
				}
				sWhereFam += ")";
				Vector vGraFamCon = CenopeCeiGraFamCon.search(header.getConn(), sWhereFam, null);
				for (int iGraFamCon = 0; iGraFamCon < vGraFamCon.size(); iGraFamCon++) {
					CenopeCeiGraFamCon pGraFamCon = (CenopeCeiGraFamCon)vGraFamCon.get(iGraFamCon);
					Long idGraDes = validateAndGetIdGraCompatible(header, pGraFamCon.getIdGra(), idSerDes);
					htIdGraOriDes.put(new Long(pGraFamCon.getIdGra()), idGraDes);
					htIdGraGraFamCon.put(new Long(pGraFamCon.getIdGra()), new Long(pGraFamCon.getIdGraFamCon()));
					// Several links can resolve to the same destination graph, but it is listed
					// only once.
					if (!alIdGraDes.contains(idGraDes)) {
						alIdGraDes.add(idGraDes);
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			final String MESSAGE = String_helper
					.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
							e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		
		return alIdGraDes;
	}
	
	/**
	 * Requires the destination graph to already have a link to the old family under the
	 * destination configuration, and throws a warning naming the element, graph, series and family
	 * when it does not. The link id to use is stored in htIdGraGraFamCon under the destination
	 * graph, and the method returns true whenever it returns.
	 */
	public static boolean validateGraFamDes(CenOpeRqHeaderData header, long idGraFamOld, long idGraFamNew, long idConDes, long idGraDes, Hashtable htIdGraGraFamCon) throws CenBusinessRuleException {
		boolean bValid = true;
		
		try {
			String sWhere = "ID_GRA = " + idGraDes + " AND " + "ID_CON = " + idConDes + " AND " + "ID_GRA_FAM = " + idGraFamOld;
			Vector vGraFamCon = CenopeCeiGraFamCon.search(header.getConn(), sWhere, null);
			if (vGraFamCon.size() <= 0) {
				CenopeCeiGra pGraDes = CenopeCeiGra.read(header.getConn(), idGraDes);
				CenopeCeiGraGen pGraGenDes = CenopeCeiGraGen.read(header.getConn(), pGraDes.getIdGraGen());
				CenopeCeiSer pSerDes = CenopeCeiSer.read(header.getConn(), pGraDes.getIdSer());
				CenopeCeiSerGen pSerGenDes = CenopeCeiSerGen.read(header.getConn(), pSerDes.getIdSerGen());
				CenbdeElementos pEle = CenbdeElementos.read(header.getConn(), pSerDes.getIdSecuencialElementos());
				CenopeCeiGraFam pGraFam = CenopeCeiGraFam.read(header.getConn(), idGraFamOld);
				Object[] errors = {pEle.getNomFuncional(),pGraGenDes.getNomGraGen(),pSerGenDes.getNomSerGen(),pGraFam.getDesFam()};
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_NOT_EXISTS_FAM, errors);
			}

			long idGraFamCon = 0;
			// With an unchanged family the existing link (the first match) is reused. Otherwise a
			// new link to the new family is created.
			if (idGraFamOld == idGraFamNew) {
				CenopeCeiGraFamCon pGraFamConDes = (CenopeCeiGraFamCon)vGraFamCon.get(_ID_POS);
				idGraFamCon = pGraFamConDes.getIdGraFamCon();
			} else {
				// Passes null for the first two arguments and takes element 0 of the returned
				// array as the new link id.
				idGraFamCon = CenOpeCeiSerHelper.insertUpdateGraFamCon(header, null, null, idConDes, idGraDes, idGraFamNew)[0];
			}
			htIdGraGraFamCon.put(new Long(idGraDes), new Long(idGraFamCon));
		} catch (SQLException e) {
			e.printStackTrace();
			final String MESSAGE = String_helper
					.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
							e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		
		return bValid;
	}
	
	/**
	 * Runs the checks in a fixed order, because the destination series id from the first step is
	 * needed by the graph mapping, and the graph mapping yields the graphs whose family links are
	 * then checked. htIdGraGraFamConOri receives origin links and htIdGraGraFamConDes destination
	 * links. If a later graph fails, links may already have been inserted for earlier ones.
	 */
	public static Long validateAndGetSerieDes(CenOpeRqHeaderData header, long idSecEleDes, long idConOri,
			long idConDes, long idSerOri, long idGraFamOri,
			long idGraFamDesOld, long idGraFamDesNew, Hashtable htIdGraOriDes, Hashtable htIdGraGraFamConOri, Hashtable htIdGraGraFamConDes) throws CenBusinessRuleException {
		Long idSerDes = null;
		
		//validar ser in des
		idSerDes = validateAnGetSerInDestiny(header, idSecEleDes, idSerOri);
		
		//validate series graphs in des
		ArrayList alIdGraDes = validateSeriesGraphs(header, idGraFamOri, idConOri, idSerOri, idSerDes.longValue(), htIdGraOriDes, htIdGraGraFamConOri);

		//validate graf fam in graph des
		for (int iIdGraDes = 0; iIdGraDes < alIdGraDes.size(); iIdGraDes++) {
			validateGraFamDes(header, idGraFamDesOld, idGraFamDesNew, idConDes, ((Long)alIdGraDes.get(iIdGraDes)).longValue(), htIdGraGraFamConDes);
		}		
		return idSerDes;
	}

	/**
	 * Returns the distinct ids of all series belonging to the element, in search order. The list
	 * is empty when the element has none.
	 */
	public static ArrayList getSeriesOfGroup(CenOpeRqHeaderData header, long idSecEle) throws CenBusinessRuleException {
		ArrayList alSeries = new ArrayList();
		try {
			String sWhere = "ID_SECUENCIAL_ELEMENTOS = " + idSecEle;
			Vector vSer = CenopeCeiSer.search(header.getConn(), sWhere, null);
			for (int iSer = 0; iSer < vSer.size(); iSer++) {
				CenopeCeiSer pSer = (CenopeCeiSer)vSer.get(iSer);
				if (!alSeries.contains(new Long(pSer.getIdSer()))) {
					alSeries.add(new Long(pSer.getIdSer()));
				}		
			}
		} catch (SQLException e) {
			e.printStackTrace();
			final String MESSAGE = String_helper
					.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
							e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		return alSeries;
	}

	/**
	 * Selects the origin curves to copy: curves of the link whose validity start is on or before
	 * tsFecCop, taken newest first. For each distinct parameter value the newest curve is kept,
	 * plus at most one curve with no value. For example, rows with values A, null, A, B, null
	 * (newest first) yield A, null, B. When no curve qualifies, it throws a warning naming the
	 * generic graph, element and family.
	 */
	public static Vector getGraCurOri(CenOpeRqHeaderData header, long idGraFamCon, Timestamp tsFecCop) throws CenBusinessRuleException {
		Vector vGraCur = new Vector();
		Vector vGraCurResult = new Vector();
		Vector vParams = new Vector();
		boolean bNullWasInserted = false;
		CenopeCeiGraCur pGraCur = null;
		
		try {
			// tsFecCop is embedded in the TO_DATE call in its Timestamp.toString form.
			String sWhere = "ID_GRA_FAM_CON = " + idGraFamCon + " AND " + "FEC_INI_VAL_TS <= TO_DATE('" + tsFecCop + "', 'YYYY-MM-DD HH24:MI:SS.?')";
			vGraCur = CenopeCeiGraCur.search(header.getConn(), sWhere, "FEC_INI_VAL_TS DESC");
			CenopeCeiGraFamCon pGraFamCon = null;
			CenopeCeiGra pGra = null;
			CenopeCeiSer pSer = null;
			if (vGraCur.size() == 0) {
				pGraFamCon = CenopeCeiGraFamCon.read(header.getConn(), idGraFamCon);			
				pGra = CenopeCeiGra.read(header.getConn(), pGraFamCon.getIdGra());
				CenopeCeiGraGen pGraGen = CenopeCeiGraGen.read(header.getConn(), pGra.getIdGraGen());
				pSer = CenopeCeiSer.read(header.getConn(), pGra.getIdSer());
				CenbdeElementos pEle = CenbdeElementos.read(header.getConn(), pSer.getIdSecuencialElementos());
				CenopeCeiGraFam pGraFam = CenopeCeiGraFam.read(header.getConn(), pGraFamCon.getIdGraFam());
				Object[] errors = {pGraGen.getNomGraGen(),pEle.getNomFuncional(),pGraFam.getDesFam()};
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_NOT_EXIST_ORIGIN_CURVE,errors);
			}
			
			CenopeCeiGraCur pGraCurAux = null;
			boolean encUpdate = false;
			for (int iGraCur = 0; iGraCur < vGraCur.size(); iGraCur++) {
				pGraCurAux = (CenopeCeiGraCur)vGraCur.get(iGraCur);
				// The series is read to learn whether it has a G parameter type. This decides
				// whether a curve without a value is rewritten below.
				pGraFamCon = CenopeCeiGraFamCon.read(header.getConn(), pGraCurAux.getIdGraFamCon());			
				pGra = CenopeCeiGra.read(header.getConn(), pGraFamCon.getIdGra());
				pSer = CenopeCeiSer.read(header.getConn(), pGra.getIdSer());
				
				if (pSer.isNullIdParTipG() && pGraCurAux.getValParGraCur() == null) {
					// Writes the empty-selection concept description as the value, keeping the
					// curve's id, link, flag, start date and lock.
					CenOpeCeiGraCurHelper.insertUpdateGraCur(header, new Long(pGraCurAux.getIdGraCur()), pGraCurAux.getIdGraFamCon(), pGraCurAux.getFlgGraCurOn(), CenCeiShared.getDescConceptoSeleccionVacia(), pGraCurAux.getFecIniValTs(), pGraCurAux.getOptimistLock());
					encUpdate = true;
				}
			}
			
			// The search runs again only after an update, so that the dedupe below sees the
			// rewritten values.
			if (encUpdate) {
				vGraCur = CenopeCeiGraCur.search(header.getConn(), sWhere, "FEC_INI_VAL_TS DESC");	
			}

			for (int iGraCur = 0; iGraCur < vGraCur.size(); iGraCur++) {
				pGraCur = (CenopeCeiGraCur)vGraCur.get(iGraCur);
				// Only the first curve with no value is kept. Because rows are newest first, that
				// is the most recent one.
				if (pGraCur.isNullValParGraCur()) {
					if (!bNullWasInserted) {
						vGraCurResult.add(pGraCur);
						bNullWasInserted = true;
					}
				} else {
					// vParams tracks the values already kept, so older curves with the same value
					// are dropped.
					if (!vParams.contains(pGraCur.getValParGraCur())) {
						vParams.add(pGraCur.getValParGraCur());
						vGraCurResult.add(pGraCur);
					}
				}
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
			final String MESSAGE = String_helper
					.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
							e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		return vGraCurResult;
	}

	/**
	 * Returns the destination link's curves that start on or after tsFecIni and, when tsFecFin is
	 * given, no later than tsFecFin, ordered oldest first. With an origin value, every curve in
	 * the range without a value is first updated to that value and then selected together with
	 * those already holding it. Without one, only curves with no value are returned.
	 */
	public static Vector getGraCurDes(CenOpeRqHeaderData header, long idGraFamConDes, String valParGraCurOri, Timestamp tsFecIni, Timestamp tsFecFin) throws CenBusinessRuleException {
		Vector vGraCur = new Vector();
		
		try {
			CenopeCeiGraCur pGraCur = null;
			String sWhere = null;
			String sWhereFix = "ID_GRA_FAM_CON = " + idGraFamConDes + " AND " + "FEC_INI_VAL_TS >= TO_DATE('" + tsFecIni + "', 'YYYY-MM-DD HH24:MI:SS.?')";
			// A null end date leaves the range open at the top.
			if (tsFecFin != null) {
				sWhereFix += " AND " + "FEC_INI_VAL_TS <= TO_DATE('" + tsFecFin + "', 'YYYY-MM-DD HH24:MI:SS.?')";
			}
			if (valParGraCurOri != null) {
				sWhere = sWhereFix + " AND " + "VAL_PAR_GRA_CUR IS NULL";
				vGraCur = CenopeCeiGraCur.search(header.getConn(), sWhere, null);
				for (int iGraCur = 0; iGraCur < vGraCur.size(); iGraCur++) {
					pGraCur = (CenopeCeiGraCur)vGraCur.get(iGraCur);
					// Only the parameter value changes. The id, link, flag, start date and lock
					// are passed back unchanged.
					CenOpeCeiGraCurHelper.insertUpdateGraCur(header, new Long(pGraCur.getIdGraCur()), pGraCur.getIdGraFamCon(), pGraCur.getFlgGraCurOn(), valParGraCurOri, pGraCur.getFecIniValTs(), pGraCur.getOptimistLock());	
				}
				// quotes are doubled so the value stays a single SQL literal
				sWhere = sWhereFix + " AND " + "VAL_PAR_GRA_CUR = '" + valParGraCurOri.replace("'", "''") + "'";
			} else {
				sWhere = sWhereFix + " AND " + "VAL_PAR_GRA_CUR IS NULL";
			}

			vGraCur = CenopeCeiGraCur.search(header.getConn(), sWhere, "FEC_INI_VAL_TS ASC");	
		} catch (SQLException e) {
			e.printStackTrace();
			final String MESSAGE = String_helper
					.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
							e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		return vGraCur;
	}

	/**
	 * Returns the section rows of one curve, with no ordering requested from the search.
	 */
	public static Vector getGraCurTra(CenOpeRqHeaderData header, long idGraCur) throws CenBusinessRuleException {
		Vector vTra = new Vector();
		
		try {
			String sWhere = "ID_GRA_CUR = " + idGraCur;
			vTra = CenopeCeiGraCurTra.search(header.getConn(), sWhere, null);	
		} catch (SQLException e) {
			e.printStackTrace();
			final String MESSAGE = String_helper
					.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
							e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		return vTra;
	}

	/**
	 * Reads the curve first to get its lock, then deletes each section row with that row's own
	 * lock before deleting the curve itself.
	 */
	public static void deleteGraCur(CenOpeRqHeaderData header, long idGraCur) throws CenBusinessRuleException {
		try{
			CenopeCeiGraCur pGraCur = CenopeCeiGraCur.read(header.getConn(), idGraCur);
				
			String sWhereTra = "ID_GRA_CUR = " + pGraCur.getIdGraCur();
			Vector vGraCurTra = CenopeCeiGraCurTra.search(header.getConn(), sWhereTra, null);
			for (int iGraCurTra = 0; iGraCurTra < vGraCurTra.size(); iGraCurTra++) {
				CenopeCeiGraCurTra pGraCurTra = (CenopeCeiGraCurTra)vGraCurTra.get(iGraCurTra);
				CenOpeCeiSerHelper.deleteGraCurTra(header, pGraCurTra.getIdGraCurTra(), pGraCurTra.getOptimistLock());
			}
			
			CenOpeCeiSerHelper.deleteGraCur(header, idGraCur, pGraCur.getOptimistLock());
		} catch(SQLException e){
			e.printStackTrace();
			final String MESSAGE = String_helper.format(header.getErrBundle()
					.getString(_KEY_DATABASE_ERROR), e.getMessage(),
					new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,	_ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
	}
	
	/**
	 * Returns the family whose code is one above the current family's numeric code, or code 1 when
	 * the current family is the E family. An existing family with that code is reused, and
	 * otherwise one is inserted. For example, a current code "3" looks up COD_FAM = '4'. COD_FAM
	 * must parse as a long.
	 */
	public static Long getNewIdGraFam(CenOpeRqHeaderData header, long idSecEle, long idCon) throws CenBusinessRuleException {
		Long idGraFam = null;
		
		try{
			Long idGraFamCurrent = getCurrentIdGraFam(header, idSecEle, idCon);
			long codFam = 0;
			long codFamNew = 1;
			CenopeCeiGraFam pFam = null;
			if (!idGraFamCurrent.equals(CenCeiShared.getIdGraFamE())) {
				pFam = CenopeCeiGraFam.read(header.getConn(), idGraFamCurrent);
				codFam = Long.valueOf(pFam.getCodFam()).longValue();
				codFamNew = codFam + 1;
			}

			String sWhere = "COD_FAM = '" + codFamNew + "'";
			Vector vFam = CenopeCeiGraFam.search(header.getConn(), sWhere, null);
			if (vFam.size() > 0) {
				CenopeCeiGraFam pFamNew = (CenopeCeiGraFam)vFam.get(_ID_POS);
				idGraFam = new Long(pFamNew.getIdGraFam());
			} else {
				// Inserts with null for the first two arguments and the new code as both of the
				// next two values. Element 0 of the result is the new family id.
				long result[] = CenOpeCeiSerHelper.insertUpdateGraFam(header, null, null, String.valueOf(codFamNew), String.valueOf(codFamNew));
				idGraFam = new Long(result[0]);
			}	
						
		} catch(SQLException e){
			e.printStackTrace();
			final String MESSAGE = String_helper.format(header.getErrBundle()
					.getString(_KEY_DATABASE_ERROR), e.getMessage(),
					new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,	_ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		
		return idGraFam;
	}
	
	/**
	 * Finds the highest family linked under idCon to the first graph of the element that has any
	 * links, walking series and then graphs in search order. The first link's family is the
	 * starting value. A later non-E family replaces an E one, and between two non-E families the
	 * larger numeric COD_FAM wins. For example, links to E, "2" and "5" end at "5". Returns null
	 * when no graph of the element has a link under idCon.
	 */
	public static Long getCurrentIdGraFam(CenOpeRqHeaderData header, long idSecEle, long idCon) throws CenBusinessRuleException {
		Long idGraFam = null;
		
		String sWhereSer = "ID_SECUENCIAL_ELEMENTOS = " + idSecEle;
		CenopeCeiSer pSer = null;
		CenopeCeiGra pGra = null;
		CenopeCeiGraFamCon pFamCon = null;
		boolean bContinue = true;
		try{
			Vector vSer = CenopeCeiSer.search(header.getConn(), sWhereSer, null);
			// bContinue in both loop conditions ends the walk once a graph with at least one link
			// has been processed.
			for (int iSer = 0; iSer < vSer.size() && bContinue; iSer++) {
				pSer = (CenopeCeiSer)vSer.get(iSer);
				
				String sWhereGra = "ID_SER = " + pSer.getIdSer();
				Vector vGra = CenopeCeiGra.search(header.getConn(), sWhereGra, null);
				for (int iGra = 0; iGra < vGra.size() && bContinue; iGra++) {
					pGra = (CenopeCeiGra)vGra.get(iGra);
					
					String sWhereFamCon = "ID_GRA = " + pGra.getIdGra() + " AND " + "ID_CON = " + idCon; 
					Vector vFamCon = CenopeCeiGraFamCon.search(header.getConn(), sWhereFamCon, null);
					CenopeCeiGraFam pFam = null;
					for (int iFamCon = 0; iFamCon < vFamCon.size(); iFamCon++) {
						// Cleared only inside this loop, so graphs without links do not stop the
						// search.
						bContinue = false;
						pFamCon = (CenopeCeiGraFamCon)vFamCon.get(iFamCon);
						if (idGraFam == null) {
							idGraFam = new Long(pFamCon.getIdGraFam());
						} else {
						    // A link to the E family never replaces a family already chosen.
						    if (pFamCon.getIdGraFam() != CenCeiShared.getIdGraFamE().longValue()) {
								if (idGraFam.equals(CenCeiShared.getIdGraFamE())) {
									idGraFam = new Long(pFamCon.getIdGraFam()); 
								} else {
									pFam = CenopeCeiGraFam.read(header.getConn(), idGraFam);
									CenopeCeiGraFam pFamAux = CenopeCeiGraFam.read(header.getConn(), pFamCon.getIdGraFam());
									if (Long.valueOf(pFamAux.getCodFam()).longValue() > Long.valueOf(pFam.getCodFam()).longValue()) {
										idGraFam = new Long(pFamAux.getIdGraFam());	
									}
								}
							}
						}
					}
				}
			}
		} catch(SQLException e){
			e.printStackTrace();
			final String MESSAGE = String_helper.format(header.getErrBundle()
					.getString(_KEY_DATABASE_ERROR), e.getMessage(),
					new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,	_ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		return idGraFam;
	}
	
	/**
	 * Compares fuel subtypes only when the origin series' G type is the fuel configuration type
	 * and the copy goes to a different element. In every other case the series is valid. When the
	 * subtypes differ, it throws a warning if bThrowError is set and otherwise returns false.
	 */
	public static boolean validateSerFuelSubtype(CenOpeRqHeaderData header, long idSerOri, long idSecEleDes, long idConOri, long idConDes, boolean bThrowError) throws CenBusinessRuleException {
		boolean bValid = true;
		
		try{
			CenopeCeiSer pSerOri = CenopeCeiSer.read(header.getConn(), idSerOri);
			if (pSerOri.getIdParTipG() == CenCeiShared.getIdParTipConfigComb().longValue() && pSerOri.getIdSecuencialElementos() != idSecEleDes) {
				Vector vFuelsOri = CenCeiComunHelper.getCurrentFuelSubtype(header, pSerOri.getIdSecuencialElementos(), idConOri);
				Vector vFuelsDes = CenCeiComunHelper.getCurrentFuelSubtype(header, idSecEleDes, idConDes);
				// The lists must be the same size, and each origin code must appear among the
				// destination codes. For example, [F1, F2] against [F2, F1] is valid, while [F1]
				// against [F1, F2] fails on size.
				if (vFuelsOri.size() == vFuelsDes.size()) {
					for (int iFuelOri = 0; iFuelOri < vFuelsOri.size() && bValid; iFuelOri++) {
						String codParGenFuel = (String)vFuelsOri.get(iFuelOri);
						if (!vFuelsDes.contains(codParGenFuel)) {
							bValid = false;
						}
					}
				} else {
					bValid = false;
				}
			}
			
			if (!bValid && bThrowError) {
				// This warning passes no message arguments.
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_NOT_HAVE_SAME_FUEL_SUBTYPE, null);
			}

		} catch(SQLException e){
			e.printStackTrace();
			final String MESSAGE = String_helper.format(header.getErrBundle()
					.getString(_KEY_DATABASE_ERROR), e.getMessage(),
					new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,	_ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}

		return bValid;
	}

}

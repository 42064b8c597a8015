/*
 * Generates sequential RELA codes per event type, node and year. The constructor reads the last
 * stored sequence for the current year through a query-system method and keeps the next value as a
 * zero-padded string. Each generating method takes the current value, advances it with
 * incrementaSecuencia, and builds a code either as functional code, sequence and year, or through
 * CenOpeComunCodeMakingHelper. getCodRela keeps advancing until the code it builds is not already
 * stored.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.funexp.helper.CenBdiSearchElementsHelper;
import com.cydenex.ocen.bdi.persistence.CenBdiSearchElementsData;
import com.cydenex.ocen.operacion.persistence.CenOpeComunCodeMakingHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApunteDatoPropio;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeRelaCodHelper {

	/**
	 * Next sequence value, zero-padded to at least five digits; each generating call reads it and
	 * then advances it.
	 */
	private transient String codSecuencial = null;
	/**
	 * Static, so all instances share it. Each construction overwrites it with the current year,
	 * and the first generaCodDetalleUsu appends whichever year was set last.
	 */
	private static int year = 0;
	private static final transient String entityCode = "RELA";

	public CenOpeRelaCodHelper(CenOpeRqHeaderData header, String strCodTipoEvAct, String strCodNodo)
			throws BusinessRuleException, InvalidResult, GcqsQuerySystemException, SQLException {
		// The year and the sequence are fixed at construction; an instance kept across a year
		// change goes on using the sequence it read.
		Calendar calendario = Calendar.getInstance();
		int yearAux = calendario.get(Calendar.YEAR);
		year = yearAux;

		this.codSecuencial = getSecuencia(Integer.toString(yearAux), strCodTipoEvAct, strCodNodo, header);
	}

	public String generaCodDetalleUsu(CenRqHeaderData header, String idSeqFuncional)
			throws SQLException, InvalidResult, BusinessRuleException {

		String numSecuencia = null;
		String codFunc = null;
		String cadena = "";
		// Returns "" when either part is null, but the sequence is advanced even then. E.g.
		// functional code "F1" with sequence "00002" gives "F1-00002-" followed by the year and
		// leaves "00003" for the next call.
		codFunc = this.getCodFuncional(header, idSeqFuncional);

		numSecuencia = this.codSecuencial;

		this.incrementaSecuencia();

		if (numSecuencia != null && codFunc != null) {
			cadena = codFunc + "-" + numSecuencia + "-" + year;
		}
		return cadena;
	}

	public String generaCodDetalleUsu(CenRqHeaderData stHeader, String szElementId, String szEntityCode,
			ResourceBundle errorBundle) throws SQLException, InvalidResult, BusinessRuleException {

		String numSecuencia = null;
		numSecuencia = this.codSecuencial;
		this.incrementaSecuencia();

		// Long.parseLong turns "00002" into 2, so the padding is not passed on and the layout of
		// the code is left to the helper.
		return CenOpeComunCodeMakingHelper.obtainNewTechEntityCode(stHeader, szEntityCode, szElementId,
				new Timestamp(System.currentTimeMillis()), Long.parseLong(numSecuencia), errorBundle);

	}

	private static String getCodFuncional(CenRqHeaderData header, String idSeqFuncional)
			throws BusinessRuleException, InvalidResult {

		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		bdiHeader.setLanguage(header.getLanguage());
		bdiHeader.setProfile(header.getProfile());
		bdiHeader.setUser(header.getUser());
		bdiHeader.setCountry(header.getCountry());
		bdiHeader.setConn(header.getConn());

		CenBdiSearchElementsHelper searchElementsHelper = new CenBdiSearchElementsHelper();
		CenBdiSearchElementsData searchElementsData = new CenBdiSearchElementsData();
		List vResult = null;

		searchElementsData.setIdentifType("3"); // 3- Id. Secuencial
		searchElementsData.setIdentif(idSeqFuncional);
		searchElementsData.setIdCharGeneral("4"); // 4- Código de funcional
		vResult = searchElementsHelper.getGeneralCharact(bdiHeader, searchElementsData);
		// The functional code is taken from the second element of the result list; the first is
		// not used here.
		String sCodFuncional = (String) vResult.get(1);
		return sCodFuncional;
	}

	private String getSecuencia(String sYear, String strCodTipoEvAct, String strCodNodo, CenOpeRqHeaderData header)
			throws BusinessRuleException, GcqsQuerySystemException, SQLException {

		GcqsQuerySystem querySystem 	= null;
		ResultSet rs = null;

		// Default when no row is returned. It is still incremented below, so the first sequence
		// for a new year, node and event type is "00002".
		String numSecuencia = "00001";

		Vector vArguments = new Vector(1);
		Vector vArgumentsForQuery = new Vector(3);
		vArgumentsForQuery.addElement(strCodTipoEvAct);
		vArgumentsForQuery.addElement(strCodNodo);
		vArgumentsForQuery.addElement(sYear);
		vArguments.addElement(vArgumentsForQuery);

		String sMethodName = "CENOPE_MET_RELA_GET_SEQ";

		querySystem = new GcqsQuerySystem(sMethodName, vArguments, header.getUser().getId(), header.getUser().getName(),
				header.getProfile().getId(), header.getLanguage().getLanguageCode(),
				header.getCountry().getCountryCode());
		querySystem.setConnection(header.getConn());
		querySystem.execute();
		Vector vResults = querySystem.getResults();
		if (!vResults.isEmpty()) {
			Vector vAux = (Vector) vResults.elementAt(0);
			String nameQuery = (String) vAux.elementAt(0);
			// Only a first result named CENOPE_QRY_RELA_GET_SEQ that has a non-null result set is
			// read, and only its first row.
			if ("CENOPE_QRY_RELA_GET_SEQ".equals(nameQuery) && vAux.elementAt(1) != null) {
				rs = (ResultSet) vAux.elementAt(1);
				if (rs.next()) {
					numSecuencia = rs.getString("COD_RELA");
				}
				if (rs != null)
					rs.close();
			}
		}

		// The stored value goes up by one and is left-padded to five digits, e.g. "00041" gives
		// "00042". "99999" gives "100000", which is kept at six digits. A null COD_RELA skips this
		// step and is returned as null.
		if (numSecuencia != null) {
			numSecuencia = Integer.toString(Integer.parseInt(numSecuencia) + 1);
			int finalLongitudSecuencia = numSecuencia.length();
			if (finalLongitudSecuencia < 5) {
				for (int i = 0; i < 5 - finalLongitudSecuencia; i++)
					numSecuencia = '0' + numSecuencia;
			}
		}
		return numSecuencia;
	}

	/**
	 * Same increment and padding as getSecuencia, e.g. "00009" becomes "00010"; synchronized on
	 * the instance, like getCodRela.
	 */
	private synchronized void incrementaSecuencia() {
		String numSecuencia = Integer.toString(Integer.parseInt(this.codSecuencial) + 1);
		int longitudSecuencia = numSecuencia.length();
		if (longitudSecuencia < 5) {
			for (int i = 0; i < 5 - longitudSecuencia; i++)
				numSecuencia = '0' + numSecuencia;
		}
		this.codSecuencial = numSecuencia;
	}

	public synchronized String getCodRela(CenOpeRqHeaderData header, String sCodNodo)
			throws BusinessRuleException, InvalidResult, SQLException, GcqsQuerySystemException	{

		String numSecuencia = null;
		String codRela = "";
		List vList = null;

		// Each pass uses up one sequence value, builds a code for entity "RELA" and the node, and
		// searches DES_VALOR for it. The loop ends at the first code with no match or a null
		// search result, so values that were skipped are not offered again by this instance.
		do {
			numSecuencia = this.codSecuencial;
			this.incrementaSecuencia();

			codRela = CenOpeComunCodeMakingHelper.obtainNewTechEntityCode(header, entityCode, sCodNodo,
					new Timestamp(System.currentTimeMillis()), Long.parseLong(numSecuencia), header.getErrBundle());
			// Se escapan las comillas simples del código dentro del filtro SQL
			vList = CenopeRelaApunteDatoPropio.search(header.getConn(),
					"DES_VALOR = '" + (codRela == null ? null : codRela.replace("'", "''")) + "'", "");
		} while (vList != null && !vList.isEmpty());

		return codRela;
	}
}

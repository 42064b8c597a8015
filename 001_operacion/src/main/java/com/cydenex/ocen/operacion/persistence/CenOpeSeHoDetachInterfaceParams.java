package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comun.helper.CenBdiTranslateFilesHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * This class gets the detach price, energy and energy version codes and the Open Link
 * user and password of an interface.
 */
public class CenOpeSeHoDetachInterfaceParams {

	/**
	 * This is the constructor for the class.
	 * 
	 * @param sCodInterfase
	 * @param header
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 */
	public CenOpeSeHoDetachInterfaceParams(
		String sCodInterfase, 
		CenRqHeaderData header
	) throws SQLException, 
		BusinessRuleException, 
		GcqsQuerySystemException, 
		GcgcCorruptedRegisterException {

		super();

		// Credentials are read first. If that query throws, the constructor fails and the detach
		// codes are never set.
		this.obtainDataOplink(
			header, 
			sCodInterfase
		);

		// The three detach codes come from CenOpeShared and do not depend on the interface code.
		this._priceICode = CenOpeShared.getDetachPrice();

		this._energyICode = CenOpeShared.getDetachEnergy();

		this._energyVersionICode = CenOpeShared.getDetachVersionEnergy();


	}

	private void obtainDataOplink(
		CenRqHeaderData header, 
		String sCodInterfase
	) throws SQLException, 
		GcgcCorruptedRegisterException, 
		GcqsQuerySystemException, 
		BusinessRuleException {

		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		// The query system takes a list of argument lists; here there is one list holding only the
		// interface code.
		List vecArgs = new Vector(_INITIAL_SIZE);
		List vecArgsList = new Vector(_INITIAL_SIZE);
		List vecResults = new Vector(_INITIAL_SIZE);
		List vecAux = new Vector(_INITIAL_SIZE);


		vecArgs.add(sCodInterfase);
		vecArgsList.add(vecArgs);

		// ---------------------------------------------------------------------------------------------------

		try {
			String sMethodName = "CENOPE_MET_SEHO_DETACH_INTERFASE_OPLINK";

			// GcqsQuerySystem para recuperar el usuario y la contraseña de Open Link
			querySystem = new GcqsQuerySystem(
				sMethodName, 
				(Vector)vecArgsList, 
				header.getUser().getId(), 
				header.getUser().getName(), 
				header.getProfile().getId(), 
				header.getLanguage()
					.getLanguageCode(), 
				header.getCountry()
					.getCountryCode());

			// establecemos una conexion de BBDD
			querySystem.setConnection(header.getConn());

			// ejecutamos la query system
			querySystem.execute();



			/* -------------------------------------------------------------------
			 * CAPTURAMOS LOS RESULTADOS RECUPERADOS EN LA QUERY SYSTEM
			 * -------------------------------------------------------------------
			 */
			vecResults = querySystem.getResults();

			// No results leaves user and password null.
			if (vecResults.size() > 0) {

				vecAux = (Vector)vecResults.get(0);
				// The first result entry holds the ResultSet at position 1.
				rset = (ResultSet)vecAux.get(1);

				// If several rows come back, the last row's user and password are kept.
				while (rset.next()) {
					// Stored values go through translate before they are kept.
					this._openLinkUser = CenBdiTranslateFilesHelper.getInstance()
						.translate(rset.getString("USUARIO_OPLINK"));
					this._openLinkPassword = CenBdiTranslateFilesHelper.getInstance()
						.translate(rset.getString("PASSWORD_OPLINK"));
				}
				
			if (rset != null) {
			    rset.close();
			}
			}
		} finally {
			// Statements are closed whether the query succeeds or throws.
			if (querySystem != null) {
				querySystem.closeStatements();
			}
		}
	}

	/**
	 * This gets the energy code
	 * @return
	 */
	public String getEnergyICode() {
		return _energyICode;
	}

	/**
	 * This gets the energy version code
	 * @return
	 */
	public String getEnergyVersionICode() {
		return _energyVersionICode;
	}

	/**
	 * This gets the price code
	 * @return
	 */
	public String getPriceICode() {
		return _priceICode;
	}

	/**
	 * This gets the user for Open Link
	 * @return
	 */
	public String getOpenLinkUser() {
		return _openLinkUser;
	}

	/**
	 * This gets the password for Open Link
	 * @return
	 */
	public String getOpenLinkPassword() {
		return _openLinkPassword;
	}

	private String _priceICode = null;

	private String _energyICode = null;

	private String _energyVersionICode = null;

	private String _openLinkUser = null;

	private String _openLinkPassword = null;

	private static final int _INITIAL_SIZE = 10;


}

/*
 * Marks GC and CD balance calculation records as blocked for a range of days ending yesterday.
 * main derives the range from an optional date argument and the configured delay. start loads
 * login, locale and profile from properties into static fields, opens a pooled connection with
 * auto-commit off and calls bloquearBalanceCalculos. That method runs one query method, which
 * returns the ids of both record kinds, and updates each record. start commits once after every
 * update succeeds, rolls back on failure, and always returns the connection to the pool.
 */
package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.persistence.CenshpCdBalanceCalculos;
import com.cydenex.ocen.shp.persistence.CenshpGcBalanceCalculos;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenShpGcBloqueoCargaDescargaBatch {
	
	/**
	 * Must run before bloquearBalanceCalculos in the same JVM, since that method reads the static
	 * login, language, country and profile fields assigned here.
	 */
	public static void start(String strDiaBloqueoAtras, String strDiaBloqueo) throws Exception {

		Pool pool 								= null;
		java.sql.Connection connection 			= null;	
		GcqsQuerySystem querySystem 			= null;
		java.util.ResourceBundle errorBundle	= null;
		
		try {
			try {

				/* Cargamos el login name, idioma, país y profile desde las propiedades */
				Properties propiedades = isf.util.PropertiesLoader.getInstance().getProperties(SZFILEPROPERTIES);
				strLoginName   = propiedades.getProperty(CTE_LOGIN_NAME);
				strLanguage   = propiedades.getProperty(CTE_LANGUAGE_CODE);
				strCountry   = propiedades.getProperty(CTE_COUNTRY_CODE);
				strProfile = propiedades.getProperty(CTE_PROFILE);
				
				/* Obtenemos DBPool */
				pool	= Pool.getInstance();
				connection = pool.getConnection(CenShpShared.DB, new CenShpGcBloqueoCargaDescargaBatch().getClass().getName());
				connection.setAutoCommit(false);

				/* Localizador de mensajes */
				errorBundle = java.util.ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new java.util.Locale(strLanguage, strCountry));

				/* Realiza Bloqueo masivo de los balances */
				bloquearBalanceCalculos(connection, strDiaBloqueoAtras, strDiaBloqueo);


				// The single commit covers every GC and CD update, so the range is blocked all or
				// nothing.
				connection.commit();
				logInstance.trace("Commit");
			}
			catch (Exception e) {	
				logInstance.error("CenShpGcBloqueoCargaDescargaBatch: " + e.getMessage());
				try {logInstance.trace("rollback");connection.rollback();	   	
				}catch(Exception ex){
					logInstance.trace(ex.toString());
					}
				// The original exception is rethrown after the rollback attempt; a failing
				// rollback is only traced, so it cannot replace the first error.
				throw e;
			}
		}
		finally {	
			if ( querySystem != null ) {
				querySystem.closeStatements();
				querySystem  = null;
			}

			try {		
				if ( connection != null ){
					// Runs on success too; after the commit there is nothing left to undo, so it
					// only discards uncommitted work before the connection goes back to the pool.
					connection.rollback();
				}
				logInstance.dump();
			}
			catch (SQLException e) {
				e.printStackTrace();
				String message = String_helper.format(errorBundle.getString(CEN_ERR_OPERATING_DB), e.getMessage(), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, CEN_ERR_OPERATING_DB, message);
			}
			finally {
				// Sits in a nested finally so the connection is freed even when the SQLException
				// branch above throws.
				if ( pool != null ){					
					pool.freeConnection(CenShpShared.DB, new CenShpGcBloqueoCargaDescargaBatch().getClass().getName(), connection);
				}
			}
		}
	}
	
	
	/**
	 * Bloquea los balances de cálculos GC y CD comprendidos entre la fecha inicial y la fecha final indicadas.
	 */
	public static void bloquearBalanceCalculos(Connection connection, String strFechaBloqueoAtras, String strFechaBloqueo)
			throws BusinessRuleException, SQLException {
		logInstance.trace("BEGIN bloquearBalanceCalculos");
		
		Language language = new Language();
		language.setLanguageCode(strLanguage);
		Country country = new Country();
		country.setCountryCode(strCountry);
		Profile profile = new Profile();
		// Integer.parseInt runs before the try, so an empty or non-numeric strProfile (such as the
		// initial "" when start has not run) reaches the caller as NumberFormatException, not
		// BusinessRuleException.
		profile.setId((Integer.parseInt(strProfile)));
		Vector arguments = new Vector();
		Vector argumentsValues = new Vector();
		ResultSet results = null;
		GcqsQuerySystem querySystem = null;
		ResourceBundle errorBundle = null;

		try {
			errorBundle = java.util.ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new java.util.Locale(strLanguage, strCountry));
			
			arguments = new Vector();
			arguments.add(strFechaBloqueoAtras);
			arguments.add(strFechaBloqueo);

			argumentsValues.add(arguments);
			// The same two-element vector [from, to] is added twice, giving two argument sets with
			// identical dates.
			argumentsValues.add(arguments);

			String strMethodName = "CENSHP_BLOQUEAR_BALANCE_CALCULOS_METHOD";
			String strQueryNameGC = "CENSHP_BLOQUEAR_GC_BALANCE_CALCULOS_QUERY";
			String strQueryNameCD = "CENSHP_BLOQUEAR_CD_BALANCE_CALCULOS_QUERY";
			// Taken once before the loops, so every record updated in this run carries the same
			// update time.
			Date fecHora = new Date(new java.util.Date().getTime());
			String program = new CenShpGcBloqueoCargaDescargaBatch().getClass().getName();
			
			querySystem = new GcqsQuerySystem(strMethodName, argumentsValues, 0L, null, 0L, strLanguage, strCountry);
			querySystem.setConnection(connection);
			querySystem.execute();
			
			results = querySystem.getResultSet(strQueryNameGC);
			// Each id is reread as a full record, stamped with user, program and time, flagged
			// blocked and written back; nothing is committed here, because the caller's
			// transaction owns these updates.
			while (results.next()) {
				long idGCBalanceCalculos = results.getLong("ID_GC_BALANCE_CALCULOS");
				
				CenshpGcBalanceCalculos gcBalanceCalculos = CenshpGcBalanceCalculos.read(connection, idGCBalanceCalculos);
				gcBalanceCalculos.setFecHorActExtended(fecHora);
				gcBalanceCalculos.setCodUsuarioAct(strLoginName);
				gcBalanceCalculos.setProgramaAct(program);
				gcBalanceCalculos.setBloqueado(1L);
				gcBalanceCalculos.update(connection);
			}
			results = querySystem.getResultSet(strQueryNameCD);
			while (results.next()) {
				long idCDBalanceCalculos = results.getLong("ID_CD_BALANCE_CALCULOS");
				
				CenshpCdBalanceCalculos cdBalanceCalculos = CenshpCdBalanceCalculos.read(connection,idCDBalanceCalculos);
				cdBalanceCalculos.setFecHorActExtended(fecHora);
				cdBalanceCalculos.setCodUsuarioAct(strLoginName);
				cdBalanceCalculos.setProgramaAct(program);
				// The CD record takes its flag as a Boolean, whereas the GC record above takes the
				// long 1.
				cdBalanceCalculos.setBloqueado(Boolean.TRUE);
				cdBalanceCalculos.update(connection);
			}
		}
		catch (Exception e) {
			logInstance.error(e.getMessage());
			e.printStackTrace();
			// Any failure, SQL errors included, becomes a BusinessRuleException with the localized
			// message; the original message only reaches the log.
			throw new BusinessRuleException(errorBundle.getString("ErrorBloquearBalanceCalculos"), CenShpShared.ERROR_CODE);
		}
		finally {
			if ( results != null ){
				results.close();
				results = null;
			}
			if ( querySystem != null ) {
				querySystem.closeStatements();
				querySystem  = null;
			}
		}
		logInstance.trace("END bloquearBalanceCalculos");
	}
	

	public static void main(String[] args) {
		try{

			Calendar cDiaBloqueo = Calendar.getInstance();
			logInstance.trace("Argumentos: "+args);
			logInstance.trace("Length: "+args.length);
			// Any argument count other than exactly one falls back to today; a single argument
			// must be a yyyy-mm-dd date that Timestamp.valueOf accepts, or the
			// IllegalArgumentException ends the run through the catch below.
			if(args.length != 1){
				cDiaBloqueo.setTime(new java.util.Date(new Date(new java.util.Date().getTime()).getTime()));
			}else{
				cDiaBloqueo.setTime((Timestamp.valueOf(args[0]+" 00:00:00.000000000")));
			}
			cDiaBloqueo.add(Calendar.DAY_OF_MONTH,-1);
			java.util.Date fechaBloqueo = cDiaBloqueo.getTime();
			String strDiaBloqueo ="";
			SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
			strDiaBloqueo = dat.format(fechaBloqueo);

			// Worked example: if the base day is the 10th and getNumDiasRetrasoBloqueo returns 3,
			// the end day is the 9th and this step moves the calendar to the 6th, so start
			// receives the range 6th to 9th.
			cDiaBloqueo.add(Calendar.DAY_OF_MONTH, - CenShpShared.getNumDiasRetrasoBloqueo());
			java.util.Date fechaBloqueoAtras = cDiaBloqueo.getTime();
			String strDiaBloqueoAtras = dat.format(fechaBloqueoAtras);
			
			logInstance.trace("Fecha de bloqueo: "+strDiaBloqueoAtras + " - " +strDiaBloqueo);
			start(strDiaBloqueoAtras,strDiaBloqueo);
			
		}catch (Exception e) {
			// Failures are only logged, so main returns normally whether or not the records were
			// blocked.
			logInstance.error("CenShpGcBloqueoCargaDescargaBatch:" + e.getMessage());
		}
	}
	
	private static String				strLoginName	= "";
	private static String				strLanguage		= "";
	private static String				strCountry		= "";
	private static String				strProfile		= "";
	
	private static final String CTE_LOGIN_NAME 			= "loginName";
	private static final String CTE_PROFILE 			= "profile_id";
	private static final String CTE_LANGUAGE_CODE		= "languageCode";
	private static final String CTE_COUNTRY_CODE		= "countryCode";
	private static final String SZFILEPROPERTIES 		= "ocen.shp.CenShpGcBloqueoCargaDescargaBatch.properties"; 
	
	private static Log	logInstance	= Log.getInstance();
		
	private static final String CEN_ERR_OPERATING_DB    = "ErrorWhileOperatingDatabase";
	private static final int    ERROR_BUSINESS_CODE		= -100;
}

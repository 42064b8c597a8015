/*
 * Builds detail codes of the form "FFFF-NNNNN-YYYY" from a four-character functional code, a
 * five-digit sequence number and the year. The year and the next sequence number live in static
 * fields shared by all instances. The constructor reloads the sequence from the database only when
 * the server's current year differs from the cached one. generaCodDetalleUsu then hands out the
 * cached number and advances it in memory, so an instance must be constructed before codes are
 * generated.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.funexp.helper.CenBdiSearchElementsHelper;
import com.cydenex.ocen.bdi.persistence.CenBdiSearchElementsData;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeDeinCodDetalleUsuHelper {
	/**
	 * Next sequence number to hand out, as a zero-padded string of at least five digits. A null
	 * value makes generaCodDetalleUsu return "".
	 */
	private static String 	codSecuencial 	= null;
	/**
	 * Year the cached sequence belongs to. Because it starts at 0, the first construction always
	 * queries the database.
	 */
	private static int		year			= 0;
	
	private final Log logInstance = Log.getInstance();
	private ResourceBundle errorBundle 	= null;
	private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	
	public CenOpeDeinCodDetalleUsuHelper(CenOpeRqHeaderData header,String sNodoAsociado) 
		throws SQLException,GcqsQuerySystemException,BusinessRuleException,InvalidResult{
		Language language = header.getLanguage();
		Country country = header.getCountry();

		// This bundle is used only to word the BusinessRuleException raised when getSecuencia
		// fails against the database.
		this.errorBundle = ResourceBundle.getBundle( _szBundleClassName, new Locale( language.getLanguageCode(), country.getCountryCode() ) );

		Date fecActual = new Date(CenOpeComunHelper.getSystemDate(header).getTime());
		
		Calendar calendario = Calendar.getInstance();
		calendario.setTime( fecActual );
		int yearAux = calendario.get( Calendar.YEAR );
		// When the year matches the cached one, no query runs, and sNodoAsociado is then ignored;
		// the existing in-memory counter continues for every node.
		if (yearAux != year){
			year = yearAux;
			codSecuencial = getSecuencia(
					Integer.toString(year),
					sNodoAsociado,
					header);
		}
	}
	
	/**
	 * Returns "" when either the functional code or the sequence is null. Example: functional
	 * value "AB", cached sequence "00042" and year Y give "  AB-00042-Y", and the cache becomes
	 * "00043".
	 */
	public synchronized String generaCodDetalleUsu(
			CenOpeRqHeaderData header,
			String idSeqFuncional)
		throws SQLException,InvalidResult,BusinessRuleException{
		
		String numSecuencia	= null;
		String codFunc		= null;
		String cadena		= "";

		codFunc = getCodFuncional(header,idSeqFuncional);
			
		int yearActual;
		// Reads the number and year, then advances the counter under the class lock in one step.
		// This way two concurrent calls of this method, even on different instances, cannot take
		// the same number.
		synchronized (CenOpeDeinCodDetalleUsuHelper.class) {
			numSecuencia = codSecuencial;
			yearActual = year;
			 	
			incrementaSecuencia();
		}
		
		if (numSecuencia != null && codFunc != null )
			cadena = codFunc +"-"+numSecuencia+"-"+yearActual;
		
		return cadena;
		
	}
	
	/**
	 * Copies language, profile, user, country and connection into a CenRqHeaderData for the
	 * lookup. It queries with identifier type "3" and characteristic "4" and takes element 1 of
	 * the result vector. An empty result makes Vector.elementAt throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private String getCodFuncional(
			CenOpeRqHeaderData header,
			String idSeqFuncional)
		throws  BusinessRuleException, InvalidResult{
		
		int 					iTam 			= 0;
		String 					sCodFuncional	=null;

		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		bdiHeader.setLanguage(header.getLanguage());
		bdiHeader.setProfile(header.getProfile());
		bdiHeader.setUser(header.getUser());
		bdiHeader.setCountry(header.getCountry());
		bdiHeader.setConn(header.getConn());
		
		CenBdiSearchElementsHelper searchElementsHelper = new CenBdiSearchElementsHelper();
		CenBdiSearchElementsData searchElementsData = new CenBdiSearchElementsData();
		Vector vResult = new Vector();

		searchElementsData.setIdentifType("3");
		searchElementsData.setIdentif(idSeqFuncional);
		searchElementsData.setIdCharGeneral("4");
		
		vResult = searchElementsHelper.getGeneralCharact(bdiHeader,
				searchElementsData);
		
		sCodFuncional =(String)vResult.elementAt(1); 
		// Forces exactly four characters. For example, "ABCDEF" becomes "ABCD" and "7" becomes "
		// 7", left-padded with spaces.
		if (sCodFuncional.length() > 4){
			sCodFuncional = sCodFuncional.substring(0,4); 
		}else	if (sCodFuncional.length() < 4){
			iTam = sCodFuncional.length();
			for (int i = 0; i < 4 - iTam;i++){
				sCodFuncional = " "+sCodFuncional;
			}
		}
		
		return sCodFuncional;
	}
	
	
	/**
	 * Runs the stored query method with the year and node as arguments and reads COD_USU from the
	 * first row, then returns that value plus one, padded to five digits. Database errors are
	 * logged and rethrown as BusinessRuleException -100. With no row, the default "00001" is
	 * incremented and "00002" is returned. A SQL NULL in COD_USU makes the method return null.
	 */
	private String getSecuencia(String year,String sNodo, CenOpeRqHeaderData header)
	throws BusinessRuleException{							
	
		String 	numSecuencia 	= "00001";
		
		// The query system takes a vector of argument vectors, so the year and node go into one
		// inner vector, which is wrapped in the outer one.
		Vector	vArguments=new Vector(1);
		Vector	vArgumentsForQuery= new Vector(2);

		try {

			vArgumentsForQuery.addElement(year);
			vArgumentsForQuery.addElement(sNodo);

			vArguments.addElement(vArgumentsForQuery);

			String sMethodName = "CENOPE_MET_DEIN_COD_USU_DETALLE";
				
			GcqsQuerySystem querySystem = new GcqsQuerySystem(sMethodName,
										   vArguments,
										   header.getUser().getId(),
										   header.getUser().getName(),
										   header.getProfile().getId(),
										   header.getLanguage().getLanguageCode(),
										   header.getCountry().getCountryCode());

			querySystem.setConnection(header.getConn());
			querySystem.execute();
	
			Vector vResults = querySystem.getResults();
		
			if ((vResults.size() > 0)) {
				Vector vAux = (Vector)vResults.elementAt(0);
				String nameQuery = (String)vAux.elementAt(0);
					
				if ((nameQuery.equals("CENOPE_QRY_DEIN_COD_USU_DETALLE")) && (vAux.elementAt(1) != null)) {
					ResultSet rs = (ResultSet)vAux.elementAt(1);
			
					if (rs.next()) {
						numSecuencia = rs.getString("COD_USU");
					}
					rs.close();
				}
			}
			querySystem.closeStatements();		
		}
		catch (GcqsQuerySystemException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
			Object[] errores = {e.toString()};
			throw new BusinessRuleException(((CenOpeResourceBundle)this.errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100);
		}
		catch (SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
			Object[] errores = {e.toString()};
			throw new BusinessRuleException(((CenOpeResourceBundle)this.errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100);
		} 
		
		try{
			if(numSecuencia != null){
				// Example: "00041" parses to 41, becomes "42" and is padded to "00042". "99999"
				// becomes "100000" and stays six digits. A non-numeric value falls back to
				// "00001".
				numSecuencia = Integer.toString(Integer.parseInt(numSecuencia)+1);


				int longitudSecuencia = numSecuencia.length();
				if(longitudSecuencia<5){
					for(int i=0;i<5-longitudSecuencia;i++){
						numSecuencia = "0"+numSecuencia;
					}
				}
			}
		}
		catch (NumberFormatException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
			numSecuencia = "00001";
		}
		
	
		return numSecuencia;	
	}


	/**
	 * Callers hold the class lock. A null sequence is left alone, and the padding matches
	 * getSecuencia, so "00009" becomes "00010".
	 */
	private void incrementaSecuencia(){

		if (codSecuencial == null)
			return;
		String numSecuencia = Integer.toString(Integer.parseInt(codSecuencial)+1);
		
		int longitudSecuencia = numSecuencia.length();
		if(longitudSecuencia<5){
			for(int i=0;i<5-longitudSecuencia;i++){
				numSecuencia = "0"+numSecuencia;
			}
		}
		codSecuencial = numSecuencia;
	}
	
}

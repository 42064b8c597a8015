/*
 * Builds user detail codes from a functional code, a five-digit sequence and the year. The
 * constructor reads the last stored code for the current year and caches the next value in
 * codSecuencial. Each generaCodDetalleUsu call takes the cached value and then advances it through
 * incrementaSecuencia, so codes from one instance are consecutive without querying again. The year
 * field is static, so every instance sees the year set by the most recently built one.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.funexp.helper.CenBdiSearchElementsHelper;
import com.cydenex.ocen.bdi.persistence.CenBdiSearchElementsData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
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
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeDegeIngeCodDetalleUsuHelper {
	
	private final String _szBundleClassName="com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	
	/**
	 * Next sequence value as text, normally five zero-padded digits such as "00043"; it must stay
	 * numeric because incrementaSecuencia parses it on every call.
	 */
	private String codSecuencial = null;
	
	private final Log logInstance = Log.getInstance();
	
	/**
	 * Overwritten by each constructor with the full calendar year, even when the query received a
	 * shortened year.
	 */
	private static int year = 0;

	
	public CenOpeDegeIngeCodDetalleUsuHelper(CenRqHeaderData header) throws BusinessRuleException, InvalidResult {
		
		Calendar calendario = Calendar.getInstance();
		int yearAux = calendario.get(Calendar.YEAR);
		year = yearAux;
		codSecuencial = getSecuencia(Integer.toString(yearAux), header);
	}

	public String generaCodDetalleUsu(CenRqHeaderData header, String idSeqFuncional) 
								throws SQLException, 
									   InvalidResult, 
									   BusinessRuleException
	{
		
		String numSecuencia = null;
		String codFunc = null;
		String cadena = "";
		
		codFunc = getCodFuncional(header, idSeqFuncional);
		
		// The cached value is used first and advanced afterwards, so "00043" goes into this code
		// and "00044" is left for the next call.
		numSecuencia = codSecuencial;

		incrementaSecuencia();

		
		// With functional code "ABC" and sequence "00043", cadena becomes "ABC-00043-" followed by
		// the year; if either part is null the result is an empty string.
		if (numSecuencia != null && codFunc != null) {
			cadena = codFunc+"-"+numSecuencia+"-"+year;
		}
		return cadena;

	}
	
    public String generaCodDetalleUsu (CenRqHeaderData header, String szElementId, String szEntityCode, ResourceBundle errorBundle) 
	   throws SQLException, InvalidResult, BusinessRuleException
   {
    	String numSecuencia = null;
    	String codFunc = null;
    	String cadena = "";
    	numSecuencia = codSecuencial;
    	incrementaSecuencia();
    	// Long.valueOf turns the padded text into a number, so "00043" is passed as 43 together
    	// with the current time.
    	return CenOpeComunCodeMakingHelper.obtainNewTechEntityCode(header, szEntityCode, szElementId, new Timestamp(System.currentTimeMillis()), Long.valueOf (numSecuencia).longValue(), errorBundle);
   }
    
	
	private static String getCodFuncional(CenRqHeaderData header, String idSeqFuncional) 
											throws BusinessRuleException, 
												   InvalidResult 
	{
		
		CenRqHeaderData bdiHeader = new CenRqHeaderData();

		bdiHeader.setLanguage(header.getLanguage());
		bdiHeader.setProfile(header.getProfile());
		bdiHeader.setUser(header.getUser());
		bdiHeader.setCountry(header.getCountry());
		bdiHeader.setConn(header.getConn());
		
		CenBdiSearchElementsHelper searchElementsHelper = new CenBdiSearchElementsHelper();
		CenBdiSearchElementsData searchElementsData = new CenBdiSearchElementsData();
		Vector vResult = new Vector();
		String sCodFuncional;
		
		searchElementsData.setIdentifType("3");
		searchElementsData.setIdentif(idSeqFuncional);
		searchElementsData.setIdCharGeneral("4");
		vResult = searchElementsHelper.getGeneralCharact(bdiHeader, searchElementsData);
		// The functional code is the second element of the returned Vector; a shorter result makes
		// elementAt throw ArrayIndexOutOfBoundsException.
		sCodFuncional = (String)vResult.elementAt(1);
		return (sCodFuncional); 	
	}
	
	
	// Reads the last stored user code for the year and returns the next one, zero-padded to five digits
	private String getSecuencia(String year, CenRqHeaderData header) 
									throws BusinessRuleException
	
	{

		Language language = header.getLanguage();
		Country country = header.getCountry();
		GcqsQuerySystem querySystem = null;
		String sMethodName;
		String sQueryName;
		// Default kept when no row is read; it is still incremented below, so that case returns
		// "00002".
		String numSecuencia = "00001";
		Vector vArguments = new Vector(1);
		Vector vArgumentsForQuery = new Vector(2);
	    Vector vResults=null;
	    ResultSet rs=null;
	    ResourceBundle errorBundle = null;

		errorBundle = ResourceBundle.getBundle(_szBundleClassName, 
				new Locale(language.getLanguageCode(), country.getCountryCode()));
	    
		
		try
		{
			sMethodName = "CENOPE_MET_COD_USU_DETALLE";
			sQueryName = "CENOPE_QRY_COD_USU_DETALLE";
			// With the month format flag on, a different query is used and the argument drops the
			// first two characters of the year; only the local parameter changes, not the static
			// field.
			if(CenOpeShared.getOpeActEntityCodeFormatoMeses()){
				sMethodName = "CENOPE_MET_COD_USU_DETALLE_MONTH";
				sQueryName = "CENOPE_QRY_COD_USU_DETALLE_MONTH";
				year = year.substring(2,year.length());
			}
			
			vArgumentsForQuery.addElement(year);
			vArgumentsForQuery.addElement(year);
			
			vArguments.addElement(vArgumentsForQuery);
			
			querySystem = new GcqsQuerySystem(sMethodName, 
			        vArguments, 
			        header.getUser().getId(), 
			        header.getUser().getName(), 
			        header.getProfile().getId(), 
			        header.getLanguage().getLanguageCode(), 
			        header.getCountry().getCountryCode()
			        );
			
			querySystem.setConnection(header.getConn());
			
			querySystem.execute();
			vResults = querySystem.getResults();
			
	    	if (vResults.size()>0) {
				Vector vAux = (Vector)vResults.elementAt(0); 
				String nameQuery = (String)vAux.elementAt(0); 
				// The result is read only when the first entry belongs to the expected query and
				// carries a result set.
				if (nameQuery.equals(sQueryName) && vAux.elementAt(1)!=null){
					rs = (ResultSet)vAux.elementAt(1);
					// Only the first row is read; a SQL NULL in COD_USU leaves numSecuencia null,
					// so the increment and padding are skipped and null is returned.
					if (rs.next()) 
						numSecuencia = rs.getString("COD_USU");
					if (rs!=null)
						rs.close();
				}
	    	}
	    	
	    	if (numSecuencia != null) {
	    		// Example: stored "00042" parses to 42, becomes "43", and the loop prepends three
	    		// zeros to give "00043"; values of five or more digits keep their length.
	    		numSecuencia = Integer.toString(Integer.parseInt(numSecuencia)+1);
				int longitudSecuencia = numSecuencia.length();
				
				if(longitudSecuencia < 5) {
					for (int i = 0; i < (5-longitudSecuencia); i++){
		    			numSecuencia = "0"+numSecuencia;	
		    		}
				}				
	    	}
	    	
		}
		catch(GcqsQuerySystemException e)
		{
	        logInstance.error("["+(new Timestamp(System.currentTimeMillis()).toString())+"]: Error ["+e.toString()+"]");
	        Object[] errores={e.toString()};
	        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores),-100);
		}
		catch(SQLException e)
		{
	        logInstance.error("["+(new Timestamp(System.currentTimeMillis()).toString())+"]: Error ["+e.toString()+"]");
            Object[] errores={e.toString()};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores),-100);		
		}
		catch (NumberFormatException e){
			numSecuencia = "00001";
		}
		finally
		{
			// Runs on every path; an SQLException while closing becomes a BusinessRuleException
			// that replaces any exception already leaving the try block.
			try
			{
				if(querySystem!=null)
					querySystem.closeStatements();
			}
			catch(SQLException e)
			{
	            logInstance.error("["+(new Timestamp(System.currentTimeMillis()).toString())+"]: Error [" + e.toString() + "]");
	            Object[] errores = { e.toString() };
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100);						
			}
		}
		return numSecuencia;
	}
	
	
	// Advances the cached sequence, keeping it zero-padded to five digits
	private synchronized void incrementaSecuencia() {
		// Synchronized on the instance so two callers sharing one helper do not read the same
		// value; "99999" becomes "100000" and is not truncated.
		String numSecuencia = Integer.toString(Integer.parseInt(codSecuencial)+1);
		int longitudSecuencia = numSecuencia.length();
		
		if(longitudSecuencia < 5) {
			for (int i = 0; i < (5-longitudSecuencia); i++){
    			numSecuencia = "0"+numSecuencia;			
    		}
		}
		codSecuencial = numSecuencia;
	}

}
